/*
 * Shows the battle targets in a paged grid and turns a tap on an unlocked target into navigation.
 * init registers a network handler, loads the no-fief message, builds one BattleTargetRow per id
 * from FightInfo and computes the page count. The view then acts as the model for the grid and
 * page components. A tap maps its cell to a row index, ignores rows above the player's level and
 * hands the id to function. function either switches views directly or pushes a LoadingView and
 * sends a request, whose response arrives in handler, which release unregisters.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.map.CitysResponse;
import com.common.controller.map.NationsResponse;
import com.common.valueObject.FiefDataBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.arena.object.ViewOpenCallback;
import com.lorlevo.arena.view.ArenaMainView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.field.object.FightInfo;
import com.lorlevo.map.view.MapView;
import com.lorlevo.map.view.MapViewControl;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.practise.view.PractiseInfoView;
import com.lorlevo.sweep.view.SweepListView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 达标界面
 */
public class BattleTargetView extends DefaultView implements PageModel, GridModel {
	/**
	 * Target ids as parsed from FightInfo's id list; function and BattleTargetRow.getBattleTime
	 * switch on these values.
	 */
	public static final int JOIN_EXERCISE = 1;		//参与历练
	public static final int SWEEP_HEISTER = 2;		//扫荡草寇
	public static final int PLUNDER_PLAYER = 3;		//征讨君主
	public static final int PLUNDER_FIELD = 4;		//征讨封地	
	public static final int ATTACK_CITY = 5;		//攻打城池
	public static final int DISPATCH_ARMY = 6;		//部署军队
	public static final int CAPTURE_TREASURE = 7;	//抓捕亡将
	public static final int LEGION_WAR = 8;			//军团争霸
	public static final int NATION_WAR = 9;			//征战疆土
	public static final int ARENA = 10;				//竞技场
	
	//页号
	private final String LABEL_PAGE = "页号";
	
	private int maxPage;
	/**
	 * Localized message shown when there is no other fief to dispatch to; it stays null if the
	 * properties file fails to load.
	 */
	private String noDispatchFief;
	private BattleTargetRow[] rows;
	
	/*标签*/
	private String LABEL_BUTTON_CLOSE = "关闭";				//按钮,关闭 
	/** 网格 */
	private final String LABEL_GRID = "网格";
	public BattleTargetView() {
		super("battle_target.bin");
	}

