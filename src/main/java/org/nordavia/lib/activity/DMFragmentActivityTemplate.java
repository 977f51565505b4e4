package org.nordavia.lib.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base screen of the library's activities.
 */
public class DMFragmentActivityTemplate extends FragmentActivity {

    /**
     * Back view of the screen: closes it.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
