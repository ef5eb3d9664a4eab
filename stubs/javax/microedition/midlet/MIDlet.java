// Stand-in for MIDP 2.0 javax.microedition.midlet.MIDlet on Android (part of the MIDP-on-Android
// bridge, written for this project). The DEFAULT_* statics, setMenu and do*App are bridge-only
// members that the host activity (com.app.lszb.LSZBActivity) sets and calls.
package javax.microedition.midlet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import com.belteria.android.lcdui.Toolkit;

import java.util.Properties;

import javax.microedition.io.ConnectionNotFoundException;

public abstract class MIDlet {

	/** The host activity; set before the MIDlet is built. */
	public static Activity DEFAULT_ACTIVITY;
	public static Toolkit DEFAULT_TOOLKIT;
	/** The jad file's entries. */
	public static Properties DEFAULT_APPLICATION_PROPERTIES;

	private Menu menu;

	protected MIDlet() {
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	/** Runs startApp on the caller's thread. */
	public void doStartApp() throws MIDletStateChangeException {
		startApp();
	}

	public void doPauseApp() {
		pauseApp();
	}

	public void doDestroyApp(boolean unconditional) throws MIDletStateChangeException {
		destroyApp(unconditional);
	}

	/** Keeps the options menu; no Command of this program is put on it. */
	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	/** Finishes the host activity, whose onDestroy destroys the MIDlet. */
	public final void notifyDestroyed() {
		final Activity activity = DEFAULT_ACTIVITY;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.finish();
			}
		});
	}

	/**
	 * Opens the url with the activity that views it. Returns false: the MIDlet need not exit first.
	 */
	public final boolean platformRequest(String url) throws ConnectionNotFoundException {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			DEFAULT_ACTIVITY.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			throw new ConnectionNotFoundException(url);
		}
		return false;
	}
}
