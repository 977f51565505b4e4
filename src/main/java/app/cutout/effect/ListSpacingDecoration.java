/*
 * Gives each list item 5dp of horizontal space on both sides and no vertical spacing. The outer
 * edge of the first item and of the last item gets double that.
 */
package app.cutout.effect;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;

import app.image.loader.util.DensityUtils;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final BpPasteActivity activity;

    public ListSpacingDecoration(BpPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Converted from dp on every call. For example, if 5dp converts to 10px, the first item's
        // left edge gets 20px.
        int space = DensityUtils.dpToPx(activity, 5f);
        outRect.left = space;
        outRect.top = 0;
        outRect.right = space;
        outRect.bottom = 0;
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        if (position == 0)
            outRect.left = space * 2;
        // The last item is found through contentList's layout manager, not through the parent
        // passed in.
        if (position == activity.contentList.getLayoutManager()
                .getItemCount() - 1)
            outRect.right = space * 2;
    }
}
