/*
 * Shows a list of glitch effects and a strength bar, and writes the result into the host
 * activity's squareView, so the Context must be an MCSquareMainActivity. The picture held by
 * squareView when the panel is built is kept as original. Choosing an effect or releasing the bar
 * calls apply, which renders glitch(original, effect, strength) and records the effect name in
 * glitchLog. Close puts original back and done keeps the current result; both then call
 * hideSubTools.
 */
package com.video.editor.magic.camera.view.glitch;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.ui.MCSquareMainActivity;

import app.image.util.ImageUtils;

import java.util.Random;

/**
 * The glitch panel: a list of glitch effects and a strength bar, applied to the square's picture.
 * Close puts the picture back as it was when the panel opened; done keeps the effect.
 */
public class GlitchPanelView extends FrameLayout {

    public interface OnGlitchListener {
    }

    /**
     * Names are indexed by effect number: glitch treats 1 as RGB, 2 as Slice, 3 as Scan, 4 as
     * Noise and 5 as Wave, and 0 leaves the pixels unchanged.
     */
    public static final String[] EFFECTS = {"None", "RGB", "Slice", "Scan", "Noise", "Wave"};

    public OnGlitchListener listener;
    public final MCSquareMainActivity activity;
    /**
     * Captured once when the panel is built. Every apply starts from it, so effects never stack,
     * and close can restore it.
     */
    public final Bitmap original;
    public Bitmap thumbnail;
    public int effect = 0;
    public int strength = 50;
    public RecyclerView glitchList;
    public SeekBar progress;
    public TextView sizeView;

    public GlitchPanelView(Context context) {
        super(context);
        activity = (MCSquareMainActivity) context;
        original = activity.squareView.getGlitchFilter();
        LayoutInflater.from(context).inflate(R.layout.activity_glitch, this, true);
        sizeView = findViewById(R.id.size);
        progress = findViewById(R.id.glitch_progress);
        progress.setProgress(strength);
        sizeView.setText(String.valueOf(strength));
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                sizeView.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Strength is read only when the thumb is released, so dragging updates the label
                // without re-rendering the picture.
                strength = seekBar.getProgress();
                apply();
            }
        });
        if (original != null) {
            thumbnail = ImageUtils.scaleToFill(original, 120);
        }
        glitchList = findViewById(R.id.glitch_list);
        glitchList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        glitchList.setAdapter(new GlitchAdapter());
        findViewById(R.id.img_close).setOnClickListener(v -> {
            if (original != null) {
                activity.squareView.setGlitchFilter(original);
            }
            activity.hideSubTools();
        });
        findViewById(R.id.img_done).setOnClickListener(v -> activity.hideSubTools());
    }

    public void setListener(OnGlitchListener listener) {
        this.listener = listener;
    }

    /** Puts the chosen effect at the current strength on the picture it had when the panel opened. */
    public void apply() {
        if (original == null || original.isRecycled()) {
            return;
        }
        activity.squareView.setGlitchFilter(glitch(original, effect, strength));
        activity.glitchLog = "glitch_" + EFFECTS[effect];
    }

    /** Returns a new bitmap with the effect at strength 0 to 100. */
    public static Bitmap glitch(Bitmap source, int effect, int strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        // out starts as a copy, so untouched pixels pass through. in stays unmodified because RGB,
        // Slice and Wave read neighbouring pixels.
        int[] out = in.clone();
        // Displacement in pixels, never below 1; for example, width 800 at strength 50 gives
        // 800*50/400 = 100.
        int d = Math.max(1, w * strength / 400);
        // The fixed seed makes the same inputs give the same picture on each call, so previews and
        // the applied result stay stable between calls.
        Random random = new Random(7);
        for (int y = 0; y < h; y++) {
            int shift = 0;
            if (effect == 2) {
                // Rows are grouped in bands h/12 rows tall, and odd bands shift by a random amount
                // in [-d, d]. With h = 1200, rows 100 to 199 form band 1 and are shifted.
                shift = (y / Math.max(1, h / 12)) % 2 == 0 ? 0 : (random.nextInt(2 * d + 1) - d);
            } else if (effect == 5) {
                // A sine shift with amplitude d and a period of h/6 rows, but at least 8 rows.
                shift = (int) (d * Math.sin(y * 2 * Math.PI / Math.max(8, h / 6)));
            }
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                switch (effect) {
                    case 1: {
                        // Red comes from d pixels to the right and blue from d pixels to the left,
                        // clamped at the row edges; alpha and green stay as they are.
                        int r = in[y * w + Math.min(w - 1, x + d)] & 0x00FF0000;
                        int b = in[y * w + Math.max(0, x - d)] & 0x000000FF;
                        out[i] = (in[i] & 0xFF00FF00) | r | b;
                        break;
                    }
                    case 2:
                    case 5:
                        // floorMod wraps the source column: with w = 800, x = 10 and shift = 30 it
                        // reads column 780.
                        out[i] = in[y * w + Math.floorMod(x - shift, w)];
                        break;
                    case 3:
                        // Rows 0 and 1 of every 4 get each colour channel halved with alpha kept,
                        // which gives dark scan lines.
                        if (y % 4 < 2) {
                            int c = in[i];
                            out[i] = (c & 0xFF000000) | ((((c >> 16) & 0xFF) / 2) << 16) | ((((c >> 8) & 0xFF) / 2) << 8) | ((c & 0xFF) / 2);
                        }
                        break;
                    case 4: {
                        // One offset in [-strength, strength] is added to all three channels,
                        // which are then clamped to 0..255; strength 50 gives offsets from -50 to
                        // 50.
                        int n = random.nextInt(2 * strength + 1) - strength;
                        int c = in[i];
                        out[i] = (c & 0xFF000000) | clamp(((c >> 16) & 0xFF) + n) << 16 | clamp(((c >> 8) & 0xFF) + n) << 8 | clamp((c & 0xFF) + n);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    public class GlitchAdapter extends RecyclerView.Adapter<GlitchAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final ImageView selectedIcon;
            public final TextView name;

            public Holder(View view) {
                super(view);
                icon = view.findViewById(R.id.glitch_item_icon);
                selectedIcon = view.findViewById(R.id.selectedIcon);
                name = view.findViewById(R.id.glitch_item_name);
                view.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns a negative value when the holder has no position,
                    // and that case is skipped.
                    if (position >= 0) {
                        effect = position;
                        apply();
                        // Rebinding every row moves the selection mark to the new effect.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.glitch_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.name.setText(EFFECTS[position]);
            if (thumbnail != null) {
                // Each bind renders the preview from the small thumbnail at the current strength.
                holder.icon.setImageBitmap(glitch(thumbnail, position, strength));
            }
            holder.selectedIcon.setVisibility(position == effect ? VISIBLE : INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return EFFECTS.length;
        }
    }
}
