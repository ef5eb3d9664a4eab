/*
 * Builds and paints a single row of the enemy fief list from one FiefInfoBean. init must run
 * before getHeight or paint. It loads the row layout, computes display strings for fief, owner and
 * status, and binds them to the row's text components through one shared TextModel. It also sets
 * up the level-based icon and queues that icon's images for loading into the shared images table.
 * paint toggles the cover component's focus to match the list selection and draws the row at the
 * given list position.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefInfoBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.field.object.FightInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class EnemyFiefRowView {
	private UI ui;
	private final String LABEL_COM = "封地行";
	private final String LABEL_TEXT_FIEF = "封地";
	private final String LABEL_TEXT_OWNER = "君主";
	private final String LABEL_TEXT_STATUS = "状态";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM_COVER = "面";
	
	private Component fiefRowCom;
	private Component cover;
	private String fiefName;
	private String ownerName;
	private String fiefStatus;
	private FiefInfoBean fiefBean;
	
	public EnemyFiefRowView(FiefInfoBean fiefbean) { 
		this.fiefBean = fiefbean;
	}
	
	public FiefInfoBean getFiefBean() {
		return this.fiefBean;
	}
	
	public int getHeight() {
		return fiefRowCom.getHeight();
	}
	
	public void init(Hashtable images, int width, DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "enemy_fief_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(this.ui, images);
			
			// Display strings are computed once here, so later changes to fiefBean do not show in
			// the row.
			fiefName = FightInfo.getInstance().getFiefName(fiefBean.getFiefName(), fiefBean.getLevel());
			ownerName = FightInfo.getInstance().getFiefName(fiefBean.getOwnerName(), fiefBean.getOwnerLevel());
			fiefStatus = FieldInfo.getInstance().getStatusName(fiefBean.getStatus());
			
			TextModel textModel = new TextModel() {
				
				public String getText(TextComponent com) {
					//封地
					if (com.getLabel().equals(LABEL_TEXT_FIEF)) {
						return fiefName;
					}
					//君主
					if (com.getLabel().equals(LABEL_TEXT_OWNER)) {
						return ownerName;
					}
					//状态
					if (com.getLabel().equals(LABEL_TEXT_STATUS)) {
						return fiefStatus;
					}
					// Returns null for any label other than the three text components bound below.
					return null;
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_OWNER)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_STATUS)).setModel(textModel);
			cover = ui.getComponent(LABEL_COM_COVER);
			
			fiefRowCom = ui.getComponent(LABEL_COM);
			fiefRowCom.setAllWidth(width);
			
			// 录入图标
			final Animation icon = FiefInfo.getInstance().getIcon(fiefBean.getLevel(), images);
			// Each image file the icon needs is fetched under the PNG path and stored in images
			// under its bare file name, with progress reported to downloadListener.
			String[] fileNames = icon.getImageList();
			for (int i = 0; i < fileNames.length; i++) {
				images.put(fileNames[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + fileNames[i],
						downloadListener));
			}
			
			ComponentModel cm =  new ComponentModel() {
				
				public void paintOnComponent(Component com, boolean focused, Graphics g,
						int x, int y, int w, int h) {
					// Centers the icon horizontally and aligns its bottom with the clip's bottom;
					// for w 40 and an icon 24 wide, it is drawn at x + 8.
					icon.paint(g, x + (w - icon.getWidth(0)) / 2, y + h - icon.getHeight(0), 0);
				}
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(cm);
		}
		catch (IOException e) {
			// The exception is only printed, and init returns normally either way.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean focused) {
		// The cover's focus state follows the list's selection on every paint, so only the focused
		// row shows it as focused.
		if (focused) {
			cover.getFocused();
		}
		else {
			cover.loseFocused();
		}
		
		// Subtracting the component's own layout offset places its top-left corner at (x, y) of
		// the list cell.
		fiefRowCom.paint(g, x - fiefRowCom.getX(), y - fiefRowCom.getY());
	}

}
