/*
 * Robolectric tests for the dialog and font helpers in Utils. Each test calls a helper on one
 * activity, finds the dialog it raised through ShadowAlertDialog, and clicks or cancels it. It
 * then drains the main looper so the dialog's listeners have run before the activity's finishing
 * state or its next started intent is checked.
 */
package com.syretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;

import com.syretor.Utils.FontName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogAndFontTest {
	/**
	 * setup() takes the activity through create, start and resume, so it can host dialogs and take
	 * a content view.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Takes the most recently shown alert dialog and fails unless its title and message equal the
	 * given string resources; the dialog is returned for button checks.
	 */
	private AlertDialog latest(int title, int message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	/**
	 * Runs the work queued on the main looper, so whatever a dialog click or cancel scheduled has
	 * happened before the next assertion.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void errorDialogExits() {
		Utils.showErrorDialog(activity);
		AlertDialog dialog = latest(R.string.error_title, R.string.error);
		assertEquals(activity.getString(R.string.exit), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.cancel();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noInternetDialogs() {
		Utils.showNoInternetConnectionDialog(activity, false);
		AlertDialog dialog = latest(R.string.no_connection_title, R.string.no_connection);
		assertEquals(activity.getString(R.string.abort), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		// Same flag again: this time cancelling, unlike the error dialog, must leave the activity
		// running.
		Utils.showNoInternetConnectionDialog(activity, false);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertFalse(activity.isFinishing());

		// With true, the positive button reads settings, and the negative one is expected to
		// finish the activity.
		Utils.showNoInternetConnectionDialog(activity, true);
		dialog = latest(R.string.no_connection_title, R.string.no_connection);
		assertEquals(activity.getString(R.string.settings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rightJustifyDialogAlignsItsText() {
		RightJustifyDialog dialog = new RightJustifyDialog(activity);
		// The mask keeps only the horizontal bits, so vertical gravity set alongside RIGHT does
		// not spoil the comparison.
		assertEquals(Gravity.RIGHT, new TextView(dialog.getContext()).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void setsEachPersianFont() {
		for (FontName name : FontName.values()) {
			TextView textView = new TextView(activity);
			Utils.setupFont(activity, name, textView);
			assertNotNull(name.name(), textView.getTypeface());
		}
		// Second form of setupFont looks the view up by id in the activity's content, here id 42
		// on a lone TextView.
		TextView byId = new TextView(activity);
		byId.setId(42);
		activity.setContentView(byId);
		Utils.setupFont(activity, 42);
		assertNotNull(byId.getTypeface());
	}
}
