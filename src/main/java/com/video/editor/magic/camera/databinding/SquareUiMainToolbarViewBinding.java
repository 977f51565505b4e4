/*
 * Binds the views of one inflated toolbar layout to typed final fields, so callers can reach each
 * view without making their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind, and both paths end in bind.
 * bind looks each required view up by ID in a fixed order and builds an instance only once all of
 * them are found. The first lookup that returns null stops the chain, and bind throws a
 * NullPointerException naming that ID, so an instance built by bind never holds a null field. An
 * instance keeps no state beyond these references, and getRoot hands the outer FrameLayout back to
 * whoever places it on screen.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. All fields are
 * public and final and are set once in the constructor, so the set of bound views is fixed at
 * construction and cannot be swapped later. Fields are declared by feature name, while the
 * constructor takes them grouped by view type, so the two orders differ.
 */
public final class SquareUiMainToolbarViewBinding implements ViewBinding {
    /**
     * The ImageView found by R.id.view_adchoise, which is the last ID bind looks up. This lookup
     * runs only after every other lookup has succeeded, so a missing view_adchoise is reported
     * only when nothing earlier is missing too.
     */
    @NonNull
    public final ImageView adChoiceImage;
    /**
     * The LinearLayout found by R.id.item_adjust. It is the first of the item_ lookups in bind,
     * which all run after the img_ lookups have succeeded.
     */
    @NonNull
    public final LinearLayout adjustItem;
    /**
     * The ImageView at R.id.img_adjust, the first view bind resolves after the scroll view and the
     * tool bar FrameLayout. If it is absent, the exception carries the resource name of
     * img_adjust.
     */
    @NonNull
    public final ImageView adjustImage;
    /**
     * The RelativeLayout bound to R.id.rl_adjust_image. It opens the run of rl_ lookups, which
     * follow ly_rec in bind.
     */
    @NonNull
    public final RelativeLayout adjustImageLayout;
    /**
     * The TextView at R.id.txt_adjust. The txt_ lookups start only after square_ui_blur_background
     * has been found.
     */
    @NonNull
    public final TextView adjustText;
    /**
     * The RelativeLayout at R.id.rl_adjust_text, resolved directly after rl_adjust_image. Each
     * feature's rl_ pair is looked up image first, then text.
     */
    @NonNull
    public final RelativeLayout adjustTextLayout;
    /**
     * The LinearLayout at R.id.item_back, second in the item_ run after item_adjust.
     */
    @NonNull
    public final LinearLayout backItem;
    /**
     * The ImageView at R.id.img_back, checked right after img_adjust. If both are missing, the
     * message reports img_adjust and not this one, because the chain stops at the first null.
     */
    @NonNull
    public final ImageView backImage;
    /**
     * The RelativeLayout at R.id.rl_back_image. It is cast without an instanceof check, so the
     * view with this ID must be a RelativeLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout backImageLayout;
    /**
     * The TextView at R.id.txt_back. Any TextView subclass with this ID satisfies the cast in
     * bind.
     */
    @NonNull
    public final TextView backText;
    /**
     * The RelativeLayout at R.id.rl_back_text, paired with rl_back_image and looked up right after
     * it.
     */
    @NonNull
    public final RelativeLayout backTextLayout;
    /**
     * The FrameLayout at R.id.square_ui_blur_background. Its lookup sits between the last rl_
     * lookup, rl_vague_text, and the first txt_ lookup, and the constructor takes it after the
     * RelativeLayout parameters rather than with the other FrameLayouts.
     */
    @NonNull
    public final FrameLayout blurBackground;
    /**
     * The LinearLayout at R.id.item_background, the third item_ lookup.
     */
    @NonNull
    public final LinearLayout backgroundItem;
    /**
     * The ImageView at R.id.img_background, checked after img_back and before img_blur.
     */
    @NonNull
    public final ImageView backgroundImage;
    /**
     * The RelativeLayout at R.id.rl_background_image, looked up before its text partner
     * rl_background_text.
     */
    @NonNull
    public final RelativeLayout backgroundImageLayout;
    /**
     * The TextView at R.id.txt_background, third in the txt_ run.
     */
    @NonNull
    public final TextView backgroundText;
    /**
     * The RelativeLayout at R.id.rl_background_text.
     */
    @NonNull
    public final RelativeLayout backgroundTextLayout;
    /**
     * The LinearLayout at R.id.item_blur. It is a separate view from blurBackground, which is a
     * FrameLayout found by its own ID.
     */
    @NonNull
    public final LinearLayout blurItem;
    /**
     * The ImageView at R.id.img_blur.
     */
    @NonNull
    public final ImageView blurImage;
    /**
     * The RelativeLayout at R.id.rl_blur_image.
     */
    @NonNull
    public final RelativeLayout blurImageLayout;
    /**
     * The TextView at R.id.txt_blur.
     */
    @NonNull
    public final TextView blurText;
    /**
     * The RelativeLayout at R.id.rl_blur_text, which closes the blur pair in the rl_ run.
     */
    @NonNull
    public final RelativeLayout blurTextLayout;
    /**
     * The LinearLayout at R.id.item_bord. Its ID keeps the same bord spelling as the field name.
     */
    @NonNull
    public final LinearLayout bordItem;
    /**
     * The ImageView at R.id.img_bord.
     */
    @NonNull
    public final ImageView bordImage;
    /**
     * The RelativeLayout at R.id.rl_bord_image.
     */
    @NonNull
    public final RelativeLayout bordImageLayout;
    /**
     * The TextView at R.id.txt_bord.
     */
    @NonNull
    public final TextView bordText;
    /**
     * The RelativeLayout at R.id.rl_bord_text.
     */
    @NonNull
    public final RelativeLayout bordTextLayout;
    /**
     * The LinearLayout at R.id.item_crop.
     */
    @NonNull
    public final LinearLayout cropItem;
    /**
     * The ImageView at R.id.img_crop, checked after img_bord in the alphabetical img_ run.
     */
    @NonNull
    public final ImageView cropImage;
    /**
     * The RelativeLayout at R.id.rl_crop_image.
     */
    @NonNull
    public final RelativeLayout cropImageLayout;
    /**
     * The TextView at R.id.txt_crop.
     */
    @NonNull
    public final TextView cropText;
    /**
     * The RelativeLayout at R.id.rl_crop_text.
     */
    @NonNull
    public final RelativeLayout cropTextLayout;
    /**
     * The LinearLayout at R.id.item_editor.
     */
    @NonNull
    public final LinearLayout editorItem;
    /**
     * The ImageView at R.id.img_editor.
     */
    @NonNull
    public final ImageView editorImage;
    /**
     * The RelativeLayout at R.id.rl_editor_image.
     */
    @NonNull
    public final RelativeLayout editorImageLayout;
    /**
     * The TextView at R.id.txt_editor.
     */
    @NonNull
    public final TextView editorText;
    /**
     * The RelativeLayout at R.id.rl_editor_text.
     */
    @NonNull
    public final RelativeLayout editorTextLayout;
    /**
     * The LinearLayout at R.id.item_filter.
     */
    @NonNull
    public final LinearLayout filterItem;
    /**
     * The ImageView at R.id.img_filter.
     */
    @NonNull
    public final ImageView filterImage;
    /**
     * The RelativeLayout at R.id.rl_filter_image.
     */
    @NonNull
    public final RelativeLayout filterImageLayout;
    /**
     * The TextView at R.id.txt_filter.
     */
    @NonNull
    public final TextView filterText;
    /**
     * The RelativeLayout at R.id.rl_filter_text.
     */
    @NonNull
    public final RelativeLayout filterTextLayout;
    /**
     * The LinearLayout at R.id.item_frame. It is a LinearLayout and not one of the FrameLayout
     * fields, despite its feature name.
     */
    @NonNull
    public final LinearLayout frameItem;
    /**
     * The ImageView at R.id.img_frame.
     */
    @NonNull
    public final ImageView frameImage;
    /**
     * The RelativeLayout at R.id.rl_frame_image.
     */
    @NonNull
    public final RelativeLayout frameImageLayout;
    /**
     * The TextView at R.id.txt_frame.
     */
    @NonNull
    public final TextView frameText;
    /**
     * The RelativeLayout at R.id.rl_frame_text.
     */
    @NonNull
    public final RelativeLayout frameTextLayout;
    /**
     * The LinearLayout at R.id.item_glitch.
     */
    @NonNull
    public final LinearLayout glitchItem;
    /**
     * The ImageView at R.id.img_glitch.
     */
    @NonNull
    public final ImageView glitchImage;
    /**
     * The RelativeLayout at R.id.rl_glitch_image.
     */
    @NonNull
    public final RelativeLayout glitchImageLayout;
    /**
     * The TextView at R.id.txt_glitch.
     */
    @NonNull
    public final TextView glitchText;
    /**
     * The RelativeLayout at R.id.rl_glitch_text.
     */
    @NonNull
    public final RelativeLayout glitchTextLayout;
    /**
     * The LinearLayout at R.id.layout_pager. It is looked up after the last item_ view,
     * item_vague, and before ly_rec, so a missing pager is reported only once every item_ view has
     * been found.
     */
    @NonNull
    public final LinearLayout pagerLayout;
    /**
     * The LinearLayout at R.id.item_ratio.
     */
    @NonNull
    public final LinearLayout ratioItem;
    /**
     * The ImageView at R.id.img_ratio.
     */
    @NonNull
    public final ImageView ratioImage;
    /**
     * The RelativeLayout at R.id.rl_ratio_image.
     */
    @NonNull
    public final RelativeLayout ratioImageLayout;
    /**
     * The TextView at R.id.txt_ratio.
     */
    @NonNull
    public final TextView ratioText;
    /**
     * The RelativeLayout at R.id.rl_ratio_text.
     */
    @NonNull
    public final RelativeLayout ratioTextLayout;
    /**
     * The LinearLayout at R.id.ly_rec. The rec group has this in place of an item_ view, and it
     * has no rl_rec_text lookup or matching field. Its views are therefore an image, an image
     * layout, a text and this LinearLayout.
     */
    @NonNull
    public final LinearLayout recLayout;
    /**
     * The ImageView at R.id.img_rec, twelfth in the img_ run.
     */
    @NonNull
    public final ImageView recImage;
    /**
     * The RelativeLayout at R.id.rl_rec_image. Since there is no rec text layout, rl_shape_image
     * is looked up directly after it.
     */
    @NonNull
    public final RelativeLayout recImageLayout;
    /**
     * The TextView at R.id.txt_rec. The txt_ run, unlike the item_ and rl_ text runs, includes the
     * rec group.
     */
    @NonNull
    public final TextView recText;
    /**
     * The LinearLayout found by R.id.item_shap, while the other shape IDs spell shape in full,
     * such as img_shape. The lookup in bind uses that exact ID, so a rename on either side has to
     * keep the two in step.
     */
    @NonNull
    public final LinearLayout shapeItem;
    /**
     * The ImageView at R.id.img_shape.
     */
    @NonNull
    public final ImageView shapeImage;
    /**
     * The RelativeLayout at R.id.rl_shape_image.
     */
    @NonNull
    public final RelativeLayout shapeImageLayout;
    /**
     * The TextView at R.id.txt_shape.
     */
    @NonNull
    public final TextView shapeText;
    /**
     * The RelativeLayout at R.id.rl_shape_text.
     */
    @NonNull
    public final RelativeLayout shapeTextLayout;
    /**
     * The LinearLayout at R.id.item_sticker.
     */
    @NonNull
    public final LinearLayout stickerItem;
    /**
     * The ImageView at R.id.img_sticker.
     */
    @NonNull
    public final ImageView stickerImage;
    /**
     * The RelativeLayout at R.id.rl_sticker_image.
     */
    @NonNull
    public final RelativeLayout stickerImageLayout;
    /**
     * The TextView at R.id.txt_sticker.
     */
    @NonNull
    public final TextView stickerText;
    /**
     * The RelativeLayout at R.id.rl_sticker_text.
     */
    @NonNull
    public final RelativeLayout stickerTextLayout;
    /**
     * The LinearLayout at R.id.item_text, belonging to the feature group named text.
     */
    @NonNull
    public final LinearLayout textItem;
    /**
     * The ImageView at R.id.img_text.
     */
    @NonNull
    public final ImageView textImage;
    /**
     * The RelativeLayout at R.id.rl_text_image.
     */
    @NonNull
    public final RelativeLayout textImageLayout;
    /**
     * The TextView at R.id.txt_text. The feature name followed by the Text suffix gives the field
     * name textText.
     */
    @NonNull
    public final TextView textText;
    /**
     * The RelativeLayout at R.id.rl_text_text.
     */
    @NonNull
    public final RelativeLayout textTextLayout;
    /**
     * The FrameLayout at R.id.fx_ui_ly_tool_bar, the second lookup in bind after the horizontal
     * scroll view.
     */
    @NonNull
    public final FrameLayout toolBarLayout;
    /**
     * The LinearLayout at R.id.item_vague, the last of the item_ lookups.
     */
    @NonNull
    public final LinearLayout vagueItem;
    /**
     * The ImageView at R.id.img_vague, the last of the img_ lookups. Once it is found, bind moves
     * on to the item_ run.
     */
    @NonNull
    public final ImageView vagueImage;
    /**
     * The RelativeLayout at R.id.rl_vague_image.
     */
    @NonNull
    public final RelativeLayout vagueImageLayout;
    /**
     * The TextView at R.id.txt_vague. It is the final txt_ lookup, just before view_adchoise.
     */
    @NonNull
    public final TextView vagueText;
    /**
     * The RelativeLayout at R.id.rl_vague_text, the last rl_ lookup before the blur background.
     */
    @NonNull
    public final RelativeLayout vagueTextLayout;
    /**
     * The view passed to bind, cast to FrameLayout, which getRoot returns. bind passes the same
     * object here and to rootContainer, so the two fields refer to one view when the instance is
     * built by bind.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * Set from the cast of rootView that bind makes first. It is a second typed handle on the root
     * rather than a lookup by ID, so no missing-view check applies to it.
     */
    @NonNull
    public final FrameLayout rootContainer;
    /**
     * The HorizontalScrollView at R.id.bottom_scroll_view, the first lookup bind makes. A missing
     * scroll view is therefore reported before anything else is checked.
     */
    @NonNull
    public final HorizontalScrollView bottomScrollView;

