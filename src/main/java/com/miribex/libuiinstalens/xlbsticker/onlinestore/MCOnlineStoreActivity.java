/*
 * Runs the sticker store screen. onCreate finds the list, the loading spinner and the pack-page
 * container, then requests the store list over OkHttp and hands the response to
 * StickerListCallback with this activity. setupAdapter fills the list from the first group.
 * Tapping a pack opens its page in the container, and the static back handler closes it. Download
 * progress reaches the open page through downLoadView, and the hook methods let subclasses react;
 * onPackChosen returns the pack's name to the caller.
 */
package com.miribex.libuiinstalens.xlbsticker.onlinestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import app.download.model.MaterialGroupRes;
import app.net.Backend;
import app.sticker.download.StickerListCallback;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.nordavia.lib.resource.DMWBRes;

/**
 * Sticker store: the packs of the store list, a pack's page with its download button, and the
 * choice of a downloaded pack (returned as the "sticker_extra" result).
 */
public class MCOnlineStoreActivity extends AppCompatActivity {
    /**
     * The URL is passed through Backend.url before it is requested.
     */
    public static final String STICKER_LIST_URL = "http://api.example/V2/Sticker/getStickerList";

    public List<MaterialGroupRes> materialGroups;
    public RecyclerView.Adapter listAdapter;
    public View loadingView;
    /** Whether a pack page shows the ad lock. */
    public boolean showLockAd = true;
    /** The root view, where the lock ad pops up. */
    public View rootView;
    public RecyclerView listView;
    public FrameLayout downloadViewContainer;
    /**
     * The pack page that is open now, or null. updateDownloadProgress writes to it only when it is
     * set.
     */
    public MCOnlineStoreDownLoadView downLoadView;

    public static class StoreItemClickListener implements MCOnlineStoreDownLoadView.DownLoadViewItemClickListener {
        public final MCOnlineStoreActivity activity;

        public StoreItemClickListener(MCOnlineStoreActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_store);
        rootView = findViewById(R.id.ly_root_container);
        listView = findViewById(R.id.recyclerview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = findViewById(R.id.download_progressBar);
        downloadViewContainer = findViewById(R.id.fl_stickerlistview);
        Request request = new Request.Builder().url(Backend.url(STICKER_LIST_URL)).build();
        // OkHttp's enqueue runs the callback on a background thread, so any view changes made from
        // it must be moved to the main thread.
        new OkHttpClient().newCall(request).enqueue(new StickerListCallback(this));
    }

    public void setupAdapter(List<MaterialGroupRes> groups) {
        loadingView.setVisibility(View.GONE);
        // An empty result only hides the spinner and leaves the list blank.
        if (groups.isEmpty()) {
            return;
        }
        // Only the first group is listed; any later groups are not shown.
        MCOnlineStoreListAdapter adapter = new MCOnlineStoreListAdapter(this, groups.get(0));
        adapter.setItemClickListener(new MCOnlineStoreListAdapter.OnItemClickListener() {
            @Override
            public void clickAtIndex(int index, MCMaterialRes res) {
                // A tap on a row without a material opens nothing.
                if (res != null) {
                    showDownLoadView(res);
                }
            }
        });
        listAdapter = adapter;
        listView.setAdapter(adapter);
    }

    public void showDownLoadView(MCMaterialRes res) {
        downLoadView = new MCOnlineStoreDownLoadView(this, res, showLockAd);
        downLoadView.setOnDownLoadViewItemClickListener(new StoreItemClickListener(this));
        // Clearing first keeps at most one pack page in the container.
        downloadViewContainer.removeAllViews();
        downloadViewContainer.addView(downLoadView);
        downloadViewContainer.setVisibility(View.VISIBLE);
    }

    /** The pack page's back button. */
    public static void onDownloadViewButtonClick(MCOnlineStoreActivity activity) {
        activity.downloadViewContainer.removeAllViews();
        activity.downloadViewContainer.setVisibility(View.GONE);
        // Cleared so that later progress updates reach only the hooks, not a detached page.
        activity.downLoadView = null;
        if (activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
    }

    public void onMaterialDownloadStart(String name, DMWBRes res) {
        onDownloadStarted(name, res);
    }

    public void onMaterialSelected(String name, MCMaterialRes res) {
        onPackChosen(name, res);
    }

    public void updateDownloadProgress(int progress) {
        if (downLoadView != null) {
            downLoadView.downloadProgress.setProgress(progress);
            // At 100 or more the button text changes to the already-downloaded label; the progress
            // bar is set either way.
            if (progress >= 100) {
                downLoadView.downloadButton.setText(R.string.alreadydownload);
            }
        }
        // The hook runs even when no pack page is open.
        onDownloadProgress(progress);
    }

    /** Download progress, for subclasses. */
    public void onDownloadProgress(int progress) {
    }

    /** A download started, for subclasses. */
    public void onDownloadStarted(String type, DMWBRes res) {
    }

    /** A downloaded pack was chosen: it is handed back to the caller. */
    public void onPackChosen(String type, MCMaterialRes res) {
        // Only the name travels back, so the caller must look the pack up by it.
        setResult(RESULT_OK, new Intent().putExtra("sticker_extra", res.getName()));
        finish();
    }
}
