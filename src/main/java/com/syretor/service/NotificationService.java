/*
 * Runs a background thread that polls a notification server once an hour and posts a status-bar
 * notification when the server reports an ID higher than the one stored under
 * Utils.P_LAST_NOTIFICATION_ID. onCreate builds the thread, onStartCommand sets the static runFlag
 * and starts the thread, and onDestroy clears runFlag and interrupts the thread so its sleep ends
 * and the loop exits. The reply is parsed into an ID and a URL, which the notification's
 * PendingIntent hands to NotificationViewer.
 */
package com.syretor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.syretor.R;
import com.syretor.Utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class NotificationService extends Service {

	private NotificationUpdater notificationUpdater;
	private final String tag = getClass().getName();

	/**
	 * Shared between the service and its thread; the loop in NotificationUpdater.run keeps polling
	 * only while this is true.
	 */
	public static boolean runFlag = false;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service is driven only through
		// startService and stopService.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		this.notificationUpdater = new NotificationUpdater();

		Log.d(tag, "onCreated");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		runFlag = true;

		// A Thread can be started only once, so on repeated start commands this check lets them
		// just set runFlag again.
		if (this.notificationUpdater.getState() == Thread.State.NEW)
			this.notificationUpdater.start();

		Log.d(tag, "onStarted");

		// Asks the system to recreate the service after it is killed; the intent may then be null,
		// which this method never reads.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		runFlag = false;

		// The interrupt wakes the thread from its hour-long sleep; a later onCreate builds a fresh
		// thread, since a finished one cannot be restarted.
		this.notificationUpdater.interrupt();
		this.notificationUpdater = null;

		Log.d(tag, "onDestroyed");
	}

	private class NotificationUpdater extends Thread {
		public NotificationUpdater() {
			super("vendor.example-Notification");
		}

		/**
		 * 60 * 60 * 1000 = 3,600,000 ms, one hour between polls.
		 */
		static final int DELAY = 60 * 60 * 1000;
		private final String tag = getClass().getName();
		static final String NOTIFICATION_SERVER_URL = "http://notification.vendor.example/notification.php";
		Intent intent;
		NotificationService notificationService;
		private static final int NOTIFICATION_ID = 1;
		int lastNotificationID;
		SharedPreferences prefs;

		@Override
		public void run() {
			// Captures the outer service so that the preferences are read through the service's
			// context.
			notificationService = NotificationService.this;
			prefs = PreferenceManager
					.getDefaultSharedPreferences(notificationService);
			while (runFlag) {
				Log.d(tag, "Updater running");

				String result = "";
				try {
					URL url = new URL(NOTIFICATION_SERVER_URL);
					URLConnection connection = url.openConnection();
					connection.setConnectTimeout(10 * 1000);

					InputStream inputStream = connection.getInputStream();
					InputStreamReader inputStreamReader = new InputStreamReader(
							inputStream);
					int numCharsRead;
					char[] charArray = new char[1024];

					while ((numCharsRead = inputStreamReader.read(charArray)) > 0) {
						String append = String.valueOf(charArray);
						// String.valueOf copies the whole 1024-char buffer, so a short read of,
						// say, 300 chars is cut to its first 300 to drop characters left from an
						// earlier read.
						if (numCharsRead < 1024) {
							append = append.substring(0, numCharsRead);
						}
						result += append;
					}
					inputStreamReader.close();
					result = result.trim();

					// the server answers with "<id>#<url>"
					int notificationID = Integer.valueOf(result.split("#")[0]);
					// For the reply "7#page" the ID is 7 and the URL "page"; a reply without '#'
					// or with a non-numeric ID throws, and the catch below skips this round.
					String notificationURL = result.split("#")[1];
					lastNotificationID = prefs.getInt(Utils.P_LAST_NOTIFICATION_ID, 0);
					// A missing preference reads as 0, so any positive ID triggers a notification.
					if (notificationID > lastNotificationID)
						showNotification(notificationURL, notificationID);
				} catch (Exception e) {
					// Network and parse failures are only printed; the loop still sleeps and tries
					// again an hour later.
					e.printStackTrace();
				}

				Log.d(tag, "Updater ran");

				try {
					Thread.sleep(DELAY);
				} catch (Exception ex) {
					// interrupted by onDestroy, which clears runFlag itself
					break;
				}
			}

		}

		private void showNotification(String notificationURL,
				int notificationID) {
			Context context = getApplicationContext();
			NotificationManager notificationManager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);

			int icon = R.drawable.dandelion;
			CharSequence tickerText = NotificationService.this
					.getApplicationContext().getResources()
					.getString(R.string.ghasedakTitle);
			long when = System.currentTimeMillis();

			CharSequence contentTitle = context.getResources().getString(
					R.string.ghasedakTitle);
			CharSequence contentText = context.getResources().getString(
					R.string.ghasedakContent);
			Intent notificationIntent = new Intent(context,
					NotificationViewer.class);
			notificationIntent.putExtra("notificationURL", notificationURL);
			notificationIntent.putExtra("notificationID", notificationID);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// With request code 0 and FLAG_UPDATE_CURRENT, each new notification overwrites the
			// extras of the earlier pending intent, so a tap opens the latest URL and ID.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notification = new Notification.Builder(context)
					.setSmallIcon(icon).setTicker(tickerText).setWhen(when)
					.setContentTitle(contentTitle).setContentText(contentText)
					.setContentIntent(contentIntent).build();

			notification.flags |= Notification.FLAG_AUTO_CANCEL
					| Notification.FLAG_SHOW_LIGHTS;

			// Because NOTIFICATION_ID is fixed, a newer notification replaces the one already
			// shown instead of stacking.
			notificationManager.notify(NOTIFICATION_ID, notification);
			
			Utils.playNotificationSound(context);

		}
	}

}
