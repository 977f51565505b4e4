/*
 * Typed holder for the base filter-group header layout: a RelativeLayout root with a
 * rounded-corner group icon and a name label. inflate creates the tree and passes its root to
 * bind, which locates both children by ID and builds the instance; bind also works on an already
 * inflated view. getRoot returns the RelativeLayout for placement, and the two fields give direct
 * access to the icon and text.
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

public final class UiFilterViewHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MCRoundedCornerImageView imgFilterGroupIcon;

    @NonNull
    public final TextView txtName;

    public UiFilterViewHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull MCRoundedCornerImageView imgFilterGroupIcon, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.imgFilterGroupIcon = imgFilterGroupIcon;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiFilterViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiFilterViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the layout root instead of the parent,
        // though the parent still supplies layout parameters. bind needs that root, so attaching
        // is done by hand.
        View root = inflater.inflate(R.layout.ui_filter_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiFilterViewHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup updates id before searching, so breaking out leaves the ID of the first
        // absent view for the error path. If img_FilterGroup_icon is missing, txt_name is never
        // looked up.
        missingId: {
            id = R.id.img_FilterGroup_icon;
            MCRoundedCornerImageView imgFilterGroupIcon = rootView.findViewById(id);
            if (imgFilterGroupIcon == null) {
                break missingId;
            }
            id = R.id.txt_name;
            TextView txtName = rootView.findViewById(id);
            if (txtName == null) {
                break missingId;
            }
            // The layout's root must be a RelativeLayout; any other root type fails at this cast.
            return new UiFilterViewHeaderBinding((RelativeLayout) rootView, imgFilterGroupIcon,
                    txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
