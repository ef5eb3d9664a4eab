/*
 * Lays out and drives one list row for a single field bean, using its own UI layout that shows the
 * field's name and distance. A press records which component was hit. A release on that same
 * component reports the action to the PlunderFieldModel: view() for the view button, getDefend()
 * otherwise. init must run before getHeight, paint or pointer calls, because those use components
 * created there.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleFieldBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlunderFieldRowView {
	private final String LABEL_COM = "野地行";
	private final String LABEL_TEXT_FIELD_NAME = "野地名称";
	private final String LABEL_TEXT_DISTANCE = "距离";
	private final String LABEL_BUTTON_VIEW = "查看";
	private final String LABEL_COM_COVER = "面";

	private PlunderFieldModel model;
	private Component rowComponent;
	private Component cover;
	private String step;
	private UI ui;
	private SimpleFieldBean fieldBean;
	/**
	 * Holds the component hit on the last press, so the release can compare against it.
	 */
	private Object obj;
	private String name;
	
	public PlunderFieldRowView(SimpleFieldBean fieldBean,PlunderFieldModel model){
		this.fieldBean = fieldBean;
		this.model = model;
	}
	
	public void init(Hashtable resource,int listWidth,Properties properties,DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath()
					+ "plunder_field_row.bin", resource, PixelFontUtil
					.getBuffer());
			LoadUtil.LoadUIResources(ui, resource);
			// The distance text is a property template whose "${step}" placeholder is replaced by
			// the bean's distance, so a distance of 12 puts "12" where the placeholder stood.
			step = properties
			.getProperties("ui_fight.目标野地距离");
			step = TextUtil.replace(
					step, "${step}", String
					.valueOf(fieldBean.getDistance()));
			name = FieldInfo.getInstance().getName(fieldBean.getType());
			TextModel tm = new TextModel() {

				// One model serves both text components and chooses by label; any other label gets
				// null.
				public String getText(TextComponent arg0) {
					if(arg0.getLabel().equals(LABEL_TEXT_FIELD_NAME)){
						return name;
					}else if(arg0.getLabel().equals(LABEL_TEXT_DISTANCE)){
						return step;
					}
					return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD_NAME)).setModel(tm);
			((TextComponent) ui.getComponent(LABEL_TEXT_DISTANCE)).setModel(tm);
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// The row is stretched to the list width passed in, so every row matches the list.
			rowComponent.setAllWidth(listWidth);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	public void paint(Graphics g,int x,int y,boolean focus){
		if(focus){
			// The cover's focus follows the list's focus flag each time the row is painted.
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// The component's own position is subtracted so its layout offset is cancelled and the row
		// is drawn relative to the given point.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
	
	public void pointerPressed(int x,int y){
		// Negative component position converts list coordinates into the row layout's coordinates
		// before hit testing.
		Object obj1 = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		obj = obj1;
		if(obj instanceof ButtonComponent){
			ButtonComponent b = (ButtonComponent)obj;
			b.getFocused();
		}else{
			rowComponent.getFocused();
		}
	}
	
	public void pointerReleased(int x,int y){
		Object obj1 = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Acts only when the release lands on the same component as the press, so dragging off a
		// button before releasing cancels the action.
		if(obj1 == obj){
			if(obj instanceof ButtonComponent && ((ButtonComponent)obj).getLabel() != null
					&&((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_VIEW)){
				model.view();
			}else{
				model.getDefend();
			}
		}
		// Focus is cleared on whatever was pressed, whether or not an action ran.
		if(obj instanceof ButtonComponent){
			ButtonComponent b = (ButtonComponent)obj;
			b.loseFocused();
		}else{
			rowComponent.loseFocused();
		}
	}
}
