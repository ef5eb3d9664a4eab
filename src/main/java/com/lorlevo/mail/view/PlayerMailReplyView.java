/*
 * Lets the player write a reply to a mail and sends it to the mail's sender through the game
 * network. init registers a response handler, binds the receiver, content, reply-title and
 * reply-content components to this object as their model, and loads prompt texts from the
 * properties. Tapping the content field opens a text input whose listener stores the typed text in
 * content. Tapping send checks that text, shows a loading view and issues the send request. The
 * handler then closes the top view and shows a success or error dialog. release unregisters the
 * handler, so init and release bracket its life.
 */
package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.util.Hashtable;

/*
 * 回复玩家邮件界面
 */
public class PlayerMailReplyView extends DefaultView implements TextModel, TextFieldModel{
	private MailBean mailBean;
	private Properties properties;
	/**
	 * Set only on small machine types, so pointer forwarding to the two text fields happens only
	 * there; otherwise both stay null.
	 */
	private TextFieldComponent writeContentCom;
	private TextFieldComponent receiveContentCom;
	
	private final String LABEL_TEXT_RECEIVER = "收件人";	
	private final String LABEL_TEXT_CONTENT = "内容";
	private final String LABEL_TEXT_REPLY_TITLE = "回复主题";	
	private final String LABEL_TEXT_REPLY_CONTENT = "回复内容";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_SEND = "发送";  
    
    //文本输入框
    private String content;
    //回复主题的文本
    private String replyTitleText;
    
    //提示
    private String contentEmptyTmp;
    /**
     * Success prompt loaded in init and shown by the response handler when the send succeeds.
     */
    private String replySuccess;
    
	public PlayerMailReplyView(MailBean mailBean,Properties properties){  
		super("player_mail_reply.bin");  
		this.mailBean=mailBean;
		this.properties=properties;
	}
	
	/**
	 * content is null until the first text input completes, so the content field can receive null
	 * here; the reply-content field shows the original mail's body.
	 */
	public String getContent(TextFieldComponent com){
		if(com.getLabel().equals(LABEL_TEXT_CONTENT)){
			return content;
		}
		else if(com.getLabel().equals(LABEL_TEXT_REPLY_CONTENT)){
			return mailBean.getContent();
		}
		return "";
	}
	
	public String getText(TextComponent c) {		
		if(c.getLabel().equals(LABEL_TEXT_RECEIVER)){
			return mailBean.getPlayerName();
		}
		else if(c.getLabel().equals(LABEL_TEXT_REPLY_TITLE)){
			// Built in init from a properties template, so this is null before init runs.
			return replyTitleText;
		}
		return "";
	}

	@Override
	protected void init(UI ui, Hashtable contains, int w, int h) {
		//发送邮件的监听
		EventHandlerManager.getInstance().addHandler(handler);
		
		TextComponent playerNameCom=(TextComponent)ui.getComponent(LABEL_TEXT_RECEIVER);
		playerNameCom.setModel(this);
		
		TextFieldComponent contentCom=(TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
		contentCom.setModel(this);
		
		TextComponent replyTitleCom=(TextComponent)ui.getComponent(LABEL_TEXT_REPLY_TITLE);
		replyTitleCom.setModel(this);
		
		TextFieldComponent replyContentCom=(TextFieldComponent)ui.getComponent(LABEL_TEXT_REPLY_CONTENT);
		replyContentCom.setModel(this);
		
		// The pointer targets are captured only on small machine types.
		if(GameMIDlet.isMinMachineType){
			writeContentCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_CONTENT);
			receiveContentCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_REPLY_CONTENT);
		}
		
