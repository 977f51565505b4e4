package com.melralin.libsquare.res;

import org.nordavia.lib.resource.DMWBRes;

/**
 * A shape of the shape bar; its icon file (an asset) is also the mask the picture is cut with.
 */
public class MCShapeRes extends DMWBRes {
}
