/*
 * Adds one SelectableRecyclerView to the content frame in setupViews. Subclasses configure it in
 * their own setupViews and setupData after calling super.
 */
package com.video.editor.magic.camera.view.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A panel holding one list (listView) whose rows apply their value when tapped.
 */
public abstract class ListPanelView<T> extends BottomPanelView<T> {

    public SelectableRecyclerView listView;

    public ListPanelView(Context context) {
        super(context);
    }

    @Override
    public void setupViews(Context context, FrameLayout submenuContainer, FrameLayout menuContainer) {
        super.setupViews(context, submenuContainer, menuContainer);
        listView = new SelectableRecyclerView(context);
        menuContainer.addView(listView);
    }

    /**
     * Always applies: submitResult with apply true stores the value and calls both onItemSelected
     * and onApply on the listener.
     */
    public void applyResult(T value, int position) {
        submitResult(value, position, true);
    }
}
