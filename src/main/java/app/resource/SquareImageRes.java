/*
 * An image resource type that only calls the DMWBImageRes constructor and adds nothing else.
 */
package app.resource;

import org.nordavia.lib.resource.DMWBImageRes;

public class SquareImageRes extends DMWBImageRes {

	public SquareImageRes() {
		super();
	}
}
