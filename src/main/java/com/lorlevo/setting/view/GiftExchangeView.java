/*
 * Lets the player redeem a card number, either as an ordinary gift card or, when built with a
 * StorageItem, as a traffic package tied to that item. init registers the network handler, binds
 * this view as the model of the card button and the name text, and loads the dialog texts. The
 * card button asks for the number, and the exchange button sends it. A normal exchange shows a
 * LoadingView and waits for onItemOpenCardRes. A flow exchange sends its request, shows the tip
 * dialog and closes at once.
 */
package com.lorlevo.setting.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.OpenChestResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class GiftExchangeView extends DefaultView implements ButtonModel,TextModel{
	private String nameStr; //命名
	private String tip;
	
	
	private final String LABEL_BUTTON_EXCHANGE="兑换";	
	private final String LABEL_BUTTON_CARD="卡号";	
	private final String LABEL_BUTTON_CLOSE="关闭";	
	private final String LABEL_TEXT_NAME="名称";	
	
	private String cardNum=""; //卡号
	/**
	 * Set only in init, from whether storageItem is non-null. It picks the properties key, the
	 * input arguments and which request the exchange button sends.
	 */
	private boolean isFlow = false; //判断是否是兑换流量。
	
	private String itemID=""; //兑换流量的时候用的
	
	
	
	private StorageItem storageItem;
	

	public GiftExchangeView(StorageItem storageItem) {
		super("setting_exchange.bin");
		
		this.storageItem = storageItem;//不为空的时候，是进行流量兑换。
	}

	public String getButtonText(ButtonComponent button) {
		if(LABEL_BUTTON_CARD.equals(button.getLabel())){
			return cardNum;
		}
		return null;
	}

	public String getText(TextComponent text) {
		if(text.getLabel().equals(LABEL_TEXT_NAME)){
			return nameStr;
		}
		
		return "";
	}

	protected void init(UI ui, Hashtable res, int screenWidth, int screenHeight) {
		// Paired with removeHandler in release. Without that, the handler would keep getting
		// responses after the view is gone.
		EventHandlerManager.getInstance().addHandler(handler);
		
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_CARD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);;
		
		//如果是流量兑换
		if(storageItem!=null){
			isFlow = true;
			itemID = storageItem.getItem().getItemId();
		}
		
		
		try {
			// If loading fails, nameStr and tip stay null, so the name text and the flow tip
			// dialog get null.
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui-setting.properties", "utf-8");
			if(isFlow){
				nameStr=p.getProperties("礼包兑换.流量包");
			}else{
				nameStr=p.getProperties("礼包兑换.普通");		
			}
			tip= p.getProperties("流量申请");
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}




	public void paintOnComponent(Component c, boolean isSelect, Graphics g,
			int x, int y, int w, int h) {
		
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object objectID) {
		if (objectID instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) objectID;
			if (LABEL_BUTTON_CLOSE.equals(btn.getLabel())) {
				getParent().removeView(getInstance());
			}else if(LABEL_BUTTON_CARD.equals(btn.getLabel())){
				//弹出对话框，填写卡号
				TextInput input  = TextInputFactory.getTextInput();
				// The entered text is stored in cardNum, which getButtonText returns, so the card
				// button shows the number just typed.
				input.setListener(new TextInputListener() {
					public void input(String text) {
						cardNum = text;
					}
				});
				// Each mode passes its own pair of arguments, along with the current cardNum, to
				// the input.
				if(isFlow){
					input.toInput(1, 11, cardNum);	
				}else{
					input.toInput(0, 8, cardNum);
				}
			}else if(LABEL_BUTTON_EXCHANGE.equals(btn.getLabel())){
				//兑换流量
				if(isFlow){
					//拆分名称
					String[] a = TextUtil.split(storageItem.getType().getName(), "M");
					
					// The request joins the pieces with "#". For example, item id "7", card "abc"
					// and type name "30M" give "7#abc#30", since a[0] is the part of the name
					// before the first "M".
					String idname = itemID+"#"+cardNum+"#"+a[0];
					// No response is awaited here; the tip dialog tells the player the result
					// arrives later.
					GameMIDlet.getGameNet().getFactory().item_openChest(idname);
					
					
					//弹出对话框，请等待流量申请成功信息的到来。
					getParent().addView(new InfoDialogView(tip));
					
					//关闭本窗口。
					getParent().removeView(getInstance());
				}else{
					//亮出等待框
					getParent().addView(new LoadingView());
					
					//发送消息至服务器 等待服务器回应
					GameMIDlet.getGameNet().getFactory().item_openCard(cardNum);
				}
				
				
			}
		}
	}
	
	
	/**
	 * Answers only the normal card exchange, whose LoadingView it expects to be the current view.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onItemOpenCardRes(OpenChestResponse response) {
			//关闭等待框
			getParent().removeView(getParent().getCurrentView());
			//服务器回应成功
			if(response.get_ok()==1){
				getParent().removeView(getInstance());
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
	};
	
}
