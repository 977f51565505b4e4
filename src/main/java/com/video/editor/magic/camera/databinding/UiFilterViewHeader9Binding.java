/*
 * Holds the views of the header9 filter-group header: a RelativeLayout with a rounded-corner icon
 * and a name text view. Callers either inflate it, which builds the tree and then runs bind on the
 * new root, or call bind on an existing view. bind resolves the two children by ID and stores them
 * with the root in final fields, and getRoot returns that root.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.view.filterbar.MCRoundedCornerImageView;

public final class UiFilterViewHeader9Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MCRoundedCornerImageView imgFilterGroupIcon9;

    @NonNull
    public final TextView txtName9;

    public UiFilterViewHeader9Binding(@NonNull RelativeLayout rootView,
            @NonNull MCRoundedCornerImageView imgFilterGroupIcon9, @NonNull TextView txtName9) {
        this.rootView = rootView;
        this.imgFilterGroupIcon9 = imgFilterGroupIcon9;
        this.txtName9 = txtName9;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiFilterViewHeader9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiFilterViewHeader9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the parent instead of the new root when attaching, so it is told
        // not to attach. bind gets the layout's own root, and addView attaches it afterwards if
        // requested.
        View root = inflater.inflate(R.layout.ui_filter_view_header9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiFilterViewHeader9Binding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being searched for at each step, so the exception after the block names
        // the specific view that was absent. If only the label is missing, the message names
        // txt_name9.
        missingId: {
            id = R.id.img_FilterGroup_icon9;
            MCRoundedCornerImageView imgFilterGroupIcon9 = rootView.findViewById(id);
            if (imgFilterGroupIcon9 == null) {
                break missingId;
            }
            id = R.id.txt_name9;
            TextView txtName9 = rootView.findViewById(id);
            if (txtName9 == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a RelativeLayout.
            return new UiFilterViewHeader9Binding((RelativeLayout) rootView, imgFilterGroupIcon9,
                    txtName9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
