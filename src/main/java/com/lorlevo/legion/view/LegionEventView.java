/*
 * Shows the legion's event log as a scrollable list under the legion screen's tab bar. init binds
 * the tab and list components to this view, then builds one LegionEventRowView per event, sized to
 * the list's content width. The list model callbacks read the row count and row heights from that
 * vector, and paintListContent alternates the rows' single and double variants by index parity.
 * Tab names and tab switching are delegated to LegionViewManager, and closing also clears the
 * manager. Pointer events go to the list first, then to the base view.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionEventBean;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class LegionEventView extends DefaultView implements ListModel,TabModel {
	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	/**
	 * getSelectedIndex always returns this index, marking this view's slot among the manager's tab
	 * names.
	 */
	public static final int TAB_INDEX = 4;
	
	private LegionEventBean[] eventBeans;
	private Vector rows = new Vector();
	private ListComponent listCom;
	private Properties properties;
 	public LegionEventView(LegionEventBean[] eventBeans, Properties properties){
		super("legion_event.bin");
		this.eventBeans = eventBeans;
		this.properties = properties;
	}

	private void setLegionEventList(){
		// A null event array leaves the list empty; rows are built only once, during init.
		if(eventBeans != null){
			for(int i = 0;i<eventBeans.length;i++) {
				LegionEventRowView row = new LegionEventRowView(eventBeans[i]);
				// listCom must already be assigned, which is why init sets it before calling this
				// method.
				row.init(getImages(),listCom.getContentWidth(), properties);
				rows.addElement(row);
			}
		}
	}
	
	public int getRowHeight(ListComponent component, int index) {
		// An index past the built rows reports height 0 instead of failing.
		return index < rows.size() ? ((LegionEventRowView)rows.elementAt(index)).getHeight() : 0;
	}

	public int getRowNum(ListComponent component) {
		return rows.size();
	}

	public int getSelectedIndex(TabComponent component) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent component) {
		// The tab count and tab texts both come from the manager's name array, so they stay
		// consistent with each other.
		return LegionViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent component, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		setLegionEventList();
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintListContent(ListComponent listComponent, Graphics g,int rowIndex, boolean selected, int x, int y, int width, int height){
		if(rows != null){
			// Even rows use the single variant and odd rows the double one, e.g. rows 0 and 2
			// single, row 1 double.
			if(rowIndex%2==0){
				((LegionEventRowView)rows.elementAt(rowIndex)).paint(g, x,y, selected, true); 
			}else{
				((LegionEventRowView)rows.elementAt(rowIndex)).paint(g, x,y, selected, false); 
			}
		}
	}

	public void paintTabContent(TabComponent tabComponent, Graphics g,int tabIndex, int x, int y, int width, int height) {
		
	}

	protected void pointerDragged(int x, int y) {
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
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent)obj;
			if(com.getLabel() != null){
				if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
					// The manager is cleared after this view is removed.
					LegionViewManager.getInstance().clear();
				}
			}
		}else if(obj instanceof Row){
		}else if(obj instanceof Tab){
			int index = ((Tab)obj).getIndex();
			// Tab switching is left to the manager, which receives the parent, this view and the
			// chosen tab index.
			LegionViewManager.getInstance().open(getParent(), this, index);
		}
	} 
}
