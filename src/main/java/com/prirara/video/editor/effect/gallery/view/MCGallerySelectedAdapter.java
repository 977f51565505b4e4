/*
 * Adapts a list of selected media URIs to rows that each show a Glide-loaded thumbnail and a
 * delete button. The list is kept by reference, so the owner changes it and notifies the adapter.
 * Delete taps go to the listener set through setItemClickListener, with only the position filled
 * in.
 */
package com.prirara.video.editor.effect.gallery.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.photoeditor.photoeffect.filter.stickers.gallery.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class MCGallerySelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Null entries are allowed and render as an empty row.
   */
  public final List<Uri> items;
  public final Context context;
  /**
   * If null, a delete tap only disables the button.
   */
  public AdapterView.OnItemClickListener itemClickListener;

  public MCGallerySelectedAdapter(Context context, List<Uri> items) {
    this.context = context;
    this.items = items;
  }

  @NonNull
  public SelectedListHolder createHolder(@NonNull ViewGroup parent) {
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(R.layout.view_gallery_selected_item_mc, parent,
            false);
    return new SelectedListHolder(view);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
      int position) {
    SelectedListHolder holder1 = (SelectedListHolder) holder;
    // Null entries get no thumbnail load, and any listener or thumbnail from a recycled row is cleared.
    if (items.get(position) != null) {
      // The listener receives the position this row was bound at, with a null parent, a null view
      // and id 0.
      holder1.deleteButton.setOnClickListener((v) -> {
        // Disables the button on the first tap, so a quick second tap does not fire the listener
        // again for this row.
        holder1.deleteButton.setClickable(false);
        if (itemClickListener != null) {
          itemClickListener.onItemClick(null, null, position, 0);
        }
      });
      // Requests the image at the thumbnail view's current measured size.
      Glide
          .with(context)
          .load(items.get(position))
          .override(holder1.backgroundIcon.getWidth(), holder1.backgroundIcon.getHeight())
          .into(holder1.backgroundIcon);
    } else {
      holder1.deleteButton.setOnClickListener(null);
      Glide.with(context).clear(holder1.backgroundIcon);
      holder1.backgroundIcon.setImageDrawable(null);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    return createHolder(parent);
  }

  public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public static class SelectedListHolder extends RecyclerView.ViewHolder {
    public final MCIgnoreRecycleImageView backgroundIcon;
    public final ImageView deleteButton;

    public SelectedListHolder(View itemView) {
      super(itemView);
      backgroundIcon = itemView.findViewById(R.id.bg_icon_image);
      deleteButton = itemView.findViewById(R.id.item_delete);
    }
  }
}
