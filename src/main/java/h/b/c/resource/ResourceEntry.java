package h.b.c.resource;

import org.nordavia.lib.resource.DMWBRes;

/**
 * Resource entry holding an integer position.
 */
public class ResourceEntry extends DMWBRes {
    /**
     * Public position field, 0 until a caller sets it.
     */
    public int position;
    public int color;
}
