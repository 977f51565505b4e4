/*
 * Wraps the header8 filter-group header layout: a RelativeLayout root with a rounded-corner group
 * image and a name label. The inflate methods produce the view tree and pass its root to bind.
 * bind finds both children by ID, fails fast if either is absent, and otherwise builds the
 * binding. getRoot exposes the root for adding to a parent, and the final fields hold the image
 * and label for the caller to fill.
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

public final class UiFilterViewHeader8Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MCRoundedCornerImageView imgFilterGroupIcon8;

    @NonNull
    public final TextView txtName8;

    public UiFilterViewHeader8Binding(@NonNull RelativeLayout rootView,
            @NonNull MCRoundedCornerImageView imgFilterGroupIcon8, @NonNull TextView txtName8) {
        this.rootView = rootView;
        this.imgFilterGroupIcon8 = imgFilterGroupIcon8;
        this.txtName8 = txtName8;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiFilterViewHeader8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiFilterViewHeader8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root rather than the
        // parent, keeping the parent only as a source of layout parameters. The attachToParent
        // flag then decides whether addView runs.
        View root = inflater.inflate(R.layout.ui_filter_view_header8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiFilterViewHeader8Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is updated before each one. The error message
        // therefore names the first view not found, for example img_FilterGroup_icon8 when both
        // are absent.
        missingId: {
            id = R.id.img_FilterGroup_icon8;
            MCRoundedCornerImageView imgFilterGroupIcon8 = rootView.findViewById(id);
            if (imgFilterGroupIcon8 == null) {
                break missingId;
            }
            id = R.id.txt_name8;
            TextView txtName8 = rootView.findViewById(id);
            if (txtName8 == null) {
                break missingId;
            }
            // Both children were found; the root must be a RelativeLayout or this cast throws.
            return new UiFilterViewHeader8Binding((RelativeLayout) rootView, imgFilterGroupIcon8,
                    txtName8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
