package com.lorlevo.pvp.view;

import com.common.valueObject.PvpRoomBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.TextField;

public class PVPInputRoomPwdView extends DefaultView implements TextFieldModel{
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_BUTTON_INPUT = "输入框";
	private final String LABEL_FIELD_PASSWORD = "密码";
	private String password = "";
	private String pwdErrorTip;
	/**
	 * 房间信息
	 */
	private PvpRoomBean pvpRoomBean;
	private PVPRoomListView instance;
	
	public PVPInputRoomPwdView(PvpRoomBean bean,PVPRoomListView instance) {
		super("pvp_input_password.bin");
		this.pvpRoomBean = bean;
		this.instance = instance;
	}
	
	/**
	 * 刷新按钮状态
	 */
	private void refreshButtonStatus(){
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(password != null && !"".equals(password));
	}
	
	public String getContent(TextFieldComponent field) {
		return password;
	}
	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui-pvp.properties","utf-8");
			pwdErrorTip = pro.getProperties("密码错误");
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextFieldComponent)ui.getComponent(LABEL_FIELD_PASSWORD)).setModel(this);
		refreshButtonStatus();
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent bc = (ButtonComponent)obj;
			if(LABEL_BUTTON_CONFIRM.equals(bc.getLabel())) {
				//确定
				if(password != null && !"".equals(password)){
					if(password.equals(pvpRoomBean.getRoomPwd())){
						getParent().removeView(this);
						instance.enterPVPRoom(pvpRoomBean);
					}else{
						getParent().addView(new InfoDialogView(pwdErrorTip));
						password = "";
						refreshButtonStatus();
					}
				}
			}else if(LABEL_BUTTON_CLOSE.equals(bc.getLabel())){
				getParent().removeView(this);
			}else if(LABEL_BUTTON_INPUT.equals(bc.getLabel())){//输入框
				TextInputFactory.getTextInput().setListener(new TextInputListener(){
					public void input(String input) {
						password = input;
						refreshButtonStatus();
					}
				});
				TextInputFactory.getTextInput().toInput(TextField.ANY,6,password);
			}
		}
	}
}
