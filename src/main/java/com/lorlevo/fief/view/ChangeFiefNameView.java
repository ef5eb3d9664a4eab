/*
 * Lets the player type a new fief name and submit it for the fief with the given id. init makes
 * this view the model of the text field and prepares two messages from properties. The input
 * button opens a text input capped at 5 characters, and its listener stores the result in
 * fiefName, which getContent then shows. The confirm button checks that the length is 1 to 5 and
 * that no listed symbol occurs. It then closes this view, shows a loading view and sends the
 * rename request.
 */
package com.lorlevo.fief.view;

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
import com.util.text.TextUtil;

import java.util.Hashtable;

public class ChangeFiefNameView extends DefaultView implements TextFieldModel{
    private Properties properties;
    private String fiefName;
    private int fiefId;
    /**
     * Message shown when the name contains a filtered symbol; it is read in init.
     */
    private String fiefNameError;
    /**
     * Length-limit message, in which init replaces ${min} and ${max} by 1 and 5, the same range
     * that confirm checks.
     */
    private String fiefRenameTmp;
    private final String LABEL_FIELD_ANNOUNCE = "公告";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_INPUT = "输入框";
    private final String LABEL_BUTTON_CONFIRM = "确定";
    public ChangeFiefNameView(int _fiefId,Properties _properties){
        super("legion_change_announce.bin");
        fiefId = _fiefId;
        properties = _properties;
    }

    /**
     * Returns the typed name only for the field labelled LABEL_FIELD_ANNOUNCE, and it is null
     * until the first input; any other field gets an empty string.
     */
    public String getContent(TextFieldComponent textField){
        if(textField.getLabel().equals(LABEL_FIELD_ANNOUNCE)){
            return fiefName;
        }
        return "";
    }

    protected void init(UI ui, Hashtable indexedImages, int width, int height){
        TextFieldComponent textFiled = (TextFieldComponent)ui.getComponent(LABEL_FIELD_ANNOUNCE);
        textFiled.setModel(this);
        fiefNameError = properties.getProperties("fief_lobby.新封地名称错误");
        fiefRenameTmp = properties.getProperties("fief_lobby.修改封地名字符限制");
        fiefRenameTmp = TextUtil.replace(fiefRenameTmp, "${min}", String.valueOf(1));
        fiefRenameTmp = TextUtil.replace(fiefRenameTmp, "${max}", String.valueOf(5));
    }
    protected void touchAction( Object action ){
    	if(action instanceof ButtonComponent){
    		ButtonComponent com = (ButtonComponent)action;
    		if(com.getLabel() != null){
    	    	if (com.getLabel().equals( LABEL_BUTTON_CLOSE )) {
    	            getParent().removeView( this );
    	        }
    	        else if( com.getLabel().equals(LABEL_BUTTON_INPUT) ){
    	            TextInput textInput = TextInputFactory.getTextInput();
    	            textInput.setListener( new TextInputListener(){
    	                public void input( String text ){
    	                    fiefName = text;
    	                }
    	            } );
    	            // Opens the input with a limit of 5 characters and the current name as its
    	            // initial text; the listener above replaces fiefName with whatever the user
    	            // submits.
    	            textInput.toInput( 0, 5, fiefName);
    	        }
    	        else if( com.getLabel().equals(LABEL_BUTTON_CONFIRM) ){
        	    	System.out.println("修改封地名");
        	    	// A null name (nothing entered yet) fails here, as does an empty name or one
        	    	// over 5 characters long, and the limit message is shown instead.
        	    	if(fiefName != null && fiefName.length() >= 1 && fiefName.length() <= 5){
        	    		if(filterSpecialSign(fiefName)){
        	    			getParent().addView(new InfoDialogView(fiefNameError));
        	    		}else{
        	    			// This view is removed before the loading view is added, so the
        	    			// loading view stays on top while the request is pending.
        	    			getParent().removeView( this );
        	        		getParent().addView( new LoadingView() );
        	    			GameMIDlet.getGameNet().getFactory().fief_changeFiefName(fiefId, fiefName);
        	    		}
        	    	}else{
        	    		getParent().addView(new InfoDialogView(fiefRenameTmp));
        	    	}
    	        }
    		}
    	}
    }
    /**
     * Returns true as soon as any character of the keyword string occurs in str. For example,
     * "ab!c" matches at '!' and the confirm step shows the error message.
     */
    private boolean filterSpecialSign(String str){
		boolean ret = false;
		char[] keyword = ("[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]").toCharArray();
		for(int i=0; i<keyword.length; i++){
			if(str.indexOf(keyword[i])!=-1){
				ret = true;
				break;
			}
		}
		return ret;
	}
}
