/*
 * Shows the practise exercises as a paged grid of PractiseInfoRow cells, along with the remaining
 * attempts and buttons to close or open difficulty mode. The view is the model for its own grid,
 * page indicator and text component. It tracks the pressed grid cell between pressOn and
 * releaseFrom for the selection getters. Tapping an unlocked cell or the difficulty button pushes
 * a LoadingView and sends a network request. The ClientEventHandler, added in init and removed in
 * release, receives the answer, pops views, and pushes the next screen or an error dialog.
 */
package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.valueObject.ExerBean;
import com.common.valueObject.PlayerExerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PractiseInfoView extends DefaultView implements GridModel,TextModel,PageModel{
	
	private final String LABEL_GRID					= "网格";
	private final String LABEL_TEXT_TIMES			= "次数";
	private final String LABEL_PAGE					= "页号";
	private final String LABEL_BUTTON_DIFFICULTY	= "困难模式";
	private final String LABEL_BUTTON_CLOSE			= "关闭";
	
	private GridComponent 		gridCom;

	/**
	 * Bean of the last tapped unlocked cell, kept so the response handler can pass it to
	 * PractiseDefenceView.
	 */
	private ExerBean			bean;
	private PractiseInfoRow[]	rows;
	private int maxPage;
	private Grid grid;
	private String funcClosedTip;
	
	public PractiseInfoView(){
		super("practise_info.bin");
	}
	
	public int getCurrentPage(PageComponent pageComponent) {
		return this.gridCom.getFocusPage();
	}

	public int getMaxPage(GridComponent gridComponent) {
		return this.maxPage;
	}

	public int getPageNum(PageComponent pageComponent) {
		return this.maxPage;
	}

	public int getSelectedColumn(GridComponent gridComponent) {
		// grid is set while a cell is pressed and cleared on release, so -1 means no cell is
		// selected.
		return this.grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent gridComponent) {
		return this.grid != null ? grid.getRow() : -1;
	}

	public String getText(TextComponent textComponent) {
		if(textComponent.getLabel().equals(LABEL_TEXT_TIMES)){
			return String.valueOf(PractiseManager.getInstance().getPlayerBean().getRemain());
		}
		return null;
	}

	protected void init(UI ui, Hashtable commonRes,int width,int height) {
		EventHandlerManager.getInstance().addHandler(this.handler);
		gridCom	= (GridComponent)ui.getComponent(LABEL_GRID);
		PractiseManager manager	= PractiseManager.getInstance();
		PlayerExerBean playerExerBean	= manager.getPlayerBean();
		// Shows every exercise up to the highest reached one plus the next, capped by how many
		// exist. For example, maxExerId 3 with 10 exercises gives 4 rows, and the last one is
		// drawn locked.
		rows	= new PractiseInfoRow[Math.min(playerExerBean.getMaxExerId() + 1, manager.getExerSize())];
		for(int i = 0; i < rows.length; i++){
			// Row i holds the exercise that PractiseManager keeps at position i + 1, so positions
			// start at 1.
			rows[i]	= new PractiseInfoRow(PractiseManager.getInstance().getExerBean(i + 1));
			rows[i].init(playerExerBean.getMaxExerId(),gridCom.getGridWidth(),gridCom.getGridHeight(),commonRes);
		}
		int colSize	= gridCom.getColumn();
		int gridNum	= colSize * gridCom.getRow();
		// Ceiling division: 7 rows in a 2 by 2 grid give 7 / 4 = 1 with remainder 3, so maxPage
		// becomes 2.
		this.maxPage	= rows.length / gridNum;
		if(rows.length % gridNum != 0){
			this.maxPage++;
		}
    
		
		gridCom.setModel(this);
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this,gridCom.getWidth());
		((TextComponent)ui.getComponent(LABEL_TEXT_TIMES)).setModel(this);
		// Opens on the page holding the highest reached exercise. maxExerId 5 with 4 cells per
		// page gives 4 / 4 = 1, the second page; maxExerId 0 gives -1 / 4, which Java truncates to
		// 0.
		int page	= (playerExerBean.getMaxExerId() - 1) / gridNum;
		gridCom.setPage(page);
		
		try {
			Properties properties	= Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties","utf-8");
			funcClosedTip			= properties.getProperties("未开放");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paintContent(GridComponent gridComponent, Graphics g,int page, int row, int column, boolean focus, int x, int y,int width, int height) {
		int index	= GridUtil.getIndex(gridComponent, page, row, column);
		// The last page may have more cells than remaining rows, and those cells stay blank.
		if(index < this.rows.length){
			rows[index].paint(g, x, y, focus);
		}
	}
	
	protected void pointerDragged(int x, int y) {
		// The grid gets each pointer event first, at offset 0,0, before the base view handles it.
		gridCom.pointerDragged(true, 0, 0, x, y);
		
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);	
		
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		
		super.pointerReleased(x, y);
	}
	
	protected void pressOn(Object component) {
		if(component instanceof Grid){
			this.grid	= (Grid)component;
		}
		super.pressOn(component);
	}
	private ClientEventHandler handler	= new ClientEventHandler(){

		public void onExerViewNpcRes(ViewExerResponse res) {
			// Pops the top view, expected to be the LoadingView pushed by touchAction. On success,
			// the next pop also takes this view off before the defence screen is added.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new PractiseDefenceView(bean, res.getHeroes(), res.getReports()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onTowerPageInfoRes(TowerPageResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// Pops this info view only if it is now on top, then shows the tower screen.
				if(getParent().getCurrentView() instanceof PractiseInfoView){
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new TowerView(res));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
	};

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(this.handler);
		super.release();
	}

	protected void releaseFrom(Object component){
		this.grid	= null;
		super.releaseFrom(component);
	}
	
	protected void touchAction(Object component) {
		if(component instanceof ButtonComponent){
			ButtonComponent button	= (ButtonComponent)component;
			if(button.getLabel() != null){
				if(LABEL_BUTTON_CLOSE.equals(button.getLabel())){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_DIFFICULTY.equals(button.getLabel())){
					// The LoadingView stays until one of the response handlers pops it.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().tower_pageInfo();
				}
			}
		}else if(component instanceof Grid){
			Grid grid	= (Grid)component;			
			int index	= GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			// Cells past the last row on the final page are ignored.
			if(index < this.rows.length){
				PractiseInfoRow row	= rows[index];
				PlayerExerBean playerExerBean	= PractiseManager.getInstance().getPlayerBean();
				// Locked rows do nothing when tapped.
				if(playerExerBean.getMaxExerId() >= row.getBean().getExerId()){
					this.bean	= row.getBean();
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().exer_viewNpc(row.getBean().getExerId());
				}
			}
		}
		
	}
	
}
