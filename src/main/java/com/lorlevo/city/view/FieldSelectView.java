/*
 * Shows a paged list of the fiefs in one city beside a detail panel for the selected fief, and
 * lets the player expel that fief or load further pages. The constructor stores the first page.
 * init loads icons and localized strings, binds this view as the model of the text, clip and list
 * components, and selects the first entry. A row touch changes the detail fields through
 * setCurrent, a GetMore touch requests the next page, and the banish button sends an expel
 * request. Both replies arrive at the handler registered in init and removed in release, and that
 * handler rebuilds the beans array.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldSelectView extends DefaultView implements TextModel,
		MoreListModel, ComponentModel {
	private String LABEL_CLIP_ICON = "图标";
	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_TEXT_STATUS = "状态";
	private String LABEL_TEXT_NATION = "国家";
	private String LABEL_TEXT_PLACE = "所在";
	private String LABEL_TEXT_FIELD = "封地名称";
	private String LABEL_TEXT_LEVEL = "等级";
	private String LABEL_TEXT_LORD = "君主";
	private String LABEL_TEXT_LORD_LEVEL = "君主等级";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_COLLECT = "收藏";
	private String LABEL_BUTTON_CHECK = "侦查";
	private String LABEL_BUTTON_BANISH = "驱逐";
	private String LABEL_BUTTON_ROB = "掠夺";

	private String LABEL_LIST = "列表";
	private String title;
	private String field;
	private String level;
	private String status;
	
	private FieldRow row;
	
	private String nation;
	private String place;
	private String lord;
	
	private String lordLevel;
	
	/**
	 * Cache of formatted owner labels keyed by owner name, filled lazily by getName.
	 */
	private Hashtable names = new Hashtable();
	private String nameFormat;

	/**
	 * One display name per status code 0 to 2, filled in init; setCurrent indexes it directly with
	 * the bean's status, so a status outside that range throws.
	 */
	private String[] statusNames = new String[3];

	private String expelFiefSuccess;
	private String expelFiefFaild;
	private String expelFiefError;

	/**
	 * Maps each loaded FiefInfoBean to its level icon; init adds entries for the first page and
	 * the page handler adds them for later pages, and none are ever removed.
	 */
	private Hashtable icons = new Hashtable();
	private ListComponent list;
	private FiefInfoBean bean;
	private Animation icon;
	private FiefInfoBean[] beans;
	/**
	 * True from a GetMore touch until the page reply arrives; the list reads it through isLoading,
	 * and the page handler ignores replies while it is false.
	 */
	private boolean gettingMore;
	private int cityId;
	private int nationId;
	private int maxPage;

	private int currentPage;

	public FieldSelectView(int nationId, int cityId, String nationName,
			String placeName, FiefInfoBean[] beans, int currentPage, int maxPage) {
		super("field_select.bin");
		this.field = "";
		this.level = "";
		this.status = "";
		this.nation = "";
		this.place = "";
		this.lord = "";
		this.lordLevel = "";
		this.nationId = nationId;
		this.cityId = cityId;
		this.nation = nationName;
		this.place  = placeName;
		this.beans = beans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
	}

	/**
	 * Substitutes ${name} and ${level} in nameFormat and caches the result by owner name only, so
	 * a later call for the same owner with a different level returns the first string. Example:
	 * format "${name} Lv${level}", owner "Al" and level 5 give "Al Lv5". nameFormat must be loaded
	 * by init before the first call.
	 */
	private String getName(String ownerName, int level) {
		if (names.containsKey(ownerName) == false) {
			String name = nameFormat;
			String[] keys = new String[] { "${name}", "${level}" };
			String[] values = new String[] { ownerName, String.valueOf(level) };
			for (int i = 0; i < keys.length; i++) {
				name = TextUtil.replace(name, keys[i], values[i]);
			}
			names.put(ownerName, name);
		}
		return (String) names.get(ownerName);
	}

	/**
	 * Copies the chosen bean's fields into the strings that getText serves, and null clears them
	 * all. Small machines show the lord's name and level separately; others show one formatted
	 * label.
	 */
	private void setCurrent(FiefInfoBean bean) {
		this.bean = bean;
		if (bean != null) {
			field = bean.getFiefName();
			level = String.valueOf(bean.getLevel());
			status = statusNames[bean.getStatus()];
			if (GameMIDlet.isMinMachineType) {
				lord = bean.getOwnerName();
				lordLevel = HeroInfo.getInstance().getLevel(
						bean.getOwnerLevel());
			} else {
				lord = getName(bean.getOwnerName(), bean.getOwnerLevel());
			}
			// paintOnComponent draws this icon; it stays null for a bean that has no entry in
			// icons.
			icon = (Animation) icons.get(bean);
		} else {
			field = "";
			level = "";
			status = "";
			lord = "";
			lordLevel = "";
			icon = null;
		}
	}

	@Override
	public int getRowHeight(ListComponent component, int rowIndex) {
		return row.getHeight();
	}

	@Override
	public int getRowNum(ListComponent component) {
		return beans.length;
	}

	@Override
	public String getText(TextComponent component) {
		// Matches the component's label against each text label in turn; an unknown label yields
		// null.
		return component.getLabel().equals(LABEL_TEXT_FIELD) ? field : 
			component.getLabel().equals(LABEL_TEXT_LEVEL) ? level :
			component.getLabel().equals(LABEL_TEXT_LORD) ? lord :
			component.getLabel().equals(LABEL_TEXT_LORD_LEVEL) ? lordLevel :
			component.getLabel().equals(LABEL_TEXT_NATION) ? nation : 
			component.getLabel().equals(LABEL_TEXT_PLACE) ? place : 
			component.getLabel().equals(LABEL_TEXT_STATUS) ? status :
			component.getLabel().equals(LABEL_TEXT_TITLE) ? title :
			null;
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registered first so that server replies reach this view; release removes the same
		// handler.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			UI fieldRow = new UI(GameMIDlet.getUiPath() + "field_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(fieldRow, images);
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-city.properties", "utf-8");

			title = properties.getProperties("field_select.标题"); 
			
			nameFormat = properties.getProperties("field_select.玩家名称格式");
			expelFiefSuccess = properties.getProperties("field_select.驱逐成功");
			expelFiefFaild = properties.getProperties("field_select.驱逐其他国家");
			expelFiefError = properties.getProperties("field_select.驱逐自己封地");
			for (int i = 0; i < statusNames.length; i++) {
				statusNames[i] = FieldInfo.getInstance().getStatusName(i);
			}
			// Loads one icon per bean of the first page, chosen by fief level, with its resources
			// loaded before any painting.
			for (int i = 0; i < beans.length; i++) {
				Animation a = FiefInfo.getInstance().getIcon(beans[i].getLevel(), images);
				LoadUtil.loadAnimationResources(a, images);
				icons.put(beans[i], a);
			}
			((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_LORD_LEVEL))
						.setModel(this);
			}
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLACE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(this);
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(this);
			list = (ListComponent) ui.getComponent(LABEL_LIST);
			// row must exist before the list gets this model, because getRowHeight and
			// paintListContent both use it.
			row = new FieldRow();
			row.init(images, list.getContentWidth());
			// With an empty first page nothing is selected and the detail strings stay empty.
			if (beans.length > 0) {
				setCurrent(beans[0]);
			}
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		} catch (IOException e) {
			// An IOException from the row layout or the properties is only printed, which leaves
			// the later fields and bindings unset.
			e.printStackTrace();
		}
	}

	@Override
	public boolean isCanGetMore(ListComponent component) {
		// Example: with currentPage 1 and maxPage 3 the list may request more; at 3 of 3 it offers
		// none.
		return currentPage < maxPage;
	}

	@Override
	public boolean isLoading(ListComponent component) {
		return gettingMore;
	}

	@Override
	public void paintListContent(ListComponent component, Graphics g,
			int rowIndex, boolean isOnRow, int x, int y, int width, int height) {
		String name = beans[rowIndex].getFiefName();
		String level = String.valueOf(beans[rowIndex].getLevel());
		Animation a = (Animation) icons.get(beans[rowIndex]);
		// Small machines pass the raw owner name and level to the row; others pass the cached
		// formatted label.
		if (GameMIDlet.isMinMachineType) {
			String ownerName = beans[rowIndex].getOwnerName();
			int ownerLevel = beans[rowIndex].getOwnerLevel();
			row.paint(g, x, y, a, name, level, ownerName, ownerLevel, isOnRow);
		} else {
			String ownerName = getName(beans[rowIndex].getOwnerName(), beans[rowIndex].getOwnerLevel());
			row.paint(g, x, y, a, name, level, ownerName, isOnRow);
		}
	}

	public void paintOnComponent(Component com, boolean isOnCom, Graphics g,
			int x, int y, int width, int height) {
		// Centres frame 0 of the icon in the component: for a width of 60 and an icon width of 40
		// it is drawn at x + 10.
		if (icon != null) {
			icon.paint(g, x + (width - icon.getWidth(0)) / 2, y
					+ (height - icon.getHeight(0)) / 2, 0);
		}

	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onCityExpelFiefRes(CommonResponse res) {
			// Removes the top view first, which is the LoadingView added when the expel request
			// was sent.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() != 1) {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			} else {
				if (beans != null && beans.length > 0) {
					// drop the expelled fief from the list
					FiefInfoBean[] newBeans = new FiefInfoBean[beans.length - 1];
					int index = 0;
					for (int i = 0; i < beans.length; i++) {
						if (beans[i] != bean) {
							newBeans[index++] = beans[i];
						}
					}
					beans = newBeans;
					
					if (beans.length > 0) {
						setCurrent(beans[0]);
					} else {
						setCurrent(null);
					}
				}
				
				getParent().addView(new InfoDialogView(expelFiefSuccess));
			}
		}

		public void onCityGetFiefsPagesRes(FiefsPageResponse res) {
			// Replies that arrive while no GetMore request is pending are ignored.
			if (gettingMore) {
				gettingMore = false;
				if (res.get_ok() == 1) {
					// Loads icons for the new fiefs before the beans are appended, so that
					// paintListContent finds them.
					for (int i = 0; i < res.getFiefs().length; i++) {
						Animation a = FiefInfo.getInstance().getIcon(
								res.getFiefs()[i].getLevel(), getImages());
						LoadUtil.loadAnimationResources(a, getImages());
						icons.put(res.getFiefs()[i], a);
					}
					currentPage = res.getCurrPage();
					// Appends the new page after the existing beans; for example, 10 held and 10
					// received give 20 rows.
					FiefInfoBean[] newBeans = new FiefInfoBean[beans.length + res.getFiefs().length];
					System.arraycopy(beans, 0, newBeans, 0, beans.length);
					System.arraycopy(res.getFiefs(), 0, newBeans, beans.length,
							res.getFiefs().length);
					beans = newBeans;
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
	};

	@Override
	protected void pointerDragged(int x, int y) {
		// Forwards each pointer event to the list at offset 0,0 before the base class handles it.
		list.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		list.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		list.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) object;
			if (bc.getLabel() != null) {
				if (bc.getLabel().equals(LABEL_BUTTON_BANISH)) {
					// Expelling is allowed only in a city of the player's own nation; in any other
					// city a message is shown instead.
					if (Player.getInstance().getBean().getNationId() != nationId) {
						getParent().addView(
								new InfoDialogView(expelFiefFaild));
					} else {
						if (bean == null) {
							return;
						}
						// A fief id that FieldManager knows gets the error message and no expel
						// request.
						if (FieldManager.getInstance().getField(bean.getFiefId()) != null) {
							getParent().addView(
									new InfoDialogView(expelFiefError));
						} else {
							// This LoadingView stays on top until onCityExpelFiefRes removes it.
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory()
									.city_expelFief(cityId, bean.getFiefId());
						}
					}
				} else if (bc.getLabel().equals(LABEL_BUTTON_CHECK)) {

				} else if (bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (bc.getLabel().equals(LABEL_BUTTON_COLLECT)) {

				} else if (bc.getLabel().equals(LABEL_BUTTON_ROB)) {

				}
			}
		} else if (object instanceof Row) {
			// The row index maps straight into beans, so the list rows must keep the same order as
			// beans.
			setCurrent(beans[((Row) object).getIndex()]);
		} else if (object instanceof GetMore) {
			// Requests the page after currentPage; the reply handler clears the flag.
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory()
					.city_getFiefsPages(cityId, currentPage + 1);
		}
	}

}
