// Stand-in for MIDP 2.0 javax.microedition.lcdui.AlertType (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.lcdui;

public class AlertType {

	public static final AlertType INFO = new AlertType();

	protected AlertType() {
	}
}
