package lib.media.picker.gallery.core.page.controller;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.prirara.video.editor.effect.gallery.model.MCGalleryPageModelImpl;
import com.prirara.video.editor.effect.gallery.view.MCGalleryPager;

import lib.media.picker.gallery.core.page.model.GalleryPageModel;
import lib.media.picker.gallery.core.page.presenter.GalleryPresenter;
import lib.media.picker.gallery.core.page.presenter.SelectFolderProvider;

/**
 * Joins a grid page to its query: the model loads the rows and each result lands here, where the
 * first one builds the page's presenter and later ones swap its cursor.
 */
public class GalleryPageController {
    public SelectFolderProvider view;
    public GalleryPageModel model;

    public GalleryPageController(SelectFolderProvider view) {
        this.view = view;
        this.model = new MCGalleryPageModelImpl(this);
    }

    public FragmentActivity getOwner() {
        return view.getActivity();
    }

    public void onLoadFinished(Cursor cursor) {
        // A page that was already destroyed takes no more results.
        if (view == null) {
            return;
        }
        MCGalleryPager page = (MCGalleryPager) view;
        if (page.presenter == null) {
            page.presenter = new GalleryPresenter(page, cursor);
            page.gridView.setAdapter(page.presenter);
            page.gridView.setOnItemLongClickListener(page.presenter);
        } else {
            page.presenter.swapCursor(cursor);
        }
    }
}
