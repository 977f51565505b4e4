/*
 * Binds a background-picker item: a ConstraintLayout holding a CardView with an image, hot and new
 * badge images, a progress bar, a selection image and a title. inflate builds the tree from
 * view_background_item_a and hands its root to bind. bind resolves seven child views by ID and
 * fails on the first absent one; otherwise it constructs the instance with every view in a final
 * field. Callers toggle the badges, progress bar and selection image through these fields, and
 * getRoot returns the ConstraintLayout for the item container.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

public final class ViewBackgroundItemABinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CardView iconRoot;

    @NonNull
    public final ImageView isHot;

    @NonNull
    public final ImageView isNew;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView title;

    public ViewBackgroundItemABinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull CardView iconRoot, @NonNull ImageView isHot, @NonNull ImageView isNew,
            @NonNull ProgressBar progressBar, @NonNull ImageView selectedIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconRoot = iconRoot;
        this.isHot = isHot;
        this.isNew = isNew;
        this.progressBar = progressBar;
        this.selectedIcon = selectedIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBackgroundItemABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBackgroundItemABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource comes from the fully qualified R class. attachToRoot is false so
        // that the inflated ConstraintLayout, not the parent, is returned to bind, with the parent
        // supplying only layout parameters.
        View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.view_background_item_a, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBackgroundItemABinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups run in declaration order, each setting id before its search, so the
        // error path always names the first view not found. For instance, with icon, icon_root and
        // isHot present but isNew absent, the remaining lookups are skipped and the message names
        // isNew.
        missingId: {
            // The icon and title IDs resolve through the imported R class, while the other five
            // use the fully qualified one. Editing an ID means checking which class this lookup
            // reads.
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = com.photo.editor.magic.pic.effect.R.id.icon_root;
            CardView iconRoot = rootView.findViewById(id);
            if (iconRoot == null) {
                break missingId;
            }
            id = com.photo.editor.magic.pic.effect.R.id.isHot;
            ImageView isHot = rootView.findViewById(id);
            if (isHot == null) {
                break missingId;
            }
            id = com.photo.editor.magic.pic.effect.R.id.isNew;
            ImageView isNew = rootView.findViewById(id);
            if (isNew == null) {
                break missingId;
            }
            id = com.photo.editor.magic.pic.effect.R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = com.photo.editor.magic.pic.effect.R.id.selectedIcon;
            ImageView selectedIcon = rootView.findViewById(id);
            if (selectedIcon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The root of view_background_item_a must be a ConstraintLayout for this cast to
            // succeed.
            return new ViewBackgroundItemABinding((ConstraintLayout) rootView, icon, iconRoot,
                    isHot, isNew, progressBar, selectedIcon, title);
        }
        // getResourceName converts the stored ID into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
