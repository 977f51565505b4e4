// Stand-in for OkGo (not served): the progress of one download task (d.k.b.b.b), as its listeners
// (d.k.b.b.a) read it.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes written so far. */
    public long currentSize;
    /** Bytes in all, or -1 when the server does not tell. */
    public long totalSize = -1;
    /** currentSize / totalSize, 0..1; 1 once finished. */
    public float fraction;

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
