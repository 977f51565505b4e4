/*
 * Gives typed access to a header row built from the header7 layout: a RelativeLayout containing a
 * rounded-corner image and a text label. inflate creates the hierarchy and forwards the root to
 * bind, which resolves both children by ID and constructs the object; bind can also be applied to
 * a view inflated elsewhere. getRoot returns the stored RelativeLayout, and the two public fields
 * let callers set the icon and name directly.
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

public final class UiFilterViewHeader7Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MCRoundedCornerImageView imgFilterGroupIcon7;

    @NonNull
    public final TextView txtName7;

    public UiFilterViewHeader7Binding(@NonNull RelativeLayout rootView,
            @NonNull MCRoundedCornerImageView imgFilterGroupIcon7, @NonNull TextView txtName7) {
        this.rootView = rootView;
        this.imgFilterGroupIcon7 = imgFilterGroupIcon7;
        this.txtName7 = txtName7;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiFilterViewHeader7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiFilterViewHeader7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the layout's own root instead of the
        // parent, while still using the parent's layout parameters. bind needs that root, so
        // attaching is a separate step.
        View root = inflater.inflate(R.layout.ui_filter_view_header7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiFilterViewHeader7Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break lands at the error path with the ID of
        // the view that was not found. If img_FilterGroup_icon7 is absent, txt_name7 is never
        // checked.
        missingId: {
            id = R.id.img_FilterGroup_icon7;
            MCRoundedCornerImageView imgFilterGroupIcon7 = rootView.findViewById(id);
            if (imgFilterGroupIcon7 == null) {
                break missingId;
            }
            id = R.id.txt_name7;
            TextView txtName7 = rootView.findViewById(id);
            if (txtName7 == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a RelativeLayout.
            return new UiFilterViewHeader7Binding((RelativeLayout) rootView, imgFilterGroupIcon7,
                    txtName7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
