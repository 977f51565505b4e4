/*
 * Editing toolbar that inflates its layout and binds seven controls, each to its own listener
 * object built with this view: done, fill, fit, horizontal flip, vertical flip, left rotation and
 * right rotation. The EditorToolBarListener interface declares no methods, and the setter only
 * stores it.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melralin.libsquare.R;

import app.editor.listeners.EditorFinishListener;
import app.editor.listeners.FillDisplayListener;
import app.editor.listeners.FitDisplayListener;
import app.editor.listeners.FlipHorizontalListener;
import app.editor.listeners.FlipVerticalListener;
import app.editor.listeners.RotateLeftListener;
import app.editor.listeners.RotateRightListener;

public class MCSquareUiEditorToolBarView extends FrameLayout {

    public ImageView doneButton;

    public MCSquareUiEditorToolBarView(Context context) {
        super(context);
        initViews();
    }

    public MCSquareUiEditorToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Shared by both constructors; every id looked up below must exist in
     * square_ui_editor_toolbar_view, since setOnClickListener is called directly on each result.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_editor_toolbar_view, this, true);

        doneButton = (ImageView) findViewById(R.id.img_done);
        doneButton.setOnClickListener(new EditorFinishListener(this));

        View fillVal = findViewById(R.id.item_fill);
        View photoVal = findViewById(R.id.item_square);

        View horizontalVal = findViewById(R.id.item_horizontal);
        View verticalVal = findViewById(R.id.item_vertial);
        View leftVal = findViewById(R.id.item_left);
        View rightVal = findViewById(R.id.item_right);

        fillVal.setOnClickListener(new FillDisplayListener(this));
        // The item_square control is bound to FitDisplayListener, while item_fill gets
        // FillDisplayListener.
        photoVal.setOnClickListener(new FitDisplayListener(this));
        horizontalVal.setOnClickListener(new FlipHorizontalListener(this));
        verticalVal.setOnClickListener(new FlipVerticalListener(this));
        leftVal.setOnClickListener(new RotateLeftListener(this));
        rightVal.setOnClickListener(new RotateRightListener(this));
    }

    public interface EditorToolBarListener {

    }

    public EditorToolBarListener listener;

    public void setOnSquareUiEditorToolBarViewListner(EditorToolBarListener listener) {
        this.listener = listener;
    }
}
