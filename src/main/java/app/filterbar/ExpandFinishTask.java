package app.filterbar;

import com.video.editor.magic.camera.view.filterbar.MCExpandableLayout;

/**
 * Runs when an expand animation has ended: the layout is open and may animate again.
 */
public class ExpandFinishTask implements Runnable {
    public final MCExpandableLayout layout;

    public ExpandFinishTask(MCExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.isAnimationRunning = Boolean.FALSE;
        layout.isOpened = true;
        if (layout.listener != null) {
            layout.listener.onExpanded();
        }
    }
}
