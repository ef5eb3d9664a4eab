/*
 * Draws one multiplier option from a TrainMultipleDataBean using the hero_exp_row.bin layout. init
 * must run before getHeight or paint, since it builds the UI and the row component. Its text model
 * supplies the multiplier text and the gold cost by label.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.TrainMultipleDataBean;
import com.lorlevo.GameMIDlet;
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

public class HeroExpRow {
	private UI ui;
	private String LABEL_COM = "经验行";
	private String LABEL_TEXT_EXP = "经验倍数";
	private String LABEL_TEXT_GOLD = "黄金";
	private String multipleExpText;
	private Component rowComponent;
	private TrainMultipleDataBean trainMultipleData;
	public HeroExpRow(TrainMultipleDataBean trainMultipleData) {
		this.trainMultipleData = trainMultipleData;
	}
	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(Hashtable imageCache, int width, Properties properties) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_exp_row.bin",
					imageCache, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageCache);
			multipleExpText = properties.getProperties("hero_train.经验倍数");
			// The ${multiple} placeholder takes the multiplier type as a number, so a type of 3
			// puts "3" into the template.
			multipleExpText = TextUtil.replace(multipleExpText, "${multiple}", String.valueOf(trainMultipleData.getMultipleType()));
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			TextModel textModel = new TextModel(){
				public String getText(TextComponent com) {
					// Any label other than the two bound ones gets an empty string.
					return com.getLabel().equals(LABEL_TEXT_EXP) ? multipleExpText : 
						com.getLabel().equals(LABEL_TEXT_GOLD) ? String.valueOf(trainMultipleData.getNeedGold()) : "";
				}};
			((TextComponent)ui.getComponent(LABEL_TEXT_EXP)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(textModel);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, int width, int height,
			boolean isFocused) {
		if (isFocused) {
			rowComponent.getFocused();			
		} else {
			rowComponent.loseFocused();
		}
		// Centres the row in the cell, measured against the component's own position. For a cell
		// width 240 at x 0, a row width 200 and a component x of 10, xx = 20 + 0 - 10 = 10.
		int xx = (width - rowComponent.getWidth()) / 2 +x - rowComponent.getX();
		int yy = (height - rowComponent.getHeight()) / 2 + y- rowComponent.getY();
		rowComponent.paint(g, xx, yy);
	}
}
