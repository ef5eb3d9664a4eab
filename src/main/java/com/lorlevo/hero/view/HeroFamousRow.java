/*
 * Renders one named hero entry from a NamedHeroInfoBean with the hero_famous_row.bin layout. The
 * row holds no bean of its own. paint copies the bean's values into string fields, and the single
 * text model built in init reads those fields by label, so one instance can draw a different bean
 * on each call. init must run before getHeight or paint. The hero name appears under whichever of
 * five coloured labels refreshTextVisible leaves visible for the bean's quality.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.NamedHeroInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroFamousRow {
	private UI ui;
	private Component rowComponent;
	private final String LABEL_TEXT_NATION = "势力";
	private final String LABEL_TEXT_HERO_WHITE = "将领_白";
	private final String LABEL_TEXT_HERO_GREEN = "将领_绿";
	private final String LABEL_TEXT_HERO_BLUE = "将领_蓝";
	private final String LABEL_TEXT_HERO_PURPLE = "将领_紫";
	private final String LABEL_TEXT_HERO_GOLD = "将领_金";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_GROW = "成长";
	private final String LABEL_TEXT_MANAGE = "统率";
	private final String LABEL_TEXT_STRENGTH = "武力";
	private final String LABEL_TEXT_INTELLI = "智力";
	private final String LABEL_TEXT_PLAYER = "玩家";
	private final String LABEL_COM = "行";
	/**
	 * Display strings refreshed by each paint call and read back through the text model; they stay
	 * null until the first paint.
	 */
	private String nation;
	private String hero;
	private String level;
	private String grow;
	private String manage;
	private String strength;
	private String intelli;
	private String player;
	public HeroFamousRow() {
	}
	/**
	 * Hides all five name labels first so a label shown for an earlier bean does not stay visible.
	 */
	private void refreshTextVisible(NamedHeroInfoBean namedHeroInfoBean) {
		((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
		.setVisiable(false);
		((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
		.setVisiable(false);
		((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
		.setVisiable(false);
		((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
		.setVisiable(false);
		((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
		.setVisiable(false);
		
		// only the label matching the hero's quality is shown
		switch (namedHeroInfoBean.getQuality()) {
		case 1:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
			.setVisiable(true);
			break;
		case 2:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
			.setVisiable(true);
			break;
		case 3:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
			.setVisiable(true);
			break;
		case 4:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
			.setVisiable(true);
			break;
		case 5:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
			.setVisiable(true);
			break;                
		// Quality 6 shares the gold label with 5. Any value outside 1 to 6, such as 0 or 7, falls
		// to the white label below.
		case 6:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
			.setVisiable(true);
			break;            
		default:
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
			.setVisiable(true);
			break;
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}
	public void init(int width, Hashtable imageCache) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_famous_row.bin",
					imageCache, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageCache);

			rowComponent = ui.getComponent(LABEL_COM);
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					// Matches the component's label against each constant in turn. All five name
					// labels return the same hero string, and an unmatched label returns "".
					return LABEL_TEXT_NATION.equals(com.getLabel()) ? nation
							: LABEL_TEXT_HERO_WHITE.equals(com.getLabel())
							|| LABEL_TEXT_HERO_GREEN.equals(com.getLabel()) 
							|| LABEL_TEXT_HERO_BLUE.equals(com.getLabel()) 
							|| LABEL_TEXT_HERO_PURPLE.equals(com.getLabel()) 
							|| LABEL_TEXT_HERO_GOLD.equals(com.getLabel())
							? hero
							: LABEL_TEXT_LEVEL.equals(com.getLabel()) ? level
									: LABEL_TEXT_GROW.equals(com.getLabel()) ? grow
											: LABEL_TEXT_MANAGE.equals(com.getLabel()) ? manage
													: LABEL_TEXT_STRENGTH.equals(com.getLabel()) ? strength
															: LABEL_TEXT_INTELLI
																	.equals(com.getLabel()) ? intelli
																	: LABEL_TEXT_PLAYER
																	.equals(com.getLabel()) ? player
																			: "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_WHITE))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_GROW))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_MANAGE))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_STRENGTH))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_INTELLI))
			.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLAYER))
			.setModel(textModel);

			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, NamedHeroInfoBean famousCityData, int x, int y, boolean isFocused) {
		// The fields are set before refreshTextVisible and rowComponent.paint, so the text model
		// reads this bean's values and not the previous bean's.
		nation = NationInfo.getInstance().getFlag(
				famousCityData.getNationId());
		hero = famousCityData.getName();
		level = String.valueOf(famousCityData.getLevel());
		grow = String.valueOf(famousCityData.getGrowth());
		manage = String.valueOf(famousCityData.getManage());
		strength = String.valueOf(famousCityData.getPower());
		intelli = String.valueOf(famousCityData.getIntelli());
		// A bean with no owning player shows an empty player text instead of null.
		player = famousCityData.getBelongPlayer() != null
		? famousCityData.getBelongPlayer() : "";
		refreshTextVisible(famousCityData);
		// Focus is set on every paint because one row object may be drawn for both focused and
		// unfocused entries.
		if (isFocused) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		// Unlike HeroExpRow, no centring is done. The component's own x and y are subtracted from
		// the given position, so a component at x 6 drawn for x 20 is passed 14.
		rowComponent.paint(g, x
				- rowComponent.getX(), y
				- rowComponent.getY());
	}
}
