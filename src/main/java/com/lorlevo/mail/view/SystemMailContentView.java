/*
 * Shows one system mail read-only, with its title, send time and body, and handles the close, back
 * and delete buttons. init binds the text components to this object as their model, skipping the
 * time component on small machine types, and keeps the content field for pointer forwarding.
 * getText and getContent answer by component label from the held MailBean and return an empty
 * string for any other label.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.util.Hashtable;

/*
 * 邮件的详细界面
 */
public class SystemMailContentView extends DefaultView implements TextModel, TextFieldModel{
	private MailBean mailBean;
	private MailView instance;
	private Properties properties;
	/**
	 * Captured in init and null until then, which the pointer handlers check before forwarding.
	 */
	private TextFieldComponent mailContentCom;
	
	private final String LABEL_TEXT_TITLE = "标题";	
	private final String LABEL_TEXT_TIME = "时间";	
	private final String LABEL_TEXT_CONTENT = "内容";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_BACK = "返回";
    private final String LABEL_BUTTON_DELETE = "删除";
    
	public SystemMailContentView(MailBean mailBean,MailView instance,Properties properties){  
		super("system_mail_detail.bin");  
		this.mailBean=mailBean;
		this.instance=instance;
		this.properties=properties;
	}
	
	public String getContent(TextFieldComponent com){
		if(com.getLabel().equals(LABEL_TEXT_CONTENT)){
			return mailBean.getContent();
		}
		return "";
	}
	
	public String getText(TextComponent c) {		
		if(c.getLabel().equals(LABEL_TEXT_TITLE)){
			return mailBean.getTitle();
		}
		else if(c.getLabel().equals(LABEL_TEXT_TIME)){
			// Time text comes from MailManager's formatting of the bean.
			return MailManager.getInstance().getSendTime(mailBean);
		}
		return "";
	}

	@Override
	protected void init(UI ui, Hashtable contains, int w, int h) {		
		TextComponent titleCom=(TextComponent)ui.getComponent(LABEL_TEXT_TITLE);
		titleCom.setModel(this);
		
		// On small machine types the time component is not given this model, so getText is not
		// consulted for it here.
		if(!GameMIDlet.isMinMachineType){
			TextComponent timeCom=(TextComponent)ui.getComponent(LABEL_TEXT_TIME);
			timeCom.setModel(this);
		}
		
		TextFieldComponent contentCom=(TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
		contentCom.setModel(this);
		mailContentCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
	}
	
	/**
	 * The content field receives the drag first, with 0,0 and the pointer position, and then the
	 * base view handles it.
	 */
	protected void pointerDragged(int x, int y) {
		if(mailContentCom!=null){
			mailContentCom.pointerDragged(0,0 , x,y);
		}
		super.pointerDragged(x,y);
	}
	
	protected void pointerPressed(int x, int y) {
		if(mailContentCom!=null){
			mailContentCom.pointerPressed(0,0 , x,y);
		}
		
		super.pointerPressed(x,y);
	}
	
	protected void pointerReleased(int x, int y) {
		if(mailContentCom!=null){
			mailContentCom.pointerReleased(0,0 , x,y);
		}
		super.pointerReleased(x,y);
	}
	
	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			ButtonComponent buttonComponent = (ButtonComponent) component;
			
			if (buttonComponent.getLabel()==null){
				return ;
			}
			// Close and back both just remove this view from its parent.
			if(buttonComponent.getLabel().equals(LABEL_BUTTON_CLOSE)||
					buttonComponent.getLabel().equals(LABEL_BUTTON_BACK)){
				this.getParent().removeView(this);
			}else if(buttonComponent.getLabel().equals(LABEL_BUTTON_DELETE)){
				// Sets deleteType to 3 on the shared MailView and passes it with the mail id to
				// the delete dialog.
				instance.deleteType=3;
				this.getParent().addView(new DeleteMailView(instance.deleteType,mailBean.getMailId(),properties));
			}
		}
	}

}
