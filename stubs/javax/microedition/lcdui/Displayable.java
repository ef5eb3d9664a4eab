// Stand-in for MIDP 2.0 javax.microedition.lcdui.Displayable on Android (part of the
// MIDP-on-Android bridge, written for this project). getView, getCommands and getCommandListener
// are bridge-only: the host activity shows getView() and reads the commands on Back.
package javax.microedition.lcdui;

import android.view.View;

import java.util.Vector;

public abstract class Displayable {

	private Vector commands = new Vector();
	private CommandListener listener;

	public void addCommand(Command cmd) {
		if (!commands.contains(cmd)) {
			commands.addElement(cmd);
		}
	}

	public void setCommandListener(CommandListener l) {
		listener = l;
	}

	/** The commands in the order they were added. */
	public Vector getCommands() {
		return commands;
	}

	public CommandListener getCommandListener() {
		return listener;
	}

	/** The Android view that shows this displayable; called on the UI thread. */
	public abstract View getView();
}
