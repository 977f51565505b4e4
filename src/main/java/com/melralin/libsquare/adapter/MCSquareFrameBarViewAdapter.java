/*
 * Shows frame and border resources in a RecyclerView, each row with a thumbnail, a name and a lock
 * badge, and turns a tap into a change on the main editing screen. onBindViewHolder hands each row
 * to FrameViewHolder.fillValue, which draws it from items and selectedPosition. The holder's click
 * handler reaches the activity through the listener, the tool bar view's frameSelectListener and
 * the callback's activity field, then either reports a locked item or applies the frame to the
 * square view. Both paths judge lock state the same way, from lockedNames plus a stored preference
 * per name, and every valid tap ends by moving selectedPosition and rebinding all rows.
 */
package com.melralin.libsquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.R;
import com.melralin.libsquare.uiview.MCSquareUiFrameToolBarView;
import com.melralin.libsquare.view.MCSquareView;

import app.collage.BorderRes;
import app.editor.listeners.FrameAdapterListener;
import app.image.loader.util.DensityUtils;

import java.util.List;

public class MCSquareFrameBarViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BorderRes> items;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * tap, and only the click handler changes it.
     */
    public int selectedPosition = 0;
    /**
     * Names that count as locked; the array is empty by default, so nothing is locked until a
     * caller replaces it.
     */
    public String[] lockedNames= new String[0];

    public MCSquareFrameBarViewAdapter(Context c, List<BorderRes> mHundreds)
    {
        context = c;
        items = mHundreds;
    }

    public FrameViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_frame_adapter_item, parent, false);
        FrameViewHolder vh = new FrameViewHolder(v);
        return vh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder mHundredsViewHolder = (FrameViewHolder) holder;
        mHundredsViewHolder.fillValue(position, items);
    }

    /**
     * Scans every entry and stays true once a match is found, so the result is whether name
     * appears anywhere in lockedNames; with the default empty array it is false for any name.
     * Matching uses equals, so it is exact and case-sensitive.
     */
    public boolean isLocked(String name){
        boolean isLocked = false;
        for(String lockedName : lockedNames){
            if(isLocked || lockedName.equals(name)){
                isLocked = true;
            }
        }
        return isLocked;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView lockIcon;
        public TextView nameText;

        public FrameViewHolder(View view)
        {
            super(view);
            thumbnail = (ImageView)view.findViewById(R.id.img_main);
            lockIcon = (ImageView)view.findViewById(R.id.img_lock);
            nameText = (TextView) view.findViewById(R.id.text_name);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter
                    // data is changing, so the range check below drops such taps as well as
                    // indexes past the end of items.
                    int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        BorderRes data = items.get(position);
                        boolean isLocked = isLocked(data.getName());
                        boolean isLockBought = false;
                        if(isLocked){
                            // A locked item counts as bought when the preference holds any
                            // non-null value for its name.
                            if(DensityUtils.getPreference(context, "instalens_lock", "" + data.getName()) != null){
                                isLockBought = true;
                            }
                        }

                        // The listener must really be a FrameAdapterListener, and its tool bar's
                        // frameSelectListener must be an
                        // MCSquareMainActivity.FrameToolBarCallback; otherwise the casts below
                        // throw ClassCastException.
                        if (listener != null) {
                            BorderRes selectedRes = items.get(position);
                            MCSquareUiFrameToolBarView.OnFrameSelectListener toolBarListener =
                                    ((FrameAdapterListener) listener).toolBarView.frameSelectListener;
                            if (toolBarListener != null) {
                                MCSquareMainActivity.FrameToolBarCallback callback =
                                        (MCSquareMainActivity.FrameToolBarCallback) toolBarListener;
                                MCSquareMainActivity activity = callback.activity;
                                // A locked, unbought item is blocked only when the activity has
                                // lockEnabled set; the activity is then given the locked name and
                                // no frame is applied. With lockEnabled false, every item applies
                                // as if unlocked.
                                if (isLocked && !isLockBought && activity.lockEnabled) {
                                    activity.onLockedResClick(selectedRes.getName());
                                } else if (selectedRes != null && selectedRes.getName() != null) {
                                    activity.onFrameSelected(selectedRes.getName());
                                    activity.framePosition = position;
                                    // The three built-in effects and any current frame are all
                                    // cleared first, so after the branch below at most one effect
                                    // or frame is active; for example, going from border_shadow to
                                    // a regular frame turns the shadow off.
                                    activity.squareView.setOverlapping(false);
                                    activity.squareView.setFeatherBitmap(false);
                                    activity.squareView.setShadow(false);
                                    MCSquareView squareView = activity.squareView;
                                    squareView.frameRes = null;
                                    squareView.borderView.setBorderRes(null);
                                    // these names switch a built-in border effect instead of loading a frame
                                    if (selectedRes.getName().compareTo("border_shadow") == 0) {
                                        activity.squareView.setShadow(true);
                                    } else if (selectedRes.getName().compareTo("border_feather") == 0) {
                                        activity.squareView.setFeatherBitmap(true);
                                    } else if (selectedRes.getName().compareTo("border_overlay") == 0) {
                                        activity.squareView.setOverlapping(true);
                                    } else {
                                        activity.squareView.applyFrame(selectedRes);
                                    }
                                    // frameTag keeps its previous value when the item has no show
                                    // text.
                                    if (selectedRes.getShowText() != null) {
                                        activity.frameTag = "frame_" + selectedRes.getShowText();
                                    }
                                }
                            }
                        }

                        // This also runs for blocked locked taps, so the highlight moves even when
                        // nothing was applied; notifyDataSetChanged rebinds every row, so
                        // fillValue clears the old highlight and draws the new one.
                        getOuterAdapter().selectedPosition = getLayoutPosition();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Binds the row at position from the icon bitmap and show text, then sets the lock badge
         * and highlight with the same lock test the click handler uses.
         */
        public void fillValue(final int position, List<BorderRes> items)
        {
            BorderRes data = items.get(position);
            thumbnail.setImageBitmap(data.getIconBitmap());
            nameText.setText(data.getShowText());

            boolean isLocked = isLocked(data. getName());
            boolean isLockBought = false;
            if(isLocked){
                if(DensityUtils.getPreference(context, "instalens_lock", "" + data.getName()) != null){
                    isLockBought = true;
                }
            }

            // INVISIBLE rather than GONE keeps the badge's space in the layout whether or not it
            // is shown.
            if(isLocked && isLockBought == false)
                lockIcon.setVisibility(View.VISIBLE);
            else
                lockIcon.setVisibility(View.INVISIBLE);

            // Only the row whose index equals selectedPosition gets the first background color;
            // every other row gets the second.
            if(position == selectedPosition){
                nameText.setBackgroundColor(0xFF6A37ED);
            }else{
                nameText.setBackgroundColor(0xFF888888);
            }
        }

        /**
         * Gives the inner holder an explicit handle on its adapter instance so the click handler
         * can write selectedPosition.
         */
        final MCSquareFrameBarViewAdapter getOuterAdapter() {
            return MCSquareFrameBarViewAdapter.this;
        }
    }

    /**
     * Only checked for null and then cast in the click handler; the interface declares no methods,
     * so the object set here must also be a FrameAdapterListener.
     */
    public OnFrameSelectedListener listener;

    public interface OnFrameSelectedListener {
    }
}
