/*
 * Shows the account and password produced by a quick registration, using the
 * "quick_register_success.bin" layout. The view is itself the text model for both text components
 * and returns the stored strings by label. init also reads cp and phoneType from "ip.txt" under
 * the script path. The close button removes the view. The login button flags a fast-register login
 * and sends plat_login with the stored credentials, the game version and the two values read in
 * init.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class QuickRegisterSuccessView extends DefaultView implements TextModel {

	final private String LABEL_BUTTON_LOGIN = "登陆";
	final private String LABEL_BUTTON_CLOSE = "关闭";
	
	final private String LABEL_TEXT_ACCOUNT = "账号";
	final private String LABEL_TEXT_PASSWORD = "密码";
	
	private String account , password;
	
	/**
	 * Stay 0 if ip.txt cannot be read, and are sent as 0 on login in that case.
	 */
	protected int cpId;
	protected int phoneType;
	
	public QuickRegisterSuccessView( String account , String password ){
		super( "quick_register_success.bin" );
		this.account = account;
		this.password = password;
	}
	
	public String getText(TextComponent com) {
		if( LABEL_TEXT_ACCOUNT.equals(com.getLabel()) ){
			return account;
		}else if( LABEL_TEXT_PASSWORD.equals(com.getLabel()) ){
			return password;
		}
		// Labels other than the account and password ones get an empty string.
		return "";
	}

	protected void init(UI ui, Hashtable hs, int allWidth, int allHeight) {
		((TextComponent)ui.getComponent(LABEL_TEXT_ACCOUNT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PASSWORD)).setModel(this);
		try {
			Properties p = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
			cpId = Integer.parseInt(p.getProperties("cp"));
			phoneType = Integer.parseInt(p.getProperties("phoneType"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void touchAction(Object obj) {
		if( obj instanceof ButtonComponent ){
			Component com = (ButtonComponent)obj;
			// The label is checked for null first because equals is then called on it.
			if(com.getLabel() != null){
				if( com.getLabel().equals(LABEL_BUTTON_CLOSE) ){
					this.getParent().removeView(this);
				}else if( com.getLabel().equals(LABEL_BUTTON_LOGIN)){
					System.out.println("请求登录");
					// The flag is set before the login request is sent.
					LoginView.isFastRegisterLogin = true;
					GameMIDlet.getLoginNet().getFactory().plat_login(account, password, GameMIDlet.version, cpId, phoneType);
				}
			}
		}
		
	}

}
