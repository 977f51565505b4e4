package app.cutout.effect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;

public class ScrollTracker extends RecyclerView.OnScrollListener {

    public final BpPasteActivity activity;

    public ScrollTracker(BpPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Sums vertical scroll only, as the grid scrolls vertically. The value is a running total
        // that nothing here resets.
        activity.scrollOffset += dy;
    }
}
