/*
 * Shows the player's nation allies as a paged grid, with tabs to switch to other nation screens
 * and buttons to propose an alliance, review incoming alliance requests or close. init registers
 * the server-event handler, wires the tab, text field, grid and page components to this view as
 * their model, and builds one NationUnionRow per ally; release unregisters the handler. Each
 * button or relieve action pushes a LoadingView and sends a request; the matching handler method
 * then removes the top view and either opens a follow-up view, shows an error dialog or rebuilds
 * the rows. Grid cells are mapped to row objects through getIndex for painting and touch.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.NationListResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 国家同盟界面
 * 
 */
public class NationUnionView extends DefaultView implements GridModel, PageModel, TextModel, TextFieldModel,NationRowModel, TabModel {

	/**
	 * 标签界面
	 */
	private String[] tabNames;
	
	/**
	 * 解除同盟格式化文字
	 */
	private String removeTipForamt;
	
	/**
	 * 解除同盟按钮文字
	 */
	private String buttonText;
	
	/**
	 * 具体描述
	 */
	private String role;
	
	/**
	 * 具体描述输入句柄
	 */
	private TextFieldComponent roleTextField;
	
	/**
	 * 格子
	 */
	private GridComponent gridCom;
	
	/**
	 * 最大页数
	 */
	private int maxPage;
	
	/**
	 * 每个格子对应的行
	 */
	private NationRow grids[] ;
	
	/**
	 * tabComponent
	 */
	public static final int TAB_INDEX = 4;
	
	//action key
	private final String LABEL_TAB 				= "标签";
	private final String LABEL_PAGE 			= "页号";
	private final String LABEL_FIELD_ROLE 		= "规则";
	private final String LABEL_GRID 			= "网格";
	private final String LABEL_BUTTON_UNION 	= "缔结盟国";
	private final String LABEL_BUTTON_PASS 		= "审核通过";
	private final String LABEL_BUTTON_CLOSE 	= "关闭";
	
	/**
	 * 选择行
	 */
	private int row = -1;
	/**
	 * 选择列
	 */
	private int column = -1;
	
	/**
	 * Nation whose name getText returns for every text component bound to this view.
	 */
	private NationBean bean;
	
	/**
	 * Allies backing the grid, one per NationUnionRow in grids at the same index; replaced
	 * whenever a successful ally-list or relieve reply arrives.
	 */
	private NationBean beans[];
	
	/**
	 * Reference to this view, used by the anonymous handler as the row model and owner when
	 * rebuilding rows after a relieve reply.
	 */
	private NationUnionView instance;
	
	/**
	 * bean is the player's own nation (getText shows its name); beans are the allies shown in the
	 * grid; null when the reply carries no list.
	 */
	public NationUnionView(NationBean bean, NationBean[] beans){
		super("nation_union.bin");
		this.bean = bean;	
		this.beans = beans;
		instance = this;
	}
	
	/**
	 * 根据页、行、列计算格子在数组中的下标
	 * @param grid
	 * @param page
	 * @param row
	 * @param column
	 * @return
	 */
	private int getIndex(GridComponent grid, int page, int row, int column){
		// Cells are numbered page by page, then row by row, then column by column. Example with 3
		// columns and 2 rows: page 1, row 1, column 2 gives 3*1*2 + 3*1 + 2 = 11.
		return grid.getColumn() * page * grid.getRow() + grid.getColumn() * row + column;
	}
	
	/**
	 * 处理服务器返回信息
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		/**
		 * (non-Javadoc)
		 * @see com.lorlevo.net.ClientEventHandler#onNationGetAllyListRes(com.common.controller.nation.AllyListResponse)
		 */
		public void onNationGetAllyListRes(AllyListResponse res){
			// Only a reply with ok equal to 1 replaces the data; any other reply leaves the
			// current grid untouched.
			if(res.get_ok() == 1){
				
				beans = res.getNationBeans();
				
				// A reply without a list is treated as no allies, so the page count and row array
				// below come out as zero.
				if(beans == null){
					beans = new NationBean[0];
				}
				// Ceiling division of allies by cells per page. Example: 2 rows by 3 columns gives
				// 6 per page, so 13 allies give 13/6 = 2 plus 1 for the remainder, 3 pages; 12
				// allies give exactly 2; none gives 0.
				maxPage = beans.length / (gridCom.getRow() * gridCom.getColumn());
				if(beans.length % (gridCom.getRow() * gridCom.getColumn()) != 0){
					maxPage = maxPage + 1;
				}
				// Rows are rebuilt from scratch so grids always has the same length as beans,
				// which the index checks in painting and touch rely on.
				grids = new NationUnionRow[beans.length];
				for(int i=0;i<grids.length;i++){
					grids[i] = new NationUnionRow(beans[i], (NationRowModel)getInstance());
					grids[i].init(getInstance(), getImages(), gridCom.getGridWidth());
				}
				// Resets the grid so it redraws and re-measures against the new rows and page
				// count.
				gridCom.reset();
			}
		}
		  
