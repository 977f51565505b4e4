/*
 * Loads media rows for a gallery page through the androidx LoaderManager of the controller's owner
 * activity. queryAll and queryFolder both reduce to query, which builds callbacks whose loader is
 * an MCMediaCursorLoader sorted by date_added descending; each result, or null on reset, goes to
 * the controller's onLoadFinished.
 */
package com.prirara.video.editor.effect.gallery.model;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import lib.media.picker.gallery.core.page.controller.GalleryPageController;
import lib.media.picker.gallery.core.page.model.GalleryPageModel;
import lib.media.picker.gallery.core.page.presenter.SelectFolderProvider;

/**
 * Runs a page's query with MCMediaCursorLoader on the activity's LoaderManager, newest first, and
 * hands every result to the page controller. Each page has its own loader id.
 */
public class MCGalleryPageModelImpl implements GalleryPageModel {
    /**
     * Shared counter: each new instance takes the current value and bumps it, so the first gets 1
     * and the second 2, and pages of one activity do not share a loader.
     */
    public static int nextLoaderId = 1;

    public final GalleryPageController pageHost;
    public final SelectFolderProvider folderSource;
    public final int loaderId = nextLoaderId++;

    public MCGalleryPageModelImpl(GalleryPageController pageHost) {
        this.pageHost = pageHost;
        this.folderSource = pageHost.view;
    }

    @Override
    public void queryAll(Uri uri, String[] projection, boolean reload) {
        query(uri, projection, null, reload);
    }

    @Override
    public void queryFolder(String uri, String[] projection, String selection, boolean reload) {
        query(Uri.parse(uri), projection, selection, reload);
    }

    public void query(Uri uri, String[] projection, String selection, boolean reload) {
        FragmentActivity owner = pageHost.getOwner();
        LoaderManager.LoaderCallbacks<Cursor> callbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                return new MCMediaCursorLoader(owner, uri, projection, selection, null, "date_added DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                pageHost.onLoadFinished(cursor);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
                // Null tells the controller that the previous cursor is no longer valid.
                pageHost.onLoadFinished(null);
            }
        };
        // initLoader reuses a loader already registered under loaderId and only swaps in these
        // callbacks, so a new uri, projection or selection takes effect only with reload set,
        // where restartLoader builds a fresh loader.
        if (reload) {
            LoaderManager.getInstance(owner).restartLoader(loaderId, null, callbacks);
        } else {
            LoaderManager.getInstance(owner).initLoader(loaderId, null, callbacks);
        }
    }
}
