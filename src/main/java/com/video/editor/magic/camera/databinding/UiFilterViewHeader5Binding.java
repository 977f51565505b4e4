/*
 * Holds the views of one filter-group header row: a RelativeLayout root with a rounded-corner
 * image and a text label, each in a final field. Both inflate overloads build the tree from the
 * header5 layout and pass its root to bind. bind looks up the two children by ID and constructs
 * the instance. Callers that already have the view call bind directly, and getRoot returns the
 * same RelativeLayout so it can be placed in a container.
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

public final class UiFilterViewHeader5Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MCRoundedCornerImageView imgFilterGroupIcon5;

    @NonNull
    public final TextView txtName5;

    public UiFilterViewHeader5Binding(@NonNull RelativeLayout rootView,
            @NonNull MCRoundedCornerImageView imgFilterGroupIcon5, @NonNull TextView txtName5) {
        this.rootView = rootView;
        this.imgFilterGroupIcon5 = imgFilterGroupIcon5;
        this.txtName5 = txtName5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiFilterViewHeader5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiFilterViewHeader5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still applies the parent's layout parameters, but
        // the inflater returns the inflated root rather than the parent, which is what bind
        // expects. Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.ui_filter_view_header5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiFilterViewHeader5Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recent lookup, so leaving the block reports the first absent
        // view. For example, if the image is found but the label is not, the message names
        // txt_name5.
        missingId: {
            id = R.id.img_FilterGroup_icon5;
            MCRoundedCornerImageView imgFilterGroupIcon5 = rootView.findViewById(id);
            if (imgFilterGroupIcon5 == null) {
                break missingId;
            }
            id = R.id.txt_name5;
            TextView txtName5 = rootView.findViewById(id);
            if (txtName5 == null) {
                break missingId;
            }
            // The root must itself be a RelativeLayout; any other root type fails at this cast.
            return new UiFilterViewHeader5Binding((RelativeLayout) rootView, imgFilterGroupIcon5,
                    txtName5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
