/*
 * Receives the result of a PermissionUtils request: on grant it opens the captured effect resource
 * in the captured fragment through EffectListFragment.openEffect, and a denial leaves the screen
 * unchanged.
 */
package app.cutout.ui;

import com.blankj.utilcode.util.PermissionUtils;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;
import com.video.editor.magic.camera.effectnew.ui.EffectListFragment;

public class EffectPermissionCallback implements PermissionUtils.SimpleCallback {
    public final EffectListFragment fragment;
    public final EffectRes res;

    public EffectPermissionCallback(EffectListFragment fragment, EffectRes res) {
        this.fragment = fragment;
        this.res = res;
    }

    @Override
    public void onGranted() {
        EffectListFragment.openEffect(fragment, res);
    }

    @Override
    public void onDenied() {
        // Intentionally empty
    }
}
