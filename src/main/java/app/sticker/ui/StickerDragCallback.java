/*
 * Lets users reorder the settings activity's sticker groups by long-press dragging, keeping the
 * backing list and the adapter in step on each move.
 */
package app.sticker.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.xlbsticker.stickersetting.MCStickerSettingActivity;

import java.util.Collections;

public class StickerDragCallback extends ItemTouchHelper.Callback {
    public final MCStickerSettingActivity activity;

    public StickerDragCallback(MCStickerSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 3 is ItemTouchHelper.UP plus DOWN, so rows drag only vertically; 0 swipe flags disable
        // swiping.
        return makeMovementFlags(3, 0);
    }

    public boolean isLongPressDragEnabled() {
        return true;
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // The list is swapped before notifying the adapter so rebound rows read the new order;
        // each step exchanges two positions, so a long drag is a chain of swaps.
        Collections.swap(this.activity.stickerGroups, viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
        this.activity.listAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
        return true;
    }

    /**
     * Left empty because no swipe direction is enabled.
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
