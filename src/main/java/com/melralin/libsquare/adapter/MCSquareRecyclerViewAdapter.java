/*
 * Lists filter resources and other DMWBRes items, including SquareImageRes rows that carry ad
 * views, in a RecyclerView and routes taps on filters to the main editing screen. onBindViewHolder
 * passes each row to FilterViewHolder.fillValue, which resets the ad views, fills thumbnail and
 * name according to item type, and sets a lock badge and highlight. The click handler skips all
 * filter logic for SquareImageRes rows. For a FilterRes it reaches the activity through the
 * FilterAdapterListener's tool bar filterSelectListener and the callback's activity reference,
 * then either reports a locked name or applies the filter. Every valid tap moves selectedPosition
 * and rebinds all rows.
 */
package com.melralin.libsquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.R$id;
import com.melralin.libsquare.R$layout;
import com.melralin.libsquare.uiview.MCSquareUiFilterToolBarView;

import app.editor.callback.FilterApplyCallback;
import app.square.callback.ImageLoadCallback;
import app.editor.listeners.FilterAdapterListener;
import app.resource.SquareImageRes;
import lib.filter.resource.FilterRes;
import lib.sys.preference.PreferenceUtil;

import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

public class MCSquareRecyclerViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<DMWBRes> items;
    /**
     * Index of the highlighted row, 0 at start; only the click handler changes it.
     */
    public int selectedPosition = 0;
    /**
     * Empty by default, so isLocked is false for every item until a caller supplies names.
     */
    public String[] lockedNames= new String[0];

    public MCSquareRecyclerViewAdapter(Context c, List<DMWBRes> mHundreds)
    {
        context = c;
        items = mHundreds;
    }

    public FilterViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R$layout.view_recycler_adapter_item, parent, false);
        FilterViewHolder vh = new FilterViewHolder(v);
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
        FilterViewHolder mHundredsViewHolder = (FilterViewHolder) holder;
        mHundredsViewHolder.fillValue(position, items);
    }

    /**
     * Returns whether name equals any entry; once a match sets the flag it stays true for the rest
     * of the loop.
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

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView lockIcon;
        public TextView nameText;
        public ImageView adIcon;
        public FrameLayout adChoicesLayout;
        public TextView viewButton;
        public FrameLayout adButtonBackground;

        public FilterViewHolder(View view)
        {
            super(view);
            thumbnail = (ImageView)view.findViewById(R$id.img_main);
            lockIcon = (ImageView)view.findViewById(R$id.img_lock);
            nameText = (TextView) view.findViewById(R$id.text_name);
            adIcon = (ImageView)view.findViewById(R$id.img_adicon);
            adChoicesLayout = (FrameLayout) view.findViewById(R$id.adchoicesLayout);
            viewButton = (TextView) view.findViewById(R$id.btn_view);
            adButtonBackground = (FrameLayout) view.findViewById(R$id.ad_btn_bg);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION (-1) and stale indexes past the end of items fail this check and
                    // the tap is ignored.
                    int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        DMWBRes data = items.get(position);
                        // SquareImageRes rows skip the lock test and never reach the activity, but
                        // the tap still moves the highlight below.
                        if(!(data instanceof SquareImageRes)){
                            boolean isLocked = isLocked(data. getName());
                            boolean isLockBought = false;
                            if(isLocked){
                                if(PreferenceUtil.get(context, "instalens_lock", "" + data.getName()) != null){
                                    isLockBought = true;
                                }
                            }

                            // The listener must be a FilterAdapterListener and its tool bar's
                            // filterSelectListener a FilterToolBarCallback, or the casts throw
                            // ClassCastException; items of other DMWBRes types pass through
                            // without a cast.
                            if (listener != null) {
                                MCSquareUiFilterToolBarView.OnFilterSelectListener toolBarListener =
                                        ((FilterAdapterListener) listener).toolBarView.filterSelectListener;
                                if (toolBarListener != null && data instanceof FilterRes) {
                                    // Only FilterRes items reach the filter logic; other DMWBRes
                                    // items just move the selection.
                                    FilterRes filterRes = (FilterRes) items.get(position);
                                    MCSquareMainActivity.FilterToolBarCallback callback =
                                            (MCSquareMainActivity.FilterToolBarCallback) toolBarListener;
                                    MCSquareMainActivity activity = callback.this$0;
                                    // filterPosition is recorded before the lock test, so it
                                    // changes even when a locked filter is refused.
                                    activity.filterPosition = position;
                                    if (isLocked && !isLockBought && activity.lockEnabled) {
                                        activity.onLockedResClick(filterRes.getName());
                                    } else {
                                        activity.onFilterSelected(filterRes.getName());
                                        activity.squareView.applyFilter(filterRes, new FilterApplyCallback(callback));
                                    }
                                    // filterTag is set on every FilterRes tap, locked or not; a
                                    // null show text makes it "filter_null" through string
                                    // concatenation.
                                    activity.filterTag = "filter_" + filterRes.getShowText();
                                }
                            }
                        }

                        // Rebinding every row lets fillValue clear the old highlight and draw the
                        // new one from selectedPosition.
                        getOuterAdapter().selectedPosition = getLayoutPosition();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public void fillValue(final int position, List<DMWBRes> items)
        {
            DMWBRes data = items.get(position);
            // Holders are reused across rows, so the ad views are hidden and the thumbnail cleared
            // on every bind; otherwise a recycled row would keep the previous item's ad controls
            // or image.
            adIcon.setVisibility(View.GONE);
            viewButton.setVisibility(View.GONE);
            adChoicesLayout.setVisibility(View.GONE);
            adButtonBackground.setVisibility(View.GONE);
            thumbnail.setImageBitmap(null);

            if(data instanceof FilterRes){
                ((FilterRes)data).getAsyncIconBitmap(new ImageLoadCallback(this));
                nameText.setText(data.getShowText());
            } else if ( data instanceof SquareImageRes ) {
                viewButton.setVisibility(View.VISIBLE);
                adIcon.setVisibility(View.VISIBLE);
                // binding an ad item always ends in a NullPointerException
                throw new NullPointerException();
            } else {
                thumbnail.setImageBitmap(data.getIconBitmap());
                nameText.setText(data.getShowText());
            }

            // Same lock test as the click handler: the item is in lockedNames, and the badge hides
            // only once a preference value exists for its name.
            boolean isLocked = isLocked(data. getName());
            boolean isLockBought = false;
            if(isLocked){
                if(PreferenceUtil.get(context, "instalens_lock", "" + data.getName()) != null){
                    isLockBought = true;
                }
            }

            if(isLocked && isLockBought == false)
                lockIcon.setVisibility(View.VISIBLE);
            else
                lockIcon.setVisibility(View.INVISIBLE);

            // Only the row at selectedPosition gets the first background color; all others get the
            // second.
            if(position == selectedPosition){
                nameText.setBackgroundColor(0xFF00EA8B);
            }else{
                nameText.setBackgroundColor(0xFF888888);
            }
        }

        final MCSquareRecyclerViewAdapter getOuterAdapter() {
            return MCSquareRecyclerViewAdapter.this;
        }
    }

    /**
     * Checked for null and then cast to FilterAdapterListener in the click handler; the interface
     * itself declares no methods.
     */
    public OnFilterSelectedListener listener;

    public interface OnFilterSelectedListener {
    }
}
