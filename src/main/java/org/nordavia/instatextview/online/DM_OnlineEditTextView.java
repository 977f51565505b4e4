/*
 * Builds the editor from its layout: the text field, three tab panels with their click listeners
 * and a font list adapter bound to the field. It adds a row of text colour swatches and a row of
 * background swatches with a transparency seek bar. Swatch clicks go straight to the field's
 * setters, which update the attached DMTextDrawer. setTextDrawer hands a drawer to the field, and
 * addFlag records whether that drawer is a new text, for DMInstaTextView.finishEditing to read.
 */
package org.nordavia.instatextview.online;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import app.font.online.AlphaSeekListener;
import app.font.online.FirstTabClickListener;
import app.font.online.FontListAdapter;
import app.font.online.FontUpdateChecker;
import app.font.online.SecondTabClickListener;
import app.font.online.ShowViewRunnable;
import app.font.online.ThirdTabClickListener;

import org.nordavia.instatextview.R;
import org.nordavia.instatextview.edit.DM_TextFixedView;
import org.nordavia.lib.text.DMTextDrawer;

/**
 * The text editor: the text field over three tabs, fonts (the font list), colours and
 * background (colour and transparency).
 */
public class DM_OnlineEditTextView extends FrameLayout {
    /**
     * Shared by both swatch rows: the text row gets one swatch per entry (8), and the background
     * row gets an extra first swatch for no background (9).
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};

    public DM_TextFixedView editTextView;
    public View firstTabPanel;
    public View secondTabPanel;
    public View thirdTabPanel;
    public FontListAdapter fontListAdapter;
    public boolean addFlag;

    public DM_OnlineEditTextView(Context context) {
        this(context, null);
    }

    public DM_OnlineEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dm_text_online_edit_view, this, true);
        editTextView = findViewById(R.id.editText1);
        // firstTabPanel is cast to ListView and secondTabPanel to LinearLayout below, so the
        // layout must use those types for font_list and color_list.
        firstTabPanel = findViewById(R.id.font_list);
        secondTabPanel = findViewById(R.id.color_list);
        thirdTabPanel = findViewById(R.id.bg_layout);
        LinearLayout tabFont = findViewById(R.id.tab_font);
        LinearLayout tabColor = findViewById(R.id.tab_color);
        LinearLayout tabBg = findViewById(R.id.tab_bg);
        // each tab is passed in the place where its listener marks the tab selected
        tabFont.setOnClickListener(new FirstTabClickListener(this, tabColor, tabBg, tabFont));
        tabColor.setOnClickListener(new SecondTabClickListener(this, tabColor, tabFont, tabBg));
        tabBg.setOnClickListener(new ThirdTabClickListener(this, tabFont, tabBg, tabColor));

        fontListAdapter = new FontListAdapter(context);
        fontListAdapter.textView = editTextView;
        ((ListView) firstTabPanel).setAdapter(fontListAdapter);
        addSwatches((LinearLayout) secondTabPanel, false);
        addSwatches((LinearLayout) findViewById(R.id.bg_list), true);
        ((SeekBar) findViewById(R.id.seekbar_bg_transparency)).setOnSeekBarChangeListener(new AlphaSeekListener(this));

        // One checker is kept in a static field and reused by every editor, but checkForUpdates
        // runs on each construction.
        if (FontUpdateChecker.instance == null) {
            FontUpdateChecker.instance = new FontUpdateChecker();
        }
        FontUpdateChecker.instance.checkForUpdates(context, "font");
    }

    private void addSwatches(LinearLayout row, final boolean background) {
        int count = background ? COLORS.length + 1 : COLORS.length;
        for (int i = 0; i < count; i++) {
            // the first background swatch is "none"
            final int color = background ? (i == 0 ? 0 : COLORS[i - 1]) : COLORS[i];
            View swatch = new View(getContext());
            // Colour 0 is shown light grey so the no-background swatch is visible.
            swatch.setBackgroundColor(color == 0 ? Color.LTGRAY : color);
            // Width 0 with weight 1 gives each swatch an equal share of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(4, 4, 4, 4);
            row.addView(swatch, lp);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (background) {
                        // setBgColor reapplies the current alpha, and colour 0 clears the field's
                        // background.
                        editTextView.setBgColor(color);
                    } else {
                        editTextView.setDrawerTextColor(color);
                    }
                }
            });
        }
    }

    public void setTextDrawer(DMTextDrawer drawer) {
        editTextView.setTextDrawer(drawer);
        // Posted, so ShowViewRunnable runs from the message queue after setTextDrawer returns.
        post(new ShowViewRunnable(this, firstTabPanel));
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }
}