		//提示
		this.contentEmptyTmp=this.properties.getProperties("mail_main.内容为空提示");
		// The template's ${player} placeholder is filled on the next line; for a sender named X,
		// every ${player} in the template becomes X.
		this.replyTitleText=this.properties.getProperties("mail_main.回复主题文字");
		replyTitleText=TextUtil.replace(replyTitleText, "${player}", mailBean.getPlayerName());
		this.replySuccess=this.properties.getProperties("mail_main.回复成功提示");
	}
	
	/**
	 * Each non-null field gets the drag with 0,0 and the pointer position before the base view
	 * handles it.
	 */
	protected void pointerDragged(int x, int y) {
		if(writeContentCom!=null){
			writeContentCom.pointerDragged(0,0 , x,y);
		}
		if(receiveContentCom!=null){
			receiveContentCom.pointerDragged(0,0 , x,y);
		}
		super.pointerDragged(x,y);
	}
	
	protected void pointerPressed(int x, int y) {
		if(writeContentCom!=null){
			writeContentCom.pointerPressed(0,0 , x,y);
		}
		if(receiveContentCom!=null){
			receiveContentCom.pointerPressed(0,0 , x,y);
		}
		super.pointerPressed(x,y);
	}
	
	protected void pointerReleased(int x, int y) {
		if(writeContentCom!=null){
			writeContentCom.pointerReleased(0,0 , x,y);
		}
		if(receiveContentCom!=null){
			receiveContentCom.pointerReleased(0,0 , x,y);
		}
		super.pointerReleased(x,y);
	}
	/**
	 * 释放资源
	 */
	protected void release() {
		super.release();
		// Unregisters the send-response handler added in init so it stops receiving responses for
		// this view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	/**
	 * 点击事件
	 */
	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			ButtonComponent buttonComponent = (ButtonComponent) component;
			
			if (buttonComponent.getLabel()==null){
				return ;
			}
			if(buttonComponent.getLabel().equals(LABEL_BUTTON_CLOSE)){
				this.getParent().removeView(this);
			}
			else if(buttonComponent.getLabel().equals(LABEL_BUTTON_SEND)){
				// Null or empty content opens the prompt dialog and sends nothing.
				if(this.content==null||"".equals(this.content)){
					this.getParent().addView(new InfoDialogView(contentEmptyTmp));
				}else{
					// The loading view goes on top first; the response handler later removes
					// whatever view is current, expecting it to be this loading view.
					this.getParent().addView(new LoadingView());
					// Sends to the original sender, with a subject built from the current player's
					// name plus a fixed suffix and the typed content as the body.
					GameMIDlet.getGameNet().getFactory().mail_sendMail(mailBean.getPlayerName(), Player.getInstance().getBean().getPlayerName()+"的回复", content);
				}
			}
		}
		else if (component instanceof TextFieldComponent) {
			TextFieldComponent txtCom = (TextFieldComponent) component;
			if (txtCom.getLabel()==null){
				return ;
			}
			if(txtCom.getLabel().equals(LABEL_TEXT_CONTENT)){
				TextInput textInput=TextInputFactory.getTextInput();
				textInput.setListener(new TextInputListener(){
					public void input(String text){
						PlayerMailReplyView.this.content=text;
					}
				});
				// Opens input prefilled with the current content; the listener above writes the
				// result back so getContent returns it on the next draw.
				textInput.toInput(0,100,content);
			}			 
		}
	}
	/*
	 * 处理发送邮件返回的事件 
	 */
	private ClientEventHandler handler=new ClientEventHandler(){
		// Removes the parent's current view, normally the loading view, before showing the
		// outcome.
		public void onMailSendMailRes(CommonResponse res) {
			PlayerMailReplyView.this.getParent().removeView(PlayerMailReplyView.this.getParent().getCurrentView());
			// A get_ok of 1 counts as success, clearing the typed content and showing the success
			// prompt; any other value shows the server's error message.
			if(res.get_ok()==1){
				PlayerMailReplyView.this.content="";
				PlayerMailReplyView.this.getParent().addView(new InfoDialogView(replySuccess));
			}else{
				PlayerMailReplyView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

}
