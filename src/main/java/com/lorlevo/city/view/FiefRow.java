/*
 * Builds and paints one row in a list of fiefs, showing the fief name and the owner text.
 * Depending on the device type, the row adds either an owner level label or a centred level icon.
 * The constructor prepares the strings, and init must run before getHeight or paint, because those
 * methods use components that init creates.
 */
package com.lorlevo.city.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.hero.object.HeroInfo;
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

public class FiefRow {

	/**
	 * Row root and its cover, both set by init; paint switches the cover's focus state to show the
	 * selection.
	 */
	private Component rowComponent;
	private Component cover;
	private String fiefName;
	private String playerName;
	private String playerLevel;
	private String LABEL_TEXT_FIELD_NAME = "封地名称";
	private String LABEL_TEXT_OWNER_NAME = "玩家名称";
	private String LABEL_TEXT_OWNER_LEVEL = "玩家等级";
	private String LABEL_CLIP_ICON = "图标";
	private String LABEL_COM = "行";
	private String LABEL_COM_COVER = "面";
	private Animation icon;
	private UI ui;
	private FiefInfoBean fiefInfo;
	private Properties properties;

	public FiefRow(FiefInfoBean fief, Properties pr) {
		fiefInfo = fief;
		properties = pr;
		getFiefData();
	}

	public FiefInfoBean getFiefInfo() {
		return fiefInfo;
	}

	/**
	 * On small devices the owner name stays raw, and HeroInfo turns the level into text for its
	 * own label. Otherwise the name and level are merged into one string through the
	 * field_select.玩家名称格式 template.
	 */
	private void getFiefData() {
		fiefName = fiefInfo.getFiefName();
		if (GameMIDlet.isMinMachineType) {
			playerName = fiefInfo.getOwnerName();
			playerLevel = HeroInfo.getInstance().getLevel(fiefInfo.getOwnerLevel());
		} else {
			playerName = properties.getProperties("field_select.玩家名称格式");
			playerName = TextUtil.replace(playerName, "${name}", fiefInfo.getOwnerName());
			playerName = TextUtil.replace(playerName, "${level}", String.valueOf(fiefInfo.getOwnerLevel()));
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(Hashtable ht, int w) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "city_fief_row.bin", ht, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, ht);
			// The icon is chosen by fief level and loaded in both modes, but only the non-small
			// layout paints it.
			icon = FiefInfo.getInstance().getIcon(fiefInfo.getLevel(), ht);
			LoadUtil.loadAnimationResources(icon, ht);
			TextModel model = new TextModel() {

				public String getText(TextComponent tc) {
					// Labels with no match get null, and the level label only answers on small
					// devices, the only mode where it is bound.
					return tc.getLabel().equals(LABEL_TEXT_FIELD_NAME) ? fiefName
							: tc.getLabel().equals(LABEL_TEXT_OWNER_NAME) ? playerName
									: GameMIDlet.isMinMachineType && tc.getLabel().equals(LABEL_TEXT_OWNER_LEVEL) ? playerLevel : null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD_NAME)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_OWNER_NAME)).setModel(model);

			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_OWNER_LEVEL)).setModel(model);
			}

			if (!GameMIDlet.isMinMachineType) {
				ComponentModel model1 = new ComponentModel() {

					public void paintOnComponent(Component component, boolean focused, Graphics g, int x, int y, int width, int height) {
						if (icon != null) {
							// Centres the first frame in the clip: for a clip 40 pixels wide and
							// an icon 24 pixels wide, x gets 8 added.
							icon.paint(g, x + (width - icon.getWidth(0)) / 2, y + (height - icon.getHeight(0)) / 2, 0);
						}
					}
				};
				((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(model1);
			}

			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the list width passed in.
			rowComponent.setAllWidth(w);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void paint(Graphics g, int x, int y, boolean focused) {
		if (focused) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Subtracting the row's own offset places its top-left corner at the given x and y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
