package com.lanmerix.gogh;

import android.util.Log;

import mm.purchasesdk.PurchaseListener;

/**
 * The billing SDK's listener. Each billing result goes to the PurchaseCallback on the UI thread.
 */
class PurchaseListenerImpl implements PurchaseListener {

	final GoGHActivity activity;
	final PurchaseCallback callback;

	PurchaseListenerImpl(GoGHActivity activity, PurchaseCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void onInitFinished() {
		Log.i("Purchase", "init finished");
	}

	public void onOrderFinished(String paycode, final boolean paid) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				callback.onPurchaseResult(paid);
			}
		});
	}
}
