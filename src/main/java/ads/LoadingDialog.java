/*
 * A Dialog with a caller-chosen theme, used by InterstitialAdManager as the loading screen before
 * an ad shows.
 */
package ads;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }
}
