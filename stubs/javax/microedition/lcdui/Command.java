// Stand-in for MIDP 2.0 javax.microedition.lcdui.Command (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.lcdui;

public class Command {

	public static final int CANCEL = 3;
	public static final int OK = 4;

	private String label;

	public Command(String label, int commandType, int priority) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
