// Stand-in for MIDP 2.0 javax.microedition.lcdui.Canvas on Android (part of the MIDP-on-Android
// bridge, written for this project). The canvas has the virtual screen size of the host activity
// (LSZBActivity.screenWidth/screenHeight) and paints into a kept bitmap of that size, so what is
// not painted again stays as on J2ME. Its view draws the bitmap scaled to the view and passes
// touches on as pointer events in virtual coordinates.
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.app.lszb.LSZBActivity;

import javax.microedition.midlet.MIDlet;

public abstract class Canvas extends Displayable {

	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;
	public static final int GAME_A = 9;
	public static final int GAME_B = 10;
	public static final int GAME_C = 11;
	public static final int GAME_D = 12;
	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	private CanvasView view;
	private volatile Bitmap screen;
	private volatile boolean repaintPending;

	protected Canvas() {
	}

	/** The virtual screen width, known before any layout. */
	public int getWidth() {
		return LSZBActivity.screenWidth;
	}

	public int getHeight() {
		return LSZBActivity.screenHeight;
	}

	public boolean isDoubleBuffered() {
		return true;
	}

	public boolean hasPointerEvents() {
		return true;
	}

	public boolean hasPointerMotionEvents() {
		return true;
	}

	/** The view always fills the activity. */
	public void setFullScreenMode(boolean mode) {
	}

	/** Marks a repaint pending; serviceRepaints performs it. */
	public final void repaint() {
		repaintPending = true;
	}

	public final void repaint(int x, int y, int width, int height) {
		repaintPending = true;
	}

	/**
	 * Performs a pending repaint on the calling thread: paint(Graphics) draws into the kept
	 * bitmap, then the view is invalidated to show it.
	 */
	public final void serviceRepaints() {
		if (!repaintPending) {
			return;
		}
		repaintPending = false;
		int w = getWidth();
		int h = getHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		if (screen == null || screen.getWidth() != w || screen.getHeight() != h) {
			boolean resized = screen != null;
			screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			if (resized) {
				sizeChanged(w, h);
			}
		}
		paint(new Graphics(screen));
		if (view != null) {
			view.postInvalidate();
		}
	}

	public View getView() {
		if (view == null) {
			view = new CanvasView(MIDlet.DEFAULT_ACTIVITY);
		}
		return view;
	}

	protected abstract void paint(Graphics g);

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	protected void sizeChanged(int w, int h) {
	}

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void keyRepeated(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	/** The number keys 2, 4, 5, 6, 8 are UP, LEFT, FIRE, RIGHT, DOWN. */
	public int getGameAction(int keyCode) {
		switch (keyCode) {
		case KEY_NUM2:
			return UP;
		case KEY_NUM4:
			return LEFT;
		case KEY_NUM5:
			return FIRE;
		case KEY_NUM6:
			return RIGHT;
		case KEY_NUM8:
			return DOWN;
		default:
			return 0;
		}
	}

	public int getKeyCode(int gameAction) {
		switch (gameAction) {
		case UP:
			return KEY_NUM2;
		case LEFT:
			return KEY_NUM4;
		case FIRE:
			return KEY_NUM5;
		case RIGHT:
			return KEY_NUM6;
		case DOWN:
			return KEY_NUM8;
		default:
			throw new IllegalArgumentException("game action " + gameAction);
		}
	}

	private class CanvasView extends View {

		private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		CanvasView(Context context) {
			super(context);
			setFocusable(true);
		}

		protected void onDraw(android.graphics.Canvas c) {
			Bitmap b = screen;
			if (b != null) {
				c.drawBitmap(b, null, new Rect(0, 0, getWidth(), getHeight()), paint);
			}
		}

		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			showNotify();
		}

		protected void onDetachedFromWindow() {
			hideNotify();
			super.onDetachedFromWindow();
		}

		public boolean onTouchEvent(MotionEvent e) {
			if (getWidth() <= 0 || getHeight() <= 0) {
				return false;
			}
			int x = (int) (e.getX() * Canvas.this.getWidth() / getWidth());
			int y = (int) (e.getY() * Canvas.this.getHeight() / getHeight());
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				pointerPressed(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				pointerDragged(x, y);
				break;
			case MotionEvent.ACTION_UP:
				pointerReleased(x, y);
				break;
			default:
				break;
			}
			return true;
		}
	}
}
