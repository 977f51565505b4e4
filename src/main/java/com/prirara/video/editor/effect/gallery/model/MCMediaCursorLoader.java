/*
 * Loads a Cursor from a ContentResolver query off the main thread and keeps the last result, so a
 * restarted loader can hand it back without querying again. loadInBackground runs the query with a
 * CancellationSignal that cancelLoadInBackground can trigger. It then registers the loader's
 * content observer on the returned cursor so that data changes force a reload. deliverResult swaps
 * in each new cursor and closes the one it replaces, while onCanceled and onReset close cursors
 * that will never reach the client. The cancellation signal field is shared between threads and is
 * only read or written while holding this object's lock.
 */
package com.prirara.video.editor.effect.gallery.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

public class MCMediaCursorLoader extends AsyncTaskLoader<Cursor> {
    /**
     * ForceLoadContentObserver calls onContentChanged on the loader when the observed data
     * changes, which reloads a started loader or records the change for takeContentChanged.
     */
    public final Loader<Cursor>.ForceLoadContentObserver observer;
    public Cursor cursor;
    public CancellationSignal cancellationSignal;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;
    public Uri uri;

    public MCMediaCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context);
        this.observer = new ForceLoadContentObserver();
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        // The passed selection arguments are bound to the placeholders in the selection.
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }


    @Override
    public void deliverResult(Cursor cursor) {
        // After reset no client owns results, so a late cursor is closed at once instead of being
        // stored.
        if (isReset()) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return;
        }
        Cursor oldCursor = this.cursor;
        this.cursor = cursor;
        // The new cursor is stored even while the loader is stopped, so onStartLoading can deliver
        // it later.
        if (isStarted()) {
            super.deliverResult(cursor);
        }
        // Closing happens after delivery so the client has already switched to the new cursor. The
        // identity check keeps a re-delivered cursor, as in onStartLoading, from being closed.
        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cursor;
        CancellationSignal signal;
        synchronized (this) {
            // If the load was cancelled before the query starts, null is returned without
            // querying.
            if (isLoadInBackgroundCanceled()) {
                return null;
            }
            this.cancellationSignal = new CancellationSignal();
            signal = this.cancellationSignal;
        }
        try {
            try {
                // Any exception from the query, including cancellation through the signal, is
                // logged and treated as no result, so the loader delivers null.
                cursor = getContext().getContentResolver().query(this.uri, this.projection, this.selection, this.selectionArgs, this.sortOrder, signal);
            } catch (Exception e) {
                cursor = null;
                e.printStackTrace();
            }
            if (cursor != null) {
                try {
                    // If registering the observer fails, the cursor is closed and null returned,
                    // so no cursor reaches the client without change tracking.
                    cursor.registerContentObserver(this.observer);
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                    if (!cursor.isClosed()) {
                        try {
                            cursor.close();
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    }
                    cursor = null;
                    return cursor;
                } catch (Throwable th) {
                    th.printStackTrace();
                    if (!cursor.isClosed()) {
                        try {
                            cursor.close();
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    }
                    cursor = null;
                    return cursor;
                }
            }
        } finally {
            // Cleared in finally so a later cancelLoadInBackground cannot cancel the signal of a
            // query that has already finished.
            synchronized (this) {
                this.cancellationSignal = null;
            }
        }
        return cursor;
    }


    @Override
    public void onStartLoading() {
        if (this.cursor != null) {
            deliverResult(this.cursor);
        }
        // A new query runs when no cursor is cached or the content changed while the loader was
        // stopped; otherwise the cached cursor is enough.
        if (takeContentChanged() || this.cursor == null) {
            forceLoad();
        }
    }


    @Override
    public void onStopLoading() {
        cancelLoad();
    }


    @Override
    public void cancelLoadInBackground() {
        super.cancelLoadInBackground();
        synchronized (this) {
            if (this.cancellationSignal != null) {
                this.cancellationSignal.cancel();
            }
        }
    }


    @Override
    public void onCanceled(Cursor cursor) {
        // A cursor produced by a cancelled load never reaches deliverResult, so it is closed here.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }


    @Override
    public void onReset() {
        super.onReset();
        onStopLoading();
        // onStopLoading cancels any running load before the cached cursor is closed and dropped,
        // so the next start queries again.
        if (!(this.cursor == null || this.cursor.isClosed())) {
            this.cursor.close();
        }
        this.cursor = null;
    }
}
