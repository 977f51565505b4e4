package lib.editor.app.common.core.gallery.ui;

import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;

/**
 * Runs on the main thread after a camera photo was scanned into MediaStore: refreshes the counter
 * and the visible grid page. The page's loader reloads the rows itself on the MediaStore change.
 */
public class RefreshRunnable implements Runnable {
    public final MCGalleryActivity activity;

    public RefreshRunnable(MCGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isDestroyed() && activity.pagerAdapter != null && activity.pagerAdapter.currentPager != null) {
            activity.refreshGallery();
        }
    }
}
