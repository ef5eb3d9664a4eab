/*
 * Shows the player's sweep entries as a paged grid and lets the player pick one, refresh the list
 * or close the view. init registers the event handler, binds this view as the model of the title,
 * count, description and grid components, and builds one SweepInfoRowView per bean, which paints
 * its cell and receives touches. release unregisters the handler. Refresh and NPC-view requests
 * push a LoadingView, and the matching handler callback pops it before showing a dialog or the
 * defence view.
 */
package com.lorlevo.sweep.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.events.SweepInfoUpdate;
import com.common.valueObject.SweepBean;
import com.common.valueObject.SweepInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.sweep.object.SweepManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for its own text, text field and grid components, so they pull their contents
 * from this object when drawn.
 */
public class SweepListView extends DefaultView implements GridModel,
		TextFieldModel, TextModel,SweepDefenceModel {

	/**
	 * Latest sweep list taken from SweepManager; null means there is nothing to show, so the grid
	 * is hidden and the tip is shown.
	 */
	private SweepBean[] beans;
	private String desc;
	/**
	 * Grid cell currently pressed; set in pressOn and cleared in releaseFrom, so it is non-null
	 * only while a press is in progress.
	 */
	private Grid grid;
	private GridComponent gridCom;

	/**
	 * One row view per entry of beans, in the same order, so a flat cell index maps straight to a
	 * bean.
	 */
	private SweepInfoRowView[] rows;
	/**
	 * Bean passed to the last requestDefenceList call, kept so onSweepViewNpcRes knows which entry
	 * to open.
	 */
	private SweepBean selectionBean;
	private String title;
	
	/**
	 * Component labels from the layout file, used to find components and to tell them apart in the
	 * model callbacks.
	 */
	private final String LABEL_FIELD = "说明";
	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_REFRESH = "更换";
	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_TEXT_TIMES = "次数";
	private final String LABEL_TEXT_TIP = "提示";
	

	public SweepListView() {
		super("monster_info_list.bin");
	}


	/**
	 * Turns a page/row/column cell into a flat index, filling pages row by row; with 3 rows and 2
	 * columns, page 1, row 2, column 1 gives 3*2*1 + 2*2 + 1 = 11.
	 */
	private int getIndex(GridComponent grid, int page, int row, int column) {
		return grid.getRow() * grid.getColumn() * page + grid.getColumn()* row + column;
	}


	/**
	 * Rebuilds every row view from beans and resets the grid, then shows either the grid or the
	 * tip depending on whether beans is null; needs gridCom already set.
	 */
	private void setSweepList() {
		
		if(this.beans != null){
			this.rows = new SweepInfoRowView[beans.length];
			for(int i =0; i < rows.length;i++){
				this.rows[i] = new SweepInfoRowView(beans[i],this);
				this.rows[i].init(getImages(),gridCom.getGridWidth());
			}
			
			this.gridCom.reset();
		}
		
		this.gridCom.setVisiable(this.beans != null);
		this.getUI().getComponent(LABEL_TEXT_TIP).setVisiable(this.beans == null);
		
	}


	public String getContent(TextFieldComponent comp) {
		return comp.getLabel().equals(LABEL_FIELD) ? desc: null;
	}


	/**
	 * Number of whole pages of beans; with 6 cells per page, 13 beans give 13/6 = 2.
	 */
	public int getMaxPage(GridComponent grid) {
		return beans.length/(grid.getRow() * grid.getColumn());
	}


	/**
	 * Returns -1 when no cell is pressed.
	 */
	public int getSelectedColumn(GridComponent grid) {
		return this.grid != null ? this.grid.getColumn() : -1;
	}


	public int getSelectedRow(GridComponent grid) {
		return this.grid != null ? this.grid.getRow() : -1;
	}


	/**
	 * Title text for the title label, the remaining sweep count for the times label, null for any
	 * other label.
	 */
	public String getText(TextComponent text) {
		return text.getLabel().equals(LABEL_TEXT_TITLE) ? title : text.getLabel().equals(LABEL_TEXT_TIMES) ? 
				String.valueOf(SweepManager.getInstance().getBean().getRemains()) :null;
	}


	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		this.beans = SweepManager.getInstance().getBean().getSweeps();

		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIMES)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_FIELD)).setModel(this);
		((GridComponent) ui.getComponent(LABEL_GRID)).setModel(this);
		// Must be set before setSweepList, which sizes rows with the grid width and toggles its
		// visibility.
		this.gridCom = ((GridComponent) ui.getComponent(LABEL_GRID));


		setSweepList();
			
		

		// title and desc are read lazily by getText and getContent, so loading them after the grid
		// is built still works; on IOException both stay null.
		try {

			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-sweep.properties", "utf-8");
			title = p.getProperties("monster_info_list.标题");
			desc = p.getProperties("monster_info.说明");
		
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	public void paintContent(GridComponent grid, Graphics g, int page,
			int row, int column, boolean select, int x, int y, int width,
			int height) {
		int index = getIndex(grid,page,row,column);
		// Skips cells past the last entry, such as the empty cells on a partly filled final page.
		if(index < rows.length){
		this.rows[index].paint(g, x, y, select);
		}
	}

	/**
	 * Pointer events reach the grid only while it is visible, so an empty list ignores drags.
	 */
	protected void pointerDragged(int x, int y) {
		if(gridCom.isVisiable()){
		this.gridCom.pointerDragged(true, 0, 0, x, y);
		}
		super.pointerDragged(x, y);

	}


	protected void pointerPressed(int x, int y) {
		
		if(gridCom.isVisiable()){
			this.gridCom.pointerPressed(0, 0, x, y);
			}
		super.pointerPressed(x, y);
	}


	protected void pointerReleased(int x, int y) {
		if(gridCom.isVisiable()){
			this.gridCom.pointerReleased(0, 0, x, y);
			}
		super.pointerReleased(x, y);

	}



	/**
	 * Records the pressed cell and forwards the press position to that cell's row view, so the row
	 * can react to touches on its own parts.
	 */
	protected void pressOn(Object obj) {
		if (obj instanceof Grid) {
			this.grid = (Grid) obj;
			
			int index = getIndex (grid.getParent() ,grid.getPage(),grid.getRow(),grid.getColumn());
			if(index < rows.length){
				this.rows[index].pointerPressed(grid.getX(), grid.getY());
				}
		}
		super.pressOn(obj);

	}


	/**
	 * Unregistering stops a closed view from reacting to later server events.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}


	protected void releaseFrom(Object obj) {
		if (obj instanceof Grid) {
			Grid selectGrid = (Grid)obj;
			int index = getIndex (selectGrid.getParent() ,selectGrid.getPage(),selectGrid.getRow(),selectGrid.getColumn());
			if(index < rows.length){
				this.rows[index].pointerReleased(selectGrid.getX(), selectGrid.getY());
			}
		}
		this.grid = null;
		super.releaseFrom(obj);

	}




	/**
	 * Callbacks that run when server events and responses arrive, while the view is registered.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		// Re-reads the list and rebuilds the rows, so a refresh also swaps a null list for a real
		// one or back.
		public void onSweepInfoUpdate(SweepInfoUpdate update) {
			SweepInfoBean sweep = SweepManager.getInstance().getBean();
			beans = sweep.getSweeps();
			setSweepList();
		}


		public void onSweepRefreshRes(CommonResponse response) {
			// Pops the LoadingView pushed by the refresh button; new data arrives separately
			// through onSweepInfoUpdate.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() != 1){
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}


		public void onSweepViewNpcRes(ViewExerResponse response) {
			// The first removal pops the LoadingView; on success a second removal drops whichever
			// view is then on top before the defence view for selectionBean is added.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new SweepDefenceView(selectionBean,response.getHeroes()));
				
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}




	};


	/**
	 * A null target is ignored; otherwise the bean is kept for the response handler and a loading
	 * view covers the screen until onSweepViewNpcRes removes it.
	 */
	public void requestDefenceList(SweepBean targetBean) {
		if(targetBean != null){
			this.selectionBean = targetBean;
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().sweep_viewNpc(targetBean.getIndex());
		}
	}


	/**
	 * Close removes this view at once; refresh shows a loading view and sends the request, whose
	 * reply is handled in onSweepRefreshRes.
	 */
	protected void touchAction(Object obj) {
			    if(obj instanceof ButtonComponent)
			    {
			    	Component com = (ButtonComponent)obj;
			        if(com.getLabel() != null)
			        {
			            if(com.getLabel().equals(LABEL_BUTTON_CLOSE))
			            {
			                getParent().removeView(this);
			            }else if(LABEL_BUTTON_REFRESH.equals(com.getLabel()))
			            {
			                getParent().addView(new LoadingView());
			                GameMIDlet.getGameNet().getFactory().sweep_refresh();
			                
			            }
			      }
			    }
		
	}
	


}
