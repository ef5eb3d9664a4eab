package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.pvp.PvpRoomResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.TextField;

public class PVPCreateRoomView extends DefaultView implements TextFieldModel,CheckBoxModel{
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	
	private final String LABEL_TEXT_ROOM_NAME = "名称";
	private final String LABEL_BUTTON_ROOM_NAME = "名称框";
	
	private final String LABEL_TEXT_PVP_MODEL = "模式";
	private final String LABEL_BUTTON_PVP_MODEL = "模式框";
	
	private final String LABEL_TEXT_PASSWORD = "密码";
	private final String LABEL_BUTTON_PASSWORD = "密码框";
	
	private final String LABEL_CHECKBOX_SINGLE_MODEL = "单人战";
	
	private String roomName = "";
	private String password = "";
	private String pvpBattleModel;
	private ButtonComponent confirmBtn;
	
	public PVPCreateRoomView(){
		super("pvp_create_room.bin");
	}
	
	public String getContent(TextFieldComponent field) {
		if(LABEL_TEXT_ROOM_NAME.equals(field.getLabel())){
			return roomName;
		}else if(LABEL_TEXT_PVP_MODEL.equals(field.getLabel())){
			return pvpBattleModel;
		}else if(LABEL_TEXT_PASSWORD.equals(field.getLabel())){
			return password;
		}
		return "";
	}
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui-pvp.properties","utf-8");
			pvpBattleModel = pro.getProperties("单人对战");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		confirmBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
		
		confirmBtn.setEnable(roomName != null && !"".equals(roomName));
		
		((CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX_SINGLE_MODEL)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_ROOM_NAME)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_PVP_MODEL)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_PASSWORD)).setModel(this);
	}
	/**
	 * PVP创建房间响应
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onPvpCreatePvpRoomRes(PvpRoomResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(PVPCreateRoomView.this);
				if(res.getRooms() != null && res.getRooms()[0] != null){
					getParent().addView(new PVPRoomInfoView(res.getRooms()[0]));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	

	public boolean isSelect(CheckBoxComponent checkBox) {
		if(LABEL_CHECKBOX_SINGLE_MODEL.equals(checkBox.getLabel())){
				return true;
		}
		return false;
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent bc = (ButtonComponent)obj;
			if(LABEL_BUTTON_CLOSE.equals(bc.getLabel()) || LABEL_BUTTON_CANCEL.equals(bc.getLabel())) {
				//关闭
				getParent().removeView(this);
			}else if(LABEL_BUTTON_ROOM_NAME.equals(bc.getLabel())){
				TextInput textInput = TextInputFactory.getTextInput();
				textInput.setListener(new TextInputListener(){
					public void input(String text) {
						roomName = text;
						confirmBtn.setEnable(roomName != null && !"".equals(roomName));
					}
				});
				textInput.toInput(TextField.ANY, 5, roomName);
			}else if(bc.getLabel().equals(LABEL_BUTTON_PASSWORD)){
				TextInput textInput = TextInputFactory.getTextInput();
				textInput.setListener(new TextInputListener(){
					public void input(String text) {
						password = text;
					}
				});
				textInput.toInput(TextField.ANY, 6, password);
			}else if(LABEL_BUTTON_CONFIRM.equals(bc.getLabel())){//创建房间
				if(roomName != null && !"".equals(roomName.trim())){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().pvpBattle_createPvpRoom(roomName,password,1);
				}
			}
		}
	}

}
