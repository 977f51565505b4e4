/*
 * Lists the entries of RATIOS as outlined frames in a horizontal row. A tap passes the entry's
 * string, or null for the first entry, through applyResult. Selected frames are drawn fully opaque
 * and the others at half alpha. setSelectedPosition also sets the list's own selectedPosition, so
 * the highlight follows the panel.
 */
package com.video.editor.magic.camera.view.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.photo.editor.magic.pic.effect.R;

/**
 * The ratio panel: one frame per aspect ratio; a tap applies "w:h", or null for the picture's own
 * aspect.
 */
public class RatioPanelView extends ListPanelView<String> {

    /**
     * Entry 0 is null and is drawn as a yellow square; bind parses every other entry as
     * width:height.
     */
    public static final String[] RATIOS = {null, "1:1", "4:5", "5:4", "3:4", "4:3", "2:3", "3:2", "9:16", "16:9"};

    public RatioPanelView(Context context) {
        super(context);
    }

    @Override
    public void setupViews(Context context, FrameLayout submenuContainer, FrameLayout menuContainer) {
        super.setupViews(context, submenuContainer, menuContainer);
        listView.setOrientation(RecyclerView.HORIZONTAL);
        listView.setSpacing(0, SizeUtils.dp2px(10.0F));
        // The row is 56 dp tall, which leaves room for the 36 dp frames.
        listView.setSize(RecyclerView.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(56.0F));
    }

    @Override
    public void setupData() {
        super.setupData();
        listView.setViewHolderFactory(new SelectableRecyclerView.SimpleViewHolder.ViewHolderFactory() {
            @Override
            public int getLayoutId() {
                return R.layout.view_bottom_ratio_item;
            }

            @Override
            public int getItemCount() {
                return RATIOS.length;
            }

            @Override
            public SelectableRecyclerView.SimpleViewHolder createViewHolder(View view) {
                return new SelectableRecyclerView.SimpleViewHolder(view) {
                    public ImageView imageView;

                    @Override
                    public void initViews() {
                        imageView = itemView.findViewById(R.id.imageView);
                    }

                    @Override
                    public void bind(int position) {
                        // A frame of the ratio's shape, 36 dp on its long side.
                        String ratio = RATIOS[position];
                        int w = 1, h = 1;
                        if (ratio != null) {
                            String[] parts = ratio.split(":");
                            w = Integer.parseInt(parts[0]);
                            h = Integer.parseInt(parts[1]);
                        }
                        GradientDrawable frame = new GradientDrawable();
                        frame.setStroke(SizeUtils.dp2px(2), ratio == null ? Color.YELLOW : Color.WHITE);
                        // The long side is 36 dp and the short side scales by the ratio: 9:16
                        // gives 20.25 by 36 dp, 4:3 gives 36 by 27 dp, and null gives 36 by 36.
                        frame.setSize(SizeUtils.dp2px(36f * w / Math.max(w, h)), SizeUtils.dp2px(36f * h / Math.max(w, h)));
                        imageView.setImageDrawable(frame);
                        // Selection is read from the list on each bind because holders are reused
                        // for other positions.
                        imageView.setSelected(listView.isSelected(position));
                        imageView.setAlpha(listView.isSelected(position) ? 1.0F : 0.5F);
                    }

                    @Override
                    public void onItemClick(int position) {
                        // Positions outside RATIOS, such as -1, are ignored.
                        if (position >= 0 && position < RATIOS.length) {
                            applyResult(RATIOS[position], position);
                        }
                    }

                    @Override
                    public void onSelected() {
                        imageView.setAlpha(1.0F);
                    }

                    @Override
                    public void onDeselected() {
                        imageView.setAlpha(0.5F);
                    }
                };
            }
        });
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
        // Keeps the list's highlight in step with the panel's selected position.
        listView.selectedPosition = position;
    }

    @Override
    public void onItemSelected(int position) {
    }
}
