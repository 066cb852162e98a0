package com.syretor.service;

import android.app.Activity;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.syretor.R;
import com.syretor.Utils;

/**
 * Shows the notification's page, and stores its id so that the next poll does not post it again.
 */
public class NotificationViewer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);

		WebView wvNotification = findViewById(R.id.wvNotification);
		wvNotification.loadUrl(getIntent().getStringExtra("notificationURL"));

		Editor e = PreferenceManager.getDefaultSharedPreferences(this).edit();
		e.putInt(Utils.P_LAST_NOTIFICATION_ID, getIntent().getIntExtra("notificationID", 0));
		e.commit();
	}
}
