/*
 * Builds one row of a march lookup list from battle_hero_row.bin, showing the player name, hero
 * count, troop total and player icon, plus level and nation on small-screen devices. init computes
 * the display strings through getHeroData and binds one TextModel to the text labels. When player
 * info exists, it also fetches the icon images into the shared hashtable and draws the icon
 * through a ComponentModel. paint highlights the cover component for selection, and the pointer
 * methods focus a touched button on press and unfocus it on release.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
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

public class MilitaryLookupRowView {
	private UI ui;
	
	private Component rowComponent;
	private Object obj;
	//遮罩
	private Component cover;
	private MarchHeroesBean marchHeroBean;
	
	private String name;
	private String level;
	private String nation;
	
	private final String LABEL_COM = "行";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_TEXT_HERO_COUNT = "武将数";
	private final String LABEL_TEXT_TROOPS = "兵力";
	private final String LABEL_COM_COVER = "面";
	private final String LABEL_CLIP_ICON = "图标";

	public MilitaryLookupRowView(MarchHeroesBean marchHeroBean){
		
		this.marchHeroBean = marchHeroBean;
	}
	
	/**
	 * Fills name, level and nation from the player info. Small-screen devices keep name, level and
	 * the nation flag (wrapped in parentheses) as separate strings. Other devices get one combined
	 * string from getNameWithLNU, with the legion flag in parentheses, or an empty string when the
	 * flag is null or empty, and leave level and nation unset. Without player info, all three
	 * become empty strings.
	 */
	private void getHeroData(){
		PlayerInfoBean info = marchHeroBean.getPlayerInfo();
		if(info != null){
			String nationStr = NationInfo.getInstance().getFlag(info.getNationId());
			if(GameMIDlet.isMinMachineType){
				name = info.getPlayerName();
				level = HeroInfo.getInstance().getLevel(info.getLevel());
				nation = new StringBuffer().append("(").append(nationStr).append(")").toString();
			}else {
				if(info.getLegionFlag() != null && !"".equals(info.getLegionFlag())){
					name = HeroInfo.getInstance().getNameWithLNU(info.getPlayerName(), 
							info.getLevel(), nationStr, new StringBuffer().append("(").append(info.getLegionFlag()).append(")").toString());
				}else {
					name = HeroInfo.getInstance().getNameWithLNU(info.getPlayerName(), 
							info.getLevel(), nationStr, "");
				}
				
			}
		}else {
			name = "";
			level = "";
			nation ="";
		}
	}
	
	
	
	/**
	 * Returns 0 until init has set rowComponent, which includes the case where loading failed.
	 */
	public int getHeight(){
		if(rowComponent != null)
			return rowComponent.getHeight();
		else
			return 0;
	}
	
	/**
	 * 
	 * @param hashtable 生成ui对应的map
	 * @param width 宽度
	 */
	public void init(Hashtable hashtable , int width ,
			DownloadListener downloadListener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "battle_hero_row.bin", hashtable,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, hashtable);
			getHeroData();
			// Hero count and troop sum are read from the bean on each call, while the other
			// strings come from getHeroData. Labels the model does not match get an empty string.
			TextModel txtModel = new TextModel() {
				@Override
				public String getText(TextComponent c) {
					if(c.getLabel().equals(LABEL_TEXT_NAME)){
						return name;
					}else if(c.getLabel().equals(LABEL_TEXT_HERO_COUNT)){
						return String.valueOf(marchHeroBean.getHeroSum());
					}else if(c.getLabel().equals(LABEL_TEXT_TROOPS)){
						return String.valueOf(marchHeroBean.getTroopSum());
					}else if(c.getLabel().equals(LABEL_TEXT_LEVEL)){
						return level;
					}else if(c.getLabel().equals(LABEL_TEXT_NATION)){
						return nation;
					}
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(txtModel);
			
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_COUNT)).setModel(txtModel);
			
			((TextComponent) ui.getComponent(LABEL_TEXT_TROOPS)).setModel(txtModel);
			
			// Level and nation are bound only on small-screen devices, the only case in which
			// getHeroData fills them.
			if(GameMIDlet.isMinMachineType){
				((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(txtModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(txtModel);
			}
			
			cover = ui.getComponent(LABEL_COM_COVER);
			
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			// 没有玩家信息时不加载头像
			if (marchHeroBean.getPlayerInfo() == null) {
				return;
			}
			final Animation icon = RoleIconUtil.getInstance().
					getIcon(marchHeroBean.getPlayerInfo().getIconId(), hashtable);
			// Each image name listed by the animation is stored in the hashtable under that name,
			// loaded from the PNG path with the caller's download listener.
			for (int j = 0; j < icon.getImageList().length; j++) {
				hashtable.put(icon.getImageList()[j] , Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[j] , downloadListener));
			}
			ComponentModel cModel = new ComponentModel() {
				
				@Override
				public void paintOnComponent(Component component, boolean hasFocus,
						Graphics g, int x, int y, int width, int height) {
					// The icon is centred horizontally and aligned to the bottom of the clip. For
					// example, a 40x40 clip with a 24x30 first frame draws it at (x+8, y+10).
					icon.paint(g, x +( width - icon.getWidth(0))/2, y+( height -icon.getHeight(0)), 0);
				}
			};
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(cModel);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/*
	 * selected: true 被选择的
	 *           false 没有被选择的
	 */
	public void paint(Graphics g, int x, int y, boolean selected) {
		// Selection highlights the cover component rather than the row itself.
		if (selected) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		
		rowComponent.paint(g, x - rowComponent.getX(), y- rowComponent.getY());
	}
	
	public void pointerPressed(int x, int y) {
		// Remembers what was touched so that pointerReleased can unfocus the same button.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// The button unfocused here is the one stored at press time; the result of the lookup at
		// the release point is not kept.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}
}
