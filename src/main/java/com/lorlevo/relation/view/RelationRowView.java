/*
 * Draws one row of the friend and blacklist list for a FriendRelationBean and sends button taps to
 * a RelationRowModel. init loads relation_row.bin, builds the name, sex and nation texts and sets
 * up the role icon. init must run before getHeight, paint or any pointer call, since those use the
 * components it sets. A press remembers the touched target and focuses it if it is a button. A
 * release on that same button fires its action: the delete button calls deleteRelation, and any
 * other labelled button calls viewPlayerInfo.
 */
package com.lorlevo.relation.view;

import com.common.valueObject.FriendRelationBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 好友黑名单关系显示
 *
 */
public class RelationRowView{
	private String LABEL_ICON = "图标";
	private String LABEL_COM = "行" ;
	private String LABEL_COM_COVER = "面" ;
	private String LABEL_TEXT_NAME = "角色名";
	private final String LABEL_TEXT_SEX = "性别";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_BUTTON_DELETE = "删除";
	
	private FriendRelationBean relationBean;
	private String playerNation;
	private String playerName;
	
	private UI ui;
	
	private Component rowComponent;
	private Component cover;
	
	/**
	 * Receives the delete and view-info actions for this row's bean.
	 */
	private RelationRowModel model;
	
	/**
	 * The target under the last press; it is compared with the release target so a drag off a
	 * button cancels the action.
	 */
	private Object obj;
	
	
	public RelationRowView(FriendRelationBean bean,RelationRowModel model) {
		this.relationBean = bean;
		this.model=model;
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	public FriendRelationBean getRelationBean(){
		return relationBean;
	}
	
	/**
	 * The name comes from a localized template: if it were "${name}(${level})", player "Li" at
	 * level 12 would give "Li(12)". On IOException the stack trace is printed and the fields set
	 * later in the block stay null.
	 */
	public void init(Hashtable map,int itemWidth,Properties language,DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "relation_row.bin", map, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, map);
			
			playerName = language.getProperties("ui_relation.玩家姓名");
			playerName = TextUtil.replace(playerName,"${name}",relationBean.getPlayerName());
			playerName = TextUtil.replace(playerName,"${level}",String.valueOf(relationBean.getPlayerLv()));
			
			//国家
			playerNation = NationInfo.getInstance().getName(relationBean.getNationId());

			
			Animation icon = RoleIconUtil.getInstance().getIcon(relationBean.getIconId(),map);
			IconUtil.setToPaint(map, ui, icon, listener);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the list's item width so every row lines up.
			rowComponent.setAllWidth(itemWidth);
			
			//文本
			TextModel textModel = new TextModel() {
				public String getText(TextComponent component) {
					return LABEL_TEXT_NAME.equals(component.getLabel()) ? playerName :
						   LABEL_TEXT_SEX.equals(component.getLabel()) ? relationBean.getSex() :
						   LABEL_TEXT_NATION.equals(component.getLabel()) ? playerNation : 
							null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_SEX)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The cover's focus state follows isFocus. Subtracting the row component's own offset puts its
	 * top-left at paintX, paintY: a component at x 5 painted at paintX 20 is passed 15.
	 */
	public void paint(Graphics g,int paintX,int paintY,boolean isFocus) {
		if (isFocus) {
			cover.getFocused();
		}else {
			cover.loseFocused();
		}
		paintX -= rowComponent.getX();
		paintY -= rowComponent.getY();
		rowComponent.paint(g, paintX, paintY);
	}
	
	private Object getTouchOn(int paintX, int paintY) {
		// The negative offsets apply the same translation as paint, so touch points are measured
		// from the row's top-left.
		Object o = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), paintX, paintY);
		// The icon and texts lie over the cover: a touch on them is a touch on the row.
		return o == null || o instanceof ButtonComponent ? o : cover;
	}

	public void pointerPressed(int paintX, int paintY) {
		obj = getTouchOn(paintX, paintY);

		if (obj instanceof ButtonComponent) {
			((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int paintX, int paintY) {
		Object tmpObj = getTouchOn(paintX, paintY);
		// Identity comparison: the action fires only when press and release hit the same button.
		if (tmpObj == obj && obj instanceof ButtonComponent) {
			ButtonComponent buttonComponent=(ButtonComponent)obj;
			if(buttonComponent.getLabel()!=null){
				if(buttonComponent.getLabel().equals(LABEL_BUTTON_DELETE)){
					model.deleteRelation(relationBean);
				}else{
					model.viewPlayerInfo(relationBean);
				}
			}
		}
		// Focus is cleared after every release, whether or not an action fired.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent)obj).loseFocused();
		}
	}
}
