/*
 * Makes a click on BackinActivity act as its Back key, adding nothing to BackClickListener.
 */
package com.lanmerix.gogh;

class BackinClickListener extends BackClickListener {

	BackinClickListener(BackinActivity activity) {
		super(activity);
	}
}
