/*
 * Shows the effect group resources held by the shared EffectManager as a list of icons, each with
 * a gradient ring that marks the selected item. The constructor builds one ring drawable, and
 * every holder uses it as the background of its mask view. Selection lives in two places:
 * selectedPosition, which binding uses to restore the mask on recycled views, and selectedHolder,
 * so the old ring can be hidden directly. A tap updates both, moves the ring, and then reports the
 * tapped resource and position to the listener.
 */
package com.video.editor.magic.camera.effectnew.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.util.ImageUtils;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.resmanager.EffectManager;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import app.image.loader.util.DensityUtils;

public class EffectRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * -1 means nothing is selected; onBindViewHolder compares it with each bound position.
     */
    public int selectedPosition = -1;

    public final EffectManager effectManager;
    /**
     * A single instance is shared as the mask background by every holder.
     */
    public final Drawable maskDrawable;

    /**
     * Holders are recycled, so this may briefly point at a holder now bound to another position;
     * onBindViewHolder reassigns it when the selected position is rebound.
     */
    public ItemHolder selectedHolder;

    public OnItemClickListener listener;

    /**
     * This field belongs to the adapter, not the holder, so the 300 ms window covers taps on
     * different items too.
     */
    public long lastClickTime;
    public final Context context;

    public interface OnItemClickListener {
        void onItemClick(EffectRes effectRes, int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final ImageView maskImageView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgView);
            maskImageView = itemView.findViewById(R.id.maskImgView);
            maskImageView.setBackground(maskDrawable);

            imageView.setOnClickListener(view -> {
                long nowTime = System.currentTimeMillis();
                // Ignore clicks that come within 300 ms of the previous one.
                if (nowTime - lastClickTime > 300) {
                    lastClickTime = nowTime;
                    // The position is NO_POSITION while the item is being removed or laid out
                    // again, so such taps do nothing.
                    int currentPos = getAdapterPosition();
                    if (currentPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // This indexes the same list whose size getItemCount reports.
                    EffectRes effectRes = effectManager.getEffectGroupResForSimple().get(currentPos);

                    if (selectedHolder != null) {
                        selectedHolder.maskImageView.setVisibility(View.INVISIBLE);
                    }
                    selectedHolder = this;
                    this.maskImageView.setVisibility(View.VISIBLE);
                    selectedPosition = currentPos;

                    // Notify the listener of the tapped item.
                    if (listener != null) {
                        listener.onItemClick(effectRes, currentPos);
                    }
                }
            });
        }
    }

    public EffectRecyclerAdapter(Context context) {
        this.context = context;
        this.effectManager = EffectManager.getInstance();
        // Sizes are given in dp and converted to pixels: corners of 9dp, a ring 1.5dp thick, and a
        // gradient 84dp wide.
        int bgCornerRadius = DensityUtils.dpToPx(this.context, 9f);
        int strokeWidth = DensityUtils.dpToPx(this.context, 1.5f);
        float strokeWidthF = strokeWidth;
        float endRight = DensityUtils.dpToPx(this.context, 84f);
        // The eight values are the x and y radii of the four corners, all equal here.
        float[] radii = new float[]{bgCornerRadius, bgCornerRadius, bgCornerRadius, bgCornerRadius, bgCornerRadius, bgCornerRadius, bgCornerRadius, bgCornerRadius};
        // Gradient ring drawn around the selected item.
        RoundRectShape rectShape2_ = new RoundRectShape(radii, new RectF(strokeWidthF, strokeWidthF, strokeWidthF, strokeWidthF), radii);
        // The inner rectangle is inset by the stroke width on every side, so the shape is only a
        // ring strokeWidth thick, and its inner corners use the same radii.
        ShapeDrawable maskBgDrawable = new ShapeDrawable(rectShape2_);
        maskBgDrawable.getPaint().setColor(0xff000000);
        // The colour runs from x = 0 to endRight, and REPEAT tiles it again for items wider than
        // 84dp.
        Shader shader = new LinearGradient(0, 0, endRight, 0, 0xffffa800, 0xfffb4a14, Shader.TileMode.REPEAT);
        maskBgDrawable.getPaint().setShader(shader);

        // This transparent rounded rectangle is the bottom layer, and the ring is drawn on top of
        // it.
        RoundRectShape rectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(rectShape);
        bgDrawable.getPaint().setColor(0x00000000);
        this.maskDrawable = new LayerDrawable(new Drawable[]{bgDrawable, maskBgDrawable});
    }

    @Override
    public int getItemCount() {
        // With no manager the list is empty.
        return effectManager != null ? effectManager.getEffectGroupResForSimple().size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // When the selected position is rebound onto a recycled view, the ring moves to that view
        // and selectedHolder follows it.
        if (selectedPosition == position) {
            if (selectedHolder != null) {
                selectedHolder.maskImageView.setVisibility(View.GONE);
            }
            selectedHolder = itemHolder;
            itemHolder.maskImageView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.maskImageView.setVisibility(View.GONE);
        }

        if (effectManager != null) {
            // A failed lookup or image load is printed, and binding carries on.
            try {
                EffectRes groupRes = effectManager.getEffectGroupResForSimple().get(position);
                ImageUtils.loadImageInto(groupRes.getIconPath(), itemHolder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout params are created, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spiral_recycler_item, parent, false));
    }

}
