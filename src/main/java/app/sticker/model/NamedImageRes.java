/*
 * Image resource that keeps its own name and path strings, with the name read and set through
 * plain accessors.
 */
package app.sticker.model;

import org.nordavia.lib.resource.DMWBImageRes;

public class NamedImageRes extends DMWBImageRes {
    public String  name;
    public String  path;

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }
}
