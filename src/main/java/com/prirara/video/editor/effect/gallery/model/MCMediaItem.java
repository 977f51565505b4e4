/*
 * Holds one picked media entry, an int type plus an origin URI and an optional cropped URI, and
 * passes it between components as a Parcelable. Equality and hash code depend only on the two
 * URIs, so items that differ only in type are equal. The parcel constructor reads the fields back
 * in the order writeToParcel writes them.
 */
package com.prirara.video.editor.effect.gallery.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class MCMediaItem implements Parcelable {

    public int type;
    public Uri uriCropped;
    public Uri uriOrigin;

    public MCMediaItem(int type, Uri uriOrigin) {
        this.type = type;
        this.uriOrigin = uriOrigin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals an MCMediaItem.
        if (o == null || MCMediaItem.class != o.getClass()) return false;
        MCMediaItem mCSPMediaItem = (MCMediaItem) o;
        if (uriCropped == null) {
            if (mCSPMediaItem.uriCropped != null) {
                return false;
            }
        } else if (!uriCropped.equals(mCSPMediaItem.uriCropped)) {
            return false;
        }
        if (uriOrigin == null) {
            if (mCSPMediaItem.uriOrigin != null) {
                return false;
            }
        } else if (!uriOrigin.equals(mCSPMediaItem.uriOrigin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with null counted as 0. With both URIs null the result
        // is (31 + 0) * 31 + 0 = 961.
        return ((31 + (uriCropped == null ? 0 : uriCropped.hashCode())) * 31) + (uriOrigin == null ? 0 : uriOrigin.hashCode());
    }

    @Override
    @NonNull
    public String toString() {
        return "CSPMediaItem [type=" + type + ", uriCropped=" + this.uriCropped + ", uriOrigin=" + this.uriOrigin + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, cropped, origin, and the parcel constructor must read them in that
        // order. A null URI is written as a null string.
        dest.writeInt(type);
        if (this.uriCropped == null) {
            dest.writeString(null);
        } else {
            dest.writeString(this.uriCropped.toString());
        }

        if (this.uriOrigin == null) {
            dest.writeString(null);
        } else {
            dest.writeString(this.uriOrigin.toString());
        }

    }

    public static final Parcelable.Creator<MCMediaItem> CREATOR = new Parcelable.Creator<MCMediaItem>() {

        @Override
        public MCMediaItem createFromParcel(Parcel source) {
            return new MCMediaItem(source);
        }


        @Override
        public MCMediaItem[] newArray(int size) {
            return new MCMediaItem[size];
        }

    };

    private MCMediaItem(Parcel parcel) {
        type = parcel.readInt();
        String cropStr = parcel.readString();
        // Both null and empty strings leave the URI null, so a URI whose string form is empty
        // comes back as null.
        if (!TextUtils.isEmpty(cropStr)) {
            uriCropped = Uri.parse(cropStr);
        }

        String originStr = parcel.readString();
        if (!TextUtils.isEmpty(originStr)) {
            uriOrigin = Uri.parse(originStr);
        }
    }

}
