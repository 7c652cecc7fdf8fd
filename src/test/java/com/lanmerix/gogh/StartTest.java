/*
 * Checks what a launch hands the engine: the Android id as device info, the Wi-Fi hardware
 * address, or the Android id when there is none, the APK and data paths, and a locale folder
 * chosen by region.
 */
package com.lanmerix.gogh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startHandsTheEngineDeviceInfoAndPaths() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Sets a known Android id so the engine's SetDeviceInfo line can be matched exactly.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		GoGHActivity activity = Game.launch().get();
		ApplicationInfo info = activity.getApplicationInfo();
		assertTrue(Game.engine().contains("SetDeviceInfo(a1b2c3)"));
		assertTrue(Game.engine().contains("SetMacAddress(020000000000easy)"));
		assertTrue(Game.engine().contains(
				"nativeSetPaths(" + info.sourceDir + ", " + info.dataDir + ", zh_CN.lproj)"));
	}

	@Test
	public void withNoHardwareAddressYetTheAndroidIdStandsIn() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "d4e5f6");
		WifiInfo switchingOn = ShadowWifiInfo.newInstance();
		// A null address from the Wi-Fi info must make the game send the Android id d4e5f6 as the
		// MAC instead.
		shadowOf(switchingOn).setMacAddress(null);
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(switchingOn);
		Game.launch();
		assertTrue(Game.engine().contains("SetMacAddress(d4e5f6)"));
	}

	@Test
	public void onlyTaiwanGetsTheTraditionalFolder() throws Exception {
		// Only zh-rTW picks zh_TW.lproj; zh-rCN and en-rUS both fall back to zh_CN.lproj.
		String[][] cases = { { "zh-rTW", "zh_TW.lproj" }, { "zh-rCN", "zh_CN.lproj" },
				{ "en-rUS", "zh_CN.lproj" } };
		for (String[] c : cases) {
			// The qualifiers change before each fresh launch, and localeDir is read from the
			// activity that launch creates.
			RuntimeEnvironment.setQualifiers(c[0]);
			assertEquals(c[0], c[1], Game.launch().get().localeDir);
		}
	}
}
