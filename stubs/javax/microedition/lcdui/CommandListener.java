// Stand-in for MIDP 2.0 javax.microedition.lcdui.CommandListener (part of the MIDP-on-Android
// bridge, written for this project).
package javax.microedition.lcdui;

public interface CommandListener {

	void commandAction(Command c, Displayable d);
}
