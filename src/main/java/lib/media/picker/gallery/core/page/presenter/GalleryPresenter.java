/*
 * bindView maps each row to a content uri, refreshes the pick badge through the GalleryView, then
 * shows a cached thumbnail or queues a decode on the shared pool. The decode result is cached and
 * applied on the main thread only if the cell still shows that uri. A long press hands the cell's
 * uri to the GalleryView preview.
 */
package lib.media.picker.gallery.core.page.presenter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.photoeditor.photoeffect.filter.stickers.gallery.R;
import com.prirara.video.editor.effect.gallery.model.MCMediaItem;
import com.prirara.video.editor.effect.gallery.model.MCMediaOptions;
import com.prirara.video.editor.effect.gallery.view.MCGalleryPager;
import com.prirara.video.editor.effect.gallery.view.MCIgnoreRecycleImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.editor.app.common.core.gallery.ui.GalleryView;

/**
 * Grid adapter of one gallery page. Each cursor row is a square thumbnail, decoded off the main
 * thread at the item width, with a badge telling how often the item is picked. Press and hold
 * shows the item in the screen's preview.
 */
public class GalleryPresenter extends CursorAdapter implements AdapterView.OnItemLongClickListener {
    /** Uris whose picture could not be decoded; picking one only shows a toast. */
    public static final Set<Uri> failedUris = Collections.synchronizedSet(new HashSet<>());
    /**
     * Static, so every page shares these two decoding threads and queued work from one page can
     * delay another.
     */
    public static final ExecutorService decoder = Executors.newFixedThreadPool(2);

    public final int mediaType;
    public final MCMediaOptions options;
    public final List<MCMediaItem> selectedItems;
    /** The last decoded thumbnails, most recently used last. */
    public final Map<Uri, Bitmap> cachedItems = new LinkedHashMap<Uri, Bitmap>(16, 0.75f, true) {
        // With access order (the true argument), adding a 49th entry evicts the least recently
        // used thumbnail, so at most 48 stay cached.
        @Override
        protected boolean removeEldestEntry(Map.Entry<Uri, Bitmap> eldest) {
            return size() > 48;
        }
    };
    public final List<Holder> holders = new ArrayList<>();
    public final GridView gridView;
    public final GalleryView view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int columns;
    /**
     * Stays 0 until setItemWidth runs; while 0, bindView keeps the cell's own height and decodes
     * for a 100-pixel target.
     */
    public int itemWidth;

    public static class Holder {
        public MCIgnoreRecycleImageView imageView;
        public View selectedLayout;
        public TextView numSelected;
        public Uri uri;
    }

    public GalleryPresenter(MCGalleryPager page, Cursor cursor) {
        super(page.getContext(), cursor, 0);
        mediaType = page.mediaType;
        options = page.options;
        selectedItems = options.items;
        gridView = page.gridView;
        view = page.getActivity();
    }

    public int getColumnCount() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
        gridView.setNumColumns(columns);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        // Rebinding the visible cells applies the new height.
        notifyDataSetChanged();
    }

    public Uri getUri(Cursor cursor) {
        Uri base = mediaType == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The cursor must include the _id column; the row's id is appended to the media type's
        // base uri.
        return Uri.withAppendedPath(base, cursor.getString(cursor.getColumnIndex("_id")));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_gallery_grid_item_mc, parent, false);
        Holder holder = new Holder();
        holder.imageView = itemView.findViewById(R.id.gallery_item_image);
        holder.selectedLayout = itemView.findViewById(R.id.layout_selected);
        holder.numSelected = itemView.findViewById(R.id.num_selected);
        itemView.setTag(holder);
        holders.add(holder);
        return itemView;
    }

    @Override
    public void bindView(View itemView, Context context, Cursor cursor) {
        if (itemWidth > 0) {
            // Width fills the column and height is itemWidth, so cells are square when itemWidth
            // equals the column width.
            itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth));
        }
        Holder holder = (Holder) itemView.getTag();
        Uri uri = getUri(cursor);
        // The badge is refreshed on every bind, even for an unchanged uri, so counts stay current
        // after notifyDataSetChanged.
        int count = view.countOccurrences(uri);
        holder.numSelected.setText(String.valueOf(count));
        holder.selectedLayout.setVisibility(options.showImageCount && count > 0 ? View.VISIBLE : View.GONE);
        // A cell already showing this uri keeps its picture and queues no second decode.
        if (uri.equals(holder.uri)) {
            return;
        }
        holder.uri = uri;
        holder.imageView.setImageBitmap(cachedItems.get(uri));
        if (holder.imageView.bitmap == null) {
            // The target never drops below 100 pixels, so with itemWidth 0 thumbnails are decoded
            // for 100.
            loadThumbnail(context.getContentResolver(), holder, uri, Math.max(itemWidth, 100));
        }
    }

    public void loadThumbnail(ContentResolver resolver, Holder holder, Uri uri, int size) {
        decoder.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (mediaType == 1) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    try (InputStream in = resolver.openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, opts);
                    }
                    // Sample size is the shorter side over the target, at least 1: a 4000x3000
                    // photo with size 300 gives 3000 / 300 = 10, which BitmapFactory rounds down
                    // to 8, decoding 500x375.
                    opts.inSampleSize = Math.max(1, Math.min(opts.outWidth, opts.outHeight) / size);
                    opts.inJustDecodeBounds = false;
                    // The stream is opened again because the bounds pass consumed the first one.
                    try (InputStream in = resolver.openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in, null, opts);
                    }
                } else {
                    // Videos use MediaStore's mini thumbnail for the id parsed from the uri,
                    // ignoring the size target.
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, ContentUris.parseId(uri),
                            MediaStore.Video.Thumbnails.MINI_KIND, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both a thrown exception and a null decode end here: the uri goes into failedUris and
            // nothing is posted to the cell.
            if (bitmap == null) {
                failedUris.add(uri);
                return;
            }
            Bitmap thumbnail = bitmap;
            // Posting to the main thread keeps every read and write of cachedItems and the image
            // views on that one thread.
            handler.post(() -> {
                cachedItems.put(uri, thumbnail);
                // The holder may show another row by now.
                if (uri.equals(holder.uri)) {
                    holder.imageView.setImageBitmap(thumbnail);
                }
            });
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Returning true consumes the long press, so the grid fires no item click after it.
        view.setCoverVisible(true, ((Holder) itemView.getTag()).uri);
        return true;
    }
}
