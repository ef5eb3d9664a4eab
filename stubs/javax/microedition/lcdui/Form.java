// Stand-in for MIDP 2.0 javax.microedition.lcdui.Form on Android (part of the MIDP-on-Android
// bridge, written for this project). This program builds no Form: it is shown as its title only.
package javax.microedition.lcdui;

import android.view.View;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

public class Form extends Screen {

	private String title;

	public Form(String title) {
		this.title = title;
	}

	public View getView() {
		TextView v = new TextView(MIDlet.DEFAULT_ACTIVITY);
		v.setText(title);
		return v;
	}
}
