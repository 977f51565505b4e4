/*
 * Base activity whose onCreate runs the parent setup, then the subclass's initContent, then
 * checkContent, so getContentLayout is queried only after initContent has run.
 */
package org.nordavia.lib.operation.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import org.nordavia.lib.activity.DMFragmentActivityTemplate;

public abstract class DMActivityTemplate extends DMFragmentActivityTemplate {
    public DMActivityTemplate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initContent();
        this.checkContent();
    }

    public abstract void initContent();

    public abstract LinearLayout getContentLayout();

    /**
     * Subclasses may override this; the base version only queries getContentLayout.
     */
    public void checkContent() {
        if (this.getContentLayout() == null) {
        }

    }
}
