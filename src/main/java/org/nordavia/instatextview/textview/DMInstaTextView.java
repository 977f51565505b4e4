/*
 * Holds a show view for finished texts and an editor laid over it, built on first use: a label bar
 * above a DM_OnlineEditTextView. addText and editText both load a drawer into the editor and show
 * it with the keyboard, and only addText sets addingText and the editor's add flag. finishEditing
 * closes the editor and, only for an added non-empty text, posts a TextDrawRunnable. hideEditView
 * closes it without that.
 */
package org.nordavia.instatextview.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.text.render.TextDrawRunnable;

import org.nordavia.instatextview.R;
import org.nordavia.instatextview.labelview.DMListLabelView;
import org.nordavia.instatextview.online.DM_OnlineEditTextView;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;
import org.nordavia.lib.text.DMTextDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * Text tool: addText opens the editor (text, font, colour, background) for a text; finishing
 * the edit puts the text as a sticker on the show view's sticker canvas.
 */
public class DMInstaTextView extends FrameLayout {
    /**
     * Static, so all instances share one list; addDefaultText reads index 0, so the list needs at
     * least one typeface.
     */
    public static List<Typeface> tfList = new ArrayList<>();

    public DMShowTextStickerView contentView;
    public View textShowView;
    public LinearLayout editContainer;
    public DM_OnlineEditTextView editTextView;
    /**
     * Set by addText and cleared by finishEditing when it posts nothing.
     */
    public boolean addingText;

    public DMInstaTextView(Context context) {
        this(context, null);
    }

    public DMInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dm_text_insta_text_view, this, true);
        contentView = findViewById(R.id.show_text_view);
        textShowView = contentView;
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    /** Texts become stickers on this canvas instead of the show view's own. */
    public void setStickerCanvasView(DMStickerCanvasView canvasView) {
        contentView.setStickerCanvasView(canvasView);
    }

    public void addDefaultText() {
        DMTextDrawer d = new DMTextDrawer(getContext(), "");
        d.setTypeface(getTfList().get(0));
        addText(d);
    }

    /** Opens the editor for a new text. */
    public void addText(DMTextDrawer drawer) {
        // The editor is built once, on the first addText or editText.
        if (editContainer == null || editTextView == null) {
            initEditTextView();
        }
        addingText = true;
        editTextView.setTextDrawer(drawer);
        editTextView.setAddFlag(true);
        showEditView();
    }

    /** Opens the editor for a text already shown. */
    public void editText(DMTextDrawer drawer) {
        if (editContainer == null || editTextView == null) {
            initEditTextView();
        }
        editTextView.setTextDrawer(drawer);
        editTextView.setAddFlag(false);
        showEditView();
    }

    public void initEditTextView() {
        editContainer = new LinearLayout(getContext());
        editContainer.setOrientation(LinearLayout.VERTICAL);
        editContainer.setBackgroundColor(Color.BLACK);
        DMListLabelView listLabelView = createListLabelView();
        // Links the bar back so its buttons can call hideEditView and finishEditing.
        listLabelView.textView = this;
        editContainer.addView(listLabelView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editTextView = new DM_OnlineEditTextView(getContext());
        // Height 0 with weight 1 gives the editor all the height the bar leaves.
        editContainer.addView(editTextView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 1));
        editContainer.setVisibility(GONE);
        // Added last, so it is drawn above the show view; it stays hidden until showEditView.
        addView(editContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Public so a subclass can supply its own bar, and initEditTextView links whatever it returns.
     */
    public DMListLabelView createListLabelView() {
        return new DMListLabelView(getContext());
    }

    private void showEditView() {
        editContainer.setVisibility(VISIBLE);
        // The field is focused before showSoftInput, which opens the keyboard for the view that
        // has focus.
        editTextView.editTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextView.editTextView, 0);
    }

    /** Closes the editor; the text under edit is not added. */
    public void hideEditView() {
        // There is nothing to close if the editor was never built.
        if (editContainer == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editContainer.getWindowToken(), 0);
        editContainer.setVisibility(GONE);
        textShowView.setVisibility(VISIBLE);
    }

    /** Closes the editor and shows a new, non-empty text as a sticker. */
    public void finishEditing() {
        // The drawer and the flag are read before hideEditView hides the editor.
        DMTextDrawer drawer = editTextView == null ? null : editTextView.editTextView.getTextDrawer();
        boolean add = editTextView != null && editTextView.addFlag;
        hideEditView();
        // Example: addText, then finishing with an empty field, posts nothing and clears
        // addingText. After editText the add flag is false, so finishing that edit posts nothing.
        if (drawer != null && add && addingText && !TextUtils.isEmpty(drawer.getText())) {
            // The flag is cleared before posting, so a repeated finishEditing does not post the
            // same drawer again.
            editTextView.setAddFlag(false);
            post(new TextDrawRunnable(this, drawer));
        } else {
            addingText = false;
        }
    }
}
