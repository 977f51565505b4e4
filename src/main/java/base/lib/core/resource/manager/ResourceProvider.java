package base.lib.core.resource.manager;

import org.nordavia.lib.resource.DMWBRes;

/**
 * The resources a picker lists, by index.
 */
public interface ResourceProvider {
    int getCount();

    DMWBRes getResource(int index);
}
