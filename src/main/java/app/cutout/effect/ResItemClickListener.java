/*
 * Handles a tap on one resource in the paste screen's list; items that isResReady reports ready
 * are ignored. An item whose content already exists becomes the activity's current resource, is
 * marked checked and is scrolled to the centre. An item without content is marked checked and
 * centred, and its zip is downloaded into a folder under the effect directory with the holder's
 * downloadCallback.
 */
package app.cutout.effect;

import android.text.TextUtils;
import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpCutEffectRes;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpWBEffectResType;

import app.editor.effect.kit.core.download.DownloadManager;
import app.common.text.util.PathJoiner;

import java.io.File;
import java.io.IOException;

public class ResItemClickListener implements View.OnClickListener {

    /**
     * The clicked row. Through it the listener reaches the adapter, its items, the activity and
     * the list.
     */
    public final BpPasteActivity.ListAdapter.ResItemHolder holder;
    /**
     * Position captured when the listener was created; it indexes adapter.items directly.
     */
    public final int position;

    public ResItemClickListener(BpPasteActivity.ListAdapter.ResItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BpCutEffectRes selected = holder.adapter.items.get(position);
        if (null != selected) {
            if (!BpPasteActivity.isResReady(
                    holder.adapter.activity, selected)) {
                if (selected.isContentExits(holder.imageView.getContext())) {
                    // Tapping the item that is already checked does nothing, except for the item
                    // with that fixed unique id, which is handled on every tap.
                    if (position != holder.adapter.checkedIndex || TextUtils.equals("addresrabsd",
                            selected.getUniqueId())) {
                        BpPasteActivity.ItemClickListener l = holder.adapter.clickListener;
                        if (l != null) {
                            PasteActivityCallback callback = (PasteActivityCallback) l;
                            try {
                                callback.activity.selectedIndex = position;
                                // Selection goes through the activity's own resList at the same
                                // position, so that list must match the adapter's items. A failure
                                // here is swallowed, and the checked-state update below still
                                // runs.
                                callback.activity.currentRes = callback.activity.resList.get(callback.activity.selectedIndex);
                                BpPasteActivity.openResourceOrGallery(callback.activity);
                            } catch (Exception e) {
                                // a failed selection is ignored
                            }
                        }
                        if (position >= 0
                                && position < holder.adapter.items.size()) {
                            // The previous checked index is kept so that both the old row and the
                            // new row redraw.
                            holder.adapter.lastIndex = holder.adapter.checkedIndex;
                            holder.adapter.checkedIndex = position;
                            holder.adapter.notifyItemChanged(holder.adapter.lastIndex);
                            holder.adapter.notifyItemChanged(holder.adapter.checkedIndex);
                        }
                        BpPasteActivity.ListAdapter.ResItemHolder itemHolder = holder;
                        if (itemHolder.adapter.activity.contentList != null) {
                            float left = itemHolder.itemView.getLeft();
                            // Scroll distance that moves the item's centre to half the screen
                            // width. With screenWidth 1080, left 700 and width 200, dx = 700 - 540
                            // + 100 = 260.
                            float x = left - itemHolder.adapter.activity.screenWidth / 2.0f;
                            int dx = (int) (x + itemHolder.itemView.getWidth() / 2.0f);
                            itemHolder.adapter.activity.contentList.smoothScrollBy(dx, 0);
                        }
                    }
                } else {
                    // Same checked-state update and centring as the other branch, done before the
                    // download starts.
                    if (position >= 0
                            && position < holder.adapter.items.size()) {
                        holder.adapter.lastIndex = holder.adapter.checkedIndex;
                        holder.adapter.checkedIndex = position;
                        holder.adapter.notifyItemChanged(holder.adapter.lastIndex);
                        holder.adapter.notifyItemChanged(holder.adapter.checkedIndex);
                    }
                    BpPasteActivity.ListAdapter.ResItemHolder itemHolder = holder;
                    if (itemHolder.adapter.activity.contentList != null) {
                        float left = itemHolder.itemView.getLeft();
                        float x = left - itemHolder.adapter.activity.screenWidth / 2.0f;
                        int dx = (int) (x + itemHolder.itemView.getWidth() / 2.0f);
                        itemHolder.adapter.activity.contentList.smoothScrollBy(dx, 0);
                    }
                    final String resDir = CutoutEffectManager.baseDir + holder.imageView.getContext().getPackageName() + "/cuteffect/" + selected.getResName();
                    // The folder for the extracted zip gets a "_data/" suffix. The other path is
                    // the base for the .tmp and .zip files.
                    final String resName = CutoutEffectManager.baseDir + holder.imageView.getContext().getPackageName() + "/cuteffect/" + selected.getResName() + "_data/";
                    final String effectDir = CutoutEffectManager.baseDir + holder.imageView.getContext().getPackageName() + "/cuteffect/";
                    // The download runs only when both paths stay under the effect directory after
                    // canonicalisation. A resource name that climbs out, such as one containing
                    // "../", stops here.
                    if (!isInsideDir(effectDir, resDir) || !isInsideDir(effectDir, resName)) {
                        return;
                    }
                    DownloadManager.getInstance().download(selected.getResType() == BpWBEffectResType.ONLINE, holder.imageView.getContext(), selected.getZipUrl(), PathJoiner.join(resDir, ".tmp"), PathJoiner.join(resDir, ".zip"), resName, holder.downloadCallback);
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links, and requires a separator
     * after the base. The base itself, or a sibling such as cuteffect2, therefore does not count
     * as inside. An IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
