/*
 * Keeps the group tabs in step with the effect gallery. After each scroll it takes the first fully
 * visible effect and finds its group name in the group name list. It then marks that group
 * selected in topAdapter and scrolls the RecyclerView given at construction to it. It also sums
 * the horizontal scroll into translate_long.
 */
package app.cutout.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.magic.camera.effectnew.resmanager.EffectManager;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;
import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

/**
 * 效果画廊滚动监听器
 */
public class EffectScrollListener extends RecyclerView.OnScrollListener {
    private final CutSpiralActivity activity;
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public EffectScrollListener(CutSpiralActivity activity,
                                        LinearLayoutManager layoutManager,
                                        RecyclerView recyclerView) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // translate_long builds up the sum of all horizontal deltas since the listener was attached.
        activity.translate_long += dx;
        // When no item is fully visible this is NO_POSITION, -1. get(-1) then throws, the catch
        // swallows it, and the selection stays unchanged.
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        try {
            EffectManager em = EffectManager.getInstance();
            EffectRes selectedRes = (EffectRes) em.getEffectGroupResForSimple().get(firstVisible);
            // indexOf gives -1 for a group name that is not listed, and that -1 is stored as the
            // selection and used for the scroll.
            int groupIndex = em.getEffectGroupNameForSimple().indexOf(selectedRes.groupname);
            activity.topAdapter.selectedPosition = groupIndex;
            activity.topAdapter.notifyDataSetChanged();
            this.recyclerView.scrollToPosition(groupIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
