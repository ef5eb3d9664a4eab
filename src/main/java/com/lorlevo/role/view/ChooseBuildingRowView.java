/*
 * Renders one selectable row for a building, showing its name with level and its function text.
 * init must run before getHeight or paint. It loads the row layout, finds the cover and row
 * components, stretches the row to the given width and wires one text model that serves both text
 * labels. paint sets the cover's focus state to show the selection, then draws the row at the
 * given point.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChooseBuildingRowView{
	private Component rowComponent;
	private UI ui;
	private String LABEL_COM = "建筑行";
	private String LABEL_TEXT_BUILDING = "建筑名称";
	private String buildingName;
	private String buildingDes;
	private final String LABEL_TEXT_DESCRIBE = "描述";
	//覆盖层
	private final String LABEL_COM_COVER = "面";
	private Component cover;
	private BuildingBean building;
	public ChooseBuildingRowView(BuildingBean building){
		this.building = building;
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	public void init(Hashtable additionalParams,int width,Properties uiLanguageProperties){
		try {
			ui = new UI(GameMIDlet.getUiPath() + "choose_building_row.bin",additionalParams,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, additionalParams);
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			// The language template holds ${name} and ${level} placeholders; for a level 3
			// building, "3" replaces ${level}.
			buildingName = uiLanguageProperties.getProperties("ui_role." + "建筑名称");
			buildingName = TextUtil.replace(buildingName, "${name}", BuildingInfo.getInstance().getName(building.getType()));
			buildingName = TextUtil.replace(buildingName, "${level}", String.valueOf(building.getLevel()));
			
			// The description comes straight from BuildingInfo for the building type, with no
			// template.
			buildingDes = BuildingInfo.getInstance().getFunction(building.getType());
			
			TextModel model = new TextModel(){
				public String getText(TextComponent tc) {
					if(tc.getLabel().equals(LABEL_TEXT_BUILDING)){
						return buildingName;
					}
					else if(tc.getLabel().equals(LABEL_TEXT_DESCRIBE)){
						return buildingDes;
					}
					// Any other label gets null.
					return null;
				}};
			((TextComponent)ui.getComponent(LABEL_TEXT_BUILDING)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(model);
			
			
		} catch (IOException e) {
			// If loading fails, the exception is only printed, and the fields assigned after the
			// failing step stay null.
			e.printStackTrace();
		}
	}
	public void paint(Graphics g,int x,int y,boolean isFocus){
		if(isFocus){
			cover.getFocused();
		}
		else {
			cover.loseFocused();
		}
		// Subtracting the row's own offset inside the layout puts its top-left corner at x,y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
