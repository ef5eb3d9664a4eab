/*
 * Shows a miniature map with a white rectangle marking the part of the full map currently in view.
 * init scales the view's size and position from full-map units down to the miniature. Pressing or
 * dragging on the map component recentres the rectangle on the touch point, clamped to the
 * miniature's bounds. The rectangle's centre is then scaled back up to move the full map.
 */
package com.lorlevo.map.view;

import com.lorlevo.map.object.TinyMap;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TinyMapView  extends DefaultView implements ButtonModel{
	private String LABEL_BUTTON_CLOSE="关闭";
	private String LABEL_COM = "地图";
	
	private int viewWidth;
	private int viewHeight;
	private int viewX;
	private int viewY;
	
	private TinyMap tinyMap;
	private MapViewControl control;
	private ButtonComponent mapComponent;
	
	public TinyMapView(MapViewControl control){
		super("tiny_map.bin");
		this.control = control;
	}
	
	private void setTo(int x, int y){
		Object obj = getTouchOn(x, y);
		if(obj instanceof Component) {
			Component com = (Component)obj;
			if(com.getLabel() != null && com.getLabel().equals(LABEL_COM)) {
				// Converts the touch point into coordinates inside the map component.
				x -= com.getX();
				y -= com.getY();
				// Clamps the rectangle horizontally. With viewWidth 30, a touch at 10 gives 10 -
				// 15 < 0, so viewX becomes 0. A touch at 50 gives viewX 35.
				if((x - viewWidth/2) < 0){
					viewX = 0;
				}else if((x + viewWidth/2) >TinyMap.VIEW_WIDTH){
					viewX = TinyMap.VIEW_WIDTH - viewWidth;
				}else{
					viewX = x - viewWidth/2;
				}
				
				if((y - viewHeight/2) < 0){
					viewY = 0;
				}else if((y + viewHeight/2) > TinyMap.VIEW_HEIGHT){
					viewY = TinyMap.VIEW_HEIGHT - viewHeight;
				}else{
					viewY = y - viewHeight/2;
				}
				
				// centre of the view rectangle, scaled up to map coordinates
				int centerX = viewX + viewWidth / 2;
				int centerY = viewY + viewHeight / 2;
				// The multiply is taken before the integer division to keep precision. For example,
				// a map 3100 wide over a tiny map 150 wide maps centre 60
				// to 1240.
				x = centerX * control.getMapWidth() / TinyMap.TINY_MAP_WIDTH;
				y = centerY * control.getMapHeight() / TinyMap.TINY_MAP_HEIGHT;
				control.setViewTo(x, y);
			}
		}
	}
	
	/**
	 * No text is drawn on the map component; its content comes from paintOnComponent.
	 */
	public String getButtonText(ButtonComponent button) { return null;}

	protected void init(UI ui, Hashtable pool, int width, int height) {
		mapComponent = (ButtonComponent)ui.getComponent(LABEL_COM);
		mapComponent.setModel(this);
		tinyMap = new TinyMap();
		tinyMap.init(pool);
		
		// Integer scaling truncates. For example, a 240-wide view of a 3100-wide map on a 150-wide
		// miniature gives 36000 / 3100 = 11.
		viewWidth = control.getViewWidth() * TinyMap.TINY_MAP_WIDTH / control.getMapWidth();
		viewHeight = control.getViewHeight() * TinyMap.TINY_MAP_HEIGHT / control.getMapHeight();
		
		viewX = control.getViewX() * TinyMap.TINY_MAP_WIDTH / control.getMapWidth();
		viewY = control.getViewY() * TinyMap.TINY_MAP_HEIGHT / control.getMapHeight();
	}
	
	protected boolean isAutoChangeSize() { return false; }
	public boolean isBlackBg() { return false; }
	
	public boolean isNeedRefreshBG() { return true; }

	public void paintOnComponent(Component component, boolean parentInFocus, Graphics g, int x, int y, int width, int height) {
		tinyMap.paintMap(g, 0, 0, x, y, width, height);
		g.setColor(0xFFFFFF);
		// The rectangle's position is stored relative to the component, so the component's origin
		// is added.
		g.drawRect(viewX+x, viewY+y , viewWidth, viewHeight);
	}
	
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		setTo(x, y);
	}
	
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		setTo(x, y);
	}
	
	protected void touchAction(Object target) {
		if(target instanceof Component){
			Component com = (Component)target;
			if(com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
				return;
			}
		}
	}
}
