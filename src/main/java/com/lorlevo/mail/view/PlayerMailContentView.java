/*
 * Shows one player mail read-only and routes its buttons to reply, delete or close actions. The
 * layout comes from the bin resource given to the base view. init binds the title, sender, time
 * and content components to this object, which then acts as their model and answers getText and
 * getContent by component label from the held MailBean. Pointer events go to the content field
 * before the base view handles them. Close removes this view from its parent, while reply, delete
 * and the notice dialog are pushed as new views onto the same parent.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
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
public class PlayerMailContentView extends DefaultView implements TextModel, TextFieldModel{
	/**
	 * Mail read by every getter; it also supplies the id for deletion and is handed to the reply
	 * view.
	 */
	private MailBean mailBean;
	/**
	 * Shared MailView whose deleteType is written before a delete dialog is opened.
	 */
	private MailView instance;
	private Properties properties;
	/**
	 * Kept after init so pointer events can reach the content field; it is null before init, which
	 * the pointer handlers check.
	 */
	private TextFieldComponent mailContentCom;
	
	private final String LABEL_TEXT_TITLE = "标题";	
	private final String LABEL_TEXT_SENDER = "发件人";	
	private final String LABEL_TEXT_TIME = "时间";	
	private final String LABEL_TEXT_CONTENT = "内容";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_REPLY = "回复";
    private final String LABEL_BUTTON_DELETE = "删除";
    private final String LABEL_BUTTON_INTERACTIVE = "交互";
    
	public PlayerMailContentView(MailBean mailBean,MailView instance,Properties properties){  
		super("player_mail_detail.bin");  
		this.mailBean=mailBean;
		this.instance=instance;
		this.properties=properties;
	}
	
	/**
	 * Only the content field gets the mail body; any other field label yields an empty string.
	 */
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
		else if(c.getLabel().equals(LABEL_TEXT_SENDER)){
			return mailBean.getPlayerName();
		}
		else if(c.getLabel().equals(LABEL_TEXT_TIME)){
			// Send time is formatted by MailManager rather than read straight from the bean.
			return MailManager.getInstance().getSendTime(mailBean);
		}
		return "";
	}

	@Override
	protected void init(UI ui, Hashtable contains, int w, int h) {		
		TextComponent titleCom=(TextComponent)ui.getComponent(LABEL_TEXT_TITLE);
		titleCom.setModel(this);
		
		TextComponent senderCom=(TextComponent)ui.getComponent(LABEL_TEXT_SENDER);
		senderCom.setModel(this);
		
		TextComponent timeCom=(TextComponent)ui.getComponent(LABEL_TEXT_TIME);
		timeCom.setModel(this);
		
		TextFieldComponent contentCom=(TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
		contentCom.setModel(this);
		
		// Looks up the same component a second time to keep a reference for pointer forwarding.
		mailContentCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
	}
	
	/**
	 * Forwards to the content field first, passing 0,0 with the pointer position, then lets the
	 * base view handle the drag.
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
			
			// Buttons without a label are ignored so the equals checks below never run on null.
			if (buttonComponent.getLabel()==null){
				return ;
			}
			if(buttonComponent.getLabel().equals(LABEL_BUTTON_CLOSE)){
				this.getParent().removeView(this);
			}else if(buttonComponent.getLabel().equals(LABEL_BUTTON_REPLY)){
				this.getParent().addView(new PlayerMailReplyView(mailBean,properties));
			}else if(buttonComponent.getLabel().equals(LABEL_BUTTON_DELETE)){
				// deleteType on the shared MailView is set to 3, and that value is passed into the
				// delete dialog together with this mail's id.
				instance.deleteType=3;
				instance.deleteType=3;
				this.getParent().addView(new DeleteMailView(instance.deleteType,mailBean.getMailId(),properties));
			}else if(buttonComponent.getLabel().equals(LABEL_BUTTON_INTERACTIVE)){
				this.getParent().addView(new InfoDialogView(new StringBuffer().append("功能尚未开放，敬请期待。").toString()));
			}
		}
	}

}
