/*
 * One row of the position list, built from its own "nation_position_row.bin" layout and tied to a
 * single TitleBean. init must run before getHeight, paint or any pointer call, because it creates
 * the UI and sets rowComponent. Without it, or when loading throws IOException, rowComponent is
 * null. The row shows the salary, stage, name and required prestige and honor values. It toggles
 * enabled or disabled labels by comparing the player's values with the requirements. A press
 * followed by a release on the same advance button calls the model's advancePosition with this
 * row's bean.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.TitleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 官职列表行
 *
 */
public class NationPositionRow {
	private String LABEL_COM = "行";
	
	private final String LABEL_TEXT_COPPER = "铜钱";
	
	private final String LABEL_TEXT_FOOD = "粮食";
	
	private final String LABEL_TEXT_STAGE = "阶段";
	
	private final String LABEL_TEXT_POSITION = "官职";
	
	private final String LABEL_TEXT_PRESTIGE_ENABLE = "军功已达";
	
	private final String LABEL_TEXT_PRESTIGE_DISABLE = "军功未满";
	
	private final String LABEL_TEXT_HONOR_ENABLE = "声望已达";
	
	private final String LABEL_TEXT_HONOR_DISABLE = "声望未满";
	
	private final String LABEL_BUTTON_ADVANCE = "升官";
	
	private UI ui;
	
	//本行官职
	private TitleBean titleBean;
	
	//军功值
	private String prestigeValue;
	
	//声望值
	private String honorValue;
	
	private Component rowComponent;
	
	/**
	 * The component under the last press, kept so the release can check it lands on the same
	 * object.
	 */
	private Object obj;
	
	private NationPositionModel model;

	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	/**
	 * 构造函数
	 * @param bean 官职基本信息
	 * @param model 升官操作的处理者
	 */
	public NationPositionRow(TitleBean bean, NationPositionModel model) {
		titleBean = bean;
		this.model = model;
	}
	
	/**
	 * enable is an extra switch from the caller; the advance button is enabled only when it and
	 * both requirement checks are true.
	 */
	public void init(Hashtable para, int width, boolean enable) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"nation_position_row.bin",para,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui,para);
			
			// The required values are formatted once here, so the text model reads them without
			// reformatting on every paint.
			prestigeValue = StringUtil.getNum(titleBean.getNeedPrestige());
			honorValue = StringUtil.getNum(titleBean.getNeedHonor());
			
			TextModel bm = new TextModel(){
				public String getText(TextComponent arg0) {
					// Each enabled and disabled label pair shows the same value; only the
					// visibility set below decides which one appears.
					return LABEL_TEXT_COPPER.equals(arg0.getLabel()) ? String.valueOf(titleBean.getSalaryCopper()) :
						LABEL_TEXT_FOOD.equals(arg0.getLabel()) ? String.valueOf(titleBean.getSalaryFood()) :
							LABEL_TEXT_STAGE.equals(arg0.getLabel()) ? titleBean.getJieName() :
								LABEL_TEXT_POSITION.equals(arg0.getLabel()) ? titleBean.getName() :
									LABEL_TEXT_PRESTIGE_ENABLE.equals(arg0.getLabel()) ? prestigeValue :
										LABEL_TEXT_PRESTIGE_DISABLE.equals(arg0.getLabel()) ? prestigeValue :
											LABEL_TEXT_HONOR_ENABLE.equals(arg0.getLabel()) ? honorValue :
												LABEL_TEXT_HONOR_DISABLE.equals(arg0.getLabel()) ? honorValue : 
												"";
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(bm);
			((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(bm);
			((TextComponent)ui.getComponent(LABEL_TEXT_STAGE)).setModel(bm);
			((TextComponent)ui.getComponent(LABEL_TEXT_POSITION)).setModel(bm);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE_ENABLE)).setModel(bm);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE_DISABLE)).setModel(bm);
			((TextComponent)ui.getComponent(LABEL_TEXT_HONOR_ENABLE)).setModel(bm);
			((TextComponent)ui.getComponent(LABEL_TEXT_HONOR_DISABLE)).setModel(bm);
			//设定按钮状态
			boolean prestigeEnable = Player.getInstance().getBean().getPrestige() >= titleBean.getNeedPrestige();
			((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE_ENABLE)).setVisiable(prestigeEnable);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE_DISABLE)).setVisiable(!prestigeEnable);
			
			// Uses >=, so a player whose honor equals the requirement counts as qualified, and the
			// same holds for prestige above.
			boolean honorEnable = Player.getInstance().getBean().getHonor() >= titleBean.getNeedHonor();
			((TextComponent)ui.getComponent(LABEL_TEXT_HONOR_ENABLE)).setVisiable(honorEnable);
			((TextComponent)ui.getComponent(LABEL_TEXT_HONOR_DISABLE)).setVisiable(!honorEnable);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_ADVANCE)).setEnable((prestigeEnable && honorEnable && enable));
			
			rowComponent = ui.getComponent(LABEL_COM);
			// The row takes the width passed in, which lets the list size each row to its own
			// width.
			rowComponent.setAllWidth(width);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focused) {
		// Subtracting the component's own layout position makes the row draw with its corner at
		// the given x and y, wherever it sits in the layout.
		rowComponent.paint(g, x - rowComponent.getX(),y - rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// Hit testing uses the same offset as paint, so x and y are taken relative to the row's
		// corner.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(),x,y);
		if (obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent)obj;
			bc.getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object  o = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(),x,y);
		// Compares by reference: advancing happens only when the release lands on the very
		// component that was pressed.
		if (o == obj) {
			if (obj instanceof ButtonComponent && ((ButtonComponent)obj).getLabel() != null 
					&& ((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_ADVANCE)) {
				model.advancePosition(titleBean);
			}
		}

		// Focus is dropped whether or not the release completed a click, so a press dragged off
		// the button does not leave it focused.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent)obj).loseFocused();
		}
		
	}

}
