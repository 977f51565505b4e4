/*
 * Inflates the loading layout, puts the "text" argument into its tip view when there is one, and
 * makes the dialog non-cancelable.
 */
package org.nordavia.lib.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.photo.editor.magic.pic.effect.R;

/**
 * Modal progress dialog shown while a picture is saved. Its message is the "text" argument.
 */
public class DMProcessDialogFragment extends DialogFragment {
    public int mode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        TextView textView = view.findViewById(R.id.tipTextView);
        if (getArguments() != null) {
            textView.setText(getArguments().getString("text"));
        }
        // Back presses and outside touches then leave it open, and only code can dismiss it.
        setCancelable(false);
        return view;
    }
}
