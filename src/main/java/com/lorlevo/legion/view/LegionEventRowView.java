/*
 * Renders one legion event as a list row, using its own UI layout that holds a single-row and a
 * double-row variant. init loads that layout, stretches both variants to the given width, and
 * binds one shared text model to four text components. The model returns the event content or its
 * formatted time according to each component's label. paint picks the variant from the single flag
 * and sets focus from selected. init must run before getHeight or paint, because the components
 * are fetched there.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionEventBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.object.CalendarHelper;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionEventRowView {
	private String  LABEL_COM_SINGLE  = "单行";
	private String  LABEL_INFO_SINGLE = "单行信息";
	private final String  LABEL_TIME_SINGLE  = "单行时间";
	private String  LABEL_COM_DOUBLE  = "双行";
	private String  LABEL_INFO_DOUBLE = "双行信息";
	private final String  LABEL_TIME_DOUBLE  = "双行时间";
	private Component singleCom;
	private Component doubleCom;
	private UI ui;
	private LegionEventBean eventBean;
	
	public LegionEventRowView(LegionEventBean eventBean){
		this.eventBean = eventBean;
	}
	
	private String getEventTime(){
		// The time is formatted again on every call, since the text model calls this each time a
		// time label asks for text.
		return CalendarHelper.getInstance().format(eventBean.getTime());
	}

	public int getHeight() {
		// The single variant's height is used for every row, including rows painted with the
		// double variant.
		return singleCom.getHeight();
	}
	
	public void init(Hashtable images, int width, final Properties properties) {
		try {
			// On IOException the trace is printed and the component fields remain unset.
			ui = new UI(GameMIDlet.getUiPath() + "legion_event_row.bin",images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			singleCom = ui.getComponent(LABEL_COM_SINGLE);
			doubleCom = ui.getComponent(LABEL_COM_DOUBLE);
			singleCom.setAllWidth(width);
			doubleCom.setAllWidth(width);
			TextModel model = new TextModel() {
				public String getText(TextComponent com) {
					String ret = null;
					// One model serves all four components, telling them apart by label; any other
					// label gets null.
					if(com.getLabel().equals(LABEL_INFO_SINGLE)){
						ret = eventBean.getContent();
					}else if(com.getLabel().equals(LABEL_TIME_SINGLE)){
						ret = getEventTime();
					}
					else if(com.getLabel().equals(LABEL_INFO_DOUBLE)){
						ret = eventBean.getContent();
					}else if(com.getLabel().equals(LABEL_TIME_DOUBLE)){
						ret = getEventTime();
					}
					return ret;
				}
			};
			((TextComponent)ui.getComponent(LABEL_INFO_SINGLE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TIME_SINGLE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_INFO_DOUBLE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TIME_DOUBLE)).setModel(model);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean selected,boolean single) {
		if(single){
			if(selected) singleCom.getFocused();
			else singleCom.loseFocused();
			// The component's own layout position is subtracted, e.g. a component at (5,2) asked
			// to paint at (10,40) is given (5,38).
			singleCom.paint(g, x - singleCom.getX(), y - singleCom.getY());
		}else{
			if(selected) doubleCom.getFocused();
			else doubleCom.loseFocused();
			doubleCom.paint(g, x - doubleCom.getX(), y - doubleCom.getY());
		}
	}
}
