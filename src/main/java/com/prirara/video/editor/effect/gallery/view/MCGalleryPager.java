/*
 * Shows one page of a media picker: a grid of device images or videos, either all of them or only
 * those directly inside one folder, and turns taps into selections. create sets the folder, media
 * type and display mode, and initViews builds the grid and its controller. A layout listener sizes
 * the columns once a presenter has been set. onAttachedToWindow queries MediaStore through the
 * controller's model, and onItemClick builds a content URI from the tapped cursor row, updates the
 * presenter's selection and the tile's badge, then passes the URI to the hosting activity.
 */
package com.prirara.video.editor.effect.gallery.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirara.video.editor.effect.gallery.model.MCGalleryPageModelImpl;
import com.prirara.video.editor.effect.gallery.model.MCMediaItem;
import com.prirara.video.editor.effect.gallery.model.MCMediaOptions;
import com.photoeditor.photoeffect.filter.stickers.gallery.R;

import lib.media.picker.gallery.core.page.controller.GalleryPageController;
import lib.media.picker.gallery.core.page.model.GalleryPageModel;
import lib.media.picker.gallery.core.page.presenter.GalleryPresenter;
import lib.media.picker.gallery.core.page.presenter.SelectFolderProvider;

public class MCGalleryPager extends FrameLayout implements AdapterView.OnItemClickListener, SelectFolderProvider {

    public GridView gridView;
    public MCMediaOptions options;
    public GalleryPageController controller;
    /**
     * True until the first attach, where it becomes the reload flag; only that first query runs
     * with reload false, and every later attach asks for a reload.
     */
    public boolean pendingLoad = true;
    /**
     * Set from outside; the column sizing and onItemClick both read it, and until it is set the
     * layout listener does nothing.
     */
    public GalleryPresenter presenter;
    /**
     * Chooses the MediaStore table both for the queries and for the URIs built on tap.
     */
    public int mediaType;
    /**
     * When 1, onItemClick hides the selection badge on tapped tiles.
     */
    public int displayMode;
    /**
     * Null means all media; otherwise this is the folder whose direct children are listed.
     */
    public String folder;

    public int thumbnailSize;
    public int spacing;

    /**
     * The special folder name "all" leaves folder null; a null folder argument throws on the
     * equals call.
     */
    public static MCGalleryPager create(MCGalleryActivity activity, MCMediaOptions options, String folder, int mode) {
        MCGalleryPager pager = new MCGalleryPager(activity);
        pager.displayMode = mode;
        pager.options = options;
        if (!folder.equals("all")) {
            pager.folder = folder;

        }
        // 1 = images, 2 = videos
        if (options.showImages) {
            pager.mediaType = 1;
        } else {
            // Whenever showImages is false the pager lists videos.
            pager.mediaType = 2;
        }
        pager.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return pager;
    }

