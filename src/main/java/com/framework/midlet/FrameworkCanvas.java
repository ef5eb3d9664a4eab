/*
 * Runs one frame thread, started in the constructor, that each cycle drains queued input, updates
 * the ViewManager, repaints and then sleeps for the rest of the rate period. Key, pointer, show
 * and hide callbacks arrive on the UI thread and only enqueue int triples, so the ViewManager's
 * input, update and visibility calls all run on the frame thread. After a hide the loop waits, and
 * any queued event wakes it for a frame.
 */
package com.framework.midlet;

import com.framework.key.KeyConvert;
import com.framework.view.ViewManager;
import com.key.listener.KeyListener;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * 游戏画布：每rate毫秒一帧，在同一个线程里分发输入、刷新视图并重画
 */
public class FrameworkCanvas extends Canvas implements Runnable {
	/** 每帧的毫秒数 **/
	public static final int rate = 100;
	/** 上一帧用去的毫秒数 **/
	public static long useTime;

	// 右软键，作返回键
	private static final int KEY_BACK = -7;

	private static final int KEY_PRESSED = 0;
	private static final int KEY_RELEASED = 1;
	private static final int POINTER_PRESSED = 2;
	private static final int POINTER_DRAGGED = 3;
	private static final int POINTER_RELEASED = 4;
	private static final int SHOW = 5;
	private static final int HIDE = 6;

	private MIDlet midlet;
	private KeyListener listener;
	private ViewManager viewManager;
	// 输入来自界面线程，排队后交给帧线程
	private Vector events = new Vector();
	// 隐藏时帧线程停下，直到再次显示
	private boolean paused;

	public FrameworkCanvas(MIDlet midlet, KeyConvert key, KeyListener listener) {
		this.midlet = midlet;
		this.listener = listener;
		setFullScreenMode(true);
		viewManager = new ViewManager(getWidth(), getHeight(), key);
		// viewManager is assigned before the thread starts, so the loop never sees it null even if
		// run begins before the constructor returns.
		new Thread(this, "FrameworkCanvas").start();
	}

	public ViewManager getViewManager() {
		return viewManager;
	}

	public int getRate() {
		return rate;
	}

	public void run() {
		while (true) {
			long start = System.currentTimeMillis();
			// An exception from one frame is printed and the loop goes on, so a failing view does
			// not stop the thread.
			try {
				dispatchEvents();
				viewManager.update();
				repaint();
				serviceRepaints();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// useTime covers input, update and the forced repaint; a 30 ms frame sleeps 70 ms, and
			// a frame over 100 ms does not sleep at all, so rate is a floor on frame length, not a
			// fixed tick.
			useTime = System.currentTimeMillis() - start;
			try {
				if (useTime < rate) {
					Thread.sleep(rate - useTime);
				}
				synchronized (events) {
					// Waits only while hidden and nothing is queued; addEvent's notifyAll wakes
					// it, and a queued SHOW clears paused when it is dispatched in the next frame.
					while (paused && events.isEmpty()) {
						events.wait();
					}
				}
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void addEvent(int type, int x, int y) {
		synchronized (events) {
			// The triple is {type, x, y}; key events put the key code in x and leave y 0.
			events.addElement(new int[] { type, x, y });
			events.notifyAll();
		}
	}

	private void dispatchEvents() {
		while (true) {
			int[] e;
			// Events are taken one at a time under the lock and dispatched outside it, so the UI
			// thread can keep queueing while a handler runs; events added during dispatch are
			// handled in the same frame.
			synchronized (events) {
				if (events.isEmpty()) {
					return;
				}
				e = (int[]) events.elementAt(0);
				events.removeElementAt(0);
			}
			switch (e[0]) {
			case KEY_PRESSED:
				// Back asks the listener first; if it does not keep the game, the MIDlet exits.
				if (e[1] == KEY_BACK && listener != null) {
					if (!listener.backKeyAccess() && midlet != null) {
						midlet.notifyDestroyed();
					}
				} else {
					// Reached for every key but Back, and for Back too when no KeyListener was
					// given; the raw device code is passed on unconverted.
					viewManager.keyPressed(e[1]);
				}
				break;
			case KEY_RELEASED:
				viewManager.keyReleased(e[1]);
				break;
			case POINTER_PRESSED:
				viewManager.pointerPressed(e[1], e[2]);
				break;
			case POINTER_DRAGGED:
				viewManager.pointerDragged(e[1], e[2]);
				break;
			case POINTER_RELEASED:
				viewManager.pointerReleased(e[1], e[2]);
				break;
			case SHOW:
				// paused is written here and read in run, both on the frame thread, so no other
				// thread races on it.
				paused = false;
				viewManager.showNotify();
				break;
			case HIDE:
				paused = true;
				viewManager.hideNotify();
				break;
			}
		}
	}

	protected void paint(Graphics g) {
		viewManager.paint(g);
	}

	public void hideNotify() {
		addEvent(HIDE, 0, 0);
	}

	public void showNotify() {
		addEvent(SHOW, 0, 0);
	}

	// Called from serviceRepaints, on the frame thread.
	protected void sizeChanged(int w, int h) {
		viewManager.sizeChangeNotify(w, h);
	}

	protected void keyPressed(int keyCode) {
		addEvent(KEY_PRESSED, keyCode, 0);
	}

	protected void keyReleased(int keyCode) {
		addEvent(KEY_RELEASED, keyCode, 0);
	}

	protected void pointerPressed(int x, int y) {
		addEvent(POINTER_PRESSED, x, y);
	}

	protected void pointerDragged(int x, int y) {
		addEvent(POINTER_DRAGGED, x, y);
	}

	protected void pointerReleased(int x, int y) {
		addEvent(POINTER_RELEASED, x, y);
	}
}
