/*
 * Shows a popup list of activity entries beside a description field, acting as the data and paint
 * model for both components itself. init binds the list and field to this view, builds one row
 * view per ActivityPageBean and selects the first entry. Tapping a row changes the selected entry,
 * whose content the description field then returns. The close button removes the view, sets the
 * popup-activity flag on GameMIDlet and, if a FieldView is now current, asks the main quest guide
 * to show its dialogue there.
 */
package com.lorlevo.func.view;

import com.common.valueObject.ActivityPageBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class PopupActivityView extends DefaultView implements TextModel,TextFieldModel,ListModel{
	private String LABEL_LIST = "列表";
	private String LABEL_TEXT_DESCRIBE = "说明";
	private String LABEL_BUTTON_CLOSE = "关闭";

	private String activityDesc = "";
	private String activityAward = "";
	private ActivityPageBean selectionActivity;
	private TextFieldComponent describeCom;
	private ListComponent listCom;
	private ActivityPageBean[] activityPageBeans;
	private int selectionIndex;
	private Vector rows = new Vector();
	private ActivityPageBean selection;

	public PopupActivityView() {
		super("popup_activity.bin");
	}

	public PopupActivityView(ActivityPageBean[] activityPageBeans) {
		this();
		this.activityPageBeans = activityPageBeans;
	}

	/**
	 * Rebuilds the rows from scratch, one PopupActivityRowView per bean, each sized to the list's
	 * content width. listCom must already be bound, so this can only run after init has looked it
	 * up. A null bean array leaves the list empty.
	 */
	private void setActivityList() {
		this.rows.removeAllElements();

		if (this.activityPageBeans != null) {
			for (int i = 0; i < this.activityPageBeans.length; i++) {
				PopupActivityRowView row = new PopupActivityRowView(
						this.activityPageBeans[i]);
				row.init(getImages(), this.listCom.getContentWidth(), this);
				this.rows.addElement(row);
			}
		}
	}

	/**
	 * A null array or an index at or past the array length clears the selection, resets the index
	 * to 0 and empties both texts. For example, index 3 with three beans clears.
	 */
	private void setSelection(int index) {
		if ((this.activityPageBeans == null)
				|| (index >= this.activityPageBeans.length)) {
			this.selectionActivity = null;
			this.selectionIndex = 0;

			this.activityDesc = "";
			this.activityAward = "";
		} else {
			this.selectionActivity = this.activityPageBeans[index];
			this.selectionIndex = index;

			this.activityDesc = this.selectionActivity.getContent();
			this.activityAward = this.selectionActivity.getContent();
		}
	}

	/**
	 * Only the field labelled with LABEL_TEXT_DESCRIBE gets the selected activity's text; every
	 * other field gets null.
	 */
	public String getContent(TextFieldComponent textField) {
		if (textField.getLabel().equals(this.LABEL_TEXT_DESCRIBE)) {
			return this.activityDesc;
		}
		return null;
	}

	/**
	 * Takes the height from the row view built in setActivityList. With no rows built it returns
	 * 0.
	 */
	public int getRowHeight(ListComponent list, int index) {
		if (this.rows.size() > 0) {
			PopupActivityRowView row = (PopupActivityRowView) this.rows
					.elementAt(index);
			return row.getHeight();
		}
		return 0;
	}

	public int getRowNum(ListComponent list) {
		return this.rows.size();
	}

	public String getText(TextComponent text) {
		return null;
	}

	/**
	 * The list must be bound before setActivityList, which reads its content width. Row 0 is then
	 * selected both in this view's state and in the list's highlight, so the two start out
	 * matching.
	 */
	protected void init(UI ui, Hashtable images, int priceType, int id) {
		((ListComponent) ui.getComponent(this.LABEL_LIST)).setModel(this);
		this.listCom = (ListComponent) ui.getComponent(this.LABEL_LIST);

		((TextFieldComponent) ui.getComponent(this.LABEL_TEXT_DESCRIBE))
				.setModel(this);
		this.describeCom = ((TextFieldComponent) ui
				.getComponent(this.LABEL_TEXT_DESCRIBE));

		setActivityList();
		setSelection(0);

		this.listCom.setSelectRow(0);
	}

	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean hasFocus, int x, int y, int width, int height) {
		// Indexes beyond the built rows paint nothing.
		if (index < this.rows.size()) {
			PopupActivityRowView row = (PopupActivityRowView) this.rows
					.elementAt(index);
			row.paint(g, x, y, hasFocus);
		}
	}

	protected void pointerDragged(int x, int y) {
		// Forwards pointer events to the list with a 0,0 origin before the default handling, so
		// dragging scrolls the list.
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

	protected void release() {
		super.release();
	}

	protected void touchAction(Object obj) {
		if ((obj instanceof Row)) {
			int index = ((Row) obj).getIndex();

			setSelection(index);
		} else if (((obj instanceof ButtonComponent))
				&& (((ButtonComponent) obj).getLabel()
						.equals(this.LABEL_BUTTON_CLOSE))) {
			// The view is removed first, so getCurrentView afterwards returns whatever view is now
			// on top rather than this popup.
			getParent().removeView(this);
			GameMIDlet.setShowPopupActivityPage(true);
			if((getParent().getCurrentView() instanceof FieldView)){
				MainQuestGuideManager.getInstance().
					showViewDialogue((DefaultView)getParent().getCurrentView());
			}
		}
	}
}
