/*
 * Base for one equipment cell. init loads the subclass's layout file, sizes its grid component to
 * the given width, loads the equipment icon, binds the name and level texts through one shared
 * model, then calls the subclass hook. Rows built from a player bean look up their type in
 * EquipManager during init and show the level as +n. Rows built from a type alone show no level.
 * paint only draws the grid component, focused or not.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 装备行界面
 */
public abstract class EquipRow {

	// 格
	private String LABEL_GRID = "格";

	// 图标
	private final String LABEL_CLIP_ICON = "图标";

	// 文本等级
	private final String LABEL_TEXT_LEVEL = "装备等级";

	// 文本普通装备
	private final String LABEL_TEXT_NORMAL = "普通装备";

	// 格
	private Component gridComponent;

	// 装备
	private PlayerEquipBean bean;

	// 装备类型
	private EquipType equipType;

	// 装备名
	private String name;

	// 装备等级
	private String level;

	private String qualitytext;

	private String qualityName;

	public EquipRow(PlayerEquipBean bean) {
		this.bean = bean;
	}

	public EquipRow(EquipType equipType) {
		this.equipType = equipType;
	}

	public PlayerEquipBean getBean() {
		return bean;
	}

	public EquipType getEquipType() {
		return equipType;
	}

	protected abstract String getUIFile();

	protected abstract void init(UI equipRowUI, int gridWidth);

	/**
	 * equipType must be non-null by the time the icon is loaded, either from the type constructor
	 * or found by the bean's equipId.
	 */
	public void init(Hashtable images, DownloadListener listener, final int gridWidth) {
		try {
			UI equipRowUI = new UI(GameMIDlet.getUiPath() + getUIFile(), images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(equipRowUI, images);
			gridComponent = equipRowUI.getComponent(LABEL_GRID);
			gridComponent.setAllWidth(gridWidth);

			if (bean != null) {
				equipType = EquipManager.getInstance().getType(bean.getEquipId());
			}

			LoadUtil.loadAnimationResources(equipType.getIcon(), images);
			IconUtil.setToPaint(images, equipRowUI, equipType.getIcon(), listener);
			name = equipType.getBean().getName();

			if (bean != null) {
				level = "+" + bean.getLevel();
			} else {
				level = "";
			}

			// One model serves both text components and picks the string by the asking component's
			// label. Any other label gets an empty string.
			TextModel model = new TextModel() {

				@Override
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NORMAL)) {
						return name;
					} else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
						return level;
					} else {
						return "";
					}
				}

			};
			((TextComponent) equipRowUI.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
			((TextComponent) equipRowUI.getComponent(LABEL_TEXT_NORMAL)).setModel(model);
			((TextComponent) equipRowUI.getComponent(LABEL_TEXT_NORMAL)).setVisiable(true);
			init(equipRowUI, gridWidth);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Subtracting the component's own layout position puts its top-left at x, y.
	 */
	public void paint(Graphics g, int x, int y, boolean active) {
		if (gridComponent != null) {
			if (active) {
				gridComponent.getFocused();
			} else {
				gridComponent.loseFocused();
			}
			gridComponent.paint(g, x - gridComponent.getX(), y - gridComponent.getY());
		}
	}

	/**
	 * Updates only the level text; name, icon and type stay as set in init. Expects a non-null
	 * bean.
	 */
	public void setBean(PlayerEquipBean bean) {
		this.bean = bean;
		level = "+" + bean.getLevel();
	}

}
