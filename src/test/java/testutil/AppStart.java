package testutil;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;

/**
 * What Android does at process start and Robolectric leaves out: the manifest's content providers
 * are created (utilcode's provider runs Utils.init, which tracks the activities).
 */
public final class AppStart {

    public static void providers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            try {
                ContentProviderController.of((ContentProvider) Class.forName(info.name).newInstance()).create(info);
            } catch (IllegalArgumentException e) {
                // androidx.core 1.3.1's FileProvider takes one authority; Android fails the same way.
                System.err.println("provider " + info.name + " (" + info.authority + "): " + e.getMessage());
            }
        }
    }
}
