/*
 * Handler that runs on whatever Looper is passed in, which need not be the main one, and keeps a
 * reference to CutSpiralActivity.
 */
package app.cutout.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class WorkHandler extends Handler {
    public final CutSpiralActivity activity;

    public WorkHandler(CutSpiralActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }
}