    public SquareUiMainToolbarViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContainer, @NonNull HorizontalScrollView bottomScrollView, @NonNull FrameLayout toolBarLayout, @NonNull ImageView adjustImage, @NonNull ImageView backImage, @NonNull ImageView backgroundImage, @NonNull ImageView blurImage, @NonNull ImageView bordImage, @NonNull ImageView cropImage, @NonNull ImageView editorImage, @NonNull ImageView filterImage, @NonNull ImageView frameImage, @NonNull ImageView glitchImage, @NonNull ImageView ratioImage, @NonNull ImageView recImage, @NonNull ImageView shapeImage, @NonNull ImageView stickerImage, @NonNull ImageView textImage, @NonNull ImageView vagueImage, @NonNull LinearLayout adjustItem, @NonNull LinearLayout backItem, @NonNull LinearLayout backgroundItem, @NonNull LinearLayout blurItem, @NonNull LinearLayout bordItem, @NonNull LinearLayout cropItem, @NonNull LinearLayout editorItem, @NonNull LinearLayout filterItem, @NonNull LinearLayout frameItem, @NonNull LinearLayout glitchItem, @NonNull LinearLayout ratioItem, @NonNull LinearLayout shapeItem, @NonNull LinearLayout stickerItem, @NonNull LinearLayout textItem, @NonNull LinearLayout vagueItem, @NonNull LinearLayout pagerLayout, @NonNull LinearLayout recLayout, @NonNull RelativeLayout adjustImageLayout, @NonNull RelativeLayout adjustTextLayout, @NonNull RelativeLayout backImageLayout, @NonNull RelativeLayout backTextLayout, @NonNull RelativeLayout backgroundImageLayout, @NonNull RelativeLayout backgroundTextLayout, @NonNull RelativeLayout blurImageLayout, @NonNull RelativeLayout blurTextLayout, @NonNull RelativeLayout bordImageLayout, @NonNull RelativeLayout bordTextLayout, @NonNull RelativeLayout cropImageLayout, @NonNull RelativeLayout cropTextLayout, @NonNull RelativeLayout editorImageLayout, @NonNull RelativeLayout editorTextLayout, @NonNull RelativeLayout filterImageLayout, @NonNull RelativeLayout filterTextLayout, @NonNull RelativeLayout frameImageLayout, @NonNull RelativeLayout frameTextLayout, @NonNull RelativeLayout glitchImageLayout, @NonNull RelativeLayout glitchTextLayout, @NonNull RelativeLayout ratioImageLayout, @NonNull RelativeLayout ratioTextLayout, @NonNull RelativeLayout recImageLayout, @NonNull RelativeLayout shapeImageLayout, @NonNull RelativeLayout shapeTextLayout, @NonNull RelativeLayout stickerImageLayout, @NonNull RelativeLayout stickerTextLayout, @NonNull RelativeLayout textImageLayout, @NonNull RelativeLayout textTextLayout, @NonNull RelativeLayout vagueImageLayout, @NonNull RelativeLayout vagueTextLayout, @NonNull FrameLayout blurBackground, @NonNull TextView adjustText, @NonNull TextView backText, @NonNull TextView backgroundText, @NonNull TextView blurText, @NonNull TextView bordText, @NonNull TextView cropText, @NonNull TextView editorText, @NonNull TextView filterText, @NonNull TextView frameText, @NonNull TextView glitchText, @NonNull TextView ratioText, @NonNull TextView recText, @NonNull TextView shapeText, @NonNull TextView stickerText, @NonNull TextView textText, @NonNull TextView vagueText, @NonNull ImageView adChoiceImage) {
        // getRoot returns this field, so when the instance comes through inflate it is the very
        // view the inflater produced.
        this.rootView = rootView;
        // Holds the same object as rootView when the constructor is reached through bind, since
        // bind passes the root twice.
        this.rootContainer = rootContainer;
        this.bottomScrollView = bottomScrollView;
        this.toolBarLayout = toolBarLayout;
        // The ImageView assignments follow the parameter order, which is alphabetical by feature,
        // rather than the field declaration order.
        this.adjustImage = adjustImage;
        this.backImage = backImage;
        this.backgroundImage = backgroundImage;
        this.blurImage = blurImage;
        this.bordImage = bordImage;
        this.cropImage = cropImage;
        this.editorImage = editorImage;
        this.filterImage = filterImage;
        this.frameImage = frameImage;
        this.glitchImage = glitchImage;
        this.ratioImage = ratioImage;
        this.recImage = recImage;
        this.shapeImage = shapeImage;
        this.stickerImage = stickerImage;
        this.textImage = textImage;
        this.vagueImage = vagueImage;
        // The item LinearLayouts are assigned in the same alphabetical order as their img_
        // counterparts. There is no rec entry among them.
        this.adjustItem = adjustItem;
        this.backItem = backItem;
        this.backgroundItem = backgroundItem;
        this.blurItem = blurItem;
        this.bordItem = bordItem;
        this.cropItem = cropItem;
        this.editorItem = editorItem;
        this.filterItem = filterItem;
        this.frameItem = frameItem;
        this.glitchItem = glitchItem;
        this.ratioItem = ratioItem;
        this.shapeItem = shapeItem;
        this.stickerItem = stickerItem;
        this.textItem = textItem;
        this.vagueItem = vagueItem;
        // pagerLayout and recLayout are the only LinearLayouts not named with item, and they come
        // after the item views both here and in bind.
        this.pagerLayout = pagerLayout;
        this.recLayout = recLayout;
        // The RelativeLayouts arrive in pairs per feature, image layout first and text layout
        // second, matching the lookup order in bind.
        this.adjustImageLayout = adjustImageLayout;
        this.adjustTextLayout = adjustTextLayout;
        this.backImageLayout = backImageLayout;
        this.backTextLayout = backTextLayout;
        this.backgroundImageLayout = backgroundImageLayout;
        this.backgroundTextLayout = backgroundTextLayout;
        this.blurImageLayout = blurImageLayout;
        this.blurTextLayout = blurTextLayout;
        this.bordImageLayout = bordImageLayout;
        this.bordTextLayout = bordTextLayout;
        this.cropImageLayout = cropImageLayout;
        this.cropTextLayout = cropTextLayout;
        this.editorImageLayout = editorImageLayout;
        this.editorTextLayout = editorTextLayout;
        this.filterImageLayout = filterImageLayout;
        this.filterTextLayout = filterTextLayout;
        this.frameImageLayout = frameImageLayout;
        this.frameTextLayout = frameTextLayout;
        this.glitchImageLayout = glitchImageLayout;
        this.glitchTextLayout = glitchTextLayout;
        this.ratioImageLayout = ratioImageLayout;
        this.ratioTextLayout = ratioTextLayout;
        // Only the rec image layout is assigned here, with no rec text layout, so shapeImageLayout
        // follows directly.
        this.recImageLayout = recImageLayout;
        this.shapeImageLayout = shapeImageLayout;
        this.shapeTextLayout = shapeTextLayout;
        this.stickerImageLayout = stickerImageLayout;
        this.stickerTextLayout = stickerTextLayout;
        this.textImageLayout = textImageLayout;
        this.textTextLayout = textTextLayout;
        this.vagueImageLayout = vagueImageLayout;
        this.vagueTextLayout = vagueTextLayout;
        // blurBackground arrives between the RelativeLayout and TextView parameters, matching
        // where bind looks it up.
        this.blurBackground = blurBackground;
        // The TextViews cover every feature, rec included, so this run has one more entry than the
        // item run.
        this.adjustText = adjustText;
        this.backText = backText;
        this.backgroundText = backgroundText;
        this.blurText = blurText;
        this.bordText = bordText;
        this.cropText = cropText;
        this.editorText = editorText;
        this.filterText = filterText;
        this.frameText = frameText;
        this.glitchText = glitchText;
        this.ratioText = ratioText;
        this.recText = recText;
        this.shapeText = shapeText;
        this.stickerText = stickerText;
        this.textText = textText;
        this.vagueText = vagueText;
        // adChoiceImage is the last parameter and also the last lookup bind performs.
        this.adChoiceImage = adChoiceImage;
    }

    /**
     * Fulfils the ViewBinding contract by returning the stored root. It does no lookup, and
     * through bind it is the same view object as rootContainer.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout with no parent and without attaching it, so the caller must add the
     * returned root to a container itself. Without a parent the inflater has nothing to build the
     * root's LayoutParams from.
     */
    @NonNull
    public static SquareUiMainToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with false is the only combination the three-argument form accepts for a
        // missing parent, because attaching dereferences parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.square_ui_main_toolbar_view, optionally adds the result to parent, then
     * binds it. When attachToParent is true, parent must be non-null because it is used without a
     * check. When attachToParent is false, parent may be null and is passed only to the inflater.
     */
    @NonNull
    public static SquareUiMainToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when the caller asked to attach. With false the inflater
        // returns the inflated root itself rather than the parent, which is what bind needs, while
        // a non-null parent still lets the inflater build LayoutParams for the root.
        View root = inflater.inflate(R.layout.square_ui_main_toolbar_view, parent, false);
        // The view is added to parent before bind runs. If bind then throws for a missing view,
        // the root stays attached to parent with no binding returned.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs every lookup, so a missing or mistyped view surfaces here as an exception
        // thrown after inflation.
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by ID in a fixed order, with one nested check per
     * view, and constructs the binding only in the innermost block, where every lookup is
     * non-null. rootView is cast to FrameLayout before any lookup, so a root of another type
     * throws ClassCastException rather than the missing-view exception. findViewById searches
     * rootView and its descendants, so a matching ID anywhere under the root satisfies a lookup,
     * and if an ID repeats, the first match found is used.
     */
    @NonNull
    public static SquareUiMainToolbarViewBinding bind(@NonNull View rootView) {
        // This cast has no type check. The same cast is repeated when the binding is constructed,
        // so both root fields hold this one object.
        FrameLayout rootContainer = (FrameLayout) rootView;
        // id is reassigned before every lookup and left untouched after a failure. When a lookup
        // returns null it still holds that view's ID, which is what the error at the end reports.
        int id = R.id.bottom_scroll_view;
        // Every later lookup is nested inside the check on the one before it, so a null here skips
        // all remaining lookups and falls straight through to the throw.
        HorizontalScrollView bottomScrollView = (HorizontalScrollView) rootView.findViewById(id);
        if (bottomScrollView != null) {
            // The tool bar ID is checked second. If the scroll view exists but this FrameLayout
            // does not, the message names fx_ui_ly_tool_bar.
            id = R.id.fx_ui_ly_tool_bar;
            FrameLayout toolBarLayout = (FrameLayout) rootView.findViewById(id);
            if (toolBarLayout != null) {
                // The img_ run begins here. It covers sixteen IDs in alphabetical order of their
                // feature, from img_adjust to img_vague.
                id = R.id.img_adjust;
                ImageView adjustImage = (ImageView) rootView.findViewById(id);
                if (adjustImage != null) {
                    // For example, if img_adjust exists but img_back does not, id now holds
                    // R.id.img_back, the check below fails, and control drops to the throw with
                    // that ID.
                    id = R.id.img_back;
                    ImageView backImage = (ImageView) rootView.findViewById(id);
                    if (backImage != null) {
                        id = R.id.img_background;
                        ImageView backgroundImage = (ImageView) rootView.findViewById(id);
                        if (backgroundImage != null) {
                            id = R.id.img_blur;
                            ImageView blurImage = (ImageView) rootView.findViewById(id);
                            if (blurImage != null) {
                                id = R.id.img_bord;
                                ImageView bordImage = (ImageView) rootView.findViewById(id);
                                if (bordImage != null) {
                                    id = R.id.img_crop;
                                    ImageView cropImage = (ImageView) rootView.findViewById(id);
                                    if (cropImage != null) {
                                        id = R.id.img_editor;
                                        ImageView editorImage = (ImageView) rootView.findViewById(id);
                                        if (editorImage != null) {
                                            id = R.id.img_filter;
                                            ImageView filterImage = (ImageView) rootView.findViewById(id);
                                            if (filterImage != null) {
                                                id = R.id.img_frame;
                                                ImageView frameImage = (ImageView) rootView.findViewById(id);
                                                if (frameImage != null) {
                                                    id = R.id.img_glitch;
                                                    ImageView glitchImage = (ImageView) rootView.findViewById(id);
                                                    if (glitchImage != null) {
                                                        id = R.id.img_ratio;
                                                        ImageView ratioImage = (ImageView) rootView.findViewById(id);
                                                        if (ratioImage != null) {
                                                            // img_rec is checked here in alphabetical order,
                                                            // while the rec group's container is looked up later
                                                            // as ly_rec rather than among the item_ views.
                                                            id = R.id.img_rec;
                                                            ImageView recImage = (ImageView) rootView.findViewById(id);
                                                            if (recImage != null) {
                                                                id = R.id.img_shape;
                                                                ImageView shapeImage = (ImageView) rootView.findViewById(id);
                                                                if (shapeImage != null) {
                                                                    id = R.id.img_sticker;
                                                                    ImageView stickerImage = (ImageView) rootView.findViewById(id);
                                                                    if (stickerImage != null) {
                                                                        id = R.id.img_text;
                                                                        ImageView textImage = (ImageView) rootView.findViewById(id);
                                                                        if (textImage != null) {
                                                                            // After img_vague succeeds, every img_ field has a
                                                                            // non-null local ready for the constructor.
                                                                            id = R.id.img_vague;
                                                                            ImageView vagueImage = (ImageView) rootView.findViewById(id);
                                                                            if (vagueImage != null) {
                                                                                // The item_ run starts here. It has fifteen IDs
                                                                                // because the rec group has no item_ view.
                                                                                id = R.id.item_adjust;
                                                                                LinearLayout adjustItem = (LinearLayout) rootView.findViewById(id);
                                                                                if (adjustItem != null) {
                                                                                    id = R.id.item_back;
                                                                                    LinearLayout backItem = (LinearLayout) rootView.findViewById(id);
                                                                                    if (backItem != null) {
                                                                                        id = R.id.item_background;
                                                                                        LinearLayout backgroundItem = (LinearLayout) rootView.findViewById(id);
                                                                                        if (backgroundItem != null) {
                                                                                            id = R.id.item_blur;
                                                                                            LinearLayout blurItem = (LinearLayout) rootView.findViewById(id);
                                                                                            if (blurItem != null) {
                                                                                                id = R.id.item_bord;
                                                                                                LinearLayout bordItem = (LinearLayout) rootView.findViewById(id);
                                                                                                if (bordItem != null) {
                                                                                                    id = R.id.item_crop;
                                                                                                    LinearLayout cropItem = (LinearLayout) rootView.findViewById(id);
                                                                                                    if (cropItem != null) {
                                                                                                        id = R.id.item_editor;
                                                                                                        LinearLayout editorItem = (LinearLayout) rootView.findViewById(id);
                                                                                                        if (editorItem != null) {
                                                                                                            id = R.id.item_filter;
                                                                                                            LinearLayout filterItem = (LinearLayout) rootView.findViewById(id);
                                                                                                            if (filterItem != null) {
                                                                                                                id = R.id.item_frame;
                                                                                                                LinearLayout frameItem = (LinearLayout) rootView.findViewById(id);
                                                                                                                if (frameItem != null) {
                                                                                                                    id = R.id.item_glitch;
                                                                                                                    LinearLayout glitchItem = (LinearLayout) rootView.findViewById(id);
                                                                                                                    if (glitchItem != null) {
                                                                                                                        id = R.id.item_ratio;
                                                                                                                        LinearLayout ratioItem = (LinearLayout) rootView.findViewById(id);
                                                                                                                        if (ratioItem != null) {
                                                                                                                            // This lookup uses item_shap, and its result is
                                                                                                                            // stored as shapeItem.
                                                                                                                            id = R.id.item_shap;
                                                                                                                            LinearLayout shapeItem = (LinearLayout) rootView.findViewById(id);
                                                                                                                            if (shapeItem != null) {
                                                                                                                                id = R.id.item_sticker;
                                                                                                                                LinearLayout stickerItem = (LinearLayout) rootView.findViewById(id);
                                                                                                                                if (stickerItem != null) {
                                                                                                                                    id = R.id.item_text;
                                                                                                                                    LinearLayout textItem = (LinearLayout) rootView.findViewById(id);
                                                                                                                                    if (textItem != null) {
                                                                                                                                        id = R.id.item_vague;
                                                                                                                                        LinearLayout vagueItem = (LinearLayout) rootView.findViewById(id);
                                                                                                                                        if (vagueItem != null) {
                                                                                                                                            // layout_pager and ly_rec are checked after all
                                                                                                                                            // item_ lookups and before the RelativeLayout run.
                                                                                                                                            id = R.id.layout_pager;
                                                                                                                                            LinearLayout pagerLayout = (LinearLayout) rootView.findViewById(id);
                                                                                                                                            if (pagerLayout != null) {
                                                                                                                                                id = R.id.ly_rec;
                                                                                                                                                LinearLayout recLayout = (LinearLayout) rootView.findViewById(id);
                                                                                                                                                if (recLayout != null) {
                                                                                                                                                    // The rl_ run checks each feature's image layout
                                                                                                                                                    // before its text layout, in the same alphabetical
                                                                                                                                                    // order as the other runs.
                                                                                                                                                    id = R.id.rl_adjust_image;
                                                                                                                                                    RelativeLayout adjustImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                    if (adjustImageLayout != null) {
                                                                                                                                                        id = R.id.rl_adjust_text;
                                                                                                                                                        RelativeLayout adjustTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                        if (adjustTextLayout != null) {
                                                                                                                                                            id = R.id.rl_back_image;
                                                                                                                                                            RelativeLayout backImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                            if (backImageLayout != null) {
                                                                                                                                                                id = R.id.rl_back_text;
                                                                                                                                                                RelativeLayout backTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                if (backTextLayout != null) {
                                                                                                                                                                    id = R.id.rl_background_image;
                                                                                                                                                                    RelativeLayout backgroundImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                    if (backgroundImageLayout != null) {
                                                                                                                                                                        id = R.id.rl_background_text;
                                                                                                                                                                        RelativeLayout backgroundTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                        if (backgroundTextLayout != null) {
                                                                                                                                                                            id = R.id.rl_blur_image;
                                                                                                                                                                            RelativeLayout blurImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                            if (blurImageLayout != null) {
                                                                                                                                                                                id = R.id.rl_blur_text;
                                                                                                                                                                                RelativeLayout blurTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                if (blurTextLayout != null) {
                                                                                                                                                                                    id = R.id.rl_bord_image;
                                                                                                                                                                                    RelativeLayout bordImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                    if (bordImageLayout != null) {
                                                                                                                                                                                        id = R.id.rl_bord_text;
                                                                                                                                                                                        RelativeLayout bordTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                        if (bordTextLayout != null) {
                                                                                                                                                                                            id = R.id.rl_crop_image;
                                                                                                                                                                                            RelativeLayout cropImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                            if (cropImageLayout != null) {
                                                                                                                                                                                                id = R.id.rl_crop_text;
                                                                                                                                                                                                RelativeLayout cropTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                if (cropTextLayout != null) {
                                                                                                                                                                                                    id = R.id.rl_editor_image;
                                                                                                                                                                                                    RelativeLayout editorImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                    if (editorImageLayout != null) {
                                                                                                                                                                                                        id = R.id.rl_editor_text;
                                                                                                                                                                                                        RelativeLayout editorTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                        if (editorTextLayout != null) {
                                                                                                                                                                                                            id = R.id.rl_filter_image;
                                                                                                                                                                                                            RelativeLayout filterImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                            if (filterImageLayout != null) {
                                                                                                                                                                                                                id = R.id.rl_filter_text;
                                                                                                                                                                                                                RelativeLayout filterTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                if (filterTextLayout != null) {
                                                                                                                                                                                                                    id = R.id.rl_frame_image;
                                                                                                                                                                                                                    RelativeLayout frameImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                    if (frameImageLayout != null) {
                                                                                                                                                                                                                        id = R.id.rl_frame_text;
                                                                                                                                                                                                                        RelativeLayout frameTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                        if (frameTextLayout != null) {
                                                                                                                                                                                                                            id = R.id.rl_glitch_image;
                                                                                                                                                                                                                            RelativeLayout glitchImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                            if (glitchImageLayout != null) {
                                                                                                                                                                                                                                id = R.id.rl_glitch_text;
                                                                                                                                                                                                                                RelativeLayout glitchTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                if (glitchTextLayout != null) {
                                                                                                                                                                                                                                    id = R.id.rl_ratio_image;
                                                                                                                                                                                                                                    RelativeLayout ratioImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                    if (ratioImageLayout != null) {
                                                                                                                                                                                                                                        id = R.id.rl_ratio_text;
                                                                                                                                                                                                                                        RelativeLayout ratioTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                        if (ratioTextLayout != null) {
                                                                                                                                                                                                                                            // rl_rec_image has no rl_rec_text partner, so the
                                                                                                                                                                                                                                            // next lookup moves on to the shape group.
                                                                                                                                                                                                                                            id = R.id.rl_rec_image;
                                                                                                                                                                                                                                            RelativeLayout recImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                            if (recImageLayout != null) {
                                                                                                                                                                                                                                                id = R.id.rl_shape_image;
                                                                                                                                                                                                                                                RelativeLayout shapeImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                if (shapeImageLayout != null) {
                                                                                                                                                                                                                                                    id = R.id.rl_shape_text;
                                                                                                                                                                                                                                                    RelativeLayout shapeTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                    if (shapeTextLayout != null) {
                                                                                                                                                                                                                                                        id = R.id.rl_sticker_image;
                                                                                                                                                                                                                                                        RelativeLayout stickerImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                        if (stickerImageLayout != null) {
                                                                                                                                                                                                                                                            id = R.id.rl_sticker_text;
                                                                                                                                                                                                                                                            RelativeLayout stickerTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                            if (stickerTextLayout != null) {
                                                                                                                                                                                                                                                                id = R.id.rl_text_image;
                                                                                                                                                                                                                                                                RelativeLayout textImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                                if (textImageLayout != null) {
                                                                                                                                                                                                                                                                    id = R.id.rl_text_text;
                                                                                                                                                                                                                                                                    RelativeLayout textTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                                    if (textTextLayout != null) {
                                                                                                                                                                                                                                                                        id = R.id.rl_vague_image;
                                                                                                                                                                                                                                                                        RelativeLayout vagueImageLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                                        if (vagueImageLayout != null) {
                                                                                                                                                                                                                                                                            id = R.id.rl_vague_text;
                                                                                                                                                                                                                                                                            RelativeLayout vagueTextLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                                            if (vagueTextLayout != null) {
                                                                                                                                                                                                                                                                                // The blur background is checked between the rl_ and
                                                                                                                                                                                                                                                                                // txt_ runs. A layout missing it reports
                                                                                                                                                                                                                                                                                // square_ui_blur_background even when text views are
                                                                                                                                                                                                                                                                                // missing as well.
                                                                                                                                                                                                                                                                                id = R.id.square_ui_blur_background;
                                                                                                                                                                                                                                                                                FrameLayout blurBackground = (FrameLayout) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                if (blurBackground != null) {
                                                                                                                                                                                                                                                                                    // The txt_ run has sixteen lookups, one per feature
                                                                                                                                                                                                                                                                                    // including rec.
                                                                                                                                                                                                                                                                                    id = R.id.txt_adjust;
                                                                                                                                                                                                                                                                                    TextView adjustText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                    if (adjustText != null) {
                                                                                                                                                                                                                                                                                        id = R.id.txt_back;
                                                                                                                                                                                                                                                                                        TextView backText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                        if (backText != null) {
                                                                                                                                                                                                                                                                                            id = R.id.txt_background;
                                                                                                                                                                                                                                                                                            TextView backgroundText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                            if (backgroundText != null) {
                                                                                                                                                                                                                                                                                                id = R.id.txt_blur;
                                                                                                                                                                                                                                                                                                TextView blurText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                if (blurText != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.txt_bord;
                                                                                                                                                                                                                                                                                                    TextView bordText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                    if (bordText != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.txt_crop;
                                                                                                                                                                                                                                                                                                        TextView cropText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                        if (cropText != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.txt_editor;
                                                                                                                                                                                                                                                                                                            TextView editorText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                            if (editorText != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.txt_filter;
                                                                                                                                                                                                                                                                                                                TextView filterText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                if (filterText != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.txt_frame;
                                                                                                                                                                                                                                                                                                                    TextView frameText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                    if (frameText != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.txt_glitch;
                                                                                                                                                                                                                                                                                                                        TextView glitchText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                        if (glitchText != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.txt_ratio;
                                                                                                                                                                                                                                                                                                                            TextView ratioText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                            if (ratioText != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.txt_rec;
                                                                                                                                                                                                                                                                                                                                TextView recText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                                if (recText != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.txt_shape;
                                                                                                                                                                                                                                                                                                                                    TextView shapeText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                                    if (shapeText != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.txt_sticker;
                                                                                                                                                                                                                                                                                                                                        TextView stickerText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                                        if (stickerText != null) {
                                                                                                                                                                                                                                                                                                                                            // txt_text is stored in the local, and later the
                                                                                                                                                                                                                                                                                                                                            // field, named textText.
                                                                                                                                                                                                                                                                                                                                            id = R.id.txt_text;
                                                                                                                                                                                                                                                                                                                                            TextView textText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                                            if (textText != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.txt_vague;
                                                                                                                                                                                                                                                                                                                                                TextView vagueText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                                                if (vagueText != null) {
                                                                                                                                                                                                                                                                                                                                                    // This is the last lookup, and the binding is built
                                                                                                                                                                                                                                                                                                                                                    // only when it succeeds.
                                                                                                                                                                                                                                                                                                                                                    id = R.id.view_adchoise;
                                                                                                                                                                                                                                                                                                                                                    ImageView adChoiceImage = (ImageView) rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                                                    if (adChoiceImage != null) {
                                                                                                                                                                                                                                                                                                                                                        // Arguments follow the constructor's type-grouped
                                                                                                                                                                                                                                                                                                                                                        // order. rootView is cast again here for the
                                                                                                                                                                                                                                                                                                                                                        // rootView field, while rootContainer already holds
                                                                                                                                                                                                                                                                                                                                                        // the result of the first cast, so both refer to one
                                                                                                                                                                                                                                                                                                                                                        // object.
                                                                                                                                                                                                                                                                                                                                                        return new SquareUiMainToolbarViewBinding((FrameLayout) rootView, rootContainer, bottomScrollView, toolBarLayout, adjustImage, backImage, backgroundImage, blurImage, bordImage, cropImage, editorImage, filterImage, frameImage, glitchImage, ratioImage, recImage, shapeImage, stickerImage, textImage, vagueImage, adjustItem, backItem, backgroundItem, blurItem, bordItem, cropItem, editorItem, filterItem, frameItem, glitchItem, ratioItem, shapeItem, stickerItem, textItem, vagueItem, pagerLayout, recLayout, adjustImageLayout, adjustTextLayout, backImageLayout, backTextLayout, backgroundImageLayout, backgroundTextLayout, blurImageLayout, blurTextLayout, bordImageLayout, bordTextLayout, cropImageLayout, cropTextLayout, editorImageLayout, editorTextLayout, filterImageLayout, filterTextLayout, frameImageLayout, frameTextLayout, glitchImageLayout, glitchTextLayout, ratioImageLayout, ratioTextLayout, recImageLayout, shapeImageLayout, shapeTextLayout, stickerImageLayout, stickerTextLayout, textImageLayout, textTextLayout, vagueImageLayout, vagueTextLayout, blurBackground, adjustText, backText, backgroundText, blurText, bordText, cropText, editorText, filterText, frameText, glitchText, ratioText, recText, shapeText, stickerText, textText, vagueText, adChoiceImage);
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every successful path returns
        // inside the nested blocks. id holds the ID of the lookup that failed. If the first thirty
        // views exist and rl_adjust_image does not, id was last set to R.id.rl_adjust_image, and
        // its resource name is fetched here.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name returned above. A view of
        // the wrong type never reaches this point, because its cast throws ClassCastException
        // earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
