/*
 * A generic base activity whose onCreate runs the launch sequence: it inflates the launch-screen
 * binding, loads a rounded app icon, fills the remoteConfig fields of the AppState and
 * RemoteConfigManager singletons, and hides the system bars. It then either posts an encrypted
 * startup request or, without a network, shows a toast and goes home two seconds later. onStart
 * and onResume track whether the activity came back from the background, using flags shared
 * through MCBaseApplication. Delayed work goes through HandlerUtils, and the keyboard helpers
 * delegate to KeyboardUtils.
 */
package com.video.editor.magic.appbase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.tasks.Tasks;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.databinding.ActivityLaunchMcBinding;
import com.video.editor.magic.camera.ui.MCApplication;
import com.video.editor.magic.camera.ui.MCLaunchActivity;

import d.h.d.g_2;
import d.h.d.w.k;
import d.h.d.w.l;
import app.base.ui.ActivityCallbacks;
import app.base.ui.ClickCallbacks;
import app.base.ui.DelayedRunner;
import app.base.ui.HandlerUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.session.AppState;
import app.net.NetworkClient;
import app.net.Backend;
import app.base.network.ResponseCallback;
import app.base.remote.RemoteConfigManager;
import app.square.callbacks.LaunchFinishListener;
import app.image.util.ImageUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MCBaseActivity<T extends ViewBinding> extends AppCompatActivity implements ActivityCallbacks, ClickCallbacks, DelayedRunner {
  /**
   * Set in onStart when MCBaseApplication reports a return from the background that was not an
   * external launch; onResume clears it.
   */
  public boolean fromBackground;
  public T binding;

  @Override
  @CallSuper
  public void finish() {
    super.finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getClass().getSimpleName();
    // onCreate treats this activity as an MCLaunchActivity, so the binding is an
    // ActivityLaunchMcBinding stored through an unchecked cast to T.
    MCLaunchActivity launchActivity = (MCLaunchActivity) this;
    binding = (T) ActivityLaunchMcBinding.inflate(launchActivity.getLayoutInflater());
    setContentView(binding.getRoot());
    // Draws the launcher icon into imageIcon with Glide, its corners rounded to a 35-pixel radius.
    Glide.with(launchActivity)
            .asBitmap()
            .load(R.mipmap.ic_launcher)
            .transform(new RoundedCorners(35))
            .into(((ActivityLaunchMcBinding) launchActivity.binding).imageIcon);
    // Double-checked lazy creation: the lock is taken only while the singleton is still null.
    if (AppState.instance == null)
      synchronized (AppState.class) {
        if (AppState.instance == null) AppState.instance = new AppState();
      }
    AppState appState = AppState.instance;
    // Any exception during this setup is only printed, so the launch continues.
    try {
      appState.remoteConfig = k.b();
      l.b settingsBuilder = new l.b();
      settingsBuilder.b = 3600L;
      l settings = new l(settingsBuilder, null);
      k appRemoteConfig = appState.remoteConfig;
      // Tasks.call runs the lambda asynchronously and nothing waits on the returned Task, so the
      // following lines may run before it finishes.
      Tasks.call(appRemoteConfig.c, () -> appRemoteConfig.h(settings));
      appState.remoteConfig.k(R.xml.remote_config_defaults);
    } catch (Exception e) {
      e.printStackTrace();
    }
    ImmersionBar immersionBar = ImmersionBar.with(launchActivity);
    // On EMUI 3.x, hideBar also marks the navigation bar hidden.
    immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
    immersionBar.init();
    if (RemoteConfigManager.instance == null)
      synchronized (RemoteConfigManager.class) {
        if (RemoteConfigManager.instance == null)
          RemoteConfigManager.instance = new RemoteConfigManager(launchActivity);
      }
    RemoteConfigManager configManager = RemoteConfigManager.instance;
    g_2.e(configManager.context);
    // Repeats the setup above for the manager's own field, this time leaving the settings builder
    // at its defaults.
    configManager.remoteConfig = k.b();
    l.b managerSettingsBuilder = new l.b();
    l managerSettings = new l(managerSettingsBuilder, null);
    k managerRemoteConfig = configManager.remoteConfig;
    Tasks.call(managerRemoteConfig.c, () -> managerRemoteConfig.h(managerSettings));
    configManager.remoteConfig.k(R.xml.remote_config_defaults);
    try {
      // The completed task is handed to configManager.onFetchComplete; an exception thrown while
      // starting it is printed and ignored.
      configManager.remoteConfig.a().addOnCompleteListener(task -> configManager.onFetchComplete(task));
    } catch (Exception e) {
      e.printStackTrace();
    }

    Activity activity = null;
    // Takes the first live activity, newest first. At least one must match: if none does,
    // activity stays null and the next line throws NullPointerException.
    Iterator iterator = ActivityUtils.getActivityList().iterator();

    while (iterator.hasNext()) {
      Activity act = (Activity) iterator.next();
      if (ActivityUtils.isActivityAlive(act)) {
        activity = act;
        break;
      }
    }

    Context context = activity.getApplicationContext();
    // hasNet is false with no active network or one that reports itself unavailable, and the
    // offline branch runs.
    NetworkInfo networkInfo = context == null ? null : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    boolean hasNet = networkInfo != null && networkInfo.isAvailable();
    if (hasNet) {
      JSONObject postJson = new JSONObject();
      try {
        // post 对象
        postJson.put("statue", 2);
        postJson.put("package",MCApplication.appContext.getPackageName());
        postJson.put("ts",System.currentTimeMillis()/1000L);
        Activity me = null;
        Context ctx = launchActivity;
        // Strips ContextWrapper layers until an Activity is found; launchActivity is already an
        // Activity, so the loop ends on its first pass.
        for (; ; )
          if (ctx instanceof Activity) {
            me = (Activity) ctx;
            break;
          } else if ((ctx instanceof ContextWrapper) && ctx != null) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
          } else {
            break;
          }
        NetworkClient networkClient = new NetworkClient(me);
        LaunchFinishListener launchFinishListener = new LaunchFinishListener(launchActivity);
        try {
          //加密后的数据
          final String STARTUP_RSA_KEY =
                  "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAto4URLiN/OkTVcD1XNF8\n" +
                          "Z7Guj0TP6ZhsWb3qr9ycv6ZG4ZUI/781SmzKqJLYlb2xAXJj+6wqkiqwLWE/VYlI\n" +
                          "+42G3o466iZt2KCfu/ce+OAeJYbAcFUzkZFGnH+VorZ63YMWx6SHIpJHKYsFdCcg\n" +
                          "wcbPlXkOL37/f9VrzcD1DJAMPAFn7kMRWbWKqCzQskJzi3KyJmcnydbuP8bvXs4/\n" +
                          "YSKqTg0kH12aWZbeNVTGhNli7raOONeN4LTYcgaihER1Rkp0a1gb86bfoco2c3IA\n" +
                          "jPp8D9NMeR8t7IRoy70Fhn9H2oJZ3o6RSMCiaSNokK+XYyxTUbdZfxwdy8l9P2CB\n" +
                          "1QIDAQAB";
          // The JSON text is encrypted with the embedded RSA key and sent as the single form field
          // "data".
          String encodeJson = ImageUtils.rsaEncryptWithKey(postJson.toString(),STARTUP_RSA_KEY);
          HashMap<String, String> params = new HashMap<>();
          params.put("data", encodeJson);
          Log.i("hhh", "start Response：");
          final String STARTUP_PATH_LAUNCH = Backend.url("https://m1.api-server.example/V2/PicBlend/getGroupMattingNews");
          // The post is asynchronous: onCreate returns at once and ResponseCallback, which holds
          // the client and the launch listener, handles the reply.
          ImageUtils.postFormAsync(STARTUP_PATH_LAUNCH, params, new ResponseCallback(networkClient, launchFinishListener));
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      Toast.makeText(launchActivity, "No network link", Toast.LENGTH_SHORT).show();
      // navigateToHome runs 2000 ms later through this activity's postDelayed, which goes through
      // HandlerUtils.
      launchActivity.postDelayed(() -> launchActivity.navigateToHome(), 2000L);
    }
  }

  @Override
  public void onPause() {
    try {
      super.onPause();
    } catch (Exception e) {
    }
  }

  @Override
  public void onResume() {
    try {
      // An exception from super.onResume is swallowed, and the fromBackground handling below still
      // runs.
      super.onResume();
    } catch (Exception e) {
    }
    // Clearing the flag makes each return from the background count once.
    if (this.fromBackground) {
      this.fromBackground = false;
      if (!TextUtils.isEmpty("")) {
        try {

        } catch (Exception e) {
        }
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // fromBackground becomes true only when the app reported a background return and no external
    // launch: launchingExternal false and fromBackground true gives true, while launchingExternal
    // true gives false either way.
    if (MCBaseApplication.launchingExternal || !MCBaseApplication.fromBackground) {
      this.fromBackground = false;
    } else {
      this.fromBackground = true;
    }

    // Both shared flags are reset so the next activity to start does not see the same return
    // again.
    MCBaseApplication.fromBackground = false;
    MCBaseApplication.launchingExternal = false;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public boolean postDelayed(Runnable action, long delayMillis) {
    // Hands the action to HandlerUtils with this activity and returns its result.
    return HandlerUtils.postDelayed(this, action, delayMillis);
  }

  public void hideKeyboard(View view) {
    KeyboardUtils.hideSoftInput(view);
  }

  public void showKeyboard(View view) {
    KeyboardUtils.showSoftInput(view);
  }

  /**
   * The view argument is not used.
   */
  public void toggleSoftInput(View view) {
    KeyboardUtils.toggleSoftInput();
  }

  @Override
  public void onClick(View view) {

  }
}
