/*
 * Static helpers for an Android app, with no instance state of their own. Most of them read or
 * write the app's default SharedPreferences under the key constants declared here, so stored
 * values are shared across the whole app. Others load fonts from assets onto TextViews, show
 * dialogs that can finish the calling screen, query the device, network and installed packages,
 * URL-encode values, and validate a ten-digit code by checksum. Several helpers cast the given
 * Context to Activity, so callers must pass an Activity there or get a ClassCastException.
 */
package com.syretor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class Utils {

	/**
	 * Application state stored in preferences as text; getAppState and setAppState write and read
	 * it through toString, which here equals each constant's value.
	 */
	public enum enumAppState {
		INACTIVE("INACTIVE"), ACTIVE("ACTIVE");

		private String value;

		private enumAppState(String v) {
			this.value = v;
		}

		public String getText() {
			return this.value;
		}

		/**
		 * Matches case-insensitively, so "active" gives ACTIVE; returns null for null or unknown
		 * text rather than throwing.
		 */
		public static enumAppState fromString(String v) {
			if (v != null) {
				for (enumAppState s : enumAppState.values()) {
					if (v.equalsIgnoreCase(s.value)) {
						return s;
					}
				}
			}
			return null;
		}
	}

	/**
	 * Key names shared with the rest of the app; changing a string orphans any value already
	 * stored under the old key.
	 */
	public static final String K_LESSON = "lesson";
	public static final String P_FNAME = "fname";
	public static final String P_LNAME = "lname";
	public static final String P_MOBILE = "mobile";
	public static final String P_ADDRESS = "address";
	public static final String P_EMAIL = "email";
	public static final String P_BIRTH_YEAR = "birthYear";
	public static final String P_MELLICODE = "melliCode";
	public static final String P_SEX = "sex";
	public static final String P_SEX_ID = "sex_id";
	public static final String P_PHONE_CODE = "phone_code";
	public static final String P_PHONE_NO = "phone_no";
	public static final String P_PASSWORD = "password";
	public static final String P_APP_STATE = "app_state";
	public static final String P_LAST_NOTIFICATION_ID = "lastNotificationID";

	public static final String P_FIRST_RUN = "isFirstRun";
	public static final String P_REGISTERED = "isRegistere";

	public static void setupFont(Context ctx, int TextViewResId) {

		setupFont(ctx, FontName.Davat, TextViewResId);
	}

	public static void setupFont(Context ctx, FontName aFontName, int TextViewResId) {

		// The ctx must be an Activity, and the id must exist in its current layout, or
		// findViewById returns null and setTypeface throws.
		Activity activity = (Activity) ctx;

		// A new Typeface is loaded from assets on every call; the default branch falls back to the
		// same file as Davat.
		Typeface font = null;

		switch (aFontName) {
		case Davat:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BDavat.ttf");
			break;
		case Titr:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BTitrBd.ttf");
			break;
		case Zar:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BZar.ttf");
			break;
		case Traffic:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BTraffic.ttf");
			break;
		case Yagut:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BYagut.ttf");
			break;

		default:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BDavat.ttf");
			break;
		}

		TextView tv = activity.findViewById(TextViewResId);
		tv.setTypeface(font);

	}

	public static void setupFont(Context ctx, TextView textView) {
		setupFont(ctx, FontName.Davat, textView);
	}

	public static enum FontName {
		Davat, Titr, Zar, Traffic, Yagut
	}

	/**
	 * Same font choice as the overload above, but applied to a TextView the caller already holds,
	 * so no Activity is needed.
	 */
	public static void setupFont(Context ctx, FontName aFontName, TextView textView) {
		Typeface font = null;

		switch (aFontName) {
		case Davat:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BDavat.ttf");
			break;
		case Titr:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BTitrBd.ttf");
			break;
		case Zar:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BZar.ttf");
			break;
		case Traffic:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BTraffic.ttf");
			break;
		case Yagut:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BYagut.ttf");
			break;

		default:
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/BDavat.ttf");
			break;
		}
		textView.setTypeface(font);
	}

	/**
	 * Returns a fixed value; the context is ignored.
	 */
	public static int getCityID(Context context) {
		return 97;
	}

	/**
	 * Returns a fixed value; the context is ignored.
	 */
	public static int getRestaurantID(Context context) {
		return 1;
	}

	public static String getEmail(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns an empty string when no email has been stored.
		return prefs.getString(P_EMAIL, "");
	}

	public static void setEmail(Context context, String email) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor e = prefs.edit();
		e.putString(P_EMAIL, email);
		e.commit();
	}

	/**
	 * Stores an empty string rather than removing the key, so getEmail still returns "".
	 */
	public static void clearEmail(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor e = prefs.edit();
		e.putString(P_EMAIL, "");
		e.commit();
	}

	/**
	 * Reads the stored cipher text and decrypts it with the given key; if Encryptor throws, the
	 * exception is swallowed and null is returned.
	 */
	public static String getPassword(Context context, String secredKey) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String res = null;
		try {
			res = Encryptor.decrypt(prefs.getString(P_PASSWORD, ""), secredKey);
		} catch (Exception e) {}
		return res;
	}

	/**
	 * Encrypts before storing; if encryption throws, the stack trace is printed and nothing is
	 * written, so any earlier password stays.
	 */
	public static void setPassword(Context context, String password, String secredKey) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		try {
			editor.putString(P_PASSWORD, Encryptor.encrypt(password, secredKey));
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void clearPassword(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor e = prefs.edit();
		e.putString(P_PASSWORD, "");
		e.commit();
	}

	public static String getAppState(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Defaults to "INACTIVE" when the state has never been set.
		return prefs.getString(P_APP_STATE, enumAppState.INACTIVE.toString());
	}

	public static void setAppState(Context context, enumAppState setState) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor e = prefs.edit();
		e.putString(P_APP_STATE, setState.toString());
		e.commit();
	}

	/**
	 * Joins values with commas and no spaces, e.g. {3, 7, 12} gives "3,7,12"; an empty array gives
	 * "".
	 */
	public static String intArrayToCSV(int[] intArray) {
		String s = "";
		for (int i : intArray) {
			if (s != "")
				s += ",";
			s += String.valueOf(i);
		}
		return s;
	}

	public static void exit(Activity activity) {
		exit((Context) activity);
	}

	public static void exit(Context context) {
		// Finishes only this Activity, not the whole process.
		Activity activity = (Activity) context;
		activity.finish();
	}

	/**
	 * Error dialog where both the exit button and cancelling (back key or tapping outside) finish
	 * the calling Activity.
	 */
	public static void showErrorDialog(final Context context) {
		Builder dlg = new AlertDialog.Builder(context);
		dlg.setCancelable(true);
		dlg.setMessage(R.string.error);
		dlg.setTitle(R.string.error_title);
		dlg.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Utils.exit(context);
			}
		});
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				Utils.exit(context);
			}
		});
		dlg.show();
	}

	public static void openAtdWebsite(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the URL from the string resource in whatever app handles ACTION_VIEW.
		intent.setData(Uri.parse(context.getResources().getString(R.string.atd_url)));
		context.startActivity(intent);
	}

	public static String getMobileModel() {
		// Model then manufacturer, joined by a hyphen.
		return Build.MODEL + "-" + Build.MANUFACTURER;
	}

	public static String getAndroidVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static int getAndroidVersionInt() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static boolean isConnected(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// True whenever the system reports an active network; its state is not checked further.
		return activeNetInfo != null;
	}

	/**
	 * Booleans and ints are turned into text first, then URL-encoded as UTF-8, so "a b" becomes
	 * "a+b".
	 */
	public static String encodeURL(boolean data) throws UnsupportedEncodingException {

		if (data)
			return encodeURL("true");
		return encodeURL("false");
	}

	public static String encodeURL(int data) throws UnsupportedEncodingException {
		return encodeURL(String.valueOf(data));

	}

	public static String encodeURL(String data) throws UnsupportedEncodingException {
		return URLEncoder.encode(data, "UTF8");
	}

	public static Boolean isInstalled(Context context, String packageName) {

		Boolean res = false;

		// Scans every installed application linearly and stops at the first exact package-name
		// match; returns false when none matches.
		List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo packageInfo : packages) {

			if (packageInfo.packageName.equals(packageName)) {
				res = true;
				break;

			}
		}

		return res;
	}

	/**
	 * With restartApp true, the exit button and cancelling both finish the Activity; with false,
	 * the abort button and cancelling only dismiss the dialog. The settings button always opens
	 * Wi-Fi settings.
	 */
	public static void showNoInternetConnectionDialog(final Context context, boolean restartApp) {
		Builder dlg = new AlertDialog.Builder(context);
		dlg.setCancelable(true);
		dlg.setMessage(R.string.no_connection);
		dlg.setTitle(R.string.no_connection_title);
		dlg.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			}
		});
		if (restartApp) {
			dlg.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Utils.exit(context);
				}
			});
		} else {
			dlg.setNegativeButton(R.string.abort, null);
		}

		if (restartApp) {
			dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					Utils.exit(context);
				}
			});
		}
		dlg.show();
	}

	public static void changeLanguage(Context context, String languageCode, String titleWithoutIcon) {
		Resources res = context.getResources();
		// Change locale settings in the app.
		DisplayMetrics dm = res.getDisplayMetrics();
		android.content.res.Configuration conf = res.getConfiguration();
		// Changes the locale of the app's Resources, so only strings loaded after this call use
		// the new language; already-inflated views keep their text.
		conf.locale = new Locale(languageCode);
		res.updateConfiguration(conf, dm);
		Activity activity = (Activity) context;
		// The context must be an Activity; its title is replaced by the given text.
		activity.setTitle(titleWithoutIcon);
	}

	public static void hideKeyboard(Context activity) {
		((Activity) activity).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static int getDisplayWidth(Context activity) {
		int width = 0;
		// Below API 13 the deprecated Display.getWidth is used; from API 13 on, getSize fills a
		// Point. Both give the width in pixels.
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			Display display = ((Activity) activity).getWindowManager().getDefaultDisplay();
			width = display.getWidth(); // deprecated
		} else {
			Display display = ((Activity) activity).getWindowManager().getDefaultDisplay();
			Point screenSize = new Point();
			display.getSize(screenSize);
			width = screenSize.x;
		}
		return width;
	}

	public static void playSound(Context context, int resId) {
		// The player releases itself when playback completes, so the caller keeps no reference to
		// it.
		MediaPlayer mp = MediaPlayer.create(context, resId);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}

	public static String getApplicationName(Context context) throws NameNotFoundException {
		// Returns the package name of this app, not its display label.
		PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return pInfo.packageName;
	}

	public static String getApplicationVersionName(Context context) throws NameNotFoundException {
		PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return pInfo.versionName;
	}

	public static int getApplicationVersionCode(Context context) throws NameNotFoundException {
		PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return pInfo.versionCode;
	}

	public static void playNotificationSound(Context context) {
		// Plays the device's default notification sound; any failure is silently ignored.
		try {
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(context, notification);
			r.play();
		} catch (Exception e) {}
	}

	public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Compares fully qualified class names against every running service the system reports.
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Validates a ten-digit code by its check digit; dashes are removed first, so "123-456789-1"
	 * is checked as "1234567891".
	 */
	public static boolean checkMelliCode(String code) {
		boolean rValue = false;

		code = code.replaceAll("-", "");

		if (code.length() == 10) {
			String CurControl = null;
			// Codes made of one repeated digit are rejected even if their check digit matches.
			if (code.equals("0000000000") || code.equals("1111111111") || code.equals("2222222222") || code.equals("3333333333") || code.equals("4444444444") || code.equals("5555555555") || code.equals("6666666666") || code.equals("7777777777") || code.equals("8888888888") || code.equals("9999999999")) {
				rValue = false;
			} else {
				CurControl = new String("" + code.charAt(9));
				// Weighted sum of the first nine digits with weights 10 down to 2; any non-digit
				// character makes Integer.valueOf throw NumberFormatException.
				int value = (Integer.valueOf(new String("" + code.charAt(0)))) * 10 + (Integer.valueOf(new String("" + code.charAt(1)))) * 9 + (Integer.valueOf(new String("" + code.charAt(2)))) * 8 + (Integer.valueOf(new String("" + code.charAt(3)))) * 7 + (Integer.valueOf(new String("" + code.charAt(4)))) * 6 + (Integer.valueOf(new String("" + code.charAt(5)))) * 5 + (Integer.valueOf(new String("" + code.charAt(6)))) * 4 + (Integer.valueOf(new String("" + code.charAt(7)))) * 3 + (Integer.valueOf(new String("" + code.charAt(8)))) * 2;
				// Remainder of the sum divided by 11. For "1234567891": 10+18+24+28+30+30+28+24+18
				// = 210, and 210 - 19*11 = 1, so the last digit must be 1 and the code passes;
				// "1234567890" fails.
				value = value - ((value / 11) * 11);

				int controlValue = Integer.valueOf(CurControl);

				// remainder below 2 must equal the check digit, otherwise the check digit is 11 - remainder
				rValue = ((value == 0) && (controlValue == value)) || ((value == 1) && (controlValue == 1)) || ((value > 1) && (controlValue == (11 - value)));
			}
		}

		return rValue;
	}

	public static boolean isFirstRun(Context context) {
		// Defaults to true until setFirstRun stores a value.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(P_FIRST_RUN, true);
	}

	public static void setFirstRun(Context context, boolean isFirstRun) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor e = prefs.edit();
		e.putBoolean(P_FIRST_RUN, isFirstRun);
		e.commit();
	}

}
