package com.util.text;

import android.os.Handler;
import android.view.View;

import com.app.lszb.LSZBActivity;

/**
 * Holds the text input of the activity; init runs each time a Canvas is shown.
 */
public class TextInputFactory {

	private static TextInput textInput;

	public static void init(LSZBActivity activity, Handler handler, View view) {
		textInput = new TextInput(activity, handler);
	}

	public static TextInput getTextInput() {
		return textInput;
	}
}
