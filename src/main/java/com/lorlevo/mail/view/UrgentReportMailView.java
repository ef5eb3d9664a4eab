/*
 * Shows an urgent report mail read-only with its title and body, and offers close and delete. init
 * binds the title and content components to this object. Its getText and getContent return the
 * bean's title and content by label, and an empty string for any other label. Unlike the other
 * detail views, it does not forward pointer events to the content field.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.MailBean;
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
 * 军情快报
 */
public class UrgentReportMailView extends DefaultView implements TextModel, TextFieldModel{
	private MailBean mailBean;
	private Properties properties;
	/**
	 * Shared MailView whose deleteType is written before the delete dialog opens.
	 */
	private MailView instance;
	
	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_TEXT_CONTENT = "内容";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_DELETE = "删除";  
    
	public UrgentReportMailView(MailBean mailBean,MailView instance,Properties properties){  
		super("mail_urgent_report.bin");  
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
		return "";
	}

	@Override
	protected void init(UI ui, Hashtable contains, int w, int h) {		
		TextComponent titleCom=(TextComponent)ui.getComponent(LABEL_TEXT_TITLE);
		titleCom.setModel(this);
		
		TextFieldComponent contentCom=(TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
		contentCom.setModel(this);
	}
	
	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			ButtonComponent buttonComponent = (ButtonComponent) component;
			
			// Unlabelled buttons are ignored so that equals is never called on null.
			if (buttonComponent.getLabel()==null){
				return ;
			}
			if(buttonComponent.getLabel().equals(LABEL_BUTTON_CLOSE)){
				this.getParent().removeView(this);
			}
			else if(buttonComponent.getLabel().equals(LABEL_BUTTON_DELETE)){
				// deleteType 3 is stored on the shared MailView and passed with this mail's id to
				// a new DeleteMailView pushed onto the parent.
				instance.deleteType=3;
				this.getParent().addView(new DeleteMailView(instance.deleteType,mailBean.getMailId(),properties));
			}
		}
	}

}
