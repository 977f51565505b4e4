package org.nordavia.lib.bitmap.output.save;

/**
 * Where a saved picture goes: Pictures, the storage root, a folder named after the app at the
 * storage root, or that folder inside Pictures.
 */
public enum DMSaveDIR {
    PICTURES, SDROOT, APPDIR, PICTURESAPPDIR
}
