/*
 * Ties NotificationService to connectivity: a broadcast whose EXTRA_NO_CONNECTIVITY is true stops
 * the service if it is running, and any other broadcast starts it if it is not.
 */
package com.syretor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.syretor.Utils;

public class NetworkReceiver extends BroadcastReceiver {
	private final String tag = getClass().getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// The extra defaults to false, so a broadcast without it counts as connected and starts
		// the service.
		boolean noConnectivity = intent.getBooleanExtra(
				ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

		if (noConnectivity) {
			Log.d(tag, "onReceive: NOT connected, stopping UpdaterService");
			if (Utils.isServiceRunning(context, NotificationService.class)) {
				// Stopping the service runs its onDestroy, which clears runFlag and interrupts the
				// polling thread.
				context.stopService(new Intent(context,
						NotificationService.class));
			}
		} else {
			Log.d(tag, "onReceive: connected, starting UpdaterService");
			if (!Utils.isServiceRunning(context, NotificationService.class))
				context.startService(new Intent(context,
						NotificationService.class));
		}
	}

}
