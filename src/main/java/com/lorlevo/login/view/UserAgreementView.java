/*
 * Shows the usage-rights text and the user agreement in two text fields, each with its own check
 * box, and lets the player go on to the login view. The view serves as the model for both text
 * fields and both check boxes, and answers each one by comparing the component's label with fixed
 * label constants. Each tick is kept in a static flag that touchAction toggles. Every toggle
 * recomputes whether the next-step button is enabled, and the flags outlive this view instance.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 用户许可证界面
 * 
 */
public class UserAgreementView extends DefaultView implements TextFieldModel,
        CheckBoxModel {

    /**
     * Static, so a tick survives the view being removed and rebuilt, and a new instance starts
     * with whatever value was last set.
     */
    public static boolean isAgreeRights;//同意权益
    
    public static boolean isAgreeAuthorize;//同意用户协议
    
    private TextFieldComponent useRightsCom;

    private String useRightsText;

    private TextFieldComponent userAgreementCom;

    private String userAgreementText;

    private ButtonComponent nextStepButton;
    
    private final String LABEL_BUTTON_NEXT_STEP = "下一步";
    
    private final String LABEL_TEXT_USE_RIGHTS = "使用权益";
    
    private final String LABEL_CHECKBOX_USE_RIGHTS = "权益选框";
    
    private final String LABEL_TEXT_USER__AGREEMENT = "用户协议";
    
    private final String LABEL_CHECKBOX_USER_AGREEMENT = "协议选框";
    
    /**
     * 构造函数
     */
    public UserAgreementView() {
        super("user_agreement.bin");
    }

    /**
     * Enables the next-step button only when both flags are true: rights true with agreement false
     * gives a disabled button. Does nothing before init has fetched the button.
     */
    private void refreshButtonStatus() {
        if (nextStepButton != null) {
            nextStepButton.setEnable(isAgreeRights && isAgreeAuthorize);
        }
    }

    /**
     * @see com.brinefen.component.model.TextFieldModel#getContent(com.brinefen.component.TextFieldComponent)
     */
    public String getContent(TextFieldComponent textFieldComponent) {
        // Routes each text field to its own loaded text by label, and any other label gets an
        // empty string; a text is null if its file failed to load.
        return LABEL_TEXT_USE_RIGHTS.equals(textFieldComponent.getLabel()) ? useRightsText
                : (LABEL_TEXT_USER__AGREEMENT.equals(textFieldComponent.getLabel()) ? userAgreementText : "");
    }

    /**
     * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI,
     *      java.util.Hashtable, int, int)
     */
    protected void init(UI map, Hashtable language, int w, int h) {
        // Both files are read from the current language directory; if the first read throws, the
        // second is skipped, the texts keep their earlier values and the view is still built.
        try {
        	useRightsText = Properties.readFile(GameMIDlet.getLanguagePath()+ "use_rights.txt",
                    "utf-8");
        	userAgreementText = Properties.readFile(GameMIDlet.getLanguagePath() +"user_agreement.txt",
                    "utf-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The casts assume the layout holds components of these types under exactly these label
        // strings.
        useRightsCom = (TextFieldComponent) map.getComponent(LABEL_TEXT_USE_RIGHTS);
        useRightsCom.setModel(this);
        userAgreementCom = (TextFieldComponent) map.getComponent(LABEL_TEXT_USER__AGREEMENT);
        userAgreementCom.setModel(this);
        CheckBoxComponent checkBox = (CheckBoxComponent) map.getComponent(LABEL_CHECKBOX_USE_RIGHTS);
        checkBox.setModel(this);
        CheckBoxComponent checkBox2 = (CheckBoxComponent) map.getComponent(LABEL_CHECKBOX_USER_AGREEMENT);
        checkBox2.setModel(this);
        nextStepButton = (ButtonComponent) map.getComponent(LABEL_BUTTON_NEXT_STEP);
        // Runs only after the button is known, so its enabled state reflects flags carried over
        // from an earlier visit.
        refreshButtonStatus();
    }

    /**
     * @see com.brinefen.component.model.CheckBoxModel#isSelect(com.brinefen.component.CheckBoxComponent)
     */
    public boolean isSelect(CheckBoxComponent checkBoxComponent) {
    	// A check box with neither label reports as selected.
    	return LABEL_CHECKBOX_USE_RIGHTS.equals(checkBoxComponent.getLabel()) ?  isAgreeRights
                : (LABEL_CHECKBOX_USER_AGREEMENT.equals(checkBoxComponent.getLabel())?isAgreeAuthorize:true);
    }

    /**
     * @see com.lorlevo.view.DefaultView#pointerDragged(int, int)
     */
    protected void pointerDragged(int x, int y) {
        // Both text fields get each drag at a zero offset before the base view handles it; press
        // and release are forwarded the same way.
        useRightsCom.pointerDragged(0, 0, x, y);
        userAgreementCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    /**
     * @see com.lorlevo.view.DefaultView#pointerPressed(int, int)
     */
    protected void pointerPressed(int x, int y) {
        useRightsCom.pointerPressed(0, 0, x, y);
        userAgreementCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    /**
     * @see com.lorlevo.view.DefaultView#pointerReleased(int, int)
     */
    protected void pointerReleased(int x, int y) {
        useRightsCom.pointerReleased(0, 0, x, y);
        userAgreementCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    /**
     * @see com.lorlevo.view.DefaultView#release()
     */
    protected void release() {
        // Drops the loaded texts; the static agreement flags are left untouched.
        useRightsText = null;
        userAgreementText = null;
        super.release();
    }

    /**
     * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
     */
    protected void touchAction(Object object) {
    	if (object instanceof ButtonComponent) {
    		ButtonComponent button = (ButtonComponent) object;
    		
    		if(button.getLabel() != null
    				&& button.getLabel().equals(LABEL_BUTTON_NEXT_STEP)){
    			// Replaces this view with a newly created login view in the same parent.
    			getParent().removeView(this);
    			getParent().addView(LoginViewFactory.createLoginView());
    		}		
    	}else if(object instanceof CheckBoxComponent){
    		CheckBoxComponent checkBox = (CheckBoxComponent) object;
    		if (checkBox.getLabel().equals(LABEL_CHECKBOX_USE_RIGHTS)) {
    			// Each touch flips the flag, so two touches restore the earlier value; the button
    			// state is then recomputed.
    			isAgreeRights = !isAgreeRights;
    			refreshButtonStatus();
    		} else 
    		if (checkBox.getLabel().equals(LABEL_CHECKBOX_USER_AGREEMENT)) {
    			isAgreeAuthorize = !isAgreeAuthorize;
    			refreshButtonStatus();
    		}
    	}	
    }

}
