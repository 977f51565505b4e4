/*
 * Activity that lists recommendations in a ListView through a RecommendAdapter, with the top bar
 * colored from intent extras. onCreate reads optional colors, wires the home frame to finish the
 * activity and attaches the adapter with this activity as its click listener. onDestroy tears the
 * adapter down by clearing its item maps, dropping its context and recycling each view holder's
 * icon and main bitmaps; the back key also finishes.
 */
package org.nordavia.lib.recommend.local;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import h.b.c.recommend.adapter.PackageNameHelper;
import h.b.c.recommend.adapter.RecommendAdapter;

import java.util.List;
import java.util.Map;

import org.nordavia.lib.activity.DMFragmentActivityTemplate;
import org.nordavia.lib.sysoperation.R;

public class DMCardRecommendActivity extends DMFragmentActivityTemplate implements RecommendAdapter.RecommendClickListener {

    /**
     * Defaults used when the extras are absent; textColor only takes effect once hasTextColor is
     * set.
     */
    public int topColor = Color.BLACK;
    public int textColor = Color.WHITE;
    /**
     * Set only when the textcolor extra parses, so the title and back texts otherwise keep their
     * layout colors.
     */
    public boolean hasTextColor = false;
    public RecommendAdapter adapter;
    public ListView listView;

    public List<Map<String, String>> data;
    public PackageNameHelper installHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_card_recommend);

        // parseInt throws on a missing or non-numeric topcolor. Its own catch then leaves
        // topColor black, and textcolor is still read.
        try {
            Intent intent = this.getIntent();

            // The color must be a decimal integer string, for example "-16777216" for opaque
            // black; a form such as "#FF0000" fails to parse and leaves topColor black.
            String topcolor = intent.getStringExtra("topcolor");
            try {
                topColor = Integer.parseInt(topcolor);
            } catch (Exception e) {
            }

            //load textcolor
            String textcolor = intent.getStringExtra("textcolor");
            // A missing or empty extra skips parsing entirely, leaving hasTextColor false.
            if (textcolor != null && textcolor.length() > 0) {
                try {
                    textColor = Integer.parseInt(textcolor);
                    hasTextColor = true;
                } catch (Exception e) {
                }
            }
            //load native ad id
            String nativeAdId = intent.getStringExtra("nativeAdId");
        } catch (Exception e) {
        }


        //设置top home
        FrameLayout top_relative_temp = (FrameLayout) findViewById(R.id.top_home);
        // Tapping the home frame closes this screen.
        top_relative_temp.setOnClickListener(new HomeClickListener());

        FrameLayout top_relative = (FrameLayout) findViewById(R.id.top_relative_temp);
        top_relative.setBackgroundColor(topColor);

        TextView txtTitle = (TextView) findViewById(R.id.top_title_id);
        TextView txtBack = (TextView) findViewById(R.id.txtBack_id);
        // Both texts are recolored together, and only when a text color was supplied.
        if (hasTextColor) {
            txtTitle.setTextColor(textColor);
            txtBack.setTextColor(textColor);
        }

        listView = (ListView) findViewById(R.id.recommendListView);
        installHelper = new PackageNameHelper(this);

        data = null;
        adapter = new RecommendAdapter(this, data);
        adapter.setInstallClickListener(this);
        listView.setAdapter(adapter);
    }

    public class HomeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            DMCardRecommendActivity.this.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after the parent's onDestroy and is skipped when the adapter is already
        // null.
        super.onDestroy();
        if (this.adapter != null) {
            // Each item map is emptied before the list itself is cleared and dropped.
            if (adapter.items != null) {
                for (int i = 0; i < adapter.items.size(); i++) {
                    Map<String, String> map = adapter.items.get(i);
                    map.clear();
                }
                adapter.items.clear();
                adapter.items = null;
            }

            if (adapter.context != null) {
                adapter.context = null;
            }

            // viewHolders is read without a null check, so the adapter must always keep a list
            // here.
            for (int i = 0; i < adapter.viewHolders.size(); i++) {
                RecommendAdapter.RecommendViewHolder holder = adapter.viewHolders.get(i);
                // Each image view is detached before its bitmap is recycled, and the reference is
                // dropped in either case.
                holder.iconView.setImageBitmap(null);
                if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled())
                    holder.iconBitmap.recycle();
                holder.iconBitmap = null;

                holder.mainImageView.setImageBitmap(null);
                if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled())
                    holder.mainBitmap.recycle();
                holder.mainBitmap = null;

            }
            adapter.viewHolders.clear();
            this.adapter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, yet every key, back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }


}