    public MCGalleryPager(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MCGalleryPager(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MCGalleryPager(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Shared by all constructors: creates the controller around this view, converts 100dp to
     * pixels as the target thumbnail width, and inflates the grid into this frame through the host
     * activity's inflater.
     */
    public void initViews() {
        controller = new GalleryPageController(this);
        thumbnailSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f,
                getContext().getResources().getDisplayMetrics());
        spacing = 0;
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_gallery_mc, this, true);
        gridView = contentView.findViewById(R.id.grid);

        gridView.setOnItemClickListener(this);
        gridView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Any finger lift on the grid hides the activity's cover; returning false leaves
                // the touch to the grid, so scrolling and item clicks still work.
                if (action == MotionEvent.ACTION_UP) {
                    getActivity().setCoverVisible(false, null);
                }
                return false;
            }
        });
        // Once the grid is measured, fit as many thumbnail columns as the width allows
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (presenter != null) {
                // Runs on every layout pass but sizes the grid only while the presenter still
                // reports zero columns. Example: a 1080px-wide grid with 300px thumbnails (100dp
                // at density 3) and no spacing gives floor(1080/300)=3 columns, each
                // 1080/3-0=360px wide.
                if (presenter.getColumnCount() == 0) {
                    int numTiles = (int) Math.floor(
                            1f * gridView.getWidth() / (thumbnailSize + spacing));
                    // A grid narrower than one thumbnail gives zero tiles; skipping then avoids
                    // dividing by zero and leaves sizing to a later pass.
                    if (numTiles > 0) {
                        int availableWidth = gridView.getWidth() / numTiles - spacing;
                        presenter.setColumns(numTiles);
                        presenter.setItemWidth(availableWidth);
                    }
                }
            }
        });
    }

    /**
     * Same cover-hiding call as the touch listener, for callers outside the grid.
     */
    public void restCurrCover() {
        getActivity().setCoverVisible(false, null);
    }

    @Override
    public String getSelectFolder() {
        return folder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The branches differ in table and columns: images use _id and _data for a folder query
        // but only _id for all images, while videos always include duration. The image branch runs
        // only when the controller has a view, the video branch only when it has a model.
        if (mediaType == 1) {
            GalleryPageController controller = this.controller;
            // False on the first attach only, because pendingLoad is cleared at the end of this
            // method.
            boolean reload = !pendingLoad;
            if (controller.view != null) {
                MCGalleryPageModelImpl model = (MCGalleryPageModelImpl) controller.model;
                if (model.folderSource.getSelectFolder() != null) {
                    String[] projection = {"_id", "_data"};
                    // Only files directly inside the folder, not in its subfolders
                    String folderPath = model.folderSource.getSelectFolder().replace("'", "''")
                            .replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
                    // Single quotes are doubled for the SQL literal, and backslash, % and _ are
                    // backslash-escaped so they match literally under the ESCAPE clause. Example:
                    // /sdcard/My_Pics becomes /sdcard/My\_Pics; the LIKE matches
                    // /sdcard/My_Pics/a.jpg, and the NOT LIKE rejects /sdcard/My_Pics/sub/b.jpg.
                    String selection = new StringBuilder().append("_data LIKE '").append(folderPath)
                            .append("/%' ESCAPE '\\' AND _data NOT LIKE '").append(folderPath)
                            .append("/%/%' ESCAPE '\\'").toString();
                    model.queryFolder(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), projection,
                            selection, reload);
                } else {
                    model.queryAll(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, reload);
                }
            }
        } else {
            GalleryPageController controller = this.controller;
            boolean reload = !pendingLoad;
            GalleryPageModel pageModel = controller.model;
            if (pageModel != null) {
                MCGalleryPageModelImpl model = (MCGalleryPageModelImpl) pageModel;
                String[] projection = {"_id", "duration", "_data"};
                if (model.folderSource.getSelectFolder() != null) {
                    // Same escaping and direct-children filter as the image branch.
                    String folderPath = model.folderSource.getSelectFolder().replace("'", "''")
                            .replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
                    String selection = new StringBuilder().append("_data LIKE '").append(folderPath)
                            .append("/%' ESCAPE '\\' AND _data NOT LIKE '").append(folderPath)
                            .append("/%/%' ESCAPE '\\'").toString();
                    model.queryFolder(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(), projection,
                            selection, reload);
                } else {
                    model.queryAll(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, reload);
                }
            }
        }
        pendingLoad = false;
    }

    @Override
    public MCGalleryActivity getActivity() {
        // Returns null for any other context; initViews, the touch listener and onItemClick all
        // call methods on the result, so they need the pager to be hosted by that activity.
        if (getContext() instanceof MCGalleryActivity) {
            return (MCGalleryActivity) getContext();
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position,
                            long id) {
        View selectedLayout = itemView.findViewById(R.id.layout_selected);
        TextView numSelected = itemView.findViewById(R.id.num_selected);
        Object item = parent.getAdapter().getItem(position);
        // Only cursor rows are handled. The content URI is the table URI with the row's _id
        // appended; for example, id 42 among images gives the external images URI followed by /42.
        if (item instanceof Cursor) {
            Uri mediaUri;
            if (mediaType == 1) {
                Cursor cursor = (Cursor) item;
                mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
            } else {
                Cursor cursor = (Cursor) item;
                mediaUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
            }
            MCMediaItem item1 = new MCMediaItem(mediaType, mediaUri);
            GalleryPresenter presenter = this.presenter;
            int presenterType = presenter.mediaType;
            // Without multiple selection a new pick replaces the previous one
            if (presenterType != 1) {
                if (presenterType == 2 && !presenter.options.multipleVideos) {
                    presenter.selectedItems.clear();
                }
            } else if (!presenter.options.multipleImages) {
                presenter.selectedItems.clear();
            }
            // A URI in the presenter's shared failed set is never added, and an item already in
            // the selection is not added again.
            if (!presenter.selectedItems.contains(item1) && !GalleryPresenter.failedUris.contains(mediaUri)) {
                presenter.selectedItems.add(item1);
            }
            // The badge shows this URI's count in the activity plus one for the current pick; once
            // the limit is reached the badge is left as it was.
            if (!getActivity().galleryModel.isLimitReached()) {
                numSelected.setText(
                        String.valueOf(getActivity().countOccurrences(mediaUri) + 1));
                selectedLayout.setVisibility(View.VISIBLE);
            }
            // Display mode 1 never shows the badge, even after it was made visible above.
            if (displayMode == 1) {
                selectedLayout.setVisibility(View.GONE);
            }

            // A failed URI gets a toast and a hidden badge, and is not handed to the activity.
            if (GalleryPresenter.failedUris.contains(mediaUri)) {
                Toast.makeText(getActivity(),
                        getActivity().getText(R.string.loadPicFailure), Toast.LENGTH_SHORT)
                        .show();
                selectedLayout.setVisibility(View.GONE);
                return;
            }

            // Reached only for URIs outside the failed set, after the selection and badge are
            // updated.
            getActivity().handleSelectedUri(mediaUri, false);

        }
    }
}
