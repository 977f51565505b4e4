/*
 * Binds a filter-group header row built from the header6 layout: a RelativeLayout root holding a
 * rounded-corner image and a name label. The inflate overloads create the tree and hand its root
 * to bind, which finds both children by ID and stores them with the root in final fields. Code
 * that already holds the inflated view can call bind alone, and getRoot gives back the root for
 * insertion into a parent.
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

public final class UiFilterViewHeader6Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MCRoundedCornerImageView imgFilterGroupIcon6;

    @NonNull
    public final TextView txtName6;

    public UiFilterViewHeader6Binding(@NonNull RelativeLayout rootView,
            @NonNull MCRoundedCornerImageView imgFilterGroupIcon6, @NonNull TextView txtName6) {
        this.rootView = rootView;
        this.imgFilterGroupIcon6 = imgFilterGroupIcon6;
        this.txtName6 = txtName6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiFilterViewHeader6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiFilterViewHeader6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than the parent while
        // still using the parent's layout parameters. That returned root is what bind searches;
        // adding it to the parent happens only when requested.
        View root = inflater.inflate(R.layout.ui_filter_view_header6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiFilterViewHeader6Binding bind(@NonNull View rootView) {
        int id;
        // The label lets each failed lookup jump straight to the error path. The shared id
        // variable means the exception names whichever view was missing first: the image is
        // checked before txt_name6.
        missingId: {
            id = R.id.img_FilterGroup_icon6;
            MCRoundedCornerImageView imgFilterGroupIcon6 = rootView.findViewById(id);
            if (imgFilterGroupIcon6 == null) {
                break missingId;
            }
            id = R.id.txt_name6;
            TextView txtName6 = rootView.findViewById(id);
            if (txtName6 == null) {
                break missingId;
            }
            // A root of any type other than RelativeLayout fails this cast with
            // ClassCastException.
            return new UiFilterViewHeader6Binding((RelativeLayout) rootView, imgFilterGroupIcon6,
                    txtName6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
