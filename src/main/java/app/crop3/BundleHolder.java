/*
 * Holds one Bundle, created with the holder; the reference is final, but its contents can change.
 */
package app.crop3;

import android.os.Bundle;

public class BundleHolder {
    public final Bundle bundle = new Bundle();
}
