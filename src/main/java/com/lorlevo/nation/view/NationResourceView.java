/*
 * Shows a nation's treasury copper and food and its daily donated copper and food, using the
 * layout in "nation_resource.bin", and acts as the model for its own text, text-field and tab
 * components. init binds those models, registers a server-response handler, and reads the tab
 * names and texts from a language properties file. release removes the handler again. Successful
 * responses replace bean, so the next getText call shows the new numbers. Buttons close the view,
 * open the donate or quick views, or show a tip dialog, and tab taps hand page switching to
 * NationManager.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationResourceView extends DefaultView implements TextModel,
		TextFieldModel, TabModel {
	/**
	 * Position of this page in the tab bar. getSelectedIndex always returns it, and getTabText
	 * reads tabNames zero-based, so 3 selects the fourth name.
	 */
	public final static int TAB_INDEX = 3;
	private final String LABEL_TAB = "标签";
	private final String LABEL_TEXT_NATION_COIN = "国库铜钱";
	private final String LABEL_TEXT_NATION_FOOD = "国库粮食";
	private final String LABEL_TEXT_CONTRIBUTE_COIN = "捐献铜钱";
	private final String LABEL_TEXT_CONTRIBUTE_FOOD = "捐献粮食";
	private final String LABEL_FIELD_DES = "说明";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_REQUEST = "申请资源";
	private final String LABEL_BUTTON_ALLOT = "分配资源";
	private final String LABEL_BUTTON_CONTRIBUTE = "捐献资源";
	private final String LABEL_BUTTON_QUICK = "快速捐献";
	private final String LABEL_BUTTON_HELP = "国家援助";
	private String noFunctionTip;
	private String[] tabNames;
	private String des;
	private TextFieldComponent descTextField;
	// Keeps the shown nation data up to date with server responses
	private ClientEventHandler handler = new ClientEventHandler() {
		// All three callbacks replace bean only when get_ok() is 1. Any other result keeps the
		// values already shown.
		public void onNationDonateResourcesRes(NationInfoResponse msg) {
			if (msg.get_ok() == 1) {
				bean = msg.getNation();
			}
		}

		public void onNationFastDonateResourcesRes(NationInfoResponse msg) {
			if (msg.get_ok() == 1) {
				bean = msg.getNation();
			}
		}

		public void onNationGetNationInfoResponseRes(NationInfoResponse msg) {
			if (msg.get_ok() == 1) {
				bean = msg.getNation();
			}
		}
	};
	/**
	 * Read by getText on each call and passed to the donate views, so it always holds the latest
	 * accepted server copy.
	 */
	private NationBean bean;

	public NationResourceView(NationBean bean) {
		super("nation_resource.bin");
		this.bean = bean;
	}

	public String getContent(TextFieldComponent field) {
		return des;
	}

	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}

	public String getTabText(TabComponent tab, int index) {
		return tabNames[index];
	}

	public String getText(TextComponent text) {
		// Picks the value by the component's label, so one model serves all four texts. For
		// example, the LABEL_TEXT_NATION_FOOD component shows bean.getFood(). Any other label gets
		// null.
		if (text.getLabel().equals(LABEL_TEXT_CONTRIBUTE_COIN)) {
			return String.valueOf(bean.getDayCopper());
		} else if (text.getLabel().equals(LABEL_TEXT_CONTRIBUTE_FOOD)) {
			return String.valueOf(bean.getDayFood());
		} else if (text.getLabel().equals(LABEL_TEXT_NATION_COIN)) {
			return String.valueOf(bean.getCopper());
		} else if (text.getLabel().equals(LABEL_TEXT_NATION_FOOD)) {
			return String.valueOf(bean.getFood());
		}
		return null;
	}

	protected void init(UI ui, Hashtable imageMap, int cx, int cy) {
		((TextComponent) ui.getComponent(LABEL_TEXT_CONTRIBUTE_COIN))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CONTRIBUTE_FOOD))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION_COIN)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION_FOOD)).setModel(this);
		// The description field is kept only on the min machine type, so only there do the pointer
		// methods forward touches to it. Elsewhere descTextField stays null and forwarding is
		// skipped.
		if (GameMIDlet.isMinMachineType) {
			descTextField = (TextFieldComponent) ui.getComponent(LABEL_FIELD_DES);
		}
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_DES)).setModel(this);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		// Every registration is paired with the removeHandler in release(), which uses the same
		// handler instance.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-nation.properties", "utf-8");
			// Tab names come from the nation_info key and are split at commas. For example,
			// "a,b,c,d" gives getTabNum 4.
			tabNames = TextUtil.split(p.getProperties("nation_info.标签"), ",");
			des = p.getProperties("nation_resource.说明");
			noFunctionTip = p.getProperties("功能尚未开放提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isPaintByDefault() {
		return true;
	}

	/**
	 * Draws nothing; the tab only supplies names and the selected index.
	 */
	public void paintTabContent(TabComponent tab, Graphics g, int cx, int cy,
			int width, int height, int index) {
	}

	protected void pointerDragged(int x, int y) {
		// Forwarded with a zero origin before the default handling, so the description field sees
		// the drag first.
		if (descTextField != null) {
			descTextField.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		if (descTextField != null) {
			descTextField.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (descTextField != null) {
			descTextField.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void release() {
		// After this, server responses no longer change bean for a closed view.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_ALLOT)) {
					// Allot, help and request all show the same noFunctionTip dialog.
					getParent().addView(new InfoDialogView(noFunctionTip));
				} else if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CONTRIBUTE)) {
					// The donate and quick views get the current nation bean and the player's
					// Resources bean.
					getParent().addView(
							new NationDonateView(bean, Resources.getInstance()
									.getBean()));
				} else if (button.getLabel().equals(LABEL_BUTTON_HELP)) {
					getParent().addView(new InfoDialogView(noFunctionTip));
				} else if (button.getLabel().equals(LABEL_BUTTON_QUICK)) {
					getParent().addView(
							new NationQuickView(bean, Resources.getInstance()
									.getBean()));
				} else if (button.getLabel().equals(LABEL_BUTTON_REQUEST)) {
					getParent().addView(new InfoDialogView(noFunctionTip));
				}
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			int index = tab.getIndex();
			// Passes the parent and this view so NationManager can replace this page with the tab
			// at index.
			NationManager.getInstance().switchTo(getParent(), this, index);
		}
	}

}
