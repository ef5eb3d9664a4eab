/*
 * Shows a popup with a map city's details and serves as the text model for its labels, filling
 * every string once in init from the city bean and city rule data. The event handler is registered
 * in init and removed in release. It answers two server responses by replacing the parent's
 * current view with either a result view or an error dialog. The fief button shows a loading view,
 * sets requestFieldList and sends a request for page 0, and only a response arriving while that
 * flag is set is acted on.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.MarchesResponse;
import com.common.controller.city.FiefsPageResponse;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityGarrisonMission;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class CityInfoView extends DefaultView implements TextModel {
	private Component frame;
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_POSITION = "坐标";
	private String LABEL_TEXT_SCALE = "规模";
	private String LABEL_TEXT_NATION = "国家";
	private String LABEL_TEXT_GENUIS = "天赋";
	private String LABEL_TEXT_ARMY = "驻防";
	private String LABEL_TEXT_FIELD = "封地";
	private String LABEL_BUTTON_FIELD = "查看封地";
	protected String LABEL_BUTTON_GARRISON = "查看驻防";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_FRAME = "框";

	protected String cityName;
	protected String position;
	private String scale;
	protected MapCityBean bean;
	private String genuis;
	private String army;
	private String fieldCount;
	protected Properties properties;
	private boolean requestFieldList;

	public CityInfoView(String uiName, MapCityBean bean) {
		super(uiName);
		this.bean = bean;
	}

	/**
	 * The labels are checked in order. The position label returns text only on small-screen
	 * machines, where it is shown separately, and any unmatched label gets an empty string.
	 */
	public String getText(TextComponent com) {
		return com.getLabel().equals(LABEL_TEXT_NAME) ? cityName : com
				.getLabel().equals(LABEL_TEXT_SCALE) ? scale : com.getLabel()
				.equals(LABEL_TEXT_NATION) ? bean.getNationName() : com
				.getLabel().equals(LABEL_TEXT_GENUIS) ? genuis
				: com.getLabel().equals(LABEL_TEXT_ARMY) ? army
						: com.getLabel().equals(LABEL_TEXT_FIELD) ? fieldCount
								: GameMIDlet.isMinMachineType
										&& com.getLabel().equals(
												LABEL_TEXT_POSITION) ? position
										: "";
	}

	/**
	 * Both callbacks first remove the parent's current view and then add either the result view or
	 * an InfoDialogView when get_ok is not 1.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onBattleGetCityDefendMarchesRes(MarchesResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(
						new CityGarrisonListView(new CityGarrisonMission(res
								.getMarches(), bean, null)));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onCityGetFiefsPagesRes(FiefsPageResponse res) {
			// The flag ensures that only a fief response requested from this view's button is
			// acted on. It is cleared before handling, so a second response is ignored.
			if (requestFieldList) {
				requestFieldList = false;
				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() == 1) {
					getParent().addView(
							new FiefSelectView(bean.getNationId(), bean
									.getCityId(), bean.getNationName(), bean
									.getNationFlag(), res.getFiefs(), res
									.getCurrPage(), res.getMaxPage()));
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
	};

	protected void init(UI ui, Hashtable uiBmpSourceHash, int gameWidth,
			int gameHeight) {
		try {
			EventHandlerManager.getInstance().addHandler(handler);
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_POSITION))
						.setModel(this);
			}
			((TextComponent) ui.getComponent(LABEL_TEXT_SCALE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
					.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_GENUIS))
					.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_ARMY)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD)).setModel(this);

			// Small-screen machines show the name and the coordinates in separate labels. Other
			// machines paint the city-type icon and append the coordinates to the name, for
			// example "name(12,34)".
			if (GameMIDlet.isMinMachineType) {
				cityName = bean.getCityName();
				position = "(" + bean.getX() + "," + bean.getY() + ")";
			} else {
				IconUtil.setToPaint(uiBmpSourceHash, ui, CityInfo.getInstance()
						.getIcon(bean.getCityType(), uiBmpSourceHash), this);
				cityName = bean.getCityName() + "(" + bean.getX() + ","
						+ bean.getY() + ")";
			}
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-city.properties", "utf-8");

			scale = CityInfo.getInstance().getScaleName(bean.getCityType());
			CityRule rule = CityManager.getInstance().getRule(bean.getCityId());
			// The text is built as the product name, then "+", the effect value and "%", so an
			// effect value of 5 ends in "+5%".
			genuis = CityInfo.getInstance().getProduct(rule.getEffectType())
					+ "+"
					+ CityUtil.getEffectValue(bean.getNationId(), bean
							.getCityType()) + "%";
			// 部队数和可驻防数
			army = bean.getCurrDefends() + "/" + bean.getMaxDefends();
			// 已分配/可分配
			if (bean.getMaxFiefs() == 0) {
				// With no maximum the label shows only the current count, for example "3";
				// otherwise it shows "3/10".
				fieldCount = String.valueOf(bean.getCuffFiefs());
			} else {
				fieldCount = bean.getCuffFiefs() + "/" + bean.getMaxFiefs();
			}
			// With no fiefs assigned, the view-fiefs button is disabled, so no fief request can be
			// sent from here.
			if(bean.getCuffFiefs()<=0){
				((ButtonComponent)ui.getComponent(LABEL_BUTTON_FIELD)).setEnable(false);
			}
			frame = ui.getComponent(LABEL_FRAME);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A point counts as inside when its distance from the frame's centre is strictly below half
	 * the width and half the height. With frame x=10 and width=100, x=110 gives |110-10-50| = 50,
	 * which is not below 50, so the point is outside.
	 */
	public boolean onView(int x, int y) {
		return (Math.abs(x - frame.getX() - frame.getWidth() / 2) < frame
				.getWidth() / 2 && Math.abs(y - frame.getY() - frame.getHeight()
				/ 2) < frame.getHeight() / 2);
	}

	/**
	 * Unregistering here stops the handler from acting on responses after the view has closed.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_FIELD)) {
					// 查看封地
					getParent().addView(new LoadingView());
					requestFieldList = true;// 需要监听到返回才关闭当前view
					// The request asks for the first page, page 0; the result page arrives through
					// onCityGetFiefsPagesRes.
					GameMIDlet.getGameNet().getFactory().city_getFiefsPages(
							bean.getCityId(), 0);

				}
			}

		}
	}
}
