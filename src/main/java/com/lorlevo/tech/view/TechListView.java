/*
 * Shows a building's techs as a paged grid, lets the player pick one and research its next level
 * with copper or gold, and keeps the list in step with server events. init makes this view the
 * model for the grid and page components, loads icons and texts, and restores the page and
 * selection that release keeps in static fields. touchAction picks a tech, TechResearchMenuUtil
 * paints its buttons over that cell and calls back tech or returnBack, and techConfirm opens a
 * confirm dialog that sends the upgrade request. The handler registered in the constructor and
 * removed in release applies the server's reply.
 */
package com.lorlevo.tech.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.TechUpdate;
import com.common.logic.TechLogic;
import com.common.valueObject.TechDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.BuildingView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TechListView extends BuildingView implements GridModel, PageModel, TechResearchModel{
	
	/**
	 * 页面显示的组件的Label
	 */
	/** ----------------------- 页面显示 ----------------------- */
	private final String LABEL_PAGE = "页号";
	private String LABEL_GRID = "网格";
	/** ----------------------- 页面操作 ----------------------- */
	private GridComponent gridCom;
	/**
	 * Static so the last grid page survives when this view is released and a new one is built;
	 * release stores it and init restores it.
	 */
	private static int page = 0;
	private int row = -1;
	private int column = -1;
	/**
	 * Index into techs of the cell showing the research menu, or -1 for none; static like page, so
	 * the view rebuilt after a successful upgrade opens with the same tech selected.
	 */
	private static int selectIndex = -1;
	
	private Tech[] techs;
	/**
	 * Level text per tech, in the same order as techs, built in init and rewritten on each
	 * matching update event.
	 */
	private String[] techLevels;
	private TechRowUtil techRowUtil;
	private TechResearchMenuUtil menuRow;
	
	private Tech techSelection;//被选中科技
	
	/**
	 * Holds the copper-or-gold choice for the confirm dialog's action, which reads it only when
	 * the player confirms.
	 */
	private boolean techWithGold;
	
	/** ----------------------- 提示部分 ----------------------- */
	private String techConfirmTip;
	private String techConfirmFormat;
	private String goldTechConfirmFormat;
	private String techErrorTip;
	private String levelFullTip;
	private String levelFormat;
	private String researchedFormat;
	
	public TechListView(FunctionBuilding building,Tech[] techs) {
		super("building_info_tech.bin", building);
		this.techs=techs;
		EventHandlerManager.getInstance().addHandler(handler);
	}
	/**
	 * Receives server events while registered, from construction until release.
	 */
	private ClientEventHandler handler=new ClientEventHandler(){

		public void onTechUpdate(TechUpdate event) {
			// Finds the tech whose type matches the event's and rewrites its level text; an event
			// for a type not in the list changes nothing.
			for (int i = 0; i < techs.length; i++) {
				if(techs[i].getBean().getType()==event.getTech().getType()){
					techs[i].updateBean(event.getTech());
					techLevels[i] = TextUtil.replace(levelFormat,"${level}",String.valueOf(techs[i].getBean().getLevel()));
					break;
				}
			}

		}
		public void onTechUpgradeTechRes(CommonResponse response) {
			// Any ok value other than 1 counts as failure: the current view is dropped and the
			// error message is shown after the failure tip.
			if(response.get_ok()!=1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(techErrorTip+response.get_errorMsg()));
			}else{
				// Two views are dropped, the current one and then the one left on top, before a
				// fresh tech view for the same building and array is added.
				getParent().removeView(getParent().getCurrentView());
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(TechViewFactory.createTechView(building, techs));
			}
		}
		
	};
	
	private void techConfirm(Tech tech, final boolean techWithGold) {
		
		// Research is refused once the tech has reached the building's level, e.g. a level 5 tech
		// in a level 5 building.
		if (tech.getBean().getLevel() >= building.getBean().getLevel()) {
			getParent().addView(new InfoDialogView(levelFullTip));
		} else if (tech.getBean().getFiefName() != null) {
			String info = TextUtil.replace(researchedFormat, "${tech}", tech.getType().getName());
			info = TextUtil.replace(info, "${field}", tech.getBean().getFiefName());
			getParent().addView(new InfoDialogView(info));		
		} else {

			// The cost comes from the rule for the next level, e.g. a level 2 tech reads the rule
			// for level 3; the gold price is derived from that copper cost and the player's level.
			TechDataBean rule =TechManager.getInstance().getRule(techSelection.getBean().getType(),techSelection.getBean().getLevel() + 1);
			if (!techWithGold) {
				techConfirmTip = TextUtil.replace(techConfirmFormat, "${coin}",String.valueOf(rule.getCopper()));
			} else {
				techConfirmTip = TextUtil.replace(goldTechConfirmFormat, "${coin}",String.valueOf(TechLogic.upLvNeedGold(rule.getCopper(), Player.getInstance().getBean().getLevel())));
			}
			// Placeholders are filled one after another, so the finished tip carries the cost, the
			// tech name and the target level.
			techConfirmTip = TextUtil.replace(techConfirmTip, "${tech.name}", tech.getType().getName());
			techConfirmTip = TextUtil.replace(techConfirmTip, "${level}", String.valueOf(tech.getBean().getLevel() + 1));
			this.techWithGold=techWithGold;
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
				public void confirmAction(ConfirmDialogView dialog) {
					// The loading view goes on top before the request is sent; the reply handler
					// removes the current view in both outcomes.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().tech_upgradeTech(building.getFieldId(),techSelection.getBean().getType(),TechListView.this.techWithGold);
				}

				public String getTip() {
					return techConfirmTip;
				}

			}));

		}

	}
	/**
	 * 得到当前页面在总页数中的位置(根据总页数和当前页号)<br>
	 *
	 * @param pageCom
	 *          当前页面组件
	 *          
	 * @return 当前页面在总页数中的位置，即页号
	 */
	public int getCurrentPage(PageComponent pageCom) {
		return gridCom.getFocusPage();
	}

	/**
	 * 得到指定网格组件中的（最大）页数<br>
	 *
	 * @param gridCom
	 *          网格组件
	 *          
	 * @return 页数
	 */
	public int getMaxPage(GridComponent gridCom) {
		int column = gridCom.getColumn();
		int row = gridCom.getRow();
		int itemCountOfOnePage = column * row;
		// Pages are a ceiling division: 7 techs in a 2 by 3 grid give 7 / 6 = 1 full page plus one
		// partial page, so 2; no techs give 0.
		int maxPage = techs.length / itemCountOfOnePage;
		if (techs.length %itemCountOfOnePage != 0) {
			maxPage ++;
		}
		return maxPage;
	}

	/**
	 * 得到页面数量<br>
	 *
	 * @param pageCom
	 *          页面组件
	 *          
	 * @return 页面数量
	 */
	public int getPageNum(PageComponent pageCom) {
		return getMaxPage(gridCom);
	}

	/**
	 * 得到指定网格组件中选中的列<br>
	 *
	 * @param gridCom
	 *          网格组件
	 *          
	 * @return 选中的列
	 */
	public int getSelectedColumn(GridComponent gridCom) {
		// Column of the last touched cell, -1 until any cell is touched.
		return column;
	}

	/**
	 * 得到指定网格组件中选中的行<br>
	 *
	 * @param gridCom
	 *          网格组件
	 *          
	 * @return 选中的行
	 */
	public int getSelectedRow(GridComponent gridCom) {
		// Row of the last touched cell, -1 until any cell is touched.
		return row;
	}

	protected void init(UI ui, Hashtable pngResource, int canvasWidth,int canvasHeight) {
		super.init(ui, pngResource, canvasWidth, canvasHeight);
		// Both helpers load their images into the shared resource table; an IOException is only
		// printed and init carries on.
		techRowUtil=new TechRowUtil();
		menuRow=new TechResearchMenuUtil(this);
		try {
			techRowUtil.init(pngResource);
			menuRow.init(pngResource);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The labels match component names in the UI file, and this view serves as model for both
		// the grid and the page indicator.
		GridComponent grid = ((GridComponent)ui.getComponent(LABEL_GRID));	
		grid.setModel(this);
		gridCom = ((GridComponent)ui.getComponent(LABEL_GRID));
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		
		for (int i = 0; i < techs.length; i++) {
			String[] str=techs[i].getType().getIcon().getImageList();	
			// Each icon image is stored under its own file name; images that fail to load are
			// skipped.
			for (int j = 0; j < str.length; j++) {
				Image image=Load.getInstance().getImage(GameMIDlet.getPngPath()+str[j], this);
				if(image!=null)
					pngResource.put(str[j],image);
			}
		}
		
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-tech.properties", "utf-8");
			techConfirmFormat = properties.getProperties("building_info_tech.铜币确认");
			goldTechConfirmFormat = properties.getProperties("building_info_tech.黄金确认");
			techErrorTip = properties.getProperties("building_info_tech.研究失败");
			levelFullTip = properties.getProperties("building_info_tech.等级已满");
			levelFormat = properties.getProperties("building_info_tech.科技等级");
			// techLevels is built, and the saved page restored, only when the properties file
			// loads.
			techLevels=new String[techs.length];
			for (int i = 0; i < techs.length; i++) {
				techLevels[i] = TextUtil.replace(levelFormat,"${level}",String.valueOf(techs[i].getBean().getLevel()));
			}
			researchedFormat = properties.getProperties("building_info_tech.已在研究");
			gridCom.setPage(page);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Restores the selected tech from the static index, ignoring an index that is out of range
		// for this list.
		if(selectIndex>-1&&selectIndex<techs.length)
			this.techSelection=techs[selectIndex];	
	}

	public void paintContent(GridComponent gridCom,
			Graphics g, int page, int row, int column,
			boolean focus, int x, int y, int width, int height) {
		// Maps page, row and column to a position in techs; cells past the end stay blank.
		int index = GridUtil.getIndex(gridCom, page, row, column);
		if(index<techs.length&&techs[index]!=null){
			String level=techLevels[index];
			techRowUtil.paint(g, x, y, techs[index], level, focus);
			// The menu is drawn after the cell's row, so it appears on top of the selected cell.
			if(index==selectIndex){
				menuRow.paint(g, x, y,focus);
			}
		}
	}
	
	protected void pointerDragged(int x, int y) {
		// The grid gets each pointer event first, with zero offset, then the superclass.
		gridCom.pointerDragged(true, 0 ,0 ,x , y);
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
	private boolean buttonRefresh=true;
	protected void pressOn(Object touched) {
		if (techs != null&&touched instanceof Grid){	
			Grid grid = (Grid)touched;
			// A new press re-enables selection, which returnBack switches off.
			buttonRefresh=true;
			int index=GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index<techs.length){
				// Only the selected cell passes the press to its menu, so no other cell's buttons
				// react.
				if(index==selectIndex){
					menuRow.pointerPressed(grid.getX(),grid.getY());
				}
			}
			
		}
		super.pressOn(touched);
	}
	protected void release() {
		super.release();
		techRowUtil.release();
		// Saves the page to the static field and unregisters the handler, so no further events
		// reach the released view.
		page=gridCom.getPage();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	protected void releaseFrom(Object source) {
		super.releaseFrom(source);
	}
	public void returnBack() {
		buttonRefresh=false;
		// Clears the selection and stops touchAction from selecting again on the same release.
		selectIndex=-1;
		this.techSelection=null;
	}
	public void tech(boolean techWithGold) {
		if(techSelection!=null)
			techConfirm(techSelection,techWithGold);
	}
	protected void touchAction(Object touched) {
		if(touched instanceof Grid){
			Grid grid = (Grid)touched;
			row=grid.getRow();
			column=grid.getColumn();
			int index=GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index<techs.length){
				// The menu sees the release first; if it calls returnBack, buttonRefresh turns
				// false and the block below leaves the selection cleared rather than re-picking
				// the cell just closed.
				if(index==selectIndex){
					menuRow.pointerReleased(grid.getX(),grid.getY());
				}
				if(buttonRefresh){
					// Only techs below the building's level can be selected; touching a maxed tech
					// shows the level-full tip unless it is already the selected cell.
					if(techs[index].getBean().getLevel()<building.getBean().getLevel()){
						selectIndex=index;
						techSelection=techs[index];
					}else{
						if(index!=selectIndex){
							getParent().addView(new InfoDialogView(levelFullTip));	
						}
					}	
				}
			}else{
				// Touching an empty cell past the last tech clears the selection.
				selectIndex=-1;
				techSelection=null;
			}
		}
		super.touchAction(touched);
	}

}
