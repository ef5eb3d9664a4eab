/*
 * One hit test, given a touch point's x and y coordinates.
 */
package com.framework.view;

/**
 * 只占屏幕一部分的视图，只接收落在自身上的触点
 */
public interface SubView {
	boolean onView(int x, int y);
}
