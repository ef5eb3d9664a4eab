/*
 * Collects a name for a new legion and, if it passes local checks, asks the server to create it.
 * The name lives in the name field: the input button's listener fills it, and getText exposes it
 * to the name text component. On confirm, checks run in a fixed order: empty, length 3 to 8,
 * special characters, then player level of at least 20 and at least 300000 copper. The first check
 * that fails shows an info dialog. When all pass, this view is replaced by a loading view and the
 * create request is sent.
 */
package com.lorlevo.legion.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class CreateLegionView extends DefaultView implements TextModel {
	
	private String name;
	private final String LABEL_TEXT_SEARCH_ARMY = "军团名称";
	private final String LABEL_BUTTON_CLOSE     = "关闭";
	private final String LABEL_BUTTON_INPUT     = "输入框";
	private final String LABEL_BUTTON_CREATE    = "确定";
	private String createLegionFaild;
	private String legionNameError;
	private String createLegionEmpty;
	private String createLegionTmp;
	private Properties properties;
	
	public CreateLegionView(Properties properties) {
		super("legion_create.bin");
		this.properties = properties;
	}
	
	/**
	 * Scans the fixed character set and stops at the first one found in str. For example
	 * "Iron-Wolf" contains '-' and returns true, while "ab_c" returns false because '_' is not in
	 * the set.
	 */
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

	public String getText(TextComponent component) {
		// An empty name is reported as null rather than "", so the component gets null for both
		// unset and cleared input.
		return (name == null || "".equals(name))?null:name;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextComponent)ui.getComponent(LABEL_TEXT_SEARCH_ARMY)).setModel(this);
		createLegionFaild	  = properties.getProperties("legion_create.创建军团失败提示");
		legionNameError       = properties.getProperties("legion_create.军团名称中含有特殊字符提示");
		createLegionEmpty     = properties.getProperties("legion_create.军团名称为空提示");
		// The ${min} and ${max} placeholders are filled with 3 and 8, the same bounds touchAction
		// checks, so the two must be changed together.
		createLegionEmpty = TextUtil.replace(createLegionEmpty, "${min}", String.valueOf(3));
		createLegionEmpty = TextUtil.replace(createLegionEmpty, "${max}", String.valueOf(8));
		createLegionTmp = properties.getProperties("legion_create.军团名称长度不符合限制的提示");
		createLegionTmp = TextUtil.replace(createLegionTmp, "${min}", String.valueOf(3));
		createLegionTmp = TextUtil.replace(createLegionTmp, "${max}", String.valueOf(8));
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
							name = content;
						}
					});
					// The 8 passed here equals the upper length bound checked on confirm.
					input.toInput(0, 8, name);
				}else if(com.getLabel().equals(LABEL_BUTTON_CREATE)){
					if(name == null || "".equals(name)){
						this.getParent().addView(new InfoDialogView(createLegionEmpty));
					}else{
						// Length counts Java chars, so "ab" (2) and a 9-character name are both
						// rejected, while 3 to 8 inclusive pass.
						if(name.length() < 3 || name.length() > 8){
							this.getParent().addView(new InfoDialogView(createLegionTmp));
						}else if(filterSpecialSign(name)){
							this.getParent().addView(new InfoDialogView(legionNameError));
						}else if(Player.getInstance().getBean().getLevel() >= 20 && Resources.getInstance().getBean().getCopper() >= 300000){
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().legion_create(name);
						}else{
							this.getParent().addView(new InfoDialogView(createLegionFaild));
						}
					}
				}
			}
		}
	}
}
