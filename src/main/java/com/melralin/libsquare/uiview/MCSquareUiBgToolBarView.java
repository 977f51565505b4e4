/*
 * Background picker toolbar with a fixed list of seven asset-icon entries: none, solid colour,
 * gradient and four image backgrounds. A tap marks the entry selected in the adapter, then
 * branches on its position. Position 0 tells the listener; 1 and 2 open a colour or gradient
 * dialog that is built on first use and reused afterwards. Positions 3 to 6 open an image panel
 * with a provider for one of four type codes. The colour dialog starts from currentColor, which
 * setBackgroundColor stores instead of painting the view.
 */
package com.melralin.libsquare.uiview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.melralin.libsquare.R;

import app.background2.BackgroundResourceProvider;
import app.editor.listeners.BgColorChangeListener;
import app.editor.listeners.BgColorPickerConfirmListener;
import app.editor.listeners.BgDialogNegativeListener;
import app.editor.listeners.BgDialogPositiveListener;
import app.editor.listeners.BgGradientDialogListener;

import app.res.widget.ResourceAdapter;

import org.nordavia.lib.resource.DMWBImageRes;
import org.nordavia.lib.resource.DMWBRes;
import org.nordavia.lib.resource.widget.DMWBHorizontalListView;
import org.nordavia.lib.widget.colorgradient.DMColorGradientDialogView;
import org.nordavia.lib.widget.colorpicker.DMColorPickerDialogView;

