/*
 * Handles a tap on an effect. An online effect that is not yet downloaded starts its download and
 * shows the download progress at zero. Any other effect, including null, is selected at once
 * through selectEffect.
 */
package app.cutout.ui;

import android.view.View;
import android.widget.TextView;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.resmanager.EffectOnlineRes;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;
import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.effectnew.ui.EffectRecyclerAdapter;
import com.video.editor.magic.camera.weights.VideoSaveProgressView;

/**
 * 效果下载/选择点击处理器
 */
public class EffectItemClickListener implements EffectRecyclerAdapter.OnItemClickListener {
    private final CutSpiralActivity activity;

    public EffectItemClickListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(EffectRes effectRes, int position) {
        if (effectRes != null && effectRes.isOnlineRes()) {
            EffectOnlineRes onlineRes = (EffectOnlineRes) effectRes;
            if (!onlineRes.isDownloaded()) {
                // 开始下载
                activity.downloadingRes = onlineRes;
                onlineRes.downloadRes(activity, 1);
                activity.findViewById(R.id.download_progressBar).setVisibility(View.VISIBLE);
                ((VideoSaveProgressView) activity.findViewById(R.id.progress_bar_dl)).setCurrent(0);
                ((TextView) activity.findViewById(R.id.down_progree)).setText("0%");
                // Returning here means a tap that starts a download does not also select the
                // effect.
                return;
            }
        }
        CutSpiralActivity.selectEffect(activity, effectRes);
    }
}
