/*
 * Quit dialog built from the "quit.bin" layout, whose description text comes from the active
 * plugin. The close button only removes the dialog. The quit button ends the MIDlet. The confirm
 * button asks the platform to open the plugin's quit URL and then ends the MIDlet.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.plugin.PluginFactory;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

public class QuitView extends DefaultView implements TextFieldModel {

	final private String LABEL_FIELD_DES = "文本";
	final private String LABEL_BUTTON_CONFIRM = "确认";
	final private String LABEL_BUTTON_QUITE = "退出";
	final private String LABEL_BUTTON_CLOSE = "关闭";
	
	public QuitView(){
		super( "quit.bin" );
	}
	
	public String getContent(TextFieldComponent com) {
		if( LABEL_FIELD_DES.equals(com.getLabel()) ){
			return PluginFactory.getPlugin().getQuitDes();
		}
		// Fields with any other label get null.
		return null;
	}

	protected void init(UI ui, Hashtable hs, int allWidth, int allHeight) {
		((TextFieldComponent)ui.getComponent(LABEL_FIELD_DES)).setModel(this);
	}
	
	protected void touchAction(Object obj) {
		if( obj instanceof ButtonComponent ){
			Component com = (ButtonComponent)obj;
			// Comparing constant-first keeps a null button label from throwing.
			if( LABEL_BUTTON_CLOSE.equals(com.getLabel()) ){
				this.getParent().removeView(this);
			}else if( LABEL_BUTTON_QUITE.equals(com.getLabel()) ){
				GameMIDlet.instance.notifyDestroyed();
			}else if( LABEL_BUTTON_CONFIRM.equals(com.getLabel()) ){
				// A failed platform request is only printed; notifyDestroyed below still runs.
				try {
					GameMIDlet.instance.platformRequest( PluginFactory.getPlugin().getQuitURL() );
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
				GameMIDlet.instance.notifyDestroyed();
			}
		}
	}
	
}
