/*
 * One row of the defended-army list, built from army_defended_row.bin. init loads the UI and binds
 * the text fields to the march. paint toggles the focus cover and draws the row. Each button fires
 * only when press and release land on the same button. Recall and lookup actions go back to the
 * owning MilitarySituationModel.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArmyDefendedRowView extends SituationRow {
	private Component rowComponent;
	private Component cover;
	private Object obj;
	private UI ui;

	private final String LABEL_COM="驻防行";
	private final String LABEL_TEXT_MARCH_INFO="信息";
	private final String LABEL_TEXT_STATUS="状态";
	private final String LABEL_BUTTON_RECALL="召回";
	private final String LABEL_BUTTON_LOOKUP="查看";
	private MilitarySituationModel model;
	private MarchBean march;
	private final String LABEL_COM_COVER = "面";

	public ArmyDefendedRowView(MilitarySituationModel model, MarchBean march) {
		this.model = model;
		this.march = march;
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * init must run before getHeight or paint, because those use rowComponent, which is only
	 * assigned here.
	 */
	public void init(Hashtable images, int width) {
		try {
			ui = new UI(
					GameMIDlet.getUiPath() + "army_defended_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// One model serves both text fields and answers by component label. Any other label
			// gets an empty string.
			TextModel t = new TextModel(){
				@Override
				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_TEXT_MARCH_INFO)) {
						return BattleSituationViewManager.getInstance().getMarchInfo(march);
					} else if(com.getLabel().equals(LABEL_TEXT_STATUS)) {
						return BattleInfo.getInstance().getMarchStatus(march.getType());
					}
					return "";
				}};
			((TextComponent)ui.getComponent(LABEL_TEXT_MARCH_INFO)).setModel(t);
			((TextComponent)ui.getComponent(LABEL_TEXT_STATUS)).setModel(t);
			ButtonComponent btn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_RECALL);
			// A march of type 4 hides its recall button, so only lookup can be pressed on that
			// row.
			if(march.getType() == 4) {
				btn.setVisiable(false);
			}
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the list's content width passed in by the owning view.
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focused) {
		if(focused) {
			// The cover component shows the list's focus state for the row.
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// The component's own position is subtracted so its top-left corner lands exactly at the
		// given x and y.
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// Remembers what was touched so pointerReleased can require the release to hit the same
		// button. Only buttons get the pressed highlight.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object o = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// An action runs only if the release lands on the same labelled button that was pressed.
		// Dragging off the button cancels it.
		if(o == obj && o instanceof ButtonComponent && ((ButtonComponent) o).getLabel() != null) {
			if(((ButtonComponent)o).getLabel().equals(LABEL_BUTTON_RECALL)) {
				System.out.println("召回");
				model.recall(this.march);
			} else if(((ButtonComponent)o).getLabel().equals(LABEL_BUTTON_LOOKUP)) {
				System.out.println("查看");
				model.lookup(this.march);
			}
		}
		// The pressed button always loses its highlight, whether or not an action ran.
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).loseFocused();
		}
	}

	public void refreshTime() {
		
	}
}
