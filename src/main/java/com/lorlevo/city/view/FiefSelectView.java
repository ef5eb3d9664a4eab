/*
 * Shows one page of a city's fiefs and lets the player move between server pages and expel a
 * selected fief. On small devices (GameMIDlet.isMinMachineType) the fiefs are shown in a list,
 * otherwise in a grid. The view is the model for the grid or list and for the page-count button.
 * setFiefList rebuilds the cached FiefRow objects in rows from beans, and the paint and selection
 * callbacks index into that cache. Paging and expel requests push a LoadingView. The anonymous
 * ClientEventHandler, registered in init and removed in release, pops that view and applies the
 * server response. Picking a cell or row stores it in bean and opens a FiefInfoView, and expel
 * then acts on that stored bean.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.PageRequestModel;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class FiefSelectView extends DefaultView implements GridModel, ListModel, ButtonModel, PageRequestModel {

	private Properties properties;

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_COLLECT = "收藏";
	private String LABEL_BUTTON_CHECK = "侦查";
	private String LABEL_BUTTON_BANISH = "驱逐";
	private String LABEL_BUTTON_ROB = "掠夺";
	private final String LABEL_GRID = "网格";
	private String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";

	private String nameFormat;

	private String expelFiefSuccess;

	private String expelFiefFaild;

	private String expelFiefError;

	private Vector rows = new Vector();

	/**
	 * Grid position of the selected cell, -1 when nothing is selected, handed to the grid through
	 * getSelectedRow and getSelectedColumn.
	 */
	private int row = -1, column = -1;

	private String nation = "";

	private String nationFlag = "";

	/**
	 * Set by doRequest; a page response that arrives while this is false is ignored, so it never
	 * removes a view this screen did not push.
	 */
	private boolean gettingMore;

	/**
	 * Each callback starts by removing the parent's current view, on the assumption that it is the
	 * LoadingView pushed just before the request.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onCityExpelFiefRes(CommonResponse res) {
			// Takes off the LoadingView added before the expel request; the expelled fief leaves the list.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// Builds a new array without the expelled fief, comparing by reference, so only
				// that exact object is dropped; for example, five beans with the third selected
				// leave four.
				Vector left = new Vector();
				for (int i = 0; i < beans.length; i++) {
					if (beans[i] != bean) {
						left.addElement(beans[i]);
					}
				}
				beans = new FiefInfoBean[left.size()];
				left.copyInto(beans);
				// Nothing stays selected: the cell now holds another fief.
				bean = null;
				row = column = -1;
				setFiefList();
				getParent().addView(new InfoDialogView(expelFiefSuccess));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onCityGetFiefsPagesRes(FiefsPageResponse fiefsPageResponse) {
			if (gettingMore) {
				gettingMore = false;
				getParent().removeView(getParent().getCurrentView());
				if (fiefsPageResponse.get_ok() == 1) {
					currentPage = fiefsPageResponse.getCurrPage();
					maxPage = fiefsPageResponse.getMaxPage();
					// Page label of the form current/max, for example page 2 of 7 gives "2/7",
					// returned by getButtonText for the page-count button.
					pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
					beans = fiefsPageResponse.getFiefs();
					setFiefList();
				} else {
					getParent().addView(new InfoDialogView(fiefsPageResponse.get_errorMsg()));
				}
			}
		}
	};

	/**
	 * Fief last picked in the grid or list; the expel button acts on it.
	 */
	private FiefInfoBean bean;
	private FiefInfoBean[] beans;
	private int cityId;
	private int maxPage;
	private int currentPage;
	private String pageNumber;
	private int nationId;
	private GridComponent gridCom;
	private ListComponent listCom;
	/**
	 * Number of grid screens needed for the rows of the current server page, unlike maxPage, which
	 * counts server pages.
	 */
	private int gridMaxPage;

	public FiefSelectView(int nationId, int cityId, String nation, String nationFlag, FiefInfoBean[] beans, int currentPage, int maxPage) {
		super("city_fief_list.bin");
		this.nationId = nationId;
		this.cityId = cityId;
		this.nation = nation;
		this.nationFlag = nationFlag;
		this.beans = beans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/").append(maxPage).toString();
	}

	/**
	 * Must run after init has set listCom or gridCom, because it reads the width from whichever
	 * component the device type uses.
	 */
	private void setFiefList() {
		rows.removeAllElements();
		if (beans != null) {
			int gridWidth = GameMIDlet.isMinMachineType ? listCom.getWidth() : gridCom.getGridWidth();
			for (int i = 0; i < beans.length; i++) {
				FiefRow fieldRow = new FiefRow(beans[i], properties);
				fieldRow.init(getImages(), gridWidth);
				rows.addElement(fieldRow);
			}

			if (GameMIDlet.isMinMachineType)
				listCom.reset();
			else {
				// Rounds up. For example, a 3x3 grid holds 9 cells, so 20 rows give 20/9 = 2 with
				// remainder 2, which makes 3 grid pages; no rows give 0.
				int fieldRowNum = gridCom.getColumn() * gridCom.getRow();
				this.gridMaxPage = rows.size() / fieldRowNum;
				if (rows.size() % fieldRowNum != 0)
					gridMaxPage++;
			}
		}
		// Runs even when beans is null, so the paging buttons always match currentPage and
		// maxPage.
		refreshBtnStatus();
	}

	/**
	 * No range check is made here; the callers pass page numbers the enabled buttons allow.
	 */
	public void doRequest(int pageNumber) {
		gettingMore = true;
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().city_getFiefsPages(cityId, pageNumber);
	}

	public String getButtonText(ButtonComponent button) {
		// Only the page-count button shows text; every other button bound to this model gets an
		// empty string.
		return LABEL_BUTTON_PAGE_COUNT.equals(button.getLabel()) ? pageNumber : "";
	}

	public int getMaxPage(GridComponent gridComponent) {
		return gridMaxPage;
	}

	public int getRowHeight(ListComponent list, int listRow) {
		// Rows past the cache report height 0.
		return listRow < rows.size() ? ((FiefRow) rows.elementAt(listRow)).getHeight() : 0;
	}

	public int getRowNum(ListComponent list) {
		return rows.size();
	}

	public int getSelectedColumn(GridComponent gridComponent) {
		return column;
	}

	public int getSelectedRow(GridComponent gridComponent) {
		return row;
	}

	protected void init(final UI ui, Hashtable resource, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// Loads the messages shown after an expel attempt from the language-specific
			// properties file.
			properties = Properties.create(new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath())).append("ui-city.properties").toString(), "utf-8");
			nameFormat = properties.getProperties("field_select.玩家名称格式");
			expelFiefSuccess = properties.getProperties("field_select.驱逐成功");
			expelFiefFaild = properties.getProperties("field_select.驱逐其他国家");
			expelFiefError = properties.getProperties("field_select.驱逐自己封地");

			ButtonComponent pageCount = ((ButtonComponent) ui.getComponent(LABEL_BUTTON_PAGE_COUNT));
			pageCount.setModel(this);

			// Only one of listCom and gridCom is assigned, depending on the device type; the
			// pointer handlers and setFiefList check or rely on that.
			if (GameMIDlet.isMinMachineType) {
				ListComponent list = (ListComponent) ui.getComponent(LABEL_LIST);
				list.setModel(this);
				listCom = (ListComponent) ui.getComponent(LABEL_LIST);
			} else {
				gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
				gridCom.setModel(this);

			}

			setFiefList();
		} catch (IOException e) {
			// When loading fails, setFiefList is skipped and rows stays empty.
			e.printStackTrace();
		}
	}

	public void paintContent(GridComponent grid, Graphics g, int page, int row, int column, boolean selected, int x, int y, int width, int height) {
		// GridUtil.getIndex turns page, row and column into a flat index into rows; cells past the
		// last fief are left blank.
		int index = GridUtil.getIndex(grid, page, row, column);
		if (index < rows.size()) {
			((FiefRow) rows.elementAt(index)).paint(g, x, y, selected);
		}
	}

	public void paintListContent(ListComponent list, Graphics g, int row, boolean selected, int x, int y, int width, int height) {
		if (row < rows.size()) {
			((FiefRow) rows.elementAt(row)).paint(g, x, y, selected);
		}
	}

	public void paintOnComponent(Component component, boolean loseFocused, Graphics g, int x, int y, int width, int height) {
	}

	protected void pointerDragged(int xPoint, int yPoint) {
		if (listCom != null)
			listCom.pointerDragged(0, 0, xPoint, yPoint);
		// The grid gets drag events only when its rows fill more than one grid screen, while a
		// list always gets them.
		if (gridMaxPage > 1 && gridCom != null) {
			gridCom.pointerDragged(true, 0, 0, xPoint, yPoint);
		}
		super.pointerDragged(xPoint, yPoint);
	}

	protected void pointerPressed(int xPoint, int yPoint) {
		if (listCom != null)
			listCom.pointerPressed(0, 0, xPoint, yPoint);
		if (gridMaxPage > 1 && gridCom != null) {
			gridCom.pointerPressed(0, 0, xPoint, yPoint);
		}
		super.pointerPressed(xPoint, yPoint);
	}

	protected void pointerReleased(int xPoint, int yPoint) {
		if (listCom != null)
			listCom.pointerReleased(0, 0, xPoint, yPoint);
		if (gridMaxPage > 1 && gridCom != null) {
			gridCom.pointerReleased(0, 0, xPoint, yPoint);
		}
		super.pointerReleased(xPoint, yPoint);
	}

	/**
	 * Example: on page 1 of 3, first and previous are disabled while next and last are enabled;
	 * with a single page all four are disabled.
	 */
	public void refreshBtnStatus() {
		ButtonComponent firstPage = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_FIRST_PAGE);
		firstPage.setEnable(maxPage > 1 && currentPage != 1);

		ButtonComponent previousPage = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE);
		previousPage.setEnable(currentPage > 1);

		ButtonComponent nextPage = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_NEXT_PAGE);
		nextPage.setEnable(maxPage > 1 && currentPage != maxPage);

		ButtonComponent lastPage = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_LAST_PAGE);
		lastPage.setEnable(currentPage < maxPage);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void touchAction(Object sender) {
		if (sender instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) sender;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_BANISH)) {
					String info = "";
					// Expel is refused first when the player's nation differs from this city's
					// nation id, before checking whether a fief is selected.
					if (Player.getInstance().getBean().getNationId() != nationId) {
						info = expelFiefFaild;
						getParent().addView(new InfoDialogView(info));
					} else if (bean == null) {
					} else if (FieldManager.getInstance().getField(bean.getFiefId()) != null) {
						info = expelFiefError;
						getParent().addView(new InfoDialogView(info));
					} else {
						// This LoadingView is removed again by onCityExpelFiefRes.
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().city_expelFief(cityId, bean.getFiefId());
					}
				} else if (LABEL_BUTTON_FIRST_PAGE.equals(btn.getLabel())) {
					doRequest(1);
				} else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(btn.getLabel())) {
					doRequest(currentPage - 1);
				} else if (LABEL_BUTTON_NEXT_PAGE.equals(btn.getLabel())) {
					doRequest(currentPage + 1);
				} else if (LABEL_BUTTON_LAST_PAGE.equals(btn.getLabel())) {
					doRequest(maxPage);
				} else if (btn.getLabel().equals(LABEL_BUTTON_CHECK)) {
				} else if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_COLLECT)) {

				} else if (btn.getLabel().equals(LABEL_BUTTON_ROB)) {
				}
			}
		} else if (sender instanceof Grid) {
			Grid grid = (Grid) sender;
			// The cell position is saved only when it holds a fief, so empty cells keep the
			// earlier selection.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if (index < rows.size()) {
				row = grid.getRow();
				column = grid.getColumn();
				FiefRow fieldRow = (FiefRow) rows.elementAt(index);
				bean = fieldRow.getFiefInfo();
				if (bean != null) {
					FiefInfoView infoView = new FiefInfoView(nationId, nation, nationFlag, bean);
					getParent().addView(infoView);
				}
			}
		} else if (sender instanceof Row) {
			// List rows map one to one onto the rows cache.
			int index = ((Row) sender).getIndex();
			if (index < rows.size()) {
				FiefRow fieldRow = (FiefRow) rows.elementAt(index);
				bean = fieldRow.getFiefInfo();
				if (bean != null) {
					FiefInfoView infoView = new FiefInfoView(nationId, nation, nationFlag, bean);
					getParent().addView(infoView);
				}
			}
		}
	}

}
