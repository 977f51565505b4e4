/*
 * Activity that lists local recommendations through a LocalRecommendAdapter, coloring the top bar
 * from the "topcolor" extra and reading the isRecInstaSquare flag, which defaults to true.
 * onCreate attaches the adapter with this activity as its install listener. onDestroy clears the
 * adapter's items and recycles each view holder's icon and main bitmaps before dropping the
 * adapter.
 */
package org.nordavia.lib.recommend.local;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import h.b.c.recommend.adapter.LocalRecommendAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.nordavia.lib.activity.DMFragmentActivityTemplate;
import org.nordavia.lib.sysoperation.R;

public class DMLocalRecommendActivity extends DMFragmentActivityTemplate implements LocalRecommendAdapter.LocalClickListener {

    public ListView listView;
    public LocalRecommendAdapter adapter;
    public boolean isInstaSquare = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_recommend);

        Intent intent = this.getIntent();

        String topcolor = intent.getStringExtra("topcolor");
        isInstaSquare = intent.getBooleanExtra("isRecInstaSquare", true);

        // topcolor must be present and a decimal integer string, for example "-16777216" for
        // opaque black; otherwise parseInt throws NumberFormatException out of onCreate.
        int topcolorint = Integer.parseInt(topcolor);

        //设置topbg
        FrameLayout top_rec = (FrameLayout) findViewById(R.id.top_rec);
        top_rec.setBackgroundColor(topcolorint);

        //设置top home
        FrameLayout top_relative_temp = (FrameLayout) findViewById(R.id.top_home);
        // Tapping the home frame uses the template's back behavior.
        top_relative_temp.setOnClickListener(new DMFragmentActivityTemplate.BackClickListener());

        listView = (ListView) findViewById(R.id.recommendListView);
        List<Map<String, Object>> itemData = new ArrayList<Map<String, Object>>();
        String packageName = this.getPackageName();
        List<String> pkgNames = new ArrayList<String>();

        // The adapter starts with no data.
        adapter = new LocalRecommendAdapter(this, null);
        adapter.setInstallClickListener(this);

        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup is skipped when the adapter is already null.
        if (this.adapter != null) {
            if (adapter.items != null) {
                adapter.items.clear();
                adapter.items = null;
            }

            // viewHolders is iterated without a null check, so the adapter must keep a list here.
            for (int i = 0; i < adapter.viewHolders.size(); i++) {
                LocalRecommendAdapter.LocalViewHolder holder = adapter.viewHolders.get(i);
                // Each image view is detached before its bitmap is recycled, so no view draws a
                // recycled bitmap.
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
}
