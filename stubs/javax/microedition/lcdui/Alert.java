// Stand-in for MIDP 2.0 javax.microedition.lcdui.Alert on Android (part of the MIDP-on-Android
// bridge, written for this project). Display.setCurrent shows it as a dialog over the current
// displayable; each of its commands (at most three) is a button that calls the command listener.
package javax.microedition.lcdui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import javax.microedition.midlet.MIDlet;

public class Alert extends Screen {

	private String title;
	private String text;

	public Alert(String title, String alertText, Image alertImage, AlertType alertType) {
		this.title = title;
		this.text = alertText;
	}

	/** An Alert is never a content view: it is shown by show(). */
	public View getView() {
		return null;
	}

	/** Shows the dialog; must run on the UI thread. */
	void show() {
		AlertDialog.Builder b = new AlertDialog.Builder(MIDlet.DEFAULT_ACTIVITY);
		b.setTitle(title);
		b.setMessage(text);
		for (int i = 0; i < getCommands().size() && i < 3; i++) {
			final Command c = (Command) getCommands().elementAt(i);
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (getCommandListener() != null) {
						getCommandListener().commandAction(c, Alert.this);
					}
				}
			};
			if (i == 0) {
				b.setPositiveButton(c.getLabel(), l);
			} else if (i == 1) {
				b.setNegativeButton(c.getLabel(), l);
			} else {
				b.setNeutralButton(c.getLabel(), l);
			}
		}
		b.show();
	}
}
