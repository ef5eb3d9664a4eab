/*
 * Provides the shared behaviour of the role screens: a tab strip whose names come from a
 * properties file, a player-name line built from a template, an optional head icon, and a close
 * button. Each screen passes its layout file and its own tab position to the constructor. That
 * position is reported as the selected tab and compared with touched tabs, so only a different tab
 * asks RoleViewManager to switch screens. init binds this object as model for the tab and name
 * components and loads the texts they read when painted.
 */
package com.lorlevo.role.view;

import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.role.object.RoleViewManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class RoleView extends DefaultView implements TextModel,
		TabModel {
	/** the labe of tab */
	private final String LABEL_TAB = "标签";
	/** the label of "角色名" text */
	public final String LABEL_TEXT_PLAYERNAME = "角色名";
	
	/** the label of "关闭" button */
	private final String LABEL_BUTTON_CLOSE = "关闭";
	/** tab name */
	public String[] tabNames;
	private String playerName;
	public Properties roleProperties;
	/**
	 * Captured once when the view is built; the name and level shown come from this snapshot,
	 * while the head icon reads the player bean afresh in initHeadIcon.
	 */
	private PlayerInfoBean playerInfo = Player.getInstance().getBean();
	
	/**
	 * This screen's own tab position, fixed by the constructor and used both as the selected tab
	 * and to ignore touches on it.
	 */
	private int index;
	public RoleView(String xmlFile,int index) {
		super(xmlFile);
		this.index=index;
	}
	/**
	 * Sets the player's icon on the layout with this view as download listener, and binds the name
	 * text component so it shows playerName.
	 */
	private void initHeadIcon(UI ui, Hashtable images) {
		IconUtil.setToPaint(
				images,
				ui,
				RoleIconUtil.getInstance().getIcon(
						Player.getInstance().getBean()
								.getIconId(), images), this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PLAYERNAME))
				.setModel(this);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.brinefen.component.model.TabModel#getSelectedIndex(com.brinefen.component.TabComponent)
	 */
	public int getSelectedIndex(TabComponent tabCom) {
		return index;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.brinefen.component.model.TabModel#getTabNum(com.brinefen.component.TabComponent)
	 */
	public int getTabNum(TabComponent tabCom) {
		return tabNames.length;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.brinefen.component.model.TabModel#getTabText(com.brinefen.component.TabComponent,
	 *      int)
	 */
	public String getTabText(TabComponent tabCom, int index) {
		return tabNames[index];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.brinefen.component.model.TextModel#getText(com.brinefen.component.TextComponent)
	 */
	public String getText(TextComponent textComp) {
		// Only the name component gets text; any other text component bound to this model shows an
		// empty string.
		return textComp.getLabel().equals(LABEL_TEXT_PLAYERNAME) ? this.playerName
				: "";
	}
	/**
	 * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable,
	 *      int, int)
	 */
	protected void init(UI ui, Hashtable images, int maxWidth, int maxHeight) {
		// On the small device type only RoleInformationView shows the head icon; on other devices
		// every role screen except RoleStatusView does.
		if(GameMIDlet.isMinMachineType) {
			if(this instanceof RoleInformationView) {
				initHeadIcon(ui, images);
			}
		}else {
			if(!(this instanceof RoleStatusView)) {
				initHeadIcon(ui, images);
			}
		}
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		// The tab component reads tabNames through getTabNum and getTabText, which are filled just
		// below; if the properties file fails to load, the error is only printed and tabNames and
		// playerName stay unset.
		try {
			String filePath = GameMIDlet.getLanguagePath()
					+ "ui_role.properties";
			roleProperties = Properties.create(filePath, "utf-8");
			// The tab text is one comma-separated value, so a value such as "A,B,C" gives three
			// tabs indexed 0 to 2.
			tabNames = TextUtil.split(roleProperties
					.getProperties("ui_role." + "标签"), ",");
			this.playerName = roleProperties.getProperties("ui_role."
					+ "角色名称");
			// The template's ${name} and ${level} placeholders are filled from the snapshot; with
			// a template "${name} Lv.${level}" and level 12, the level part becomes "Lv.12".
			this.playerName = TextUtil.replace(this.playerName, "${name}",
					playerInfo.getPlayerName());
			this.playerName = TextUtil.replace(this.playerName, "${level}",
					String.valueOf(playerInfo.getLevel()));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/**
	 * 判断点击事件
	 * 
	 * @param obj
	 *            组件
	 * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			Component comp = (ButtonComponent) obj;
			if (comp.getLabel() != null
					&& comp.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			int index = tab.getIndex();
			// Touching the tab that is already shown does nothing.
			if (index != this.index) {
				RoleViewManager.getInstance().switchTo(getParent(), this,
						index);
			}
		}
	}
	/**
	 * @see com.brinefen.component.model.TabModel#paintTabContent(com.brinefen.component.TabComponent,
	 *      javax.microedition.lcdui.Graphics, int, int, int, int, int)
	 */
	public void paintTabContent(TabComponent tabCom, Graphics g, int index,
			int x, int y, int w, int h) {

	}
	public boolean isPaintByDefault() {
		return true;
	}
}
