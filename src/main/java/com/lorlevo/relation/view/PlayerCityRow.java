/*
 * Builds and paints one city entry for the city list. init loads the row's UI layout and prepares
 * four text values: the city name, a position line filled from a template, a bonus line and a fief
 * count. One text model serves all four labels. It also loads the icon's images into the shared
 * image map and installs a model that draws the icon centered and bottom-aligned. paint updates
 * the cover's focus state and then draws the row. getHeight and paint use the components that init
 * sets, so init must run first.
 */
package com.lorlevo.relation.view;

import com.common.valueObject.MapCityBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlayerCityRow {

	private UI ui;

	private MapCityBean cityBean;

	private String cityName;

	private String cityPosAttr;

	private String genuis;

	private String fiefCount;

	private final String LABEL_COM = "城市行";

	private final String LABEL_TEXT_CITY_NAME = "城市名称";

	private final String LABEL_TEXT_CITY_POS = "城市坐标";

	private String LABEL_TEXT_GENUIS = "天赋";

	private final String LABEL_TEXT_FIEF_COUNT = "封地数";

	private final String LABEL_CLIP_ICON = "图标";

	private final String LABEL_COM_COVER = "面";

	private Component cityRowComponent;

	private Component cover;

	public PlayerCityRow(MapCityBean cityBean) {
		this.cityBean = cityBean;
	}

	public void init(Hashtable imageMap, Properties prop, int width,
			DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "player_city_row.bin", imageMap,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageMap);
			cityName = CityInfo.getInstance().getName(cityBean.getCityId());
			cityPosAttr = prop.getProperties("ui_fight.城池坐标属性");
			// Each ${...} placeholder in the template is replaced in turn with the city scale
			// name, x, y and the nation flag.
			cityPosAttr = TextUtil.replace(cityPosAttr, "${city.type}", CityInfo
					.getInstance().getScaleName(cityBean.getCityType()));
			cityPosAttr = TextUtil.replace(cityPosAttr, "${posX}", String
					.valueOf(cityBean.getX()));
			cityPosAttr = TextUtil.replace(cityPosAttr, "${posY}", String
					.valueOf(cityBean.getY()));
			cityPosAttr = TextUtil.replace(cityPosAttr, "${flag}", cityBean
					.getNationFlag());
			CityRule cityRule = CityManager
					.getInstance().getRule(cityBean.getCityId());
			// The bonus text is built as the product name, then "+", then the effect value, then
			// "%". For example, an effect value of 10 gives "<product>+10%".
			genuis = CityInfo.getInstance().getProduct(
					cityRule.getEffectType())
					+ "+"
					+ CityUtil.getEffectValue(cityBean.getNationId(),
							cityBean.getCityType()) + "%";
			// A maximum of 0 shows only the current count, such as "3". Otherwise both counts are
			// shown, such as "3/5".
			if (cityBean.getMaxFiefs() == 0) {
				fiefCount = String.valueOf(cityBean.getCuffFiefs());
			} else {
				fiefCount = cityBean.getCuffFiefs() + "/"
						+ cityBean.getMaxFiefs();
			}
			ComponentModel cm;
			TextModel tm = new TextModel() {
				public String getText(TextComponent com) {
					// One model serves all four text components and picks a value by each
					// component's label. Any other label gets an empty string.
					return com.getLabel().equals(LABEL_TEXT_CITY_NAME) ? cityName
							: (com.getLabel().equals(LABEL_TEXT_CITY_POS) ? cityPosAttr
									: (com.getLabel().equals(LABEL_TEXT_GENUIS) ? genuis
											: (com
													.getLabel()
													.equals(LABEL_TEXT_FIEF_COUNT) ? fiefCount
													: "")));
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_NAME))
					.setModel(tm);

			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_POS)).setModel(tm);

			((TextComponent) ui.getComponent(LABEL_TEXT_GENUIS)).setModel(tm);

			((TextComponent) ui.getComponent(LABEL_TEXT_FIEF_COUNT))
					.setModel(tm);

			cover = ui.getComponent(LABEL_COM_COVER);
			
			cityRowComponent = ui.getComponent(LABEL_COM);

			// The row is stretched to the list width it was given, so it fills the list
			// horizontally.
			cityRowComponent.setAllWidth(width);

			final Animation icon = CityInfo.getInstance().getIcon(
					cityBean.getCityType(), imageMap);
			// Each image file of the icon is requested through Load and stored in imageMap under
			// its file name. The listener passed to init is handed to Load with each request.
			for (int i = 0; i < icon.getImageList().length; i++) {
				imageMap.put(icon.getImageList()[i], Load.getInstance()
						.getImage(
								GameMIDlet.getPngPath()
										+ icon.getImageList()[i],
								downloadListener));
			}

			// 图标
			cm = new ComponentModel() {
				public void paintOnComponent(Component com, boolean b, Graphics g,
						int x, int y, int w, int h) {
					// The icon is centered horizontally and bottom-aligned. For example, with w 60
					// and an icon width of 40, it is drawn at x + 10 and at y + h - iconHeight.
					icon.paint(g, (w - icon.getWidth(0)) / 2 + x, h
							- icon.getHeight(0) + y, 0);
				}
			};

			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(cm);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public MapCityBean getCityBean() {
		return cityBean;
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		// The cover's focus state is set on every paint, so it follows whichever row the list
		// currently has focused.
		if (focus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// The component's own position is subtracted so that its top-left lands on (x, y). For
		// example, a component at (5, 8) painted at (0, 100) is passed (-5, 92).
		cityRowComponent.paint(g, x - cityRowComponent.getX(), y
				- cityRowComponent.getY());
	}

	public int getHeight() {

		return cityRowComponent.getHeight();
	}

}
