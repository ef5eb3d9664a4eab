/*
 * Shows the player's own legion in a tabbed screen built from the "legion_info_self.bin" layout,
 * acting as the text, text-field and tab model for its components. Buttons open confirm dialogs or
 * sub-views; confirmed actions push a LoadingView and send a legion request through the game
 * network factory. The handler registered in init and removed in release receives each response,
 * replaces legionBean and shows a result dialog. Prompt texts are read from properties in init,
 * and the exit prompt chosen in getTip is kept for the quit response to show.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.legion.LegionResponse;
import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SelfLegionInfoView extends DefaultView implements TextModel, TextFieldModel, TabModel {
	private LegionBean legionBean;
	/**
	 * The label strings double as component keys: init looks components up by them and getText,
	 * getContent and touchAction branch on them, so they must match the names in the layout
	 * resource.
	 */
	private String LABEL_TAB = "标签";
	private final String LABEL_TEXT_NAME = "军团名称";
	private final String LABEL_TEXT_HEADMAN = "军团长";
	private final String LABEL_TEXT_POPULATION = "人数";
	private final String LABEL_TEXT_BATTLE = "战功";
	private final String LABEL_TEXT_NATION_RANK = "国家排名";
	private final String LABEL_TEXT_WORLD_RANK = "世界排名";
	private final String LABEL_TEXT_ANNOUNCE = "公告";
	private final String LABEL_TEXT_DESCRIBE = "描述";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INCREASE_POPU = "提升人数";
	private final String LABEL_BUTTON_CHANGE_ANNOUNCE = "修改公告";
	private final String LABEL_BUTTON_EXIT = "退出军团";
	private final String LABEL_BUTTON_NAME = "改名";
	private TextFieldComponent announceTextField;
	private TextFieldComponent describeTextField;
	/**
	 * These prompt texts stay null until init reads them from properties.
	 */
	private String increasePopuTmp;
	private String increasePopuFaild;
	private String increasePopuSuccess;
	private String changeAnnounceSuccess;
	private String packageLegionName;
	private String legionName;
	private String announceChangePower;
	private String legionInfoDesc;
	private String dismissLegionSuccess;
	private String exitLegionConfirm;
	private String exitLegionSuccess;
	private String leaderExitLegionTmp;
	private Properties properties;
	/**
	 * Set in the exit dialog's getTip, before the player can confirm, and read by onLegionQuitRes
	 * to show the matching success text.
	 */
	private String exitLegionProp;
	public SelfLegionInfoView(LegionBean legion,Properties properties){
		super("legion_info_self.bin");
		this.legionBean=legion;
		this.properties=properties;
	}
	
	/**
	 * Button touches are dispatched by label, and a button with a null label is ignored; tab
	 * touches hand the chosen index to LegionViewManager.
	 */
	protected void touchAction(Object o) {
		if(o instanceof ButtonComponent){
			ButtonComponent bc=(ButtonComponent)o;
			if(bc.getLabel()==null)return;
			if(bc.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
				// Clearing the manager after removing this view means reopening the legion screens
				// starts from nothing.
				LegionViewManager.getInstance().clear();
			}else if(bc.getLabel().equals(LABEL_BUTTON_INCREASE_POPU)){
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
					public void confirmAction(ConfirmDialogView confirmDialogView) {
						// The copper check uses the same 300000 written into the prompt in init;
						// below it the failure dialog is shown and no request is sent.
						if(Resources.getInstance().getBean().getCopper()<300000){
							getParent().addView(new InfoDialogView(increasePopuFaild));
							return;
						}
						// The LoadingView goes on top first, because onLegionAddMemeberLimitRes
						// removes whatever view is current when the response arrives.
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_addMemeberLimit();
					}
					public String getTip() {
						return increasePopuTmp;
					}
				}));
			}else if(bc.getLabel().equals(LABEL_BUTTON_CHANGE_ANNOUNCE)){
				getParent().addView(new ChangeAnnounceView(properties));
			}else if(bc.getLabel().equals(LABEL_BUTTON_EXIT)){
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
					public void confirmAction(ConfirmDialogView confirmDialogView) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_quit();
					}
					public String getTip() {
						// Besides returning the prompt, this sets exitLegionProp, so the leader
						// gets the dismiss text and other members get the exit text with ${legion}
						// filled in.
						String exitTmp="";
						// title 7 is the legion leader, whose exit dismisses the legion
						if(Player.getInstance().getBean().getLegionTitle()==7){
							exitLegionProp=TextUtil.replace(dismissLegionSuccess,"${legion}",legionBean.getName());
							exitTmp=leaderExitLegionTmp;
						}else{
							exitLegionProp=TextUtil.replace(exitLegionSuccess,"${legion}",legionBean.getName());
							exitTmp=TextUtil.replace(exitLegionConfirm,"${legion}",legionBean.getName());
						}
						return exitTmp;
					}
				}));
			}else if(LABEL_BUTTON_NAME.equals(bc.getLabel())){
				// The rename view gets the current name; the result arrives in
				// onLegionChangeNameRes, which updates this view's name text.
				getParent().addView(new LegionChangeNameView(legionBean.getName()));
			}
		}else if(o instanceof Tab){
			Tab tab=(Tab)o;
			int index=tab.getIndex();
			// Passing this view along with the index lets the manager switch from it to the view
			// for the chosen tab.
			LegionViewManager.getInstance().open(getParent(),this,index);
		}
	}
	protected void init(UI ui, Hashtable variables, int bodyWight, int bodyHeight) {
		// Registering first means responses reach this view as soon as it is shown; release
		// removes the same handler.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HEADMAN)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION_RANK)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_WORLD_RANK)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_ANNOUNCE)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
		// The rename button is shown only while the bean allows a rename, and is shown again or
		// hidden after each rename response.
		ui.getComponent(LABEL_BUTTON_NAME).setVisiable(legionBean.isChangeName());
		// Both text fields are kept so the pointer methods below can forward events to them.
		announceTextField=(TextFieldComponent)ui.getComponent(LABEL_TEXT_ANNOUNCE);
		describeTextField=(TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		// only the legion leader may change the announcement
		if(Player.getInstance().getBean().getLegionTitle()!=7){
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_CHANGE_ANNOUNCE)).setEnable(false);
		}
		packageLegionName=properties.getProperties("ui_legion.符号标示的军团名称");
		// For example, a legion named "Wolf" replaces "${legion.name}" in the package text with
		// "Wolf".
		legionName=TextUtil.replace(packageLegionName,"${legion.name}",legionBean.getName());
		legionInfoDesc=properties.getProperties("legion_info.描述");
		changeAnnounceSuccess=properties.getProperties("legion_change_announce.成功修改公告提示");
		increasePopuTmp=properties.getProperties("legion_info.提升人数确认提示");
		// The cost is written into the confirm prompt here as "300000".
		increasePopuTmp=TextUtil.replace(increasePopuTmp,"${copper}",String.valueOf(300000));
		increasePopuFaild=properties.getProperties("legion_info.提升人数铜币不足提示");
		increasePopuSuccess=properties.getProperties("legion_info.提升人数成功提示");
		announceChangePower=properties.getProperties("legion_change_announce.没有权限修改公告提示");
		leaderExitLegionTmp=properties.getProperties("legion_info.军团长退出军团提示");
		dismissLegionSuccess=properties.getProperties("legion_info.军团长解散军团成功提示");
		exitLegionConfirm=properties.getProperties("legion_info.军团成员退出军团确认提示");
		exitLegionSuccess=properties.getProperties("legion_info.军团成员退出军团成功提示");
	}

	/**
	 * Removing the handler stops responses from reaching this view after it is released.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public int getSelectedIndex(TabComponent sender) {
		// This view is always the tab at index 1.
		return TAB_INDEX;
	}
	public int getTabNum(TabComponent sender) {
		return LegionViewManager.getInstance().getTabNames().length;
	}
	public String getTabText(TabComponent sender, int i) {
		return LegionViewManager.getInstance().getTabNames()[i];
	}
	public void paintTabContent(TabComponent sender, Graphics g, int x, int y,int w, int h, int tabIndex) {
	}
	public boolean isPaintByDefault() {
		return true;
	}
	public static final int TAB_INDEX=1;
	public String getText(TextComponent sender) {
		// Each text component gets its value by label; population is current/maximum members, e.g.
		// 12 and 30 give "12/30", and an unknown label gives "".
		return sender.getLabel().equals(LABEL_TEXT_NAME)?legionName:
			sender.getLabel().equals(LABEL_TEXT_HEADMAN)?legionBean.getLeaderName():
			sender.getLabel().equals(LABEL_TEXT_POPULATION)?new StringBuffer(String.valueOf(legionBean.getCurrMember())).append("/").append(legionBean.getMaxMember()).toString():
			sender.getLabel().equals(LABEL_TEXT_BATTLE)?String.valueOf(legionBean.getPrestige()):
			sender.getLabel().equals(LABEL_TEXT_NATION_RANK)?String.valueOf(legionBean.getNationRank()):
			sender.getLabel().equals(LABEL_TEXT_WORLD_RANK)?String.valueOf(legionBean.getWorldRank()):"";
	}

	public String getContent(TextFieldComponent sender) {
		// The announcement is read from legionBean on each call, so the bean replaced after a
		// change response shows the new text.
		return sender.getLabel().equals(LABEL_TEXT_ANNOUNCE)?legionBean.getAnnounce():
			sender.getLabel().equals(LABEL_TEXT_DESCRIBE)?legionInfoDesc:"";
	}

	private ClientEventHandler handler=new ClientEventHandler(){
		public void onLegionAddMemeberLimitRes(LegionResponse response) {
			// The top view removed here is taken to be the LoadingView pushed before the request.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
				// A success with no legion in the response shows no dialog and keeps the old bean.
				if(response.getLegion()!=null){
					legionBean=response.getLegion();
					getParent().addView(new InfoDialogView(increasePopuSuccess));
				}
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		public void onLegionChangeAnnounceRes(LegionResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
				if(response.getLegion()!=null){
					legionBean=response.getLegion();
					getParent().addView(new InfoDialogView(changeAnnounceSuccess));
				}
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		public void onLegionChangeNameRes(LegionResponse response) {
			// Unlike the other handlers this removes no view, and a failed rename shows nothing.
			if(response.get_ok()==1){
				legionBean=response.getLegion();
				legionName=TextUtil.replace(packageLegionName,"${legion.name}",legionBean.getName());
				UI ui=getUI();
				// "改名" is the same key as LABEL_BUTTON_NAME.
				Component co=ui.getComponent("改名");
				co.setVisiable(legionBean.isChangeName());
			}
		}
		public void onLegionQuitRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
				// On success this legion view is closed as well, then the dismiss or exit text
				// chosen in getTip is shown.
				getParent().removeView(SelfLegionInfoView.this);
				getParent().addView(new InfoDialogView(exitLegionProp));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	protected void pointerDragged(int x, int y) {
		// Events are forwarded to both text fields with a zero offset before the default handling;
		// the fields are set only in init.
		describeTextField.pointerDragged(0,0,x,y);
		announceTextField.pointerDragged(0,0,x,y);
		super.pointerDragged(x, y);
	}
	
	protected void pointerPressed(int x, int y) {
		describeTextField.pointerPressed(0,0,x,y);
		announceTextField.pointerPressed(0,0,x,y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		describeTextField.pointerReleased(0,0,x,y);
		announceTextField.pointerReleased(0,0,x,y);
		super.pointerReleased(x, y);
	}
}
