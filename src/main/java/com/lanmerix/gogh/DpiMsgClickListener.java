/*
 * Makes a click on DpiMsgActivity act as its Back key, adding nothing to BackClickListener.
 */
package com.lanmerix.gogh;

class DpiMsgClickListener extends BackClickListener {

	DpiMsgClickListener(DpiMsgActivity activity) {
		super(activity);
	}
}
