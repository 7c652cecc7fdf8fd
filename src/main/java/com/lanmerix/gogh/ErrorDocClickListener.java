/*
 * Makes a click on ErrorDocActivity act as its Back key, adding nothing to BackClickListener.
 */
package com.lanmerix.gogh;

class ErrorDocClickListener extends BackClickListener {

	ErrorDocClickListener(ErrorDocActivity activity) {
		super(activity);
	}
}
