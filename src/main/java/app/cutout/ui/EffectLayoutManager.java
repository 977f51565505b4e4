package app.cutout.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.effectnew.utils.CenterLayoutManager;

/**
 * Layout manager of CutSpiralActivity's effect strip; smooth scrolls stop with the effect centred.
 */
public class EffectLayoutManager extends CenterLayoutManager {
    public final CutSpiralActivity activity;

    public EffectLayoutManager(Context context, CutSpiralActivity activity) {
        super(context, RecyclerView.HORIZONTAL, false);
        this.activity = activity;
    }
}
