package com.util.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.renvato.asbz.mi.R;

/**
 * Asks for a text in an Android dialog and hands it to the listener when confirmed.
 */
public class TextInput {

	private Activity activity;
	private Handler handler;
	private TextInputListener listener;

	TextInput(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void setListener(TextInputListener listener) {
		this.listener = listener;
	}

	/**
	 * Opens the dialog on the UI thread. type: 0 any text, 1 digits, 2 password; maxLength 0 or
	 * less means no limit.
	 */
	public void toInput(final int type, final int maxLength, final String text) {
		final TextInputListener l = listener;
		handler.post(new Runnable() {
			public void run() {
				final EditText edit = new EditText(activity);
				if (type == 1) {
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				} else if (type == 2) {
					edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					edit.setInputType(InputType.TYPE_CLASS_TEXT);
				}
				if (maxLength > 0) {
					edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
				}
				if (text != null) {
					edit.setText(text);
				}
				AlertDialog.Builder b = new AlertDialog.Builder(activity);
				b.setView(edit);
				b.setPositiveButton(R.string.asbz_confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (l != null) {
							l.input(edit.getText().toString());
						}
					}
				});
				b.setNegativeButton(R.string.asbz_cancel, null);
				b.show();
			}
		});
	}
}
