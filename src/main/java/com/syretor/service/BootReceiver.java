/*
 * Starts NotificationService on any broadcast it receives, unless Utils.isServiceRunning reports
 * it is already running.
 */
package com.syretor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syretor.Utils;

/**
 * BroadcastReceiver that starts the NotificationService if it is not running yet
 */
public class BootReceiver extends BroadcastReceiver {
	private final String tag = getClass().getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// A start command sent anyway would be harmless, because onStartCommand only starts the
		// updater thread while it is still NEW.
		if (!Utils.isServiceRunning(context, NotificationService.class))
			context.startService(new Intent(context, NotificationService.class));
		Log.d(tag, "onReceived");
	}

}
