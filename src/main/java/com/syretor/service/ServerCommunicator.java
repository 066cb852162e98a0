/*
 * Sends one GET request to the notification server on a background thread, with data[0] as the
 * query string, and keeps the trimmed reply for getResult. getNotification sets the listener
 * before calling execute. The listener first gets onCommunicating, then onDone or onError
 * depending on the boolean returned by doInBackground, or onCancelled if the task is cancelled.
 */
package com.syretor.service;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;

public class ServerCommunicator extends AsyncTask<String, Void, Boolean> {

	private String NOTIFICATION_SERVER_URL = "http://notification.vendor.example/notification2.php";
	private communicatorListener listener;

	private String result;
	private final String tag = getClass().getName();

	public interface communicatorListener {
		public void onCommunicating();

		public void onDone();

		public void onError();

		public void onNoInternetConnection();

		void onCancelled();
	}

	public String getResult() {
		// An empty reply reads as null, as does a call made before the task has run.
		return "".equals(result) ? null : result;
	}

	@Override
	protected void onPreExecute() {
		if (this.listener != null)
			this.listener.onCommunicating();
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(String... data) {
		result = "";
		try {
			// With data "type=notification-check", the URL becomes the server address followed by
			// "?type=notification-check"; data[0] is inserted without encoding.
			String url = String.format("%s?%s", NOTIFICATION_SERVER_URL, data[0]);
			URL u = new URL(url);
			URLConnection urlConn = u.openConnection();
			urlConn.setConnectTimeout(10 * 1000);
			InputStream inputStream = urlConn.getInputStream();

			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			int numCharsRead;
			char[] charArray = new char[1024];

			while ((numCharsRead = inputStreamReader.read(charArray)) > 0) {
				String append = String.valueOf(charArray);
				// Trims a short read so that stale buffer characters from the previous read are
				// not appended.
				if (numCharsRead < 1024) {
					append = append.substring(0, numCharsRead);
				}
				result += append;
			}
			inputStreamReader.close();

			result = result.trim();
			// true means the whole reply was read, even if it turned out empty.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (this.listener != null) {
			// The Boolean from doInBackground picks the callback, and null goes to
			// onNoInternetConnection.
			if (result == null)
				this.listener.onNoInternetConnection();
			else if (result.booleanValue())
				this.listener.onDone();
			else
				this.listener.onError();
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onCancelled() {
		if (this.listener != null)
			this.listener.onCancelled();
		super.onCancelled();
	}

	protected void getNotification(communicatorListener listener)
			throws UnsupportedEncodingException, Resources.NotFoundException,
			PackageManager.NameNotFoundException {
		this.listener = listener;
		String data = "type=notification-check";
		// An AsyncTask can run only once, so a second call on the same instance throws
		// IllegalStateException, and each check needs a new ServerCommunicator.
		execute(data);
	}

}
