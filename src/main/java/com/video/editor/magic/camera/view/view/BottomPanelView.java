package com.video.editor.magic.camera.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.photo.editor.magic.pic.effect.R;

/**
 * Base of the editor's bottom panels: a header (close, title, ok) over the panel's content. A
 * pick is handed to the listener as a value of type T.
 */
public abstract class BottomPanelView<T> extends LinearLayout {

    /**
     * Hears the panel: a value picked (onItemSelected) and to apply (onApply), close and ok.
     */
    public interface DrawableLoadListener {
        void onApply(Object value);

        void onItemSelected(Object value);

        void onCancel();

        void onConfirm();
    }

    /** The value when the panel opened. */
    public T initialValue;
    /** The current value. */
    public T currentValue;
    /** The selected position. */
    public int selectedPosition = -1;
    /** The position when the panel opened. */
    public int initialPosition = -1;
    public DrawableLoadListener listener;
    public TextView titleView;
    public View headerView;

    public BottomPanelView(@NonNull Context context) {
        this(context, null);
    }

    public BottomPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_base, this, true);
        headerView = findViewById(R.id.toolTitle);
        titleView = findViewById(R.id.title);
        findViewById(R.id.close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        findViewById(R.id.ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setMenuVisible(false);
        setupViews(context, (FrameLayout) headerView, (FrameLayout) findViewById(R.id.content));
        setupData();
    }

    /** Builds the panel's views; the content goes into menuContainer. */
    public void setupViews(Context context, FrameLayout submenuContainer, FrameLayout menuContainer) {
    }

    public void setupData() {
    }

    /** Shows or hides the header. */
    public void setMenuVisible(boolean visible) {
        headerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public abstract void onItemSelected(int position);

    /** A pick: it becomes the current value and goes to the listener, applied when apply is true. */
    public void submitResult(T value, int position, boolean apply) {
        currentValue = value;
        selectedPosition = position;
        onItemSelected(position);
        if (listener != null) {
            listener.onItemSelected(value);
            if (apply) {
                listener.onApply(value);
            }
        }
    }

    public void setInitialValue(T value) {
        initialValue = value;
    }

    public void setCurrentValue(T value) {
        currentValue = value;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setInitialPosition(int position) {
        initialPosition = position;
    }

    public void setListener(DrawableLoadListener listener) {
        this.listener = listener;
    }

    /** The title. */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
