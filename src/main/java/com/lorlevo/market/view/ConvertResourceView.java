/*
 * Shows the player's current copper and food and the most each can be converted into, as tab
 * TAB_INDEX of the market's resource views. init binds the text and tab components to this view,
 * computes the maxima through ResourceLogic and registers a network event handler that release
 * removes again. The convert buttons open a ConvertResDetailView with an anonymous model whose
 * resConvert sends the request and prepares the success text. The handler later receives the
 * server response, closes views and shows that text or the server's error, and resource update
 * events replace the cached bean and recompute the maxima.
 */
package com.lorlevo.market.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.ResourceLogic;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.market.object.ResourceViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ConvertResourceView extends DefaultView implements TextModel,
		TabModel {
	/**
	 * Position of this view among the tabs; getSelectedIndex always reports it and touchAction
	 * switches views only for other indices.
	 */
	public static final int TAB_INDEX = 1;
	private String[] tabNames;
	private Properties properties;

	/**
	 * Snapshot of the player's resources, taken from Resources at construction and replaced on
	 * each resource update event; getText and the detail models read it at call time.
	 */
	private ResourceBean resourceBean;

	private long maxConvFood;
	private long maxConvCopper;
	/**
	 * The Success strings start as copies of the templates and are overwritten with the filled
	 * message on each resConvert, while the Template fields keep the raw text so every conversion
	 * substitutes into fresh placeholders.
	 */
	private String convertFoodSuccess, convertCopperSuccess;
	private String convertCopperTemplate, convertFoodTemplate;

	private String describeStr;
	private String copperStr;
	private String foodStr;

	private String LABEL_TAB = "标签";
	private String LABEL_TEXT_COPPER = "现有铜钱";
	private String LABEL_TEXT_FOOD_CONV = "兑换粮食";
	private String LABEL_TEXT_FOOD = "现有粮食";
	private String LABEL_TEXT_COPPER_CONV = "兑换铜钱";

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CONV_COPPER = "转换铜钱";
	private String LABEL_BUTTON_CONV_FOOD = "转换粮食";

	public ConvertResourceView() {
		super("market_convert_resource.bin");
		this.resourceBean = Resources.getInstance().getBean();
	}

	/**
	 * Clamps both maxima at zero, so a negative result from ResourceLogic shows as 0 and gives the
	 * detail slider a maximum of 0.
	 */
	private void computeConvertValue() {
		maxConvCopper = Math.max(0, ResourceLogic
				.foodConvertCopper(resourceBean.getFood()));
		maxConvFood = Math.max(0, ResourceLogic.copperConvertFood(resourceBean
				.getCopper()));
	}

	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}

	public String getTabText(TabComponent tab, int num) {
		return tabNames[num];
	}

	/**
	 * Values are read at call time, so a recomputed maximum shows on the next repaint; an
	 * unmatched label yields null.
	 */
	public String getText(TextComponent tp) {
		return tp.getLabel().equals(LABEL_TEXT_COPPER) ? String
				.valueOf(resourceBean.getCopper()) : (tp.getLabel().equals(
				LABEL_TEXT_FOOD_CONV) ? String.valueOf(maxConvFood) : (tp
				.getLabel().equals(LABEL_TEXT_FOOD) ? String
				.valueOf(resourceBean.getFood()) : (tp.getLabel().equals(
				LABEL_TEXT_COPPER_CONV) ? String.valueOf(maxConvCopper)
				: null)));
	}

	protected void init(UI ui, Hashtable params, int windowWidth,
			int windowHeight) {
		// The handler is added here and removed in release, so responses are handled only between
		// those two calls.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD_CONV)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_CONV))
				.setModel(this);

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		// Computed before the properties are read, so the maxima are set even when reading the
		// file fails.
		computeConvertValue();
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_market.properties", "utf-8");
			// Tab captions come from one comma separated property, e.g. "a,b" gives two tabs;
			// getTabNum and getTabText index this array.
			tabNames = TextUtil.split(properties.getProperties("ui_market.标签"),
					",");
			convertCopperSuccess = properties
					.getProperties("convert_resource_detail.粮食转换铜钱成功");
			convertCopperTemplate = convertCopperSuccess;
			convertFoodSuccess = properties
					.getProperties("convert_resource_detail.铜钱转换粮食成功");
			convertFoodTemplate = convertFoodSuccess;
		} catch (IOException err) {
			err.printStackTrace();
		}
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent tab, Graphics g, int length,
			int width, int height, int tabX, int tabY) {
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_CONV_COPPER)) {
					// properties is passed on so the detail view need not read the file again; if
					// loading failed here it is null and the detail view reads the file itself.
					getParent().addView(
							new ConvertResDetailView(true, properties,
									new ConvertResDetailModel() {
										public long getCost(long num) {
											return ResourceLogic
													.foodExchCopper(num);
										}

										// Read at call time, so after a resource update the detail
										// slider uses the recomputed maximum.
										public long getMaxNum() {
											return maxConvCopper;
										}

										public long getResource() {
											return resourceBean.getFood();
										}

										public void resConvert(
												ConvertResDetailView v, long num) {
											// The request is only sent here; its result arrives
											// later in handler.onResourceChangeCopperRes, which
											// shows the message prepared below.
											GameMIDlet.getGameNet().getFactory()
													.resource_changeCopper(num);
											// Fills the template the same way as the confirmation:
											// with num 50 and getCost 500, ${food} becomes 500 and
											// ${copper} becomes 50.
											convertCopperSuccess = TextUtil.replace(
													convertCopperTemplate, "${food}", String.valueOf(getCost(num)));
											convertCopperSuccess = TextUtil.replace(
													convertCopperSuccess, "${copper}", String.valueOf(num));
										}
									}));
				} else if (btn.getLabel().equals(LABEL_BUTTON_CONV_FOOD)) {
					getParent().addView(
							new ConvertResDetailView(false, properties,
									new ConvertResDetailModel() {
										public long getCost(long num) {
											return ResourceLogic
													.copperExchFood(num);
										}

										public long getMaxNum() {
											return maxConvFood;
										}

										public long getResource() {
											return resourceBean.getCopper();
										}

										public void resConvert(
												ConvertResDetailView v, long num) {
											// Copper-to-food counterpart: ${copper} receives the
											// cost and ${food} the requested amount, and the reply
											// comes in onResourceChangeFoodRes.
											GameMIDlet.getGameNet().getFactory()
													.resource_changeFood(num);
											convertFoodSuccess = TextUtil.replace(
													convertFoodTemplate, "${copper}", String.valueOf(getCost(num)));
											convertFoodSuccess = TextUtil.replace(
													convertFoodSuccess, "${food}", String.valueOf(num));
										}
									}));
				}
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			int tabIndex = tab.getIndex();
			// Another tab hands control to ResourceViewManager; selecting this tab again does
			// nothing.
			if (tabIndex !=TAB_INDEX)
			ResourceViewManager.getInstance().switchTo(getParent(), this, tabIndex);
		}
	}

	/**
	 * Created with the view, so the same handler object is added in init and removed in release.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onResourceUpdate(ResourceUpdate resourceUpdate) {
			// Only the cached values change; the text components show the new numbers on their
			// next getText call.
			resourceBean = resourceUpdate.getResource();
			computeConvertValue();
		}

		public void onResourceChangeCopperRes(ResourceInfoResponse response) {
			// The first removal takes the topmost view off, normally the LoadingView pushed on
			// confirm; on success a second removal takes off the next top view before the success
			// text is shown, and on failure the server's error message is shown instead.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
				// The dialog is skipped when the success text is null or empty.
				if (convertCopperSuccess != null
						&& !"".equals(convertCopperSuccess))
					getParent().addView(new InfoDialogView(convertCopperSuccess));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Same sequence as the copper response, using the food success text.
		public void onResourceChangeFoodRes(ResourceInfoResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
				if (convertFoodSuccess != null
						&& !"".equals(convertFoodSuccess))
					getParent().addView(new InfoDialogView(convertFoodSuccess));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

}
