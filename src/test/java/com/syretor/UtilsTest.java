/*
 * Robolectric tests for the Utils helpers: stored user settings, the check-digit rule for codes,
 * request value encoding, and package, network, service and display facts read through shadowed
 * system services. A last test covers the screen helpers for intents, locale, keyboard, sound and
 * exit. Where a fact comes from a system service, the test changes the shadow's state, such as the
 * active network or the running services, and checks that the helper's answer follows it.
 */
package com.syretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.syretor.Utils.enumAppState;
import com.syretor.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void remembersTheUser() {
		Utils.setEmail(app, "user@vendor.example");
		assertEquals("user@vendor.example", Utils.getEmail(app));
		// Clearing is expected to leave an empty string rather than null.
		Utils.clearEmail(app);
		assertEquals("", Utils.getEmail(app));

		Utils.setPassword(app, "secret pass", "key-1");
		String stored = PreferenceManager.getDefaultSharedPreferences(app).getString(Utils.P_PASSWORD, "");
		// The stored value must be neither empty nor hold the plain text, so the raw password is
		// never what gets kept.
		assertFalse(stored.isEmpty() || stored.contains("secret"));
		assertEquals("secret pass", Utils.getPassword(app, "key-1"));
		// With another key, the original text must not come back; any other result passes.
		assertNotEquals("secret pass", Utils.getPassword(app, "key-2"));

		// A fresh preference store is expected to read as INACTIVE, and an unknown name to map to
		// null rather than throw.
		assertEquals(enumAppState.INACTIVE, enumAppState.fromString(Utils.getAppState(app)));
		Utils.setAppState(app, enumAppState.ACTIVE);
		assertEquals(enumAppState.ACTIVE, enumAppState.fromString(Utils.getAppState(app)));
		assertEquals(null, enumAppState.fromString("unknown"));

		assertTrue(Utils.isFirstRun(app));
		Utils.setFirstRun(app, false);
		assertFalse(Utils.isFirstRun(app));
	}

	@Test
	public void checksNationalCodes() {
		// Weights ten down to two on the first nine digits give 10+18+24+28+30+30+28+24+18 = 210,
		// and 210 = 11×19 + 1.
		assertTrue(Utils.checkMelliCode("1234567891")); // remainder 1
		// Dashes are expected to be skipped, leaving the same ten digits as the line above.
		assertTrue(Utils.checkMelliCode("123-456789-1"));
		assertTrue(Utils.checkMelliCode("2000000010")); // remainder 0
		// Only the ninth digit is nonzero, so the sum is 1×2 = 2.
		assertTrue(Utils.checkMelliCode("0000000019")); // remainder 2: 11 - 2
		assertFalse(Utils.checkMelliCode("1234567892"));
		assertFalse(Utils.checkMelliCode("123456789"));
		// The weighted sum is 54, remainder 10, and 11 − 10 = 1 equals the last digit.
		assertFalse(Utils.checkMelliCode("1111111111")); // its checksum would pass
	}

	@Test
	public void makesRequestValues() throws Exception {
		// Form encoding: a space becomes a plus sign and the ampersand becomes %26.
		assertEquals("a+b%26c", Utils.encodeURL("a b&c"));
		assertEquals("42", Utils.encodeURL(42));
		assertEquals("true", Utils.encodeURL(true));
		assertEquals("3,14,15", Utils.intArrayToCSV(new int[] { 3, 14, 15 }));
		// An empty array gives an empty string, with no stray comma.
		assertEquals("", Utils.intArrayToCSV(new int[0]));
	}

	@Test
	public void tellsDeviceAndAppFacts() throws Exception {
		assertEquals("1.0", Utils.getApplicationVersionName(app));
		assertEquals(1, Utils.getApplicationVersionCode(app));
		assertEquals("com.syretor.tehran.treasure", Utils.getApplicationName(app));
		assertTrue(Utils.isInstalled(app, "com.syretor.tehran.treasure"));
		assertFalse(Utils.isInstalled(app, "com.vendor.example.other"));

		assertTrue(Utils.isConnected(app));
		// Clearing the shadow's active network is what makes the helper report offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(Utils.isConnected(app));

		assertFalse(Utils.isServiceRunning(app, NotificationService.class));
		RunningServiceInfo info = new RunningServiceInfo();
		info.service = new ComponentName(app, NotificationService.class);
		// The running-service list is faked through the activity manager's shadow; the helper is
		// expected to match on the service's component.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
		assertTrue(Utils.isServiceRunning(app, NotificationService.class));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, Utils.getDisplayWidth(activity));
	}

	@Test
	public void helpsScreens() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		Utils.openAtdWebsite(activity);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activity.getString(R.string.atd_url), view.getDataString());

		Utils.changeLanguage(activity, "fa", "Treasure");
		assertEquals("fa", activity.getResources().getConfiguration().locale.getLanguage());
		assertEquals("Treasure", activity.getTitle());

		Utils.hideKeyboard(activity);
		assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
				activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every source reports a length of 100 ms with no preparation delay. One second of looper
		// time is therefore enough for playback to end and the player to reach END.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Keeps each player created, so its state can be read once playback is over.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Utils.playSound(activity, R.drawable.dandelion);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

		Utils.exit(activity);
		assertTrue(activity.isFinishing());
	}
}
