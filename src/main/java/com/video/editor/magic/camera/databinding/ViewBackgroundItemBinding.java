/*
 * Binds a background-picker list item whose root is a LinearLayout. It holds a CardView with an
 * image, hot and new badge images, a progress bar, a selection image, a title and an extra image
 * named yes. inflate creates the tree from view_background_item and passes its root to bind. bind
 * finds eight child views by ID in a fixed order and builds the instance, or throws naming the
 * first one absent. The public final fields let the adapter set images, show or hide badges and
 * progress, and mark selection; getRoot returns the LinearLayout.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

public final class ViewBackgroundItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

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

    @NonNull
    public final ImageView yes;

    public ViewBackgroundItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull CardView iconRoot, @NonNull ImageView isHot, @NonNull ImageView isNew,
            @NonNull ProgressBar progressBar, @NonNull ImageView selectedIcon,
            @NonNull TextView title, @NonNull ImageView yes) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconRoot = iconRoot;
        this.isHot = isHot;
        this.isNew = isNew;
        this.progressBar = progressBar;
        this.selectedIcon = selectedIcon;
        this.title = title;
        this.yes = yes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout ID is read from the fully qualified R class. Inflating without attaching
        // returns the LinearLayout itself rather than the parent, and bind needs that root;
        // addView runs only when attachToParent is true.
        View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.view_background_item, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBackgroundItemBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups are chained. Each one writes its ID to id and then searches, and a null
        // result jumps past the constructor call to the error path. For example, if every view
        // through title exists but yes does not, all seven earlier lookups succeed and the message
        // names yes. Any layout edit that drops one of these IDs makes every bind call throw.
        missingId: {
            // icon and title use IDs from the imported R class, while the other six use the fully
            // qualified one, so an ID change must go to the class this line reads.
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
            id = com.photo.editor.magic.pic.effect.R.id.yes;
            ImageView yes = rootView.findViewById(id);
            if (yes == null) {
                break missingId;
            }
            // This layout's root is expected to be a LinearLayout; a different root type fails at
            // this cast.
            return new ViewBackgroundItemBinding((LinearLayout) rootView, icon, iconRoot, isHot,
                    isNew, progressBar, selectedIcon, title, yes);
        }
        // The stored ID is converted to its resource name so the NullPointerException text
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
