/*
 * Makes a click on ErrorGeneralActivity act as its Back key, adding nothing to BackClickListener.
 */
package com.lanmerix.gogh;

class ErrorGeneralClickListener extends BackClickListener {

	ErrorGeneralClickListener(ErrorGeneralActivity activity) {
		super(activity);
	}
}
