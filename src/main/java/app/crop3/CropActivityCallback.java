/*
 * Keeps a UCropActivity under the CropResultCallback type and adds no methods beyond its
 * constructor.
 */
package app.crop3;

import com.yalantis.ucrop.UCropActivity;

import app.crop3.callback.CropResultCallback;

public class CropActivityCallback implements CropResultCallback {
    public final UCropActivity activity;

    public CropActivityCallback(UCropActivity activity) {
        this.activity = activity;
    }
}