		/**
		 * 有国家发来同盟
		 */
		public void onNationGetApplyAllyListRes(NationListResponse res){
			// Drops the view on top, which after the review button is the LoadingView pushed
			// before the request, then shows either the request list or the server's error
			// message.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new NationRequestListView(res.getNations()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		  
		/**
		 * 能缔结同盟的国家列表
		 */
		public void onNationGetCanAllyListRes(NationListResponse res){
			// Same pattern as the request-list reply: remove the loading view, then open the list
			// of nations that can be allied or an error dialog.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new NationCanUnionListView(res.getNations()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		  
		/**
		 * 解除同盟
		 */
		public void onNationRelieveAllyRes(AllyListResponse res){
			// The loading view here is the one pushed by the confirm dialog in action; it is
			// removed before the result is shown.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// After a successful relieve the server's returned list replaces the allies; a
				// missing list empties the grid.
				if(res.getNationBeans() != null){
					beans = res.getNationBeans();
				}else{
					beans = new NationBean[0];
				}
				// Rows are rebuilt for the new list in the same way as in init, using this view as
				// both row model and owner.
				grids = new NationUnionRow[beans.length];
				for(int i=0;i<grids.length;i++){
					grids[i] = new NationUnionRow(beans[i], instance);
					grids[i].init(instance, getImages(), gridCom.getGridWidth());
				}
				gridCom.reset();
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#release()
	 */
	protected void release(){
		// Unregisters the handler added in init so replies arriving after the view is closed no
		// longer reach it.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * 解除同盟
	 */
	public void action(NationBean bean){
		// Builds the confirmation text by substituting the ally's name for the ${name} placeholder
		// in the template loaded in init.
		final String tip = TextUtil.replace(removeTipForamt, "${name}", bean.getName());		
		final NationBean confirmBean = bean;
		ConfirmDialogModel model = new ConfirmDialogModel(){
			public void confirmAction(ConfirmDialogView confirm){
				// Confirming pushes a LoadingView and sends the relieve request for this ally's
				// nation id; the reply is handled in onNationRelieveAllyRes, which removes that
				// loading view.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_relieveAlly(confirmBean.getNationId());
			}

			public String getTip(){
				return tip;
			}
		};
		getParent().addView(new ConfirmDialogView(model));
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable, int, int)
	 */
	protected void init(UI ui, Hashtable images, int stringBuffer, int width){
		// Registered first so replies to requests sent from this screen are delivered to the
		// handler.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		// The text field is kept for pointer forwarding only on the min machine type; elsewhere
		// roleTextField stays null and the pointer methods skip it.
		if (GameMIDlet.isMinMachineType) {
			roleTextField = (TextFieldComponent) ui.getComponent(LABEL_FIELD_ROLE);
		}
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_ROLE)).setModel(this);
		((GridComponent) ui.getComponent(LABEL_GRID)).setModel(this);
		
		// 官职达到要求才能缔结同盟和审核
		boolean status = false;
		// Alliance and review buttons are enabled only when the player's office value is at least
		// 37; below that both are disabled.
		if(Player.getInstance().getBean().getOffice() >= 37){
			status = true;
		}else{
			status = false;
		}
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_UNION)).setEnable(status);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_PASS)).setEnable(status);
		
		// gridCom must be set before the page component is bound and before the page count and
		// rows, which all read its size.
		gridCom = ((GridComponent) ui.getComponent(LABEL_GRID));
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());

		// A null ally list from the constructor is treated as empty, giving zero pages and no
		// rows.
		if(beans == null){
			beans = new NationBean[0];
		}
		maxPage = beans.length / (gridCom.getRow() * gridCom.getColumn());
		if(beans.length % (gridCom.getRow() * gridCom.getColumn()) != 0){
			maxPage = maxPage + 1;
		}
		// One row per ally, in the same order as beans, so a grid cell index maps directly onto
		// both arrays.
		grids = new NationUnionRow[beans.length];
		for(int i=0;i<grids.length;i++){
			grids[i] = new NationUnionRow(beans[i], (NationRowModel)this);
			grids[i].init(this, images, gridCom.getGridWidth());
		}
		try{
			// Loads the language-specific nation properties; on an IOException the trace is
			// printed and the text fields are not set.
			Properties ps = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-nation.properties").toString(), "utf-8");
			role = ps.getProperties("nation_union.规则说明");
			// Tab captions come from one comma-separated property; their count gives getTabNum.
			tabNames = TextUtil.split(ps.getProperties("nation_info.标签"), ",");
			removeTipForamt = ps.getProperties("nation_union.解除结盟确认");
			buttonText = ps.getProperties("nation_union.解除结盟按钮");
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#pointerDragged(int, int)
	 */
	protected void pointerDragged(int gridComX, int y){
		// Pointer events go to the grid and, when present, the text field before the default
		// handling.
		gridCom.pointerDragged(true, 0, 0, gridComX, y);
		if(roleTextField != null){
			roleTextField.pointerDragged(0, 0, gridComX, y);
		}
		super.pointerDragged(gridComX, y);
	}

	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#pointerPressed(int, int)
	 */
	protected void pointerPressed(int gridComX, int y){
		gridCom.pointerPressed(0, 0, gridComX, y);
		if(roleTextField != null){
			roleTextField.pointerPressed(0, 0, gridComX, y);
		}
		super.pointerPressed(gridComX, y);
	}

	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#pointerReleased(int, int)
	 */
	protected void pointerReleased(int gridComX, int y){
		gridCom.pointerReleased(0, 0, gridComX, y);
		if(roleTextField != null){
			roleTextField.pointerReleased(0, 0, gridComX, y);
		}
		super.pointerReleased(gridComX, y);
	}

	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#pressOn(java.lang.Object)
	 */
	protected void pressOn(Object comObject){
		if(comObject instanceof Grid){
			Grid grid = (Grid) comObject;
			// Converts the touched cell into a row index; cells beyond the last ally on a partly
			// filled page are ignored by the check below.
			int index = getIndex((GridComponent)grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index < grids.length){
				grids[index].pointerPressed(grid.getX(), grid.getY());
			}
		}
		super.pressOn(comObject);
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#releaseFrom(java.lang.Object)
	 */
	protected void releaseFrom(Object comObject){
		if(comObject instanceof Grid){
			Grid grid = (Grid) comObject;
			int index = getIndex((GridComponent)grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index < grids.length){
				grids[index].pointerReleased(grid.getX(), grid.getY());
			}
		}
		super.releaseFrom(comObject);
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
	 */
	protected void touchAction(Object comObject){
		if(comObject instanceof ButtonComponent){
			Component c = ((ButtonComponent) comObject);
			if(c.getLabel() != null){
				// Buttons are told apart by label: close removes this view, while review and
				// alliance each push a LoadingView and request a list whose reply arrives in the
				// handler.
				if(c.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if (c.getLabel().equals(LABEL_BUTTON_PASS)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_getApplyAllyList();
				}else if(c.getLabel().equals(LABEL_BUTTON_UNION)){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_getCanAllyList();
				}
			}
		}else if(comObject instanceof Tab){
			int index = ((Tab) comObject).getIndex();
			// Tab touches are passed to NationManager with the tab index so it can switch from
			// this view to the chosen nation screen.
			NationManager.getInstance().switchTo(getParent(), this, index);
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#isPaintByDefault()
	 */
	public boolean isPaintByDefault(){
		return true;
	}

	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.GridModel#paintContent(com.brinefen.component.GridComponent, javax.microedition.lcdui.Graphics, int, int, int, boolean, int, int, int, int)
	 */
	public void paintContent(GridComponent grid, Graphics g, int page, int row, int column, boolean selected, int x, int y, int width, int height){
		// Cells past the end of the ally list are left blank.
		int index = getIndex(grid, page, row, column);
		if(index < grids.length){
			grids[index].paint(g, x, y, selected);
		}
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.PageModel#getCurrentPage(com.brinefen.component.PageComponent)
	 */
	public int getCurrentPage(PageComponent page){
		// The page indicator follows the grid's focused page, and its page count is the same
		// maxPage the grid uses.
		return gridCom.getFocusPage();
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.GridModel#getMaxPage(com.brinefen.component.GridComponent)
	 */
	public int getMaxPage(GridComponent grid){
		return maxPage;
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.PageModel#getPageNum(com.brinefen.component.PageComponent)
	 */
	public int getPageNum(PageComponent page){
		return getMaxPage(gridCom);
	}

	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.GridModel#getSelectedColumn(com.brinefen.component.GridComponent)
	 */
	public int getSelectedColumn(GridComponent grid){
		return column;
	}

	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.GridModel#getSelectedRow(com.brinefen.component.GridComponent)
	 */
	public int getSelectedRow(GridComponent grid){
		// Returns the field, which starts at -1.
		return row;
	}

	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.TextFieldModel#getContent(com.brinefen.component.TextFieldComponent)
	 */
	public String getContent(TextFieldComponent textField){
		return role;
	}

	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.TextModel#getText(com.brinefen.component.TextComponent)
	 */
	public String getText(TextComponent text){
		return bean.getName();
	}

	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.TabModel#getSelectedIndex(com.brinefen.component.TabComponent)
	 */
	public int getSelectedIndex(TabComponent comopnent){
		// Always reports tab 4 as selected, so this screen's tab stays highlighted.
		return TAB_INDEX;
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.TabModel#getTabNum(com.brinefen.component.TabComponent)
	 */
	public int getTabNum(TabComponent comopnent){
		return tabNames.length;
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.TabModel#getTabText(com.brinefen.component.TabComponent, int)
	 */
	public String getTabText(TabComponent component, int index){
		// Captions come straight from the array loaded in init, in property order.
		return tabNames[index];
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.brinefen.component.model.TabModel#paintTabContent(com.brinefen.component.TabComponent, javax.microedition.lcdui.Graphics, int, int, int, int, int)
	 */
	public void paintTabContent(TabComponent component, Graphics g, int index, int x, int y, int width, int height){
	}
}
