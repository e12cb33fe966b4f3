/*
 * Builder-style wrapper over AlertDialog that lists option titles as dialog items and reports the
 * tapped index to a single listener. The setters only record values and show() builds and displays
 * the dialog, so titles and listener have to be set before show().
 */
package com.privezo.util;

import android.app.AlertDialog;
import android.content.Context;
import androidx.fragment.app.FragmentManager;

public class ActionSheet {

	public interface ActionSheetListener {
		void onOtherButtonClick(ActionSheet actionSheet, int index);
	}

	private final AlertDialog.Builder builder;
	private String[] titles;
	private boolean cancelableOnTouchOutside;
	private ActionSheetListener listener;

	private ActionSheet(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public static ActionSheet createBuilder(Context context, FragmentManager fragmentManager) {
		return new ActionSheet(context);
	}

	public ActionSheet setCancelButtonTitle(String title) {
		// A null click listener means the cancel button only dismisses the dialog.
		builder.setNegativeButton(title, null);
		return this;
	}

	public ActionSheet setOtherButtonTitles(String... titles) {
		this.titles = titles;
		return this;
	}

	public ActionSheet setCancelableOnTouchOutside(boolean cancelable) {
		cancelableOnTouchOutside = cancelable;
		return this;
	}

	public ActionSheet setListener(ActionSheetListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		// Indexes are zero-based in the order given to setOtherButtonTitles, and the cancel button
		// never reaches the listener.
		AlertDialog dialog = builder.setItems(titles, (d, index) -> listener.onOtherButtonClick(this, index)).create();
		// Set on the built dialog because AlertDialog.Builder has setCancelable but no
		// touch-outside option.
		dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
		dialog.show();
	}
}
