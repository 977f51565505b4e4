package app.cutout.ui;

import android.content.Context;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.effectnew.utils.CenterLayoutManager;

/**
 * Layout manager of CutSpiralActivity's group tab strip; smooth scrolls stop with the tab centred.
 */
public class TopBarLayoutManager extends CenterLayoutManager {
    public final CutSpiralActivity activity;

    public TopBarLayoutManager(Context context, CutSpiralActivity activity, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }
}
