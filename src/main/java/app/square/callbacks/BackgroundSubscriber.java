/*
 * Receives background groups from an RxJava stream. For each group that has a non-null item list,
 * it builds an MC_Background panel seeded with a copy of the square view's current background and
 * wires it to a SquareDrawableListener. It then adds the panel to the activity's sub toolbar as a
 * "Color" tab that slides into place. The subscription handle is stored on the activity, and
 * errors and completion are ignored.
 */
package app.square.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.video.editor.magic.camera.view.view.MC_Background;

import app.background.BackgroundRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.image.loader.util.DensityUtils;

import java.util.List;

/**
 * Builds the colour background panel from one BackgroundGroup and slides it into subToolbar as a
 * new tab.
 */
public class BackgroundSubscriber implements Observer<Object> {
    private final MCFxSquareMainActivity activity;

    public BackgroundSubscriber(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept on the activity so the stream can be disposed from there; a later subscription that
        // assigns the same field replaces this handle.
        this.activity.disposable = disposable;
    }

    @Override
    public void onNext(Object data) {
        // Every emitted item must be a BackgroundGroup, or the cast throws ClassCastException
        // inside onNext.
        BackgroundRepository.BackgroundGroup group = (BackgroundRepository.BackgroundGroup) data;
        String title = group.title;
        List<BackgroundRepository.BackgroundItem> items = group.items;
        // A group with null items is skipped entirely, leaving categoryTitle and the toolbar as
        // they were.
        if (items != null) {
            activity.categoryTitle = title;
            MC_Background background = new MC_Background(activity, items);
            background.setTitle(title);
            Drawable originalDrawable = activity.squareView.backgroundView.getBackground();
            Drawable backgroundCopy;
            // 位图背景复制一份可修改的副本，其它背景直接沿用
            if (originalDrawable instanceof BitmapDrawable) {
                Bitmap sourceBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
                // The copy is an independent ARGB_8888 bitmap, so edits made through the panel do
                // not change the bitmap that backgroundView still shows.
                Bitmap copiedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                backgroundCopy = new BitmapDrawable(activity.getResources(), copiedBitmap);
            } else {
                // Colour drawables, other drawables and a null background are handed over as the
                // same object, not copied.
                backgroundCopy = originalDrawable;
            }
            background.setCurrentValue(backgroundCopy);
            background.setListener(new SquareDrawableListener(activity));
            // Slides up from 150 dp below into place. The tab row is 180 dp tall, and
            // setSubToolHeight receives the same figure, 150.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, DensityUtils.dpToPx(activity, 150.0f), 0.0f);
            translateAnimation.setDuration(activity.animDuration);

            int heightPx = DensityUtils.dpToPx(activity, 180.0f);
            // BottomTabView is an inner class of the activity, so it is created through the
            // activity instance.
            MCFxSquareMainActivity.BottomTabView newTab = activity.new BottomTabView(activity, background, "Color");
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            activity.subToolbar.addView(newTab, params);
            activity.setSubToolHeight(150);
            // Started after the tab is added, so the slide runs inside subToolbar.
            background.startAnimation(translateAnimation);
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
