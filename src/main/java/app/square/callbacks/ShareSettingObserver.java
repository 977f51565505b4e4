/*
 * Observes a boolean live data and, on each change, tries to show the share screen's native ad in
 * the bottom container. Once an ad is shown, it unregisters from the ad controller's loading live
 * data and stops retrying.
 */
package app.square.callbacks;

import androidx.lifecycle.Observer;

import com.video.editor.magic.camera.ui.MCShareActivity;

import ads.AdController;
import ads.admob.NativeAdManager;

public class ShareSettingObserver implements Observer<Boolean> {

  public final MCShareActivity activity;

  public ShareSettingObserver(MCShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Boolean enable) {
    activity.nativeAdShown = NativeAdManager.getInstance().showAd(activity.binding.lyBottomadContainer, "share", false);
    if (activity.nativeAdShown) {
      AdController.getInstance().isLoadingLiveData.removeObserver(this);
    }
  }
}
