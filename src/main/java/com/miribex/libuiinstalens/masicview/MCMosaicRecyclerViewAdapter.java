/*
 * An adapter that shows a list of DMWBRes items, creating a view holder for each row from a single
 * item layout. Each holder finds its child views once, hides the name text and centers the image
 * container. A tap on a row reads the holder's adapter position and looks up the matching entry in
 * the enclosing adapter's shared resources list.
 */
package com.miribex.libuiinstalens.masicview;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;

import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

public class MCMosaicRecyclerViewAdapter extends RecyclerView.Adapter{
    /**
     * List shared by every holder's click handler and indexed by adapter position, so it must be
     * set and in step with the displayed rows before any tap.
     */
    public List<DMWBRes> resources;
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; inflating
     * into the parent here would fail when RecyclerView adds the view.
     */
    public MosaicViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_mosaic_recycler_adapter_item, parent, false);
        MosaicViewHolder viewHolder = new MosaicViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MosaicViewHolder realViewHolder = (MosaicViewHolder) viewHolder;
        if (realViewHolder != null) {
            throw null;
        }
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row gets the same holder and layout.
        return createViewHolder(viewGroup);
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    public class MosaicViewHolder extends RecyclerView.ViewHolder {
        public ImageView mainImage;
        public ImageView lockImage;
        public TextView nameText;
        public FrameLayout imageContainer;
        public FrameLayout container;

        public MosaicViewHolder(View itemView) {
            super(itemView);
            mainImage = (ImageView)itemView.findViewById(R.id.img_main);
            lockImage = (ImageView)itemView.findViewById(R.id.img_lock);
            nameText = (TextView)itemView.findViewById(R.id.text_name);
            imageContainer = (FrameLayout)itemView.findViewById(R.id.ly_img_container);
            container = (FrameLayout)itemView.findViewById(R.id.ly_container);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a layout change is pending this can be RecyclerView.NO_POSITION (-1),
                    // and get(-1) on the list would throw IndexOutOfBoundsException.
                    int position = MosaicViewHolder.this.getAdapterPosition();

                    DMWBRes res = MosaicViewHolder.this.outerAdapter().resources.get(position);
                    MCMosaicRecyclerViewAdapter adapter = MCMosaicRecyclerViewAdapter.this;
                    res.getName();
                    if (adapter != null) {
                        throw null;
                    }
                    throw null;
                }
            });

            /* setup view */
            nameText.setVisibility(View.INVISIBLE);
            // The cast requires ly_img_container's parent in the item layout to be a FrameLayout.
            // Changing gravity on the existing params object works without requestLayout because
            // the row is not yet laid out.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
            params.gravity = Gravity.CENTER;
        }

        /**
         * Gives the anonymous click listener a named way to reach the enclosing adapter's
         * resources field.
         */
        final MCMosaicRecyclerViewAdapter outerAdapter() {
            return MCMosaicRecyclerViewAdapter.this;
        }
    }
}
