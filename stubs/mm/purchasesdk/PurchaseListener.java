/*
 * Stand-in for the billing SDK's listener, which is not in this repo; written from its one
 * implementer, the game's PurchaseListenerImpl.
 */
package mm.purchasesdk;

public interface PurchaseListener {

	/** init has finished. */
	void onInitFinished();

	/** The order of paycode has finished, paid or not. */
	void onOrderFinished(String paycode, boolean paid);
}
