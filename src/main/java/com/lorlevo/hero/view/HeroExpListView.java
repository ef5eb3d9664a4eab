/*
 * Shows the experience multiplier options from HeroTrainDataManager, one HeroExpRow each, and
 * sends the chosen one for a hero to the server. init must run before the list calls back: it
 * loads the strings, binds this view as the list model, builds the rows and selects index 0.
 * Tapping a row sets selectMultipleData. The change button checks gold, pushes a LoadingView and
 * sends the request. The handler, registered in init and removed in release, answers the server's
 * reply with a dialog.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroExpListView extends DefaultView implements ListModel {
	private ListComponent listCom;
	private HeroTrainChooseRow parent;
	private ClientEventHandler handler;
	private TrainMultipleDataBean[] trainMultipleDatas;
	/**
	 * The option the change button submits. It is null when the selected index is at or past the
	 * end of trainMultipleDatas, and then the button does nothing.
	 */
	private TrainMultipleDataBean selectMultipleData;
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_BUTTON_CHANGE = "变更";
	private HeroBean heroBean;
	private Properties properties;
	private String changeExpSuccess;
	private String goldNotEnough;

	/**
	 * Kept in the same order as trainMultipleDatas, so one list index picks both a row and its
	 * data.
	 */
	private Vector rows = new Vector();

	public HeroExpListView(HeroTrainChooseRow parent, HeroBean heroBean) {
		super("hero_exp_list.bin");

		handler = new ClientEventHandler() {
			public void onHeroSelectAddExpTypeRes(CommonResponse response) {
				// This first removal takes off the top view, which after a request from
				// touchAction is the LoadingView. On success the list is popped too if it is now
				// on top, so a stack of list then loading leaves only the dialog over the screen
				// below. On failure the list stays under the error message.
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					if (getParent().getCurrentView() instanceof HeroExpListView) {
						getParent().removeView(getParent().getCurrentView());
					}
					getParent().addView(new InfoDialogView(changeExpSuccess));
				} else {
					getParent().addView(
							new InfoDialogView(response.get_errorMsg()));
				}
			}
		};
		
		this.parent = parent;
		this.heroBean = heroBean;
		trainMultipleDatas = HeroTrainDataManager.getInstance()
				.getTrainMultipleDataBean();
	}

	private void setExpList() {
		// Cleared first so a repeated call does not duplicate rows; null data leaves the list
		// empty.
		rows.removeAllElements();
		if (trainMultipleDatas != null) {
			HeroExpRow row;
			for (int i = 0; i < trainMultipleDatas.length; i++) {
				row = new HeroExpRow(trainMultipleDatas[i]);
				// Needs both listCom and properties, so init assigns them before calling this.
				row.init(getImages(), listCom.getContentWidth(), properties);
				rows.addElement(row);
			}
		}
	}

	private void setSelection(int selcet) {
		// An index equal to or above the array length clears the selection rather than reading
		// past the end.
		if (trainMultipleDatas != null && selcet < trainMultipleDatas.length) {
			selectMultipleData = trainMultipleDatas[selcet];
		} else {
			selectMultipleData = null;
		}
	}

	public int getRowHeight(ListComponent com, int selcet) {
		return selcet < rows.size() ? ((HeroExpRow) rows.elementAt(selcet))
				.getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows.size();
	}

	protected void init(UI ui, Hashtable images, int rootWidth, int rootHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			properties = Properties
					.create(
							GameMIDlet.getLanguagePath() + "ui-hero.properties",
							"utf-8");
			changeExpSuccess = properties
					.getProperties("hero_train.更改经验倍数成功");
			goldNotEnough = properties.getProperties("hero_train.更改倍数黄金不足");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		setExpList();
		// Highlight and data start on the same row, so the change button submits what the list
		// shows.
		listCom.setSelectRow(0);
		setSelection(0);
	}

	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean isFocused, int x, int y, int width, int height) {
		if (index < rows.size()) {
			((HeroExpRow) rows.elementAt(index)).paint(g, x, y, width, height,
					isFocused);
		}
	}

	protected void pointerDragged(int x, int y) {
		// The list gets each touch first, at a zero offset, so it can scroll and pick rows;
		// DefaultView's own handling runs after.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object com) {
		if (com instanceof ButtonComponent) {
			Component touch = (ButtonComponent) com;
			if (touch.getLabel() != null) {
				if (LABEL_BUTTON_CANCEL.equals(touch.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_CHANGE.equals(touch.getLabel())
						&& selectMultipleData != null) {
					// With 80 gold and a cost of 100 only the not-enough dialog appears. With 100
					// or more the LoadingView is pushed and the fief id, hero id and multiplier
					// type are sent.
					if (Resources.getInstance().getBean().getGold() >= selectMultipleData
							.getNeedGold()) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
								.hero_selectAddExpType(heroBean.getFiefId(),
										heroBean.getId(),
										selectMultipleData.getMultipleType());
					} else {
						getParent().addView(
								new InfoDialogView(goldNotEnough));
					}
				}
			}
		} else if (com instanceof Row) {
			int selcet = ((Row) com).getIndex();
			if (trainMultipleDatas != null && selcet < trainMultipleDatas.length) {
				selectMultipleData = trainMultipleDatas[selcet];
			} else {
				selectMultipleData = null;
			}
		}
	}

	protected void update() {
		super.update();
		// Each update also calls refreshTime on the HeroTrainChooseRow given to the constructor.
		parent.refreshTime();
	}
}
