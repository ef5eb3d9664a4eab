/*
 * Draws one row of the battle station list and handles taps on it, reporting join taps and expired
 * stations back to the owning model. init loads the row layout, binds the march-info and
 * remaining-time texts to a model that reads this row's state, and sizes the row to the given
 * width. refreshTime is the only place that updates timeText and asks the model to remove the
 * station.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.object.Time;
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

public class BattleStationRowView extends SituationRow {
	private Component rowComponent;
	private Component cover;
	private UI ui;
	
	private final String LABEL_COM = "战局行"; 
	private final String LABEL_TEXT_MARCH_INFO = "信息";
	private final String LABEL_TEXT_REMAIN = "剩余时间";
	private final String LABEL_BUTTON_JOIN = "加入";	
	private final String LABEL_COM_COVER = "面";
	private BattleStationBean battleStation;
	private Object obj;
	private BattleSituationJoinModel model;		//回调model 
	/**
	 * Starts at -1, and refreshTime only acts when the clamped value differs from it.
	 */
	private long timeRemain = -1;			//剩余时间秒
	private String timeText;
	
	public BattleStationRowView(BattleStationBean battleStation, BattleSituationJoinModel model) {
		super();
		
		this.battleStation = battleStation;
		this.model = model;
	}
	
	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	public void init(Hashtable images, int width) {
		// Runs before the layout loads so timeText exists for the first paint; a station that has
		// already ended is reported for removal right here.
		refreshTime();
		try {
			ui = new UI(GameMIDlet.getUiPath() + "battle_situation_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images); 
			
			TextModel model = new TextModel() {
				public String getText(TextComponent e) {
					if(e.getLabel().equals(LABEL_TEXT_MARCH_INFO)) {
						return BattleSituationViewManager.getInstance().getBattleStationInfo(battleStation);
					}
					else if(e.getLabel().equals(LABEL_TEXT_REMAIN)) {
						// Falls back to a zero time text until refreshTime has produced one.
						return timeText != null?timeText:StringUtil.getTime(0);
					}
					else {
						return "";
					}
				}
			};		
			((TextComponent)ui.getComponent(LABEL_TEXT_MARCH_INFO)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_REMAIN)).setModel(model);

			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean isFocus) {
		if(isFocus) {
			// Focus only toggles the cover component; the whole row is painted either way.
			cover.getFocused();
		}
		else {
			cover.loseFocused();
		}
		// Subtracts the row component's own offset so its layout origin lands at the given x, y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
	
	public void pointerPressed(int x, int y) {
		// Remembers the component under the press so pointerReleased can require the same target.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y) {
		Object e = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);		
		// Releasing over a different component than the one pressed cancels the join.
		if(e == obj) {
			if ((e instanceof ButtonComponent) && (((ButtonComponent)e).getLabel() != null) && (((ButtonComponent)e).getLabel().equals(LABEL_BUTTON_JOIN))) {
				model.join(battleStation);
			}
		}
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).loseFocused();
		}
	}

	public void refreshTime() {
		// Integer division drops milliseconds, so 90,500 ms left gives 90 seconds; a past end time
		// goes negative and is clamped to 0.
		long remain = (battleStation.getEndTime() - Time.getInstance().currentTimeMills()) / 1000;
		remain = Math.max(remain, 0);
		// Nothing happens while the second count is unchanged. Because timeRemain starts at -1,
		// model.remove fires once, on the first change to 0.
		if(timeRemain != remain) {
			timeRemain = remain;
			if(timeRemain <= 0) {
				model.remove(battleStation);
			}
			timeText = StringUtil.getTime(timeRemain);		
		}
	}

}
