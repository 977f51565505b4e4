/*
 * Shows the sticker groups from StickerGroupManager in a vertical list and attaches an
 * ItemTouchHelper driven by StickerDragCallback for drag reordering. The adapter is built on the
 * same list object as stickerGroups, so any reorder made to the adapter's list is the order that
 * beforeFinish writes back through saveOrder.
 */
package com.miribex.libuiinstalens.xlbsticker.stickersetting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCStickerGroup;

import app.sticker.model.StickerGroupManager;
import app.sticker.ui.ActivityExitClickListener;
import app.sticker.ui.ActivityFinishClickListener;
import app.sticker.ui.StickerDragCallback;
import app.sticker.ui.StickerSettingAdapterListener;

import java.util.List;

/**
 * Sticker group order: long-press a row and drag it; back and OK keep the order for the
 * sticker bar.
 */
public class MCStickerSettingActivity extends AppCompatActivity {
    /**
     * Kept as a field so that beforeFinish saves through the same manager that loaded the groups.
     */
    public StickerGroupManager groupManager;
    public List<MCStickerGroup> stickerGroups;
    public MCStickerSettingListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_setting);
        groupManager = new StickerGroupManager(this);
        stickerGroups = groupManager.getGroups();
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new MCStickerSettingListAdapter(this, stickerGroups);
        listAdapter.listener = new StickerSettingAdapterListener(this);
        list.setAdapter(listAdapter);
        new ItemTouchHelper(new StickerDragCallback(this)).attachToRecyclerView(list);
        findViewById(R.id.btn_back).setOnClickListener(new ActivityExitClickListener(this));
        findViewById(R.id.btn_ok).setOnClickListener(new ActivityFinishClickListener(this));
    }

    /**
     * Reads fields that onCreate sets, so it must only run after onCreate, and it saves whatever
     * order stickerGroups has at that moment.
     */
    public static void beforeFinish(MCStickerSettingActivity activity) {
        activity.groupManager.saveOrder(activity.stickerGroups);
    }
}
