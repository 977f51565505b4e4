/*
 * Runs a drawing screen where the user paints over the bitmap held in the shared PreviewState
 * singleton. onCreate binds the views, sizes the drawing layer to fit the bitmap's aspect ratio
 * after layout, and hands the undo, redo, apply, close, brush and eraser buttons to callback
 * classes that receive this activity. The public fields are the state those callbacks work on. A
 * colour grid supplies paint colours through PaintColorPicker, and a seek bar sets one stroke
 * width that the brush and eraser paints share.
 */
package com.video.editor.magic.camera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.Home_Recycle.Home_Adaper;
import com.video.editor.magic.camera.view.PaintView;

import com.gyf.immersionbar.ImmersionBar;
import app.square.callbacks.PreviewState;
import app.square.callbacks.UndoClickListener;
import app.square.callbacks.RedoClickListener;
import app.square.callbacks.SaveAndExitListener;
import app.square.callbacks.CloseClickListener;
import app.square.callbacks.BrushModeClickListener;
import app.square.callbacks.EraserClickListener;
import app.square.callbacks.PaintColorPicker;

import java.util.ArrayList;

public class My_Scrawl_Activity extends BaseAdActivity {

    /**
     * Set only when PreviewState holds a result bitmap; while it is null, no background image is
     * shown and the layer is not resized.
     */
    public Bitmap bitmap;
    public PreviewState scrawlData;
    public ImageView backgroundImage;
    public PaintView paintView;
    public SeekBar strokeSeekBar;
    public TextView sizeText;
    public Button brushButton;
    public Button eraserButton;
    public ImageView applyButton;
    public ImageView closeButton;
    public RecyclerView colorRecycler;
    /**
     * Layer whose size is fitted to the bitmap so drawing lines up with the shown image.
     */
    public LinearLayout outBitmapLayout;//绘制画布的另一层
    public ImageView previousButton;
    public ImageView nextButton;
    public Home_Adaper colorAdapter;
    @Override
    public String getBackPlacement() {
        return getLocalClassName();
    }

    @Override
    public String getScreenPlacement() {
        return getLocalClassName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tuya_activity);
        backgroundImage = findViewById(androidx.transition.R.id.image);
        paintView = findViewById(R.id.tuya);

        brushButton = findViewById(R.id.brush);
        outBitmapLayout = findViewById(R.id.outbitmap);

        eraserButton = findViewById(R.id.eraser);
        applyButton = findViewById(R.id.apply);
        closeButton = findViewById(R.id.close);
        strokeSeekBar = findViewById(R.id.seekBlur);
        sizeText = findViewById(R.id.size);
        colorRecycler = findViewById(R.id.my_color_recycleview);
        previousButton = findViewById(R.id.Previous);
        nextButton = findViewById(R.id.Nextstep);
        Intent intent = new Intent();
        scrawlData = PreviewState.getInstance();
        if (scrawlData.resultBitmap != null) {
            bitmap = scrawlData.resultBitmap;
        }
        if (bitmap != null) {
            // Posting waits until the views have been laid out, since getWidth and getHeight are 0
            // before then.
            paintView.post(new Runnable() {//在绘制完成时机调用
                @Override
                public void run() {
                    int bitmap_height = bitmap.getHeight();
                    int bitmap_width = bitmap.getWidth();
                    float h = (My_Scrawl_Activity.this.outBitmapLayout.getHeight()*1.0f);//画布高
                    float w = (My_Scrawl_Activity.this.outBitmapLayout.getWidth()*1.0f);
                    ViewGroup.LayoutParams para;
                    para = My_Scrawl_Activity.this.outBitmapLayout.getLayoutParams();  //显示出来的图片高度
                    // Layer 1080x1920 with a 2000x1000 bitmap: 0.5625 is not above 2, so width is
                    // 1080 and height is 1080/2000*1000 = 540; with a 500x2000 bitmap, 0.5625 >
                    // 0.25 gives height 1920 and width 1920/2000*500 = 480.
                    if(w/h> (bitmap_width*1.0f)/(bitmap_height*1.0f)){
                        para.width = (int)((h/bitmap_height)*bitmap_width);
                        para.height = (int)h;
                    }else {
                        para.width = (int)w;
                        para.height = (int)((w/bitmap_width)*bitmap_height);
                    }
                    My_Scrawl_Activity.this.outBitmapLayout.setLayoutParams(para);
                }
            });
            backgroundImage.setImageBitmap(bitmap);
        }
        // Each listener gets this activity so it can reach the public fields such as paintView and
        // the two mode buttons.
        previousButton.setOnClickListener(new UndoClickListener(this));
        nextButton.setOnClickListener(new RedoClickListener(this));
        applyButton.setOnClickListener(new SaveAndExitListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        brushButton.setOnClickListener(new BrushModeClickListener(this));
        eraserButton.setOnClickListener(new EraserClickListener(this));
        // The last call wins, so the view starts in brush mode, which matches the button selection
        // below.
        paintView.setEraserModel(true);
        paintView.setEraserModel(false);

        brushButton.setBackgroundResource(R.drawable.xml_square_crop);
        eraserButton.setBackgroundResource(R.drawable.xml_square_crop);
        // Brush starts selected and the eraser does not, so the two buttons show which mode is on.
        brushButton.setSelected(true);
        eraserButton.setSelected(false);


        // Six columns laid out vertically, as 1 is the vertical orientation constant.
        colorRecycler.setLayoutManager(new StaggeredGridLayoutManager(6,1));
        colorRecycler.setLongClickable(true);
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setNestedScrollingEnabled(true);
        colorRecycler.refreshDrawableState();

        // The adapter starts with an empty list and the "Color" type; taps are routed through
        // clickListener, set next, before the data change is signalled.
        colorAdapter = new Home_Adaper(this, "Color", new ArrayList<>());
        colorRecycler.setAdapter(colorAdapter);
        colorAdapter.clickListener = new PaintColorPicker(this);
        colorAdapter.notifyDataSetChanged();

        // All three callbacks apply the same progress to both paints and the size label, so brush
        // and eraser widths never differ; a progress of 0 gives a hairline stroke.
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                My_Scrawl_Activity.this.sizeText.setText("" + seekBar.getProgress());
                My_Scrawl_Activity.this.paintView.brushPaint.setStrokeWidth(seekBar.getProgress());
                My_Scrawl_Activity.this.paintView.eraserPaint.setStrokeWidth(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                My_Scrawl_Activity.this.paintView.brushPaint.setStrokeWidth(seekBar.getProgress());
                My_Scrawl_Activity.this.paintView.eraserPaint.setStrokeWidth(seekBar.getProgress());
                My_Scrawl_Activity.this.sizeText.setText("" + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                My_Scrawl_Activity.this.sizeText.setText("" + seekBar.getProgress());
                My_Scrawl_Activity.this.paintView.brushPaint.setStrokeWidth(seekBar.getProgress());
                My_Scrawl_Activity.this.paintView.eraserPaint.setStrokeWidth(seekBar.getProgress());
            }
        });

        // Sets the status and navigation bars to black after the layout is built.
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.barColor(R.color.black);
        barHelper.init();
    }
}
