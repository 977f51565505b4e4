/*
 * Binds R.layout.view_scraw_seek to its LinearLayout root, one SeekBar and two TextViews, all
 * required; the inflate overloads inflate the layout, and bind resolves the three children or
 * throws, naming the first one missing.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ViewScrawSeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the ids used to find them: seekBarText comes from seekBarText,
   * sizeText from size, and brushWidthSeekBar from splash_brush_width_seekBar.
   */
  @NonNull
  public final TextView seekBarText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final SeekBar brushWidthSeekBar;

  public ViewScrawSeekBinding(@NonNull LinearLayout rootView, @NonNull TextView seekBarText,
      @NonNull TextView sizeText, @NonNull SeekBar brushWidthSeekBar) {
    this.rootView = rootView;
    this.seekBarText = seekBarText;
    this.sizeText = sizeText;
    this.brushWidthSeekBar = brushWidthSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrawSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrawSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scraw_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true the root is already inside parent when
    // a missing child throws, and it stays there.
    return bind(root);
  }

  @NonNull
  public static ViewScrawSeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If size is missing, id is R.id.size at the break and splash_brush_width_seekBar is never
    // looked up.
    missingId: {
      id = R.id.seekBarText;
      TextView seekBarText = rootView.findViewById(id);
      if (seekBarText == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.splash_brush_width_seekBar;
      SeekBar brushWidthSeekBar = rootView.findViewById(id);
      if (brushWidthSeekBar == null) {
        break missingId;
      }

      return new ViewScrawSeekBinding((LinearLayout) rootView, seekBarText, sizeText,
          brushWidthSeekBar);
    }
    // The message carries the package-qualified name, ending in "id/size" when the size view is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
