/*
 * Stand-in for the billing SDK, which is not in this repo: a billing service is not rebuilt. It
 * is written from the game's calls alone. init reports back at once; an order always answers
 * unpaid, unless a test's own call to setPaidForTests has said otherwise.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	private static final Purchase instance = new Purchase();

	private boolean paid = false;

	private Purchase() {
	}

	public static Purchase getInstance() {
		return instance;
	}

	/** The ids are taken as given; this stand-in checks nothing with them. */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, PurchaseListener listener) {
		listener.onInitFinished();
	}

	public void order(Context context, String paycode, PurchaseListener listener) {
		listener.onOrderFinished(paycode, paid);
	}

	/** For tests only: nothing in the game calls it. */
	public void setPaidForTests(boolean paid) {
		this.paid = paid;
	}
}
