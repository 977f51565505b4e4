/*
 * Binds a panel that pairs two seek bars with text views, held in a LinearLayout root. inflate
 * builds the tree from view_ai_seek and passes its root to bind. bind resolves six child views by
 * ID in a fixed order and stores them in final public fields alongside the root. Callers read and
 * listen to the seek bars through splashBrushWidthSeekBar and splashBrushWidthSeekBar1, and update
 * the labels through the four text views. getRoot returns the LinearLayout for adding to a
 * container.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ViewAiSeekBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView Hardness;

    @NonNull
    public final TextView seekBarText;

    @NonNull
    public final TextView seekBarText1;

    @NonNull
    public final TextView size;

    @NonNull
    public final SeekBar splashBrushWidthSeekBar;

    @NonNull
    public final SeekBar splashBrushWidthSeekBar1;

    public ViewAiSeekBinding(@NonNull LinearLayout rootView, @NonNull TextView Hardness,
            @NonNull TextView seekBarText, @NonNull TextView seekBarText1, @NonNull TextView size,
            @NonNull SeekBar splashBrushWidthSeekBar, @NonNull SeekBar splashBrushWidthSeekBar1) {
        this.rootView = rootView;
        this.Hardness = Hardness;
        this.seekBarText = seekBarText;
        this.seekBarText1 = seekBarText1;
        this.size = size;
        this.splashBrushWidthSeekBar = splashBrushWidthSeekBar;
        this.splashBrushWidthSeekBar1 = splashBrushWidthSeekBar1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAiSeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAiSeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated LinearLayout rather than
        // the parent. The parent is used only for its layout parameters, and addView runs when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.view_ai_seek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAiSeekBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in a fixed order, each storing its ID in id first, and any null result
        // breaks to the error path. For example, if Hardness, seekBarText and seekBarText1 are
        // found but size is absent, the remaining two seek bars are skipped and the message names
        // size. Renaming or removing any of these IDs in the layout makes every bind call throw.
        missingId: {
            id = R.id.Hardness;
            TextView Hardness = rootView.findViewById(id);
            if (Hardness == null) {
                break missingId;
            }
            id = R.id.seekBarText;
            TextView seekBarText = rootView.findViewById(id);
            if (seekBarText == null) {
                break missingId;
            }
            id = R.id.seekBarText1;
            TextView seekBarText1 = rootView.findViewById(id);
            if (seekBarText1 == null) {
                break missingId;
            }
            id = R.id.size;
            TextView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }
            id = R.id.splash_brush_width_seekBar;
            SeekBar splashBrushWidthSeekBar = rootView.findViewById(id);
            if (splashBrushWidthSeekBar == null) {
                break missingId;
            }
            id = R.id.splash_brush_width_seekBar1;
            SeekBar splashBrushWidthSeekBar1 = rootView.findViewById(id);
            if (splashBrushWidthSeekBar1 == null) {
                break missingId;
            }
            // All six children were found; the root must also be a LinearLayout or this cast
            // throws ClassCastException.
            return new ViewAiSeekBinding((LinearLayout) rootView, Hardness, seekBarText,
                    seekBarText1, size, splashBrushWidthSeekBar, splashBrushWidthSeekBar1);
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name, so the message
        // identifies the view by its resource name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
