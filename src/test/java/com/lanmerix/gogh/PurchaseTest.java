/*
 * Runs an order for item 1 through DelayedTask and the billing listener. By default the order
 * comes back unpaid: the progress dialog closes and the engine gets no PurchaseSuccess. After
 * setPaidForTests(true), the engine gets PurchaseSuccess(1).
 */
package com.lanmerix.gogh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@Test
	public void unpaidOrderShowsAndDismissesProgressAndLeavesTheGame() throws Exception {
		GoGHActivity activity = Game.launch().get();
		GoGHActivity.InAppPurchase(1);
		Game.idle();
		// The latest dialog must be the progress dialog, already closed again by the unpaid result
		// by the time idle returns.
		assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
		assertFalse(activity.progressDialog.isShowing());
		assertEquals(0, GoGHActivity.purchaseState);
		assertFalse(Game.engine().stream().anyMatch(line -> line.startsWith("PurchaseSuccess")));
	}

	@Test
	public void paidOrderReachesTheEngine() throws Exception {
		Game.launch();
		Purchase.getInstance().setPaidForTests(true);
		GoGHActivity.InAppPurchase(1);
		Game.idle();
		assertTrue(Game.engine().contains("PurchaseSuccess(1)"));
	}
}
