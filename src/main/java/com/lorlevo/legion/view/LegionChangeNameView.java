/*
 * Adapts the shared name-change view to renaming a legion. The constructor cuts the current name
 * at its first underscore before seeding the base view. The base view calls changeName, which
 * applies the same empty, 3-to-8 length and special-character checks as legion creation, then
 * shows a loading view and sends the rename request. init registers a response handler and loads
 * the messages; release unregisters the handler. On a reply, the handler pops the loading view
 * and, on success, also pops the view then on top; on failure it shows the server's error text.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.NameChangeView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class LegionChangeNameView extends NameChangeView {
	private String createLegionEmpty;
	private String createLegionTmp;
	private String legionNameError;
	
	public LegionChangeNameView(String curName) {
		super("");
		// curName must be non-null. Everything from the first underscore on is dropped, e.g.
		// "Wolves_3" becomes "Wolves", and a name without '_' is kept whole.
		if(curName.indexOf("_") != -1){
			curName = curName.substring(0,curName.indexOf("_"));
		}
		setInitName(curName);
	}
	
	private boolean filterSpecialSign(String str){
		boolean isSpecial = false;
		char[] ch = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]".toCharArray();
		for(int i=0;i<ch.length;i++){
			if(str.indexOf(ch[i]) != -1){
				isSpecial = true;
				break;
			}
		}
		return isSpecial;
	}
	
	protected void changeName(String name) {
		if(name == null || "".equals(name)){
			getParent().addView(new InfoDialogView(createLegionEmpty));
		}else{
			if(name.length() < 3 || name.length() > 8){
				getParent().addView(new InfoDialogView(createLegionTmp));
			}else if(filterSpecialSign(name)){
				getParent().addView(new InfoDialogView(legionNameError));
			}else{
				// Unlike creation, this view stays open beneath the loading view; the response
				// handler below removes both.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().legion_changeName(name);
			}
		}
	}
	
	/**
	 * The 8 matches the upper bound enforced in changeName.
	 */
	protected int getNameLength() {
		return 8;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler field's initializer runs before the constructor body, so it is already set
		// when init registers it.
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(ui, images, width, height);
		// If the properties file cannot be read, the stack trace is printed and the three message
		// fields stay null.
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui_legion.properties", "utf-8");
			legionNameError       = p.getProperties("legion_create.军团名称中含有特殊字符提示");
			createLegionEmpty     = p.getProperties("legion_create.军团名称为空提示");
			createLegionEmpty = TextUtil.replace(createLegionEmpty, "${min}", String.valueOf(3));
			createLegionEmpty = TextUtil.replace(createLegionEmpty, "${max}", String.valueOf(8));
			createLegionTmp = p.getProperties("legion_create.军团名称长度不符合限制的提示");
			createLegionTmp = TextUtil.replace(createLegionTmp, "${min}", String.valueOf(3));
			createLegionTmp = TextUtil.replace(createLegionTmp, "${max}", String.valueOf(8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onLegionChangeNameRes(LegionResponse res) {
			// The first removal drops the LoadingView pushed in changeName. When get_ok() is 1, a
			// second removal drops the view that is then current.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				getParent().removeView(getParent().getCurrentView());
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	protected void release() {
		// Unregistering here stops the manager from delivering responses to a view that has been
		// released.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
