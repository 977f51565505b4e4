/*
 * Runs on the owner's timer: while the owner's popup is showing, each run counts a tick and calls
 * onTimerTick; once the popup is null or hidden, it cancels that timer, which stops further runs.
 */
package app.crop;

import android.widget.PopupWindow;

import com.video.editor.magic.camera.utils.CSViewLockAd;

import java.util.TimerTask;

public class AdRefreshTask extends TimerTask {
    public final CSViewLockAd owner;

    public AdRefreshTask(CSViewLockAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PopupWindow popup = owner.popupWindow;
        if (popup != null && popup.isShowing()) {
            owner.tickCount++;
            owner.onTimerTick();
        } else {
            owner.timer.cancel();
        }
    }
}
