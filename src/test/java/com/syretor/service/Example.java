/*
 * Runs the device side end to end against a notification server on loopback and prints what
 * happens rather than asserting. A boot broadcast yields the service intent, which is then used to
 * create and start the service. After waiting for a posted notification, it opens the viewer with
 * that notification's tap intent, then shows an on-demand check and the stored credentials.
 */
package com.syretor.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.syretor.R;
import com.syretor.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The start: does the device's part against the notification server's stand-in (stubs/), whose
 * port the setting stub.port names. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		// All of the app's HTTP goes through the local server as its proxy; the port comes from
		// the stub.port property, or 8085 when that is unset.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", System.getProperty("stub.port", "8085"));
		Application app = RuntimeEnvironment.getApplication();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling lets the broadcast be handled, so the service start it asks for is recorded for
		// the next line.
		shadowOf(Looper.getMainLooper()).idle();
		Intent asked = shadowOf(app).getNextStartedService();
		System.out.println("Boot asked for: " + asked.getComponent().getClassName());

		// The recorded boot intent is passed on, so the service starts exactly as it was asked to.
		ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, asked)
				.create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// 500 rounds of 20 ms cap the wait at about ten seconds; the loop ends early once anything
		// is posted.
		for (int i = 0; i < 500 && shadowOf(manager).getAllNotifications().isEmpty(); i++)
			Thread.sleep(20);
		service.destroy();
		if (shadowOf(manager).getAllNotifications().isEmpty()) {
			System.out.println("No notification posted: is the stand-in running, with an id above the stored one?");
		} else {
			Notification notification = shadowOf(manager).getAllNotifications().get(0);
			// The intent saved inside the pending intent carries the extras that the viewer reads.
			Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
			System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
					+ notification.extras.getCharSequence(Notification.EXTRA_TEXT) + ", notificationURL="
					+ tap.getStringExtra("notificationURL") + ", notificationID=" + tap.getIntExtra("notificationID", 0));

			// Opening the viewer with that intent is expected to store its id, which is printed
			// next.
			NotificationViewer viewer = Robolectric.buildActivity(NotificationViewer.class, tap).setup().get();
			System.out.println("Viewer shows: " + shadowOf((WebView) viewer.findViewById(R.id.wvNotification)).getLastLoadedUrl()
					+ ", stored lastNotificationID="
					+ PreferenceManager.getDefaultSharedPreferences(app).getInt(Utils.P_LAST_NOTIFICATION_ID, 0));
		}

		ServerCommunicator communicator = new ServerCommunicator();
		ServerCommunicatorTest.Heard heard = new ServerCommunicatorTest.Heard();
		communicator.getNotification(heard);
		// Waits for two events, communicating and then an outcome, or for about twenty seconds.
		heard.await(2);
		System.out.println("Check on demand heard: " + heard.events + ", getResult()=" + communicator.getResult());

		Utils.setEmail(app, "user@vendor.example");
		// The same key must be given again to read the password back.
		Utils.setPassword(app, "my password", "secret key");
		System.out.println("Email: " + Utils.getEmail(app) + ", password read back: " + Utils.getPassword(app, "secret key")
				+ ", stored as: " + PreferenceManager.getDefaultSharedPreferences(app).getString(Utils.P_PASSWORD, ""));
		System.out.println("checkMelliCode(\"123-456789-1\") = " + Utils.checkMelliCode("123-456789-1")
				+ ", encodeURL(\"a b&c\") = " + Utils.encodeURL("a b&c"));
	}
}
