/*
 * Base class for screens held by ViewManager: the package-private init records the manager and
 * screen size before calling the subclass init, so getParent and the size getters already work
 * inside it. Input, visibility and resource hooks do nothing by default. sizeChanged updates the
 * stored size, so an override must call super to keep getScreenWidth and getScreenHeight current.
 */
package com.framework.view;

import javax.microedition.lcdui.Graphics;

/**
 * 视图，由ViewManager管理显示、刷新与事件分发
 */
public abstract class View {
	// The manager is kept after removal, so a view can still reach it once it has been removed.
	private ViewManager parent;
	private int screenWidth;
	private int screenHeight;

	/**
	 * 加入视图管理器时调用
	 */
	void init(ViewManager parent, int width, int height) {
		this.parent = parent;
		this.screenWidth = width;
		this.screenHeight = height;
		init(width, height);
	}

	protected abstract void init(int width, int height);

	protected abstract void paint(Graphics g);

	protected abstract void update();

	protected abstract void release();

	public ViewManager getParent() {
		return parent;
	}

	protected int getScreenWidth() {
		return screenWidth;
	}

	protected int getScreenHeight() {
		return screenHeight;
	}

	protected void loadResources() {
	}

	protected void releaseResources() {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void keyPressed(int logicKey) {
	}

	protected void keyReleased(int logicKey) {
	}

	protected void hideNotify() {
	}

	protected void showNotify() {
	}

	protected void sizeChanged(int width, int height) {
		this.screenWidth = width;
		this.screenHeight = height;
	}

	/** 全屏视图遮住下面所有视图 **/
	protected boolean isFullScreen() {
		return false;
	}

	/** 是否在视图下铺黑色蒙板 **/
	protected boolean isBlackBg() {
		return true;
	}

	/** 是否每帧都重画下面的视图 **/
	protected boolean isNeedRefreshBG() {
		return false;
	}
}
