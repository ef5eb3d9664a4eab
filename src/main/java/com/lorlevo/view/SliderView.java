package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.SliderModel;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the dialogs that choose a number with a slider. The subclass is the slider's model;
 * the 数量 button shows the number and opens a digit input for it.
 */
public abstract class SliderView extends DefaultView implements SliderModel {
	private final String LABEL_SLIDER = "滑动块";
	private final String LABEL_BUTTON_NUM = "数量";

	private SliderComponent sliderCom;

	public SliderView(String uiFile) {
		super(uiFile);
	}

	/** Title of the number input; subclasses give their own. The text input takes no title. */
	protected String getInputTitle() {
		return null;
	}

	/** Label of the number input; subclasses give their own. */
	protected String getInputLabel() {
		return null;
	}

	/**
	 * Subclasses call this last, after they have looked up what their setNum uses.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		sliderCom = (SliderComponent) ui.getComponent(LABEL_SLIDER);
		sliderCom.setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_NUM)).setModel(new ButtonModel() {
			public String getButtonText(ButtonComponent button) {
				return String.valueOf(getNum(sliderCom));
			}

			public void paintOnComponent(Component c, boolean focus, Graphics g, int x, int y, int w, int h) {
			}
		});
		setNum(getNum(sliderCom), sliderCom);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent && LABEL_BUTTON_NUM.equals(((ButtonComponent) obj).getLabel())) {
			TextInputFactory.getTextInput().setListener(new TextInputListener() {
				public void input(String text) {
					if (text != null && text.length() > 0) {
						// 输入值限制在0到最大值之间, e.g. 9 with a maximum of 4 gives 4
						setNum(Math.max(0, Math.min(Long.parseLong(text), getMaxNum(sliderCom))), sliderCom);
					}
				}
			});
			TextInputFactory.getTextInput().toInput(1, String.valueOf(getMaxNum(sliderCom)).length(),
					String.valueOf(getNum(sliderCom)));
		}
	}

	protected void pointerPressed(int x, int y) {
		sliderCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		sliderCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

}
