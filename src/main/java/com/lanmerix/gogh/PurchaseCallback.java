package com.lanmerix.gogh;

/**
 * Ends an order: the progress goes away, and only a paid item reaches the engine.
 */
class PurchaseCallback {

	final GoGHActivity activity;

	PurchaseCallback(GoGHActivity activity) {
		this.activity = activity;
	}

	void onPurchaseResult(boolean paid) {
		activity.dismissProgress();
		if (paid) {
			GoGHActivity.PurchaseSuccess(GoGHActivity.pendingPurchase);
		}
	}
}
