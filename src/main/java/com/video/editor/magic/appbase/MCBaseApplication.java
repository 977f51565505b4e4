/*
 * An Application that publishes itself as sInstance and holds the static flags that
 * MCBaseActivity.onStart reads and resets.
 */
package com.video.editor.magic.appbase;

import android.app.Application;

public class MCBaseApplication extends Application {

  public static MCBaseApplication sInstance;
  public static boolean fromBackground;
  public static boolean launchingExternal;

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
  }
}
