/*
 * Yes/no dialog built from the confirm_dialog.bin layout. Its text field shows the model's tip. A
 * button labelled confirm, close or cancel first removes the dialog from its parent. It then calls
 * confirmAction or cancel on the model.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

/**
 * 确认对话框
 */
public class ConfirmDialogView extends DefaultView {
	private final String LABEL_TEXT_TIP = "文本";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CANCEL = "取消";

	private ConfirmDialogModel model;
	   
	public ConfirmDialogView(ConfirmDialogModel model) {
		super("confirm_dialog.bin");
		this.model = model;
	}
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		TextFieldComponent tc = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TIP);
		tc.setModel(new TextFieldModel(){
			@Override
			public String getContent(TextFieldComponent component) {
				// With no model the field gets null content.
				return (model!=null)?model.getTip():null;
			}});
	}

	@Override
	public void touchAction(Object obj) {
		// Labels are matched against the names set in the layout file; a button with any other
		// label does nothing.
		if(obj!=null&&obj instanceof ButtonComponent){
			ButtonComponent component = (ButtonComponent)obj;
			if(component.getLabel()!=null){
				if(component.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					// The view is removed before the callback, so the model runs after the dialog
					// has left its parent.
					getParent().removeView(this);
					if(model!=null) {
						model.confirmAction(this);
					}
				}else if(component.getLabel().equals(LABEL_BUTTON_CLOSE) || component.getLabel().equals(LABEL_BUTTON_CANCEL)) {
					getParent().removeView(this);
					if(model!=null) {
						model.cancel(this);
					}
				}
			}
		}
	}
}
