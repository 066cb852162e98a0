/*
 * Alert dialog whose sole constructor applies the right-justify theme style.
 */
package com.syretor;

import android.app.AlertDialog;
import android.content.Context;

public class RightJustifyDialog extends AlertDialog {
	public RightJustifyDialog(Context ctx) {
		// The style id replaces the context's default alert-dialog theme.
		super(ctx,R.style.RightJustifyTheme);		
	}	
}
