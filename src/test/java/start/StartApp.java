package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.video.editor.magic.camera.ui.MCHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testutil.AppStart;
import testutil.TestBackend;
import testutil.Ui;

/**
 * The start (README): the replacement backend starts, then the app runs from its launcher intent
 * as Android runs it (manifest, MCApplication), and each screen it reaches is saved as a PNG
 * under target/screens/. Not a test: run it with
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    private int count;

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + TestBackend.url());
        AppStart.providers();
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Activity current = activity;
            if (current instanceof MCHomeActivity) {
                settle(); // home starts nothing by itself
            } else {
                TestBackend.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            }
            save(activity, activity.getClass().getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (activity instanceof MCHomeActivity) {
            ((MCHomeActivity) activity).navigationBar.selectTab(1);
            settle();
            save(activity, "MCHomeActivity_Template");
        }
    }

    /** Runs the main looper for 10 s while the screen's replies and icons arrive. */
    private static void settle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Ui.draw(root);
        File file = new File(screens, String.format("%02d_%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
