package lib.base.common.resource.manager;

import org.nordavia.lib.resource.DMWBRes;

/**
 * The resources a picker lists, by position.
 */
public interface ResManager {
    int getCount();

    DMWBRes getRes(int position);
}
