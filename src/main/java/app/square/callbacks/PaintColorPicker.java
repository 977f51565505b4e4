/*
 * Maps a tap in the scrawl colour list to a paint colour on the paint view. Positions 0 to 5 give
 * blue, green, red, yellow, black and white in turn. Apart from the null check, the data list,
 * image URL and context play no part in the choice.
 */
package app.square.callbacks;

import android.content.Context;
import android.graphics.Color;

import com.video.editor.magic.camera.Home_Recycle.Home_Adaper;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;
import com.video.editor.magic.camera.ui.My_Scrawl_Activity;

import java.util.List;

/**
 * 涂鸦效果的 画笔选择回调
 */
public class PaintColorPicker implements Home_Adaper.ItemClickListener {
    private final My_Scrawl_Activity activity;

    public PaintColorPicker(My_Scrawl_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index, List<GetGroupMattingNewsBean.DataBean> dataList, String imageUrl, Context context) {
        // A null list ignores the tap, even for a valid position.
        if (dataList == null) {
            return;
        }
        // A position outside 0 to 5 matches no case and leaves the current colour; for example,
        // index 6 changes nothing.
        switch (index) {
            case 0:
                activity.paintView.setPaintColor(Color.BLUE);
                break;
            case 1:
                activity.paintView.setPaintColor(Color.GREEN);
                break;
            case 2:
                activity.paintView.setPaintColor(Color.RED);
                break;
            case 3:
                activity.paintView.setPaintColor(Color.YELLOW);
                break;
            case 4:
                activity.paintView.setPaintColor(Color.BLACK);
                break;
            case 5:
                activity.paintView.setPaintColor(Color.WHITE);
                break;
        }
    }
}