public class MCSquareUiBgToolBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    public ResourceAdapter resAdapter;

    /**
     * Seed for the colour picker; starts at white and changes only through setBackgroundColor.
     */
    public int currentColor = Color.WHITE;

    public DMWBHorizontalListView bgList;
    /**
     * Created on the first image tap and added to pagerLayout once; later image taps only swap its
     * provider.
     */
    public MCSquareUiImageBgToolBarView imageBgView;
    public FrameLayout pagerLayout;

    /**
     * Each dialog and its picker view are kept after first use; colorPicker is non-null whenever
     * colorDialog is, and gradientPicker whenever gradientDialog is.
     */
    public AlertDialog colorDialog;

    public AlertDialog gradientDialog;
    public DMColorGradientDialogView gradientPicker;

    public DMColorPickerDialogView colorPicker;

    public MCSquareUiBgToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_bg_toolbar_view, this, true);

        this.pagerLayout = findViewById(R.id.layout_pager);
        this.bgList = (DMWBHorizontalListView) findViewById(R.id.bgList);

        // Each entry gets a name and points both its icon and image at an asset file; the array
        // order below fixes the positions that onItemClick tests.
        String nameNone = "resNone";

        DMWBImageRes noner = new DMWBImageRes();
        noner.setName(nameNone);
        noner.setIconType(DMWBRes.LocationType.ASSERT);
        noner.setIconFileName("start_bg/total/none.png");
        noner.imageType = DMWBRes.LocationType.ASSERT;

        String nameColor = "resColorPick";
        DMWBImageRes colorr = new DMWBImageRes();
        colorr.setName(nameColor);
        colorr.setIconType(DMWBRes.LocationType.ASSERT);
        colorr.setIconFileName("start_bg/total/color.png");
        colorr.imageType = DMWBRes.LocationType.ASSERT;

        String gradientId = "resGradientBg";
        DMWBImageRes gradientr = new DMWBImageRes();
        gradientr.setName(gradientId);
        gradientr.setIconType(DMWBRes.LocationType.ASSERT);
        gradientr.setIconFileName("start_bg/total/gradient.png");
        gradientr.imageType = DMWBRes.LocationType.ASSERT;

        String oneName = "resImgBg1";
        DMWBImageRes oner = new DMWBImageRes();
        oner.setName(oneName);
        oner.setIconType(DMWBRes.LocationType.ASSERT);
        oner.setIconFileName("start_bg/total/total_bg1.png");
        oner.imageType = DMWBRes.LocationType.ASSERT;

        String twoName = "resImgBg2";
        DMWBImageRes twor = new DMWBImageRes();
        twor.setName(twoName);
        twor.setIconType(DMWBRes.LocationType.ASSERT);
        twor.setIconFileName("start_bg/total/total_bg2.png");
        twor.imageType = DMWBRes.LocationType.ASSERT;

        String threeName = "resImgBg3";
        DMWBImageRes threer = new DMWBImageRes();
        threer.setName(threeName);
        threer.setIconType(DMWBRes.LocationType.ASSERT);
        threer.setIconFileName("start_bg/total/total_bg3.png");
        threer.imageType = DMWBRes.LocationType.ASSERT;

        String fiveName = "resImgBg5";
        DMWBImageRes fiver = new DMWBImageRes();
        fiver.setName(fiveName);
        fiver.setIconType(DMWBRes.LocationType.ASSERT);
        fiver.setIconFileName("start_bg/total/total_bg5.png");
        fiver.imageType = DMWBRes.LocationType.ASSERT;

        DMWBRes[] resArray = new DMWBRes[]{noner, colorr, gradientr, oner, twor, threer, fiver};
        if (this.resAdapter != null) {
            resAdapter.recycle();
        }
        this.resAdapter = null;
        this.resAdapter = new ResourceAdapter(this.getContext(), resArray);
        bgList.setAdapter(resAdapter);
        // The view itself handles list taps through onItemClick.
        bgList.setOnItemClickListener(this);
    }

    public interface BgSelectListener {
        void onColorSelected(int color);

        void onNoneSelected();

        void onResSelected(DMWBRes res);

        void onBackgroundDrawable(Drawable drawable);
    }

    public BgSelectListener listener;

    public void setOnSquareBgSeletorListener(BgSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection is marked before the branches, so it moves for every position, including those
        // that only open a dialog.
        resAdapter.setSelected(position);

        if (position == 0) {
            if (listener != null) {
                listener.onNoneSelected();
            }
        }

        // The first tap builds the picker from currentColor, hides its alpha slider and hex field,
        // and wraps it in a dialog; later taps reset the existing picker to currentColor before
        // showing the same dialog.
        if (position == 1) {
            if (colorDialog == null) {
                colorPicker = new DMColorPickerDialogView(getContext(), this.currentColor);
                colorPicker.setOnColorChangedListener(new BgColorChangeListener(this));
                colorPicker.setAlphaSliderVisible(false);

                colorPicker.setHexValueEnabled(false);

                colorDialog = new AlertDialog.Builder(getContext()).setTitle(null)
                        .setView(colorPicker)
                        .setPositiveButton(R.string.alert_dialog_ok, new BgColorPickerConfirmListener(this))
                        .setNegativeButton(R.string.alert_dialog_cancel, new BgDialogPositiveListener(this))
                        .create();
            } else {
                colorPicker.setColor(this.currentColor);
            }

            colorDialog.show();
        }

        if (position == 2) {
            if (gradientDialog == null) {
                // The gradient picker starts from two colour resources; later taps call refresh on
                // the existing picker instead of rebuilding it.
                gradientPicker = new DMColorGradientDialogView(getContext(), new int[]{
                        getResources().getColor(R.color.gradient_square_start_color),
                        getResources().getColor(R.color.gradient_square_end_color)});

                gradientDialog = new AlertDialog.Builder(getContext()).setTitle(null)
                        .setView(gradientPicker)
                        .setPositiveButton(R.string.alert_dialog_ok, new BgGradientDialogListener(this))
                        .setNegativeButton(R.string.alert_dialog_cancel, new BgDialogNegativeListener(this))
                        .create();
            } else {
                gradientPicker.refresh();
            }

            gradientDialog.show();
        }

        // Type codes for BackgroundResourceProvider, one per image entry: positions 3, 4, 5 and 6
        // map to 0xff01, 0xff02, 0xff03 and 0xff05.
        final int TYPE_RNG = 0xff01;
        final int TYPE_MASK = 0xff02;
        final int TYPE_GROUND = 0xff03;
        final int TYPE_OTHER = 0xff05;

        if (position == 3) {
            showImagePicker(TYPE_RNG);
        }

        if (position == 4) {
            showImagePicker(TYPE_MASK);
        }

        if (position == 5) {
            showImagePicker(TYPE_GROUND);
        }

        if (position == 6) {
            showImagePicker(TYPE_OTHER);
        }

    }

    public void showImagePicker(int type) {
        // Only the first call builds the panel. Later calls give it a provider for their own
        // type.
        if (imageBgView != null) {
            // This branch comes first; placed after the creation branch, it would give a newly
            // built panel a second provider on its first call.
            imageBgView.setBgImageManager(new BackgroundResourceProvider(getContext(), type));
        }
        if (imageBgView == null) {
            // Built with a null AttributeSet, given a provider and an empty listener
            // implementation, then added to pagerLayout only here, so the panel is never added
            // twice.
            imageBgView = new MCSquareUiImageBgToolBarView(getContext(), null);
            BackgroundResourceProvider bgProvider = new BackgroundResourceProvider(getContext(), type);
            imageBgView.setBgImageManager(bgProvider);
            imageBgView.setOnSquareImageBgSeletorListener(new MCSquareUiImageBgToolBarView.ImageBgSelectListener() {});

            pagerLayout.addView(imageBgView);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        this.currentColor = color;
    }

}
