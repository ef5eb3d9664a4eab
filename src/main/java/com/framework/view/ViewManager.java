/*
 * Keeps a stack of View objects in a Vector whose last element is the view on show, and routes
 * key, pointer, paint and update calls through it. When a full-screen view is added, the resources
 * of the views beneath it are released. When one is removed, views are reloaded from the top down
 * to the next full-screen view. After add, remove, removeAll or showNotify, toBgRefresh resets a
 * frame count, and paint redraws from the topmost full-screen view upward for six frames. After
 * that, only the top view is painted and update is allowed to run.
 */
package com.framework.view;

import com.framework.key.KeyConvert;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 视图管理器，主要用于管理栈视图，控制视图的显示、隐藏、切换与键盘的事件分发
 * 
 */

public class ViewManager {
	/** 是否背景刷新 **/
	private boolean bgRefreshed;
	/** 刷新次数 **/
	private int refreshTimesCount;
	/** 视图堆栈 **/
	private Vector views = new Vector();
	private int width;
	private int height;
	private KeyConvert keyConvert;
	/**
	 * Tile image for the dimmed backdrop, repeated bgTimesX by bgTimesY times to cover the screen.
	 */
	private Image bgImg;
	private int bgTimesX;
	private int bgTimesY;

	/**
	 * 传入视图大小
	 * 
	 * @param width
	 * @param height
	 */
	public ViewManager(int width, int height, KeyConvert keyConvert) {
		this.width = width;
		this.height = height;
		this.keyConvert = keyConvert;
		try {
			bgImg = Image.createImage("/mengban.png");
			// Ceiling division so the tiles cover any remainder: a width of 240 with a 100-pixel
			// image gives 2, then 3. If loading fails, both counts stay 0 and paintBlackBG draws
			// nothing.
			bgTimesX = width / bgImg.getWidth();
			if (width % bgImg.getWidth() != 0) {
				bgTimesX++;
			}
			bgTimesY = height / bgImg.getHeight();
			if (height % bgImg.getHeight() != 0) {
				bgTimesY++;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 黑底背景
	 * 
	 * @param g
	 */
	private void paintBlackBG(Graphics g) {
		for (int i = 0; i < bgTimesX; i++) {
			for (int j = 0; j < bgTimesY; j++) {
				g.drawImage(bgImg, bgImg.getWidth() * i, bgImg.getHeight() * j,
						Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	/**
	 * 在堆栈视图中加入一个视图，并让它显示
	 * 
	 * 
	 * @param aView
	 */
	public void addView(View aView) {
		if (aView == null)
			return;
		// A view already in the stack is moved to the top. If it is already on top, this returns
		// before init or any refresh.
		if (views.contains(aView)) {
			if (aView == views.lastElement()) {
				return;
			}
			views.removeElement(aView);
			views.addElement(aView);
		} else {
			views.addElement(aView);
		}
		// Only views below the new full-screen view are released, because it hides them
		// completely.
		if (aView.isFullScreen()) {
			for (int i = 0; i < views.size(); i++) {
				View v = (View) views.elementAt(i);
				if (v == aView) {
					break;
				} else {
					v.releaseResources();
				}
			}
		}
		// 消除垃圾图
		System.gc();

		// init and loadResources run on every real add, including a view that was only moved up.
		aView.init(this, width, height);
		aView.loadResources();
		toBgRefresh();
	}

	/**
	 * 退回aView视图
	 * 
	 * @param aView
	 */
	public void backToView(View aView) {
		if (this.views.contains(aView)) {
			// Pops each view above aView through removeView, so released views get their resources
			// freed and hidden full-screen views get reloaded.
			while (getCurrentView() != aView) {
				removeView(getCurrentView());
			}
		} else {
			System.out
					.println("WARNING---can not back to view ,because view is not in the list");
		}
	}

	/**
	 * 退回指定视图
	 * 
	 * @param aViewClass
	 */
	public void backToView(Class aViewClass) {
		boolean isFind = false;
		// The class must match exactly; a subclass of aViewClass does not count.
		for (int i = 0; !isFind && i < views.size(); i++) {
			if (views.elementAt(i).getClass() == aViewClass) {
				isFind = true;
			}
		}
		if (isFind) {
			// Stops at the topmost instance of the class, so deeper instances stay in place.
			while (getCurrentView().getClass() != aViewClass) {
				removeView(getCurrentView());
			}
		} else {
			System.out
					.println("WARNING---can not back to view ,because view is not in the list");
		}
	}

	/**
	 * 根据view的类型判断一个view在不在视图堆栈里
	 * 
	 * @param viewType
	 * @return
	 */
	public boolean containView(Class viewType) {
		boolean flag = false;
		for (int i = 0; i < views.size(); i++) {
			if (views.elementAt(i).getClass() == viewType) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 返回显示中的View
	 * 
	 * @return
	 */
	public View getCurrentView() {
		return views.isEmpty() ? null : (View) views.lastElement();
	}

	/**
	 * 根据view的类型取得视图堆栈里的view
	 * 
	 * @param viewType
	 * @return
	 */
	public View getView(Class viewType) {
		View view = null;
		for (int i = 0; i < views.size(); i++) {
			if (views.elementAt(i).getClass() == viewType) {
				view = (View) views.elementAt(i);
				break;
			}
		}
		return view;
	}

	/**
	 * 当隐藏应用程序时，通知所有视图
	 */
	public void hideNotify() {
		if (views.isEmpty())
			return;
		for (int i = 0; i < views.size(); i++)
			((View) views.elementAt(i)).hideNotify();
	}

	public boolean isBgRefreshed() {
		return bgRefreshed;
	}

	/**
	 * 按键按下事件
	 * 
	 * @param keyCode
	 */
	public void keyPressed(int keyCode) {
		if (views.isEmpty() || keyConvert == null) {
			return;
		}
		// Only the top view receives keys, already converted to logic key codes. Without a
		// keyConvert, keys are dropped.
		int logicKey = keyConvert.getLogicKey(keyCode);
		((View) views.lastElement()).keyPressed(logicKey);
	}

	/**
	 * 按键弹起事件
	 * 
	 * @param keyCode
	 */
	public void keyReleased(int keyCode) {
		if (views.isEmpty() || keyConvert == null) {
			return;
		}
		int logicKey = keyConvert.getLogicKey(keyCode);
		((View) views.lastElement()).keyReleased(logicKey);
	}

	public void paint(Graphics g) {
		if (views.isEmpty())
			return;
		View currentView = (View) views.lastElement();

		// Once the backdrop has settled, only the top view repaints, unless it asks for a full
		// redraw.
		if (bgRefreshed && !currentView.isNeedRefreshBG()) {
			currentView.paint(g);
			return;
		}

		// 寻找全屏视图
		int fullViewId = 0;
		for (int i = views.size() - 1; i >= 0; i--) {
			if (((View) views.elementAt(i)).isFullScreen()) {
				fullViewId = i;
				break;
			}
		}

		for (int i = fullViewId; i < views.size(); i++) {
			View v = (View) views.elementAt(i);
			if (i == views.size() - 1) {
				// The dimming layer goes just under the top view and over everything beneath it.
				if (v.isBlackBg()) {
					paintBlackBG(g);
				}
			}
			v.paint(g);
		}

		// Starting from 0, five paints raise the count to 5, and the sixth sets bgRefreshed.
		if (refreshTimesCount >= 5) {
			bgRefreshed = true;
		} else {
			refreshTimesCount++;
		}
	}

	public void pointerDragged(int x, int y) {
		if (views.isEmpty())
			return;

		// Picks the topmost view that is not a SubView, or is a SubView containing the point. A
		// touch outside a SubView therefore falls through to the view beneath it.
		for (int i = views.size() - 1; i >= 0; i--) {
			if ((!(views.elementAt(i) instanceof SubView) || (views
					.elementAt(i) instanceof SubView && ((SubView) views
					.elementAt(i)).onView(x, y)))) {
				((View) views.elementAt(i)).pointerDragged(x, y);
				break;
			}
		}
	}

	public void pointerPressed(int x, int y) {
		if (views.isEmpty())
			return;

		// Same hit test as pointerDragged.
		for (int i = views.size() - 1; i >= 0; i--) {
			if ((!(views.elementAt(i) instanceof SubView) || (views
					.elementAt(i) instanceof SubView && ((SubView) views
					.elementAt(i)).onView(x, y)))) {
				((View) views.elementAt(i)).pointerPressed(x, y);
				break;
			}
		}
	}

	public void pointerReleased(int x, int y) {
		if (views.isEmpty())
			return;

		// Same hit test as pointerDragged.
		for (int i = views.size() - 1; i >= 0; i--) {
			if ((!(views.elementAt(i) instanceof SubView) || (views
					.elementAt(i) instanceof SubView && ((SubView) views
					.elementAt(i)).onView(x, y)))) {
				((View) views.elementAt(i)).pointerReleased(x, y);
				break;
			}
		}
	}

	/**
	 * 清空所有的视图
	 */
	public void removeAll() {
		// Frees each view's resources and then releases it, before the stack is cleared.
		for (int i = 0; i < views.size(); i++) {
			((View) views.elementAt(i)).releaseResources();
			((View) views.elementAt(i)).release();
		}
		views.removeAllElements();

		toBgRefresh();
	}

	/**
	 * 从视图堆栈中删除aView
	 * 
	 * @param aView
	 */
	public void removeView(View aView) {
		if (aView == null || views.isEmpty()) {
			return;
		}

		// A view not in the stack is ignored, but the background refresh still restarts below.
		if (views.contains(aView)) {
			aView.releaseResources();
			aView.release();
			views.removeElement(aView);

			System.gc();// 消除垃圾图

			// 堆栈上的全屏视图
			if (aView.isFullScreen()) {
				for (int i = 0; i < views.size(); i++) {
					View v = (View) views.elementAt(views.size() - 1 - i);
					v.loadResources();
					if (v.isFullScreen()) {
						break;
					}
				}
			}
		}

		toBgRefresh();
	}

	/**
	 * 当重新显示应用程序时，通知所有视图
	 */
	public void showNotify() {
		if (views.isEmpty())
			return;
		for (int i = 0; i < views.size(); i++)
			((View) views.elementAt(i)).showNotify();
		// Views may have lost what they drew while hidden, so the full redraw cycle restarts.
		toBgRefresh();
	}

	/**
	 * 通知视图尺寸的改变
	 * 
	 * @param width
	 * @param height
	 */
	public void sizeChangeNotify(int width, int height) {
		// Stored so that views added later are initialised with the new size.
		this.width = width;
		this.height = height;
		for (int i = 0; i < views.size(); i++) {
			((View) views.elementAt(i)).sizeChanged(width, height);
		}
	}

	public void toBgRefresh() {
		bgRefreshed = false;
		refreshTimesCount = 0;
	}

	/**
	 * 背景刷新完成后，调用堆栈中所有视图做相应的逻辑处理
	 */
	public void update() {
		// Logic waits until the six-frame background cycle in paint has completed.
		if (views.isEmpty() || !bgRefreshed) {
			return;
		}
		for (int i = 0; i < views.size(); i++) {
			((View) views.elementAt(i)).update();
		}
	}
}
