package lib.editor.app.common.core.gallery.ui;

import android.content.SharedPreferences;

/**
 * The gallery's default SharedPreferences, opened on first use.
 */
public class PreferenceCache {
    public static SharedPreferences preferences;
}
