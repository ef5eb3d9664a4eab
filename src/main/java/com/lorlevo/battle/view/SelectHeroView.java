/*
 * Abstract base for screens that pick heroes for a mission, up to maxNum of them. The constructor
 * reads the heroes of the field whose id FieldManager reports as last. init shows as unselected
 * list rows only those with troops above zero and status 0, and creates two vectors of selected
 * rows shown in a grid, one per wall. The wall is chosen by TroopLogic.isBefore on the troop id.
 * Each unselected row is given this view as its UnselectedHeroRowListener, so its toggles arrive
 * at selectedChangeNotify, which calls select or unselect. Both keep the grid vectors and the
 * rows' selected flags in step and refresh the "n/max" text. Touching a filled grid cell unselects
 * that hero.
 */
package com.lorlevo.battle.view;

import com.common.logic.TroopLogic;
import com.common.valueObject.HeroBean;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class SelectHeroView extends DefaultView implements GridModel, ListModel, UnselectedHeroRowListener, TextModel{

	public final String LABEL_BUTTON_CLOSE = "关闭";
	
    private final String LABEL_LIST = "列表";
    private final String LABEL_GRID = "网格";
    
    private final String LABEL_TEXT_NUM = "数量";
    
    //队伍类型
    private final int SELECTED_BACK = 0;
    /**
     * These values index selecteds, and paintContent and touchAction use the grid column as the
     * same index, so column 0 shows back-wall heroes and column 1 front-wall heroes.
     */
    private final int SELECTED_FRONT = 1;
    
    /**
     * The cell currently pressed. It is set in pressOn and cleared in releaseFrom, and the
     * selected row and column report -1 while it is null.
     */
    private Grid grid;
    
    private ListComponent listCom;
    private GridComponent gridCom;
    
    public HeroBean[] list;
    
    private HeroBean[] beans;
    
    private UnselectedHeroRowView[] unselecteds;
    /**
     * init replaces this array with two fresh empty vectors; until then its elements are null.
     */
    public Vector[] selecteds = new Vector[2];    
    
    /**
     * The cap applies to both walls together, while each wall is also limited to the grid's row
     * count.
     */
    private int maxNum = 5;
    private String num;
    
    public Mission mission;

    
    public SelectHeroView(String path, Mission mission) {
        super(path);
        
        this.mission = mission;
        
        beans = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId()).getHeros();
    }

    private void select(HeroBean bean){
    	// Front when the troop type is before, otherwise back.
    	int wall = TroopLogic.isBefore(bean.getTroopId()) ? SELECTED_FRONT : SELECTED_BACK;
    	
    	int num = 0;
    	for (int i = 0; i < unselecteds.length; i++) {
    		if (unselecteds[i].isSelected()){
    			num ++;
    		}
		}
    	
    	// num counts the rows flagged selected at this point. If the wall is full or the cap is
    	// reached, the else branch calls unselect, which clears the hero's flag so the toggle is
    	// undone.
    	if (selecteds[wall].size() < gridCom.getRow() && num < maxNum){
    		SelectedHeroRowView row = new SelectedHeroRowView(bean);
            row.init(getImages(), this, gridCom.getGridWidth());
    		selecteds[wall].addElement(row);
       	
    		for (int i = 0; i < unselecteds.length; i++) {
    			// The id match marks only the first row with that hero's id.
    			if (unselecteds[i].getBean().getId() == bean.getId()){
    				unselecteds[i].setSelected(true);
    				break;
    			}
    		}
    	} else {
    		unselect(bean);
    	}
    	
    	updateNum();
	}
    
    /**
     * Removes the first grid entry with the hero's id from its wall and clears the list row's
     * flag; a hero not found in either is a no-op apart from updateNum.
     */
    private void unselect(HeroBean bean){
    	int wall = TroopLogic.isBefore(bean.getTroopId()) ? SELECTED_FRONT : SELECTED_BACK;
    	
    	for (int i = 0; i < selecteds[wall].size(); i++) {
			if (((SelectedHeroRowView)selecteds[wall].elementAt(i)).getBean().getId() == bean.getId()){
				selecteds[wall].removeElementAt(i);
				break;
			}
		}
    	
    	for (int i = 0; i < unselecteds.length; i++) {
			if (unselecteds[i].getBean().getId() == bean.getId()){
				unselecteds[i].setSelected(false);
				break;
			}
		}
    	
    	updateNum();
    }
    
    private void updateNum(){
    	int num = 0; 
    	for (int i = 0; i < unselecteds.length; i++) {
    		if (unselecteds[i].isSelected()){
    			num++;
    		}
		}
    	
    	// For example, three flagged rows with maxNum 5 give "3/5".
    	this.num = new StringBuffer().append(num).append("/").append(maxNum).toString();
    }
    
	public int getMaxPage(GridComponent grid) {
		return 1;
	}

	public int getRowHeight(ListComponent list, int index) {
		// The unselected array exists only after init, so this and the other list model methods
		// assume init has run.
		return unselecteds.length > 0 ? unselecteds[index].getHeight() : 0;
	}

	public int getRowNum(ListComponent list) {
		return unselecteds.length;
	}

	public int getSelectedColumn(GridComponent grid) {
		return this.grid != null ? this.grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent grid) {
		return this.grid != null ? this.grid.getRow() : -1;
	}

	public String getText(TextComponent text) {
		// Only the text component labelled LABEL_TEXT_NUM gets the count; any other text component
		// gets null.
		return text.getLabel().equals(LABEL_TEXT_NUM) ? num : null;
	}

	protected void init(UI ui, Hashtable parameters, int screenWidth, int screenHeight) {
        this.listCom = (ListComponent) ui.getComponent(LABEL_LIST);
        this.gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
        listCom.setModel(this);
        gridCom.setModel(this);
        
        // Fresh vectors on every init so a repeated init starts with nothing selected.
        selecteds = new Vector[2];
        for (int i = 0; i < selecteds.length; i++) {
        	selecteds[i] = new Vector();
		}
        
        Vector vec = new Vector();
        for (int i = 0; i < beans.length; i++) {
        	//当前兵力大于0且处于空闲状态
			if (beans[i].getCurrTroop() > 0 && beans[i].getStatus() == 0){
				vec.addElement(beans[i]);
			}
		}
        
        // Rows are built from the filtered heroes, so row indexes do not match indexes into beans.
        unselecteds = new UnselectedHeroRowView[vec.size()];
        for (int j = 0; j < unselecteds.length; j++) {
        	unselecteds[j] = new UnselectedHeroRowView((HeroBean)vec.elementAt(j), this);
        	unselecteds[j].init(parameters, this, listCom.getContentWidth());
		}
        
        // Run after the rows exist, since it reads their flags, and before the text model is set,
        // so getText never returns a null count.
        updateNum();
        
        ((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
    }

	public void paintContent(GridComponent grid, Graphics g, int page, int row,
			int column, boolean isFocus, int x, int y, int w, int h) {
		// Cells below the last hero in a column are left empty.
		if (row < selecteds[column].size()){
			((SelectedHeroRowView)selecteds[column].elementAt(row)).paint(g, x, y, isFocus);	
		}
	}

	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean isFocus, int x, int y, int w, int h) {
		unselecteds[index].paint(g, x, y);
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

	protected void pressOn(Object obj) {
		if (obj instanceof Grid){
			grid = (Grid)obj;
		} else if (obj instanceof Row){
			Row row = (Row)obj;
			if (row.getIndex() < unselecteds.length){
				unselecteds[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		
		super.pressOn(obj);
	}
	
	protected void release() {
		super.release();
	}
	
	protected void releaseFrom(Object obj) {
		if (obj instanceof Row){
			Row row = (Row)obj;
			if (row.getIndex() < unselecteds.length){
				unselecteds[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		
		// Any release clears the pressed cell, whatever object it came from.
		grid = null;
		super.releaseFrom(obj);
	}

	public void selectedChangeNotify(HeroBean bean, boolean isSelected) {
		if (isSelected){
			select(bean);
		} else {
			unselect(bean);
		}
	}

	protected void touchAction(Object obj) {
    	if (obj instanceof Grid){
    		Grid grid = (Grid)obj;
    		// Touching an empty cell does nothing.
    		if (grid.getRow() < selecteds[grid.getColumn()].size()){
    			unselect(((SelectedHeroRowView)selecteds[grid.getColumn()].elementAt(grid.getRow())).getBean());
    		}
    	}
    }
}
