/*
 * Nation list row that adds a king name, a city count and a remove button on top of NationRow. It
 * reads these values from the NationBean at paint time through text and button models. The caption
 * comes from setButtonText, and a press followed by a release on the remove button passes the bean
 * to NationRowModel.action.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;
import com.framework.load.DownloadListener;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/*
 * 国家列表行,额外显示国王名、城池数和解除按钮
 * */
public class NationUnionRow extends NationRow {
	private final String LABEL_TEXT_KING = "国王名";
	private final String LABEL_TEXT_CITY = "城池数";
	private final String LABEL_BUTTON_REMOVE = "解除";
	
	private NationBean bean;
	private NationRowModel model;
	private Object obj;
	
	private String buttonText;
	
	public NationUnionRow(NationBean bean, NationRowModel model) {
		super("nation_row.bin", bean.getNationId(), bean.getName());

		this.bean = bean;
		this.model = model;
	}
	
	protected void init(UI ui , Hashtable images , DownloadListener downloadListener){
		// One model serves both text components and chooses the field by component label; any
		// other label gets empty text.
		TextModel textModel = new TextModel(){
			public String getText(TextComponent comp) {
				if(comp.getLabel().equals(LABEL_TEXT_CITY)){
					return String.valueOf(bean.getCurrCityCount());
				}else if(comp.getLabel().equals(LABEL_TEXT_KING)){
					return bean.getKingName();
				}
				return "";
			}
		};
		
		TextComponent cityNum = (TextComponent) ui.getComponent(LABEL_TEXT_CITY);
		cityNum.setModel(textModel);
		
		TextComponent kingName = (TextComponent) ui.getComponent(LABEL_TEXT_KING);
		kingName.setModel(textModel);
		
		ButtonComponent button = (ButtonComponent) ui.getComponent(
				LABEL_BUTTON_REMOVE);
		button.setModel(new ButtonModel(){
			public void paintOnComponent(Component comp, boolean focus, Graphics g,
					int x, int y, int w, int h) {
			}
			
			public String getButtonText(ButtonComponent buttoncomponent) {
				// Null until setButtonText is called.
				return buttonText;
			}
		});
	}
	
	public void pointerPressed(int x, int y) {
		// rowComponent is inherited from NationRow; the hit test is shifted to the row's layout
		// origin, so x and y are row-relative.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);

		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y) {
		Object tempObj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(tempObj == obj && obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			// The label must match and a model must be present, so a row built without a model
			// ignores clicks.
			if(button.getLabel().equals(LABEL_BUTTON_REMOVE)
					&& model != null){
				model.action(bean);
			}
		}

		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}
}
