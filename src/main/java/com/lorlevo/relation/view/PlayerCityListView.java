/*
 * Shows a player's cities as a paged list, one PlayerCityRow per city. It starts with the first
 * page handed to the constructor, along with the current and maximum page numbers. Touching the
 * "get more" entry sets gettingMore, pushes a loading view and asks the server for the next page.
 * The registered handler then updates the page counters and appends the new rows. The view also
 * serves as the list's model, answering row count, height, painting, whether more can be fetched
 * and whether a fetch is in progress. The handler is registered in init and removed in release.
 */
package com.lorlevo.relation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.CitysPageResponse;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class PlayerCityListView extends DefaultView implements ListModel,
		MoreListModel {

    private String LABEL_BUTTON_CLOSE = "关闭";

	private String LABEL_LIST = "列表";

	// 列表行数据
	private Vector rows = new Vector();
	
	// 列表模型
	private ListComponent listCom;

	private PlayerInfoBean playerBean;

	private MapCityBean[] cityBeans;

	/**
	 * This holds a reference to the view for use inside the anonymous handler, where "this" means
	 * the handler and not the view.
	 */
	private PlayerCityListView instance;

	private Properties properties;

	// 当前请求数据的页数
	private int currentPage;

	// 最大能够请求的页数
	private int maxPage;
	
	/**
	 * This flag is true only while this view is waiting for its own page request. It lets the
	 * handler ignore page responses it did not ask for, and it shows the list's loading state.
	 */
	private boolean gettingMore;

	public PlayerCityListView(PlayerInfoBean playerBean,
			MapCityBean[] cityBeans, int currentPage, int maxPage) {
		super("player_city_list.bin");
		this.playerBean = playerBean;
		this.cityBeans = cityBeans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		instance = this;
	}

	/**
	 * 初始化
	 * 
	 * @param ui
	 * @param imageMap
	 * @param width
	 * @param height
	 */
	protected void init(UI ui, Hashtable imageMap, int width, int height) {
		// The handler is registered here and removed in release(), so page responses reach this
		// view only while it is alive.
		EventHandlerManager.getInstance().addHandler(handler);

		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);

		// The properties must be loaded before the rows are built, because each row reads its
		// coordinate template from them.
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-fight.properties", "utf-8");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		if (cityBeans != null) {
			for (int i = 0; i < cityBeans.length; i++) {

				PlayerCityRow row = new PlayerCityRow(cityBeans[i]);
				row.init(imageMap, properties, listCom.getWidth(), this);
				rows.addElement(row);
			}
		}
	}

	/**
	 * 获取行高
	 * 
	 * @param listCom
	 * @param index
	 * @return
	 */
	public int getRowHeight(ListComponent listCom, int index) {
		// This assumes index is inside rows; there is no bounds check here, unlike in touchAction.
		return ((PlayerCityRow) rows.elementAt(index)).getHeight();
	}

	/**
	 * 获取行数
	 * 
	 * @param listCom
	 * @return
	 */
	public int getRowNum(ListComponent listCom) {
		return rows.size();
	}

	/**
	 * 绘制行
	 * 
	 * @param listCom
	 * @param g
	 * @param index
	 * @param focus
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void paintListContent(ListComponent listCom, Graphics g, int index,
			boolean focus, int x, int y, int w, int h) {
		((PlayerCityRow) rows.elementAt(index)).paint(g, x, y, focus);
	}

	/**
	 * Pointer events go to the list first, with a zero offset, and then to the default handling in
	 * the superclass.
	 */
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * 触屏事件
	 * 
	 * @param com
	 */
	protected void touchAction(Object com) {

		if (com instanceof ButtonComponent) {
			Component com1 = (ButtonComponent) com;
			if (com1.getLabel() != null
					&& com1.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				this.getParent().removeView(this);
			} 
		} else if (com instanceof Row) {
			int index = ((Row) com).getIndex();
			// The index is checked against rows.size() before rows.elementAt is called, so a stale
			// row index is ignored.
			if (index < rows.size()
					&& (PlayerCityRow) rows.elementAt(index) != null) {
				MapCityBean bean = ((PlayerCityRow) rows.elementAt(index)).getCityBean();
				
				// A city of the player's own nation opens MyCityInfoView; any other nation opens
				// OtherNationCityView. Both are given the city's battle flag.
				if (bean.getNationId()==Player.getInstance().getBean().getNationId()) {
					this.getParent().addView(
							new MyCityInfoView(
									((PlayerCityRow) rows.elementAt(index))
											.getCityBean(), bean.isHasBattle()));
				} else {
					this.getParent().addView(
							new OtherNationCityView(
									((PlayerCityRow) rows.elementAt(index))
											.getCityBean(), bean.isHasBattle()));
				}
			}
		} else if (com instanceof GetMore) {
			// 发送获取更多数据的请求
			gettingMore = true;
			this.getParent().addView(new LoadingView());
			// This asks for the page after the current one. For example, with currentPage 1 and
			// maxPage 3 it requests page 2.
			GameMIDlet.getGameNet().getFactory().city_getCitysPages(
					playerBean.getPlayerName(), currentPage + 1);
		}

	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onCityGetCitysPagesRes(CitysPageResponse response) {

			// The flag is cleared before the result is checked, so a failed response also ends the
			// loading state and the user can try again.
			if (gettingMore) {
				gettingMore = false;
				if (response.get_ok() == 1) {
					PlayerCityRow row = null;
					// The page counters are taken from the server, not incremented locally. After
					// page 3 of 3 arrives, isCanGetMore returns false.
					currentPage = response.getCurrPage();
					maxPage = response.getMaxPage();
					if (response.getBeans() != null) {
						MapCityBean[] beans = response.getBeans();
						for (int i = 0; i < beans.length; i++) {
							row = new PlayerCityRow(beans[i]);
							row
									.init(getImages(), properties, listCom
											.getWidth(), instance);
							// New rows are appended after the existing ones, so earlier pages stay
							// in the list.
							rows.addElement(row);
						}
					}
				} else {
					// On failure the rows and page counters stay unchanged, and the server's error
					// message is shown in a dialog.
					PlayerCityListView.this.getParent().addView(
							new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
	};

	protected void release() {

		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * 是否可以，获取更多信息
	 * 
	 * @param listCom
	 * @return
	 */
	public boolean isCanGetMore(ListComponent listCom) {
		// More can be fetched while the current page is below the maximum. For example, 2 < 3
		// gives true, and 3 < 3 gives false.
		return currentPage < maxPage;
	}

	/**
	 * 是否正在请求数据
	 * 
	 * @param listCom
	 * @return
	 */
	public boolean isLoading(ListComponent listCom) {
		return gettingMore;
	}

}
