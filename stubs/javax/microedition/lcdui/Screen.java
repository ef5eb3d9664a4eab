// Stand-in for MIDP 2.0 javax.microedition.lcdui.Screen (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.lcdui;

public abstract class Screen extends Displayable {
}
