package app.font.online;

import org.nordavia.lib.resource.DMWBRes;

/** One font of the editor's font list; downloaded tells whether its file is on the device. */
public class FontResource extends DMWBRes {
    public boolean downloaded;
}
