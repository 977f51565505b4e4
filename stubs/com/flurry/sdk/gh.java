// Stand-in for Flurry Analytics (not served): the kinds of a logged event.
package com.flurry.sdk;

public class gh {
    public enum a {
        CUSTOM
    }
}
