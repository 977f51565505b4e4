/*
 * Carries the settings for a media selection screen: which media types to show, item counts,
 * duration bounds, crop and preview switches, and preselected items. It passes these settings as a
 * Parcelable. Values are collected in the mutable Builder and copied into mostly final fields by
 * the public constructor. The private constructor rebuilds the same fields from a parcel in the
 * exact order writeToParcel writes them. equals and hashCode look only at showImages, singleMode,
 * enableCrop, showCamera and the two duration limits, so options that differ in counts, videos or
 * items still compare equal.
 */
package com.prirara.video.editor.effect.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class MCMediaOptions implements Parcelable {

    public final boolean showImages;
    public final boolean showVideos;
    public final boolean showCamera;
    public final boolean singleMode;
    public final boolean enableCrop;

    public final File outputFile;
    public final File cropOutputFile;
    public final int minCount;
    public final int maxCount;
    public final boolean rememberSelection;
    public final boolean enablePreview;

    public final int maxDuration;
    public final int minDuration;

    public List<MCMediaItem> items = new ArrayList<>();
    public boolean multipleImages;
    public boolean multipleVideos;
    public boolean showImageCount;

    /**
     * When built this way, outputFile and cropOutputFile are always null and multipleVideos keeps
     * its default false, because the builder supplies no value for them.
     */
    public MCMediaOptions(Builder builder) {
        showImages = builder.showImages;
        showVideos = builder.showVideos;
        showCamera = builder.showCamera;
        maxDuration = builder.maxDuration;
        minDuration = builder.minDuration;
        singleMode = builder.singleMode;
        enableCrop = builder.enableCrop;
        //noinspection ConstantConditions
        outputFile = null;
        minCount = builder.minCount;
        maxCount = builder.maxCount;
        rememberSelection = builder.rememberSelection;
        //noinspection ConstantConditions
        cropOutputFile = null;
        // This replaces the list from the field initializer with the builder's list, which is null
        // unless the caller set it. The reference is shared, not copied.
        this.items = builder.items;
        this.enablePreview = builder.enablePreview;
        multipleImages = builder.multiSelectImage;
        showImageCount = builder.showImageCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MCMediaOptions.class != o.getClass()) return false;
        MCMediaOptions options = (MCMediaOptions) o;
        if (showImages != options.showImages || singleMode != options.singleMode || enableCrop != options.enableCrop || showCamera != options.showCamera || maxDuration != options.maxDuration || minDuration != options.minDuration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, with 1231 for true and 1237 for false as
        // Boolean.hashCode does. For example, showImages true starts the chain at 31 + 1231 = 1262
        // before it is multiplied by 31.
        return ((((((((31 + (showImages ? 1231 : 1237)) * 31) + (singleMode ? 1231 : 1237)) * 31) + (enableCrop ? 1231 : 1237)) * 31) + (showCamera ? 1231 : 1237)) * 31 + maxDuration) * 31 + minDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as ints 1 or 0, followed by the durations, the counts, the two Files and
        // the item list. The parcel constructor reads this exact sequence, so both must change
        // together.
        dest.writeInt(showImages ? 1 : 0);
        dest.writeInt(showVideos ? 1 : 0);

        dest.writeInt(singleMode ? 1 : 0);
        dest.writeInt(enableCrop ? 1 : 0);
        dest.writeInt(showCamera ? 1 : 0);
        dest.writeInt(rememberSelection ? 1 : 0);
        dest.writeInt(enablePreview ? 1 : 0);
        dest.writeInt(multipleImages ? 1 : 0);
        dest.writeInt(showImageCount ? 1 : 0);
        dest.writeInt(multipleVideos ? 1 : 0);

        dest.writeInt(maxDuration);
        dest.writeInt(minDuration);

        dest.writeInt(minCount);
        dest.writeInt(maxCount);
        // The Files are written with Java serialization; a null File is allowed and reads back as
        // null.
        dest.writeSerializable(outputFile);
        dest.writeSerializable(cropOutputFile);
        dest.writeTypedList(items);
    }

    public static final Parcelable.Creator<MCMediaOptions> CREATOR = new Parcelable.Creator<MCMediaOptions>() {

        @Override
        public MCMediaOptions createFromParcel(Parcel source) {
            return new MCMediaOptions(source);
        }


        @Override
        public MCMediaOptions[] newArray(int size) {
            return new MCMediaOptions[size];
        }

    };

    private MCMediaOptions(Parcel parcel) {
        // Any nonzero int reads as true.
        showImages = parcel.readInt() != 0;
        showVideos = parcel.readInt() != 0;
        singleMode = parcel.readInt() != 0;
        enableCrop = parcel.readInt() != 0;
        showCamera = parcel.readInt() != 0;
        rememberSelection = parcel.readInt() != 0;
        enablePreview = parcel.readInt() != 0;
        multipleImages = parcel.readInt() != 0;
        showImageCount = parcel.readInt() != 0;
        multipleVideos = parcel.readInt() != 0;

        maxDuration = parcel.readInt();
        minDuration = parcel.readInt();

        minCount = parcel.readInt();
        maxCount = parcel.readInt();
        outputFile = (File) parcel.readSerializable();
        cropOutputFile = (File) parcel.readSerializable();
        // readTypedList appends into the list created by the field initializer, so items is a
        // non-null list after unparceling.
        parcel.readTypedList(items, MCMediaItem.CREATOR);
    }

    /**
     * Mutable defaults for the constructor: a minimum and maximum of one item, rememberSelection
     * on, and every other switch off.
     */
    public static class Builder {

        public int minCount = 1;
        public int maxCount = 1;

        public boolean showImages = false;
        public boolean showVideos = false;
        public boolean singleMode = false;
        public boolean enableCrop = false;
        public boolean rememberSelection = true;
        public boolean showCamera = false;

        /**
         * Integer.MAX_VALUE leaves the upper duration bound effectively open unless the caller
         * lowers it.
         */
        public int maxDuration = Integer.MAX_VALUE;
        public int minDuration = 0;

        public boolean enablePreview = false;
        public boolean multiSelectImage = false;
        public boolean showImageCount = false;

        /**
         * Left null by default, and that null becomes the options' items when the options are
         * built.
         */
        public List<MCMediaItem> items;

    }

}
