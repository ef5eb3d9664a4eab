/*
 * Shows the resource tab of the role screen: a list of the player's fiefs and, for the selected
 * fief, its hourly copper and food output, plus two buffs (type ids 2 and 3) with their remaining
 * time and an open-or-extend button each. The view is the text, list and button model for
 * components loaded from a layout, so those components pull their strings through getText and
 * getButtonText. init must run before the list is built, because setResourceList needs listCom and
 * roleProperties. A button tap opens an item picker whose choice sends a buff request, and replies
 * and fief buff updates arrive through the handler registered in init and removed in release.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.FiefBuffUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleResourceView extends RoleView implements TextModel, ListModel, ButtonModel {

	public static final int TAB_INDEX = 1;

	private final String LABEL_LIST = "列表";

	private String LABEL_TEXT_COPPER = "产钱";

	private String LABEL_TEXT_FOOD = "产粮";

	/**
	 * Display strings loaded from roleProperties in init; null until then.
	 */
	private String copperEfficiency;

	private String foodEfficiency;

	private String noCopperOutput;

	private String noFoodOutput;

	private final String LABEL_TEXT_POLL_TAX = "人头税";

	private final String LABEL_TIME_POLL_TAX = "人头时间";

	private final String LABEL_BUTTON_POLL_TAX = "人头按钮";

	private final String LABEL_TEXT_PADDY = "水田";

	private final String LABEL_TIME_PADDY = "水田时间";

	private final String LABEL_BUTTON_PADDY = "水田按钮";

	private String outputHour;

	private String delayButton;

	private String openButton;

	private FiefDataBean[] fiefBeans;

	/**
	 * Parallel to fiefBeans: row i draws fiefBeans[i].
	 */
	private RoleResourceRowView[] rows;

	private ListComponent listCom;

	/**
	 * Height of the last row built; the list reports this one value for every row.
	 */
	private int rowHeight;

	private FiefDataBean selectionFiefBean;

	private BufferBean polltaxBuffer;

	private BufferBean paddyBuffer;

	/**
	 * Starts at 0, matching the first fief selected in init, so tapping row 0 first changes
	 * nothing.
	 */
	private int rowIndex;

	/**
	 * Seconds left on the buff last passed to getRemainTime.
	 */
	private long timeRemain;

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onFiefBuffUpdate(FiefBuffUpdate update) {
			// Rebuilds every row from the manager's current fields, so the list shows the new buff
			// state.
			fiefBeans = FieldManager.getInstance().getFields();
			setResourceList();
			if (selectionFiefBean != null) {
				// Looks the selected fief up again by id so the selection and its two buffs come
				// from the refreshed bean; if the fief is gone the old selection stays.
				FiefDataBean field = FieldManager.getInstance().getField(selectionFiefBean.getFief().getFiefId());
				if (field != null) {
					setSelection(field);
				}
			}
		}

		public void onResourceAddCopperBuffRes(CommonResponse response) {
			// Removes the top view, expected to be the LoadingView pushed when the request was
			// sent, then reports an error when get_ok is not 1.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onResourceAddFoodBuffRes(CommonResponse response) {
			// Same flow as the copper reply: drop the loading view, show the error on failure.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};

	public RoleResourceView() {
		// Layout resource for this tab, and the tab index passed to the base view.
		super("role_resource.bin", TAB_INDEX);
		this.fiefBeans = FieldManager.getInstance().getFields();
	}

	/**
	 * Returns the first buffer on the selected fief with the given type id, or null when the fief
	 * has no buffers or none matches; selectionFiefBean must be non-null.
	 */
	private BufferBean getBuffer(int bufferTypeId) {
		BufferBean[] buffers = selectionFiefBean.getBuffers();
		if (buffers != null) {
			for (int i = 0; i < buffers.length; i++) {
				if (buffers[i].getTypeId() == bufferTypeId) {
					return buffers[i];
				}
			}
		}
		return null;
	}

	private void setResourceList() {
		if (fiefBeans != null) {
			// Each row is sized to the list's content width, so listCom must already be set by
			// init.
			rows = new RoleResourceRowView[fiefBeans.length];
			for (int i = 0; i < fiefBeans.length; i++) {
				rows[i] = new RoleResourceRowView(fiefBeans[i], TAB_INDEX);
				rows[i].init(getImages(), listCom.getContentWidth(), roleProperties, this);
				rowHeight = rows[i].getHeight();
			}
		} else {
			// With no fiefs, the selection and both buffs are cleared, and text fields fall back
			// to the parent view.
			this.rows = null;
			this.selectionFiefBean = null;
			this.polltaxBuffer = null;
			this.paddyBuffer = null;
		}
	}

	private void setSelection(FiefDataBean fiefBean) {
		this.selectionFiefBean = fiefBean;
		if (this.selectionFiefBean != null) {
			// buffer type ids: 2 = poll tax, 3 = paddy
			this.polltaxBuffer = getBuffer(2);
			this.paddyBuffer = getBuffer(3);
		} else {
			this.polltaxBuffer = null;
			this.paddyBuffer = null;
		}
	}

	// implement button model
	public String getButtonText(ButtonComponent com) {
		// An existing buff shows the extend text, a missing one the open text; any other button
		// gets an empty string.
		if (com.getLabel().equals(LABEL_BUTTON_POLL_TAX)) {
			return this.polltaxBuffer != null ? delayButton : openButton;
		} else if (com.getLabel().equals(LABEL_BUTTON_PADDY)) {
			return this.paddyBuffer != null ? delayButton : openButton;
		}
		return "";
	}

	public String getRemainTime(BufferBean buffer) {
		String remainTime = "";
		if (buffer != null) {
			// Milliseconds to the end time, divided down to whole seconds and clamped at 0; for
			// example 90,500 ms left gives 90, and an expired buff gives 0.
			this.timeRemain = (buffer.getEndTime() - Time.getInstance().currentTimeMills()) / 1000;
			this.timeRemain = Math.max(timeRemain, 0);
			remainTime = StringUtil.getTime(this.timeRemain);
		}
		return remainTime;
	}

	// implement list model

	public int getRowHeight(ListComponent arg0, int arg1) {
		return rowHeight;
	}

	public int getRowNum(ListComponent arg0) {
		// A null row array reports zero rows, so paintListContent is not asked for any row.
		return rows != null ? rows.length : 0;
	}

	public String getText(TextComponent com) {
		if (this.selectionFiefBean != null) {
			if (com.getLabel().equals(LABEL_TEXT_COPPER)) {
				// Hourly output followed by the unit text; an output of 120 gives "120" plus the
				// unit string.
				return new StringBuffer(String.valueOf(FiefUtil.getCopperHour(this.selectionFiefBean))).append(outputHour).toString();
			} else if (com.getLabel().equals(LABEL_TEXT_FOOD)) {
				return new StringBuffer(String.valueOf(FiefUtil.getFoodHour(this.selectionFiefBean))).append(outputHour).toString();
			} else if (com.getLabel().equals(LABEL_TEXT_POLL_TAX)) {
				// The bonus text appears only while the matching buff exists.
				return this.polltaxBuffer != null ? this.copperEfficiency : "";
			} else if (com.getLabel().equals(LABEL_TIME_POLL_TAX)) {
				return getRemainTime(this.polltaxBuffer);
			} else if (com.getLabel().equals(LABEL_TEXT_PADDY)) {
				return this.paddyBuffer != null ? this.foodEfficiency : "";
			} else if (com.getLabel().equals(LABEL_TIME_PADDY)) {
				return getRemainTime(this.paddyBuffer);
			}
		}
		// Labels not handled here, and every label when no fief is selected, go to the parent
		// view.
		return super.getText(com);
	}

	protected void init(UI ui, Hashtable prop, int width, int height) {
		super.init(ui, prop, width, height);
		// Registered before the list is built so buff updates reach this view from the start.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_POLL_TAX)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TIME_POLL_TAX)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PADDY)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TIME_PADDY)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_POLL_TAX)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_PADDY)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		this.listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
		this.outputHour = roleProperties.getProperties("role_resource.产量单位");
		this.delayButton = roleProperties.getProperties("role_resource.延期按钮文字");
		this.openButton = roleProperties.getProperties("role_resource.开启按钮文字");
		this.copperEfficiency = roleProperties.getProperties("role_resource.铜钱加成文字");
		this.foodEfficiency = roleProperties.getProperties("role_resource.粮食加成文字");
		noCopperOutput = roleProperties.getProperties("fief_resource.铜钱产量为0无法使用道具");
		noFoodOutput = roleProperties.getProperties("fief_resource.粮食产量为0无法使用道具");
		// Builds the rows, then selects the first fief; with an empty or null list nothing is
		// selected.
		setResourceList();
		if (fiefBeans != null && fiefBeans.length > 0) {
			setSelection(fiefBeans[0]);
		}
	}

	public void paintListContent(ListComponent list, Graphics g, int rowIndex, boolean focus, int realX, int realY,
			int realWidth, int realHeight) {
		if (rows != null && rows.length > 0) {
			// rowIndex comes from the list, which only asks for indexes below getRowNum.
			rows[rowIndex].paint(g, realX, realY, focus);
		}
	}

	public void paintOnComponent(Component com, boolean isFocus, Graphics g, int realX, int realY, int width, int height) {
	}

	protected void pointerDragged(int x, int y) {
		// Touches go to the list first, with a zero offset, then to the base view.
		this.listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		this.listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		this.listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	public void release() {
		super.release();
		// Unregisters the handler so replies stop reaching this view after it is released.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object com) {
		super.touchAction(com);
		if (com instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) com;
			if (buttonCom.getLabel() != null) {
				if (buttonCom.getLabel().equals(LABEL_BUTTON_POLL_TAX)) {
					// With zero copper output, no item picker opens and a message explains why.
					if (FiefUtil.getCopperHour(selectionFiefBean) > 0) {
						// The picker lists trade items; picking one closes the picker, shows a
						// loading view and sends the copper buff request for the selected fief,
						// and the reply handler then removes the loading view.
						getParent().addView(new ItemListView(((ItemTypeManager.getInstance()).getTradeItems())) {
							public void action(ItemType itemType) {
								getParent().removeView(this);
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().resource_addCopperBuff(selectionFiefBean.getFief().getFiefId(),
										itemType.getItemId());
							}
						});
					} else {
						getParent().addView(new InfoDialogView(noCopperOutput));
					}
				} else if (buttonCom.getLabel().equals(LABEL_BUTTON_PADDY)) {
					// Food buttons follow the same flow, gated on food output and listing grain
					// items.
					if (FiefUtil.getFoodHour(selectionFiefBean) > 0) {
						getParent().addView(new ItemListView(ItemTypeManager.getInstance().getGrainFoodItems()) {
							public void action(ItemType itemType) {
								getParent().removeView(this);
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().resource_addFoodBuff(selectionFiefBean.getFief().getFiefId(),
										itemType.getItemId());
							}
						});
					} else {
						getParent().addView(new InfoDialogView(noFoodOutput));
					}
				}
			}
		} else if (com instanceof Row) {
			Row row = (Row) com;
			// Selection changes only for a different row whose index is inside fiefBeans, so a
			// stale or out-of-range row is ignored.
			if (rowIndex != row.getIndex()) {
				if (fiefBeans != null && row.getIndex() < fiefBeans.length) {
					rowIndex = row.getIndex();
					setSelection(fiefBeans[row.getIndex()]);
				}
			}
		}
	}

}
