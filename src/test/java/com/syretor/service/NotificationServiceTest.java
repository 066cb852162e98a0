/*
 * Robolectric tests for the background notification path. Boot and connectivity broadcasts are
 * expected to start or stop the service, depending on whether the activity manager lists it as
 * running. Each poll runs the service against a LoopbackServer until its updater logs that it ran.
 * Preferences persist within a test, so the id from an earlier poll or from opening the viewer
 * decides whether the next answer gets posted.
 */
package com.syretor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notificationManager = (NotificationManager) app
			.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Idles the main looper after sending, so receivers have run before the caller looks at
	 * started or stopped services.
	 */
	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sets the activity manager's running-service list to this service alone, or to nothing.
	 */
	private void setServiceRunning(boolean running) {
		RunningServiceInfo info = new RunningServiceInfo();
		info.service = new ComponentName(app, NotificationService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(running ? Collections.singletonList(info) : Collections.emptyList());
	}

	/**
	 * Runs the service, given a second start command while it runs, for one poll of a server that
	 * answers {@code answer}; returns what it posted.
	 */
	private List<Notification> poll(String answer) throws Exception {
		// The updater is a nested class that logs under its binary name, and its "Updater ran"
		// line marks the end of one poll.
		String tag = NotificationService.class.getName() + "$NotificationUpdater";
		ShadowLog.clear();
		try (LoopbackServer server = new LoopbackServer(200, answer)) {
			ServiceController<NotificationService> controller = Robolectric
					.buildService(NotificationService.class).create().startCommand(0, 1).startCommand(0, 2);
			// Waits up to 20 seconds in 20 ms steps; destroy follows either way, so a timeout
			// shows up as missing requests or notifications.
			long end = System.currentTimeMillis() + 20000;
			while (ShadowLog.getLogsForTag(tag).stream().noneMatch(l -> l.msg.equals("Updater ran"))
					&& System.currentTimeMillis() < end)
				Thread.sleep(20);
			controller.destroy();
			// Through the proxy, the poll's request names the full URL of the plain notification
			// page, with no query.
			assertEquals("http://notification.vendor.example/notification.php", server.requests.get(0));
		}
		return shadowOf(notificationManager).getAllNotifications();
	}

	@Test
	public void bootStartsTheServiceUnlessItRuns() {
		setServiceRunning(true);
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(null, shadowOf(app).getNextStartedService());

		setServiceRunning(false);
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(NotificationService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void connectivityStopsAndStartsTheService() {
		setServiceRunning(true);
		// When running and given the no-connectivity extra, a stop is expected; when not running
		// and without the extra, a start.
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		assertEquals(NotificationService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());

		setServiceRunning(false);
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertEquals(NotificationService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void pollPostsANewNotification() throws Exception {
		// After the id 6 answer and then the id 7 answer, exactly one notification is expected,
		// and it carries id 7.
		poll("6#http://www.vendor.example/news/6\n");
		List<Notification> posted = poll("7#http://www.vendor.example/news/7\n");

		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals(R.drawable.dandelion, notification.getSmallIcon().getResId());
		assertEquals(app.getString(R.string.ghasedakTitle), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.ghasedakContent), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The tap intent opens the viewer with the URL and id taken from the answer's id#URL line.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(NotificationViewer.class.getName(), tap.getComponent().getClassName());
		assertEquals("http://www.vendor.example/news/7", tap.getStringExtra("notificationURL"));
		assertEquals(7, tap.getIntExtra("notificationID", 0));
	}

	@Test
	public void viewerShowsThePageAndTheNextPollSkipsIt() throws Exception {
		// This answer has no trailing newline and is expected to parse all the same.
		Notification notification = poll("8#http://www.vendor.example/news/8").get(0);
		// Cancelled so that the later poll's list holds only what that poll posts.
		notificationManager.cancelAll();

		NotificationViewer viewer = Robolectric
				.buildActivity(NotificationViewer.class, shadowOf(notification.contentIntent).getSavedIntent())
				.setup().get();

		WebView webView = viewer.findViewById(R.id.wvNotification);
		assertEquals("http://www.vendor.example/news/8", shadowOf(webView).getLastLoadedUrl());
		assertEquals(8, PreferenceManager.getDefaultSharedPreferences(app).getInt(Utils.P_LAST_NOTIFICATION_ID, 0));
		// The viewer stored id 8, so a server still answering 8 is expected to post nothing.
		assertTrue(poll("8#http://www.vendor.example/news/8").isEmpty());
	}
}