	/**
	 * 功能操作
	 * 
	 * @param id 达标ID号
	 */
	private void function(final int index, int id) {
		// Ids of zero or less do nothing.
		if(id <= 0){
			return;
		}
		// The arena checks fiefCanBattle(false), every other id checks fiefCanBattle(), and
		// LEGION_WAR passes regardless. When the check fails, BattleAdjustMenuView is opened for
		// the same index instead.
		if((id == BattleTargetView.ARENA && FieldManager.getInstance().fiefCanBattle(false))
				|| (id != BattleTargetView.ARENA && FieldManager.getInstance().fiefCanBattle())
				|| id == BattleTargetView.LEGION_WAR){
			switch (id) {
			//参与历练
			case BattleTargetView.JOIN_EXERCISE:
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new PractiseInfoView());
				break;
			//扫荡草寇
			case BattleTargetView.SWEEP_HEISTER:
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new SweepListView());
				break;
			//征讨君主
			case BattleTargetView.PLUNDER_PLAYER:
				// The LoadingView stays on top until onMapEnemyNationsRes pops it.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().map_enemyNations(FieldManager.getInstance().getLastId());
				break;
			//攻打封地
			case BattleTargetView.PLUNDER_FIELD:
				// Reuses a MapView already on the stack by going back to it. Otherwise this view
				// is removed and a new MapView is built at the coordinates of the last-used fief.
				// FieldTargetView is then pushed above the map in both cases.
				View view = getParent().getView(MapView.class);
				if(view != null){
					getParent().backToView(view);
					getParent().addView(new FieldTargetView((MapView)view));
				} else {
					FiefDataBean fief = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
					getParent().removeView(this);
					MapView mapView = new MapView(fief, fief.getFief().getX(), fief.getFief().getY());
					getParent().addView(mapView);
					getParent().addView(new FieldTargetView(mapView));
				}
				break;
			//攻打城池
			case BattleTargetView.ATTACK_CITY:
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().map_enemyAroundCitys(FieldManager.getInstance().getLastId());
				break;
			//派遣军队
			case BattleTargetView.DISPATCH_ARMY:
				getParent().removeView(getParent().getCurrentView());
				// Dispatching needs more than one fief. With zero or one, the dialog with
				// noDispatchFief is shown.
				if(FieldManager.getInstance().getFields() != null && FieldManager.getInstance().getFields().length > 1) {
					getParent().addView(new DispatchHeroListView(FieldManager.getInstance().getDispatchFields()));
				} else {
					getParent().addView(new InfoDialogView(noDispatchFief));
				}
				break;
			//军团争霸
			case LEGION_WAR:
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().legion_battlesPage();
				break;
			//征战疆土
			case NATION_WAR:
				// NATION_WAR and CAPTURE_TREASURE pass the check but open nothing; unknown ids
				// return.
				break;
			//竞技场
			case ARENA:
				getParent().removeView(getParent().getCurrentView());
				// Once the arena view has opened, a fresh BattleTargetView is pushed only if the
				// stack is empty or its top is not a DefaultView.
				ArenaViewManager.getInstance().openArenaMainView(getParent(), new ViewOpenCallback() {
					public void viewOpened(ArenaMainView view) {
						if(getParent().getCurrentView() == null ||
								!(getParent().getCurrentView() instanceof DefaultView))
							getParent().addView(new BattleTargetView());
					}
				});
				break;
			//抓捕亡将
			case CAPTURE_TREASURE:
				break;
			default:
				return;
			}
		}else{
			getParent().addView(new BattleAdjustMenuView(index));
		}
	}
	
	/**
	 * Map that handler's city response hands to FindNextView, whether it was found on the stack or
	 * newly built.
	 */
	private MapViewControl control;
	
	/**
	 * 以坐标计算出数组索引
	 * 
	 * @param grid 网格组件
	 * @param col 列号
	 * @param row 行号
	 * @param page 页号
	 */
	private int getIndex(GridComponent grid, int col, int row, int page) {
		// Pages are filled row by row. With 1 column and 4 rows, page 1, row 2, column 0 gives
		// 1*4*1 + 1*2 + 0 = 6.
		return grid.getColumn()* grid.getRow() * page + grid.getColumn() * row + col;
	}
	
	public void action(int i) {
		// Cells past the last row, such as blank cells on the final page, are ignored.
		if(i < rows.length) {
			function(i,rows[i].getBattleTargetId());
		}
	}

	public int getCurrentPage(PageComponent component) {
		return grid.getFocusPage();
	}

	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	public int getPageNum(PageComponent component) {
		return getMaxPage(grid);
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}
	
	private GridComponent grid;
	@Override
	protected void init(UI ui, Hashtable resourceMap, int clientWidth, int clientHeight) {
		// Registered here and removed in release, so responses reach this view only while it is
		// open.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			noDispatchFief = Properties.create(GameMIDlet.getLanguagePath()+"ui-fight.properties", "utf-8").getProperties("ui_fight.无可派遣封地");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		grid = (GridComponent)ui.getComponent(LABEL_GRID);
		String[] ary = FightInfo.getInstance().getBattleTargetIds();
		rows = new BattleTargetRow[ary.length];
		for(int i=0; i<rows.length; i++) {
			rows[i] = new BattleTargetRow(ary[i]);
			// this is handed over as the DownloadListener for the row icons, and each row is sized
			// to one grid cell.
			rows[i].init(resourceMap, grid.getGridWidth(), this);
		}
		int pageRowNum = grid.getColumn() * grid.getRow();
		// Ceiling division: 10 rows with 4 cells per page give 2 full pages plus 1, so 3. No rows
		// gives 0 pages.
		maxPage = rows.length / pageRowNum;
		if(rows.length% pageRowNum != 0)
			maxPage++;
		grid.setModel(this);
		PageComponent labelPage = (PageComponent)ui.getComponent(LABEL_PAGE);
		labelPage.setModel(this, grid.getWidth());
	}

	public void paintContent(GridComponent com, Graphics g, int page, int row, int column, boolean hasFocus, int x, int y, int width, int heigth) {
		// paintContent is also called for cells past the last row; those are left blank.
		int index = getIndex(com, column, row, page);
		if(index < rows.length) {
			rows[index].paint(g, x, y, hasFocus);
		}
	}
	
	/**
	 * Each callback first pops the top view, which is the LoadingView pushed when function sent
	 * the request. The legion and nation callbacks then pop once more on success before pushing
	 * the result view. On failure the server's error message is shown in a dialog.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){

		public void onLegionBattlesPageRes(LegionBattleResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new LegionBattleView(response));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onMapEnemyAroundCitysRes(CitysResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1) {
				View view = getParent().getView(MapView.class);
				if(view != null){
					control = (MapView)view;
					getParent().backToView(view);
				} else {
					FiefDataBean fief = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
					// No map is on the stack here, so the whole stack is cleared and rebuilt with
					// a new MapView at the last-used fief.
					getParent().removeAll();
					MapView mapView = new MapView(fief, fief.getFief().getX(), fief.getFief().getY());
					control = mapView;
					getParent().addView(mapView);
				}
				getParent().addView(new FindNextView(control, response.getCitys()));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onMapEnemyNationsRes(NationsResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new EnemyNationListView(response.getNations()));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
	};

	
	

	@Override
	protected void pointerDragged(int x, int y) {
		// Pointer events go to the grid first, with a zero offset, and then to the default
		// handling.
		grid.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}


	@Override
	protected void pointerPressed(int x, int y) {
		grid.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		grid.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Last pressed cell, read back through getSelectedColumn and getSelectedRow; -1 until a cell
	 * is pressed.
	 */
	protected int column = -1, row = -1;
	@Override
	protected void pressOn(Object o) {
		super.pressOn(o);
		if(o instanceof Grid) {
			Grid grid = (Grid)o;
			row = grid.getRow();
			column = grid.getColumn();
		}
	}

	@Override
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	@Override
	protected void touchAction(Object o) {
		if(o instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)o;
			if(button.getLabel() == null) {
				return;
			}
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		} else if(o instanceof Grid) {
			Grid grid = (Grid)o;
			// Uses the view's grid component for the column and row counts, while the cell, row
			// and page come from the tapped Grid.
			int index = getIndex(this.grid, grid.getColumn(), grid.getRow(), grid.getPage());
			if(index < rows.length) {
				// A locked target does nothing on tap; its row already shows the tip.
				if(rows[index].getBattleTargetLevel() > Player.getInstance().getBean().getLevel()) {
					return;
				}
				action(index);
			}
		}
	}
	
}
