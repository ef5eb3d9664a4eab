// Stand-in for MIDP 2.0 javax.microedition.lcdui.game.Sprite (part of the MIDP-on-Android bridge,
// written for this project): its transform constants, which Graphics.drawRegion takes.
package javax.microedition.lcdui.game;

public class Sprite {

	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;
}
