/*
 * Lets the player type a new legion announcement and send it to the server. Init makes this view
 * the model of the announcement text field, so the field shows whatever is held in announceStr.
 * The input button opens a text input whose listener writes the entered text back into
 * announceStr. The confirm button refuses an empty announcement with a dialog; otherwise it
 * replaces the current view with a loading view and sends the change request. Pointer events reach
 * the text field only once some text has been entered.
 */
package com.lorlevo.legion.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

public class ChangeAnnounceView extends DefaultView implements TextFieldModel {

	private TextFieldComponent announceComponent;
	private String announceStr;
	private final String LABEL_TEXT_ANNOUNCE  = "公告";
	private final String LABEL_BUTTON_CLOSE   = "关闭";
	private final String LABEL_BUTTON_INPUT   = "输入框";
	private final String LABEL_BUTTON_CONFIRM = "确定"; 
	private String announceEmpty;
	
	private Properties properties;
	public ChangeAnnounceView(Properties properties){
		super("legion_change_announce.bin");
		this.properties = properties;
	}
	
	/**
	 * The field reads the buffered text directly; it stays null until the input listener has fired
	 * once.
	 */
	public String getContent(TextFieldComponent component) {
		return announceStr;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_ANNOUNCE)).setModel(this);
		announceComponent = (TextFieldComponent)ui.getComponent(LABEL_TEXT_ANNOUNCE);
		// The empty-announcement message is only loaded here, so init has to run before a confirm
		// press can show it.
		this.announceEmpty = properties.getProperties("legion_change_announce.公告内容为空提示");
	}

	protected void pointerDragged(int x, int y) {
		// While announceStr is null the text field gets no drag events; the base view still
		// receives them below.
		if(announceStr != null){
			announceComponent.pointerDragged(0, 0, x, y);    
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		if(announceStr != null){
			announceComponent.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {  
		if(announceStr != null){
			announceComponent.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent)obj;
			if(com.getLabel() != null){
				if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					this.getParent().removeView(this);
				}else if(com.getLabel().equals(LABEL_BUTTON_INPUT)){
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {
						public void input(String content) {
							announceStr = content;
						}
					});
					input.toInput(0, 100, announceStr);
				}else if(com.getLabel().equals(LABEL_BUTTON_CONFIRM)){
					// Null and "" are both treated as empty, so no request is sent until the input
					// listener has delivered non-empty text.
					if(announceStr == null  || "".equals(announceStr)){
						this.getParent().addView(new InfoDialogView(announceEmpty));
					}else{
						// This removes whichever view is on top rather than naming this one, then
						// pushes the loading view over what remains.
						getParent().removeView(getParent().getCurrentView());
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_changeAnnounce(announceStr);
					}
				}
			}
		}
	}
}
