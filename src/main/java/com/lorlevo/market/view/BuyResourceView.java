/*
 * Shows the buy tab of the market: how much copper and food one gold buys at the player's level,
 * the player's gold and silver, and buttons that open a BuyResDetailView for copper or food. Each
 * detail view gets an inline BuyResDetailModel whose costs and limits are computed here;
 * confirming a purchase pushes a confirm dialog, then a loading view, and sends the request
 * through the game network factory. A ClientEventHandler, registered in init and removed in
 * release, closes views when the server answers and keeps resourceBean current. Touching another
 * tab hands control to ResourceViewManager.
 */
package com.lorlevo.market.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.ResourceLogic;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.market.object.ResourceViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class BuyResourceView extends DefaultView implements TextModel,
		TextFieldModel, TabModel {

	/**
	 * Position of this view in the tab bar; getSelectedIndex always reports it, and touches on
	 * other tabs switch away.
	 */
	public static final int TAB_INDEX = 0;

	private String LABEL_TAB = "标签";
	private String LABEL_TEXT_COPPER = "铜钱";
	private String LABEL_TEXT_FOOD = "粮食";
	private String LABEL_TEXT_GOLD = "金";
	private String LABEL_TEXT_SILVER = "银";

	private String LABEL_TEXT_DESCRIBE = "描述";

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_BUY = "充值";
	private String LABEL_BUTTON_BUY_COPPER = "购买铜钱";
	private String LABEL_BUTTON_BUY_FOOD = "购买粮食";

	private TextFieldComponent descTextField;

	/**
	 * Tab captions, split from a comma separated property in init; a value "x,y" gives two tabs.
	 */
	private String[] tabNames;

	private String copperStr;
	private String foodStr;
	private String describeStr;

	private Properties properties;

	private String buyCopperPrompt;
	private String buyFoodPrompt;
	/**
	 * Confirmation templates, filled by getTip by replacing the ${gold} or ${silver} placeholder
	 * and the ${count} placeholder.
	 */
	private String goldBuyCopperTmp;
	private String silverBuyCopperTmp;
	private String goldBuyFoodTmp;
	private String silverBuyFoodTmp;

	/**
	 * 创建一个新实例
	 */
	public BuyResourceView() {
		super("market_buy_resource.bin");
	}

	
	@Override
	public String getContent(TextFieldComponent component) {
		return component.getLabel().equals(LABEL_TEXT_DESCRIBE) ? describeStr
				: null;
	}

	@Override
	public int getSelectedIndex(TabComponent component) {

		// The selected tab is fixed to this view's own index.
		return TAB_INDEX;
	}

	@Override
	public int getTabNum(TabComponent component) {

		// Relies on init having loaded tabNames.
		return tabNames.length;
	}

	@Override
	public String getTabText(TabComponent component, int index) {

		return tabNames[index];
	}

	@Override
	public String getText(TextComponent component) {

		// Copper and food rows show how much one gold buys at the player's current level; gold and
		// silver rows read resourceBean, which each resource update event replaces.
		return component.getLabel().equals(LABEL_TEXT_COPPER) ? String
				.valueOf(ResourceLogic.oneGoldBuyCopper(Player.getInstance()
						.getBean().getLevel())) : component.getLabel().equals(
				LABEL_TEXT_FOOD) ? String.valueOf(ResourceLogic
				.oneGoldBuyFood(Player.getInstance().getBean()
						.getLevel())) : component.getLabel().equals(
				LABEL_TEXT_GOLD) ? String.valueOf((resourceBean.getGold()))
				: component.getLabel().equals(LABEL_TEXT_SILVER) ? String
						.valueOf((resourceBean.getSilver())) : null;
	}
	

	@Override
	protected void init(UI ui, java.util.Hashtable animations, int zoomLevel,
			int screenHeight) {

		// Registering first lets this view receive purchase responses and resource updates while
		// it is open; release removes the same handler.
		EventHandlerManager.getInstance().addHandler(handler);

		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);

		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		// All prompts, labels and templates come from the market properties file; on IOException
		// the trace is printed and the fields stay unset.
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_market.properties", "utf-8");

			tabNames = TextUtil.split(properties.getProperties("ui_market.标签"),
					",");
			buyCopperPrompt = properties
					.getProperties("buy_resource_detail.铜钱购买提示");
			copperStr = properties.getProperties("buy_resource_detail.铜钱数标签");
			buyFoodPrompt = properties
					.getProperties("buy_resource_detail.粮食购买提示");
			foodStr = properties.getProperties("buy_resource_detail.粮食数标签");
			goldBuyCopperTmp = properties
					.getProperties("buy_resource_detail.黄金购买铜钱提示");
			silverBuyCopperTmp = properties
					.getProperties("buy_resource_detail.银币购买铜钱提示");
			goldBuyFoodTmp = properties
					.getProperties("buy_resource_detail.黄金购买粮食提示");
			silverBuyFoodTmp = properties
					.getProperties("buy_resource_detail.银币购买粮食提示");

		} catch (IOException e) {			
			e.printStackTrace();
		}
	}

	@Override
	public boolean isPaintByDefault() {

		return true;
	}

	@Override
	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int width, int height) {
	}

	@Override
	protected void release() {

		// Unregisters before the base release so the handler stops reacting once the view is gone.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * Reacts to server responses for purchases made from this tab and to resource updates.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onResourceBuyCopperRes(ResourceInfoResponse data) {
			// Removes the current top view first; on success it also removes the next top view,
			// and on failure it instead pushes a dialog with the server's error message.
			getParent().removeView(getParent().getCurrentView());
			if (data.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
			} else {
				getParent().addView(
						new InfoDialogView(data.get_errorMsg()));
			}
		}

		@Override
		public void onResourceBuyFoodRes(ResourceInfoResponse data) {
			// Same handling as the copper response.
			getParent().removeView(getParent().getCurrentView());
			if (data.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
			} else {
				getParent().addView(
						new InfoDialogView(data.get_errorMsg()));
			}
		}

		@Override
		public void onResourceUpdate(ResourceUpdate event) {
			// Swapping the reference makes getText and both detail models show the new gold and
			// silver.
			resourceBean = event.getResource();
		}

	};
	/**
	 * Starts from the bean held by Resources and is replaced by each resource update event.
	 */
	private ResourceBean resourceBean = Resources.getInstance().getBean();

	@Override
	protected void touchAction(Object component) {

		if (component instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) component;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					// Close removes only this view.
					getParent().removeView(this);
				}else if (button.getLabel().equals(LABEL_BUTTON_BUY)) {
					getParent().addView(new ChargeChooseView(0));
				}else if (button.getLabel().equals(LABEL_BUTTON_BUY_COPPER)) {
					// Copper detail model: costs use the per-level copper rate and limits use the
					// bean's copper purchase allowance.
					getParent().addView(new BuyResDetailView(properties,new BuyResDetailModel() {
								public void buyResource(
										final BuyResDetailView rv,final long num, final boolean isUseGold) {
									// Nothing is sent until the player confirms; the rv argument
									// is not used.
									getParent().addView(
											new ConfirmDialogView(
													new ConfirmDialogModel() {
														public void confirmAction(
																ConfirmDialogView view) {
															// The loading view goes up before the request; the
															// response handler later removes views from the top.
															getParent()
																	.addView(
																			new LoadingView());
															GameMIDlet
																	.getGameNet()
																	.getFactory()
																	.resource_buyCopper(
																			num,
																			isUseGold);
														}

														public String getTip() {
															// For num 2500 at a cost of 3 gold, the gold tip has
															// ${gold} replaced with 3 and ${count} with 2500;
															// the silver tip uses ${silver} and the silver cost
															// instead.
															return isUseGold ? TextUtil
																	.replace(
																			TextUtil
																					.replace(
																							goldBuyCopperTmp,
																							"${gold}",
																							String
																									.valueOf(getGoldCost(num))),
																			"${count}",
																			String
																					.valueOf(num))
																	: TextUtil
																			.replace(
																					TextUtil
																							.replace(
																									silverBuyCopperTmp,
																									"${silver}",
																									String
																											.valueOf(getSilverCost(num))),
																					"${count}",
																					String
																							.valueOf(num));
														}
													}));
								}

								public String getBuyPrompt() {
									return buyCopperPrompt;
								}

								public String getBuyResType() {
									return copperStr;
								}

								// Ceiling division: at 1000 copper per gold, num 2500 gives
								// 2500/1000 = 2 with remainder 500, so 3 gold, while num 2000
								// gives exactly 2. The long quotient is cast to int.
								public int getGoldCost(long num) {
									int goldCost = (int) (num / ResourceLogic.oneGoldBuyCopper(Player
											.getInstance().getBean()
											.getLevel()));
									return num
											% ResourceLogic.oneGoldBuyCopper(Player
													.getInstance().getBean()
													.getLevel()) > 0 ? goldCost + 1
											: goldCost;
								}

								// A negative allowance is clamped, so -5 gives 0 and the slider
								// maximum never drops below zero.
								public long getMaxNum() {
									return Math.max(Resources.getInstance()
											.getBean().getCopperCurrBuy(), 0);
								}

								// Both owned amounts read the outer view's resourceBean, so they
								// follow resource updates.
								public int getOwnGold() {
									return resourceBean.getGold();
								}

								public int getOwnSilver() {
									return resourceBean.getSilver();
								}

								// Same value as getMaxNum, shown as the remaining purchasable
								// amount.
								public long getResRemain() {
									return Math.max(Resources.getInstance()
											.getBean().getCopperCurrBuy(), 0);

								}

								// Silver is ten times the rounded gold cost, so 3 gold becomes 30
								// silver.
								public int getSilverCost(long num) {

									return getGoldCost(num) * 10;
								}
							}));
				}else if (button.getLabel().equals(LABEL_BUTTON_BUY_FOOD)) {
					// Food detail model mirrors the copper one, using the food rate, the food
					// allowance, the food templates and the buyFood request.
					getParent().addView(new BuyResDetailView(properties,new BuyResDetailModel() {
								public void buyResource(
										final BuyResDetailView rv,
										final long num, final boolean isUseGold) {
									getParent()
											.addView(
													new ConfirmDialogView(
															new ConfirmDialogModel() {
																public void confirmAction(
																		ConfirmDialogView view) {
																	getParent()
																			.addView(
																					new LoadingView());
																	// Sends the amount and currency flag; the food
																	// response arrives in onResourceBuyFoodRes.
																	GameMIDlet
																			.getGameNet()
																			.getFactory()
																			.resource_buyFood(
																					num,
																					isUseGold);
																}

																public String getTip() {
																	return isUseGold ? TextUtil
																			.replace(
																					TextUtil
																							.replace(
																									goldBuyFoodTmp,
																									"${gold}",
																									String
																											.valueOf(getGoldCost(num))),
																					"${count}",
																					String
																							.valueOf(num))
																			: TextUtil
																					.replace(
																							TextUtil
																									.replace(
																											silverBuyFoodTmp,
																											"${silver}",
																											String
																													.valueOf(getSilverCost(num))),
																							"${count}",
																							String
																									.valueOf(num));
																}
															}));
								}


								public String getBuyPrompt() {
									return buyFoodPrompt;
								}

								public String getBuyResType() {
									return foodStr;
								}

								// Same ceiling division with the per-level food rate: at 500 food
								// per gold, num 1200 gives 2 with remainder 200, so 3 gold.
								public int getGoldCost(long num) {
									int goldCost = (int) (num / ResourceLogic
											.oneGoldBuyFood(Player
													.getInstance().getBean()
													.getLevel()));
									return num
											% ResourceLogic
													.oneGoldBuyFood(Player
															.getInstance()
															.getBean()
															.getLevel()) > 0 ? goldCost + 1
											: goldCost;
								}

								// Clamped at zero like the copper limit.
								public long getMaxNum() {
									return Math.max(Resources.getInstance()
											.getBean().getFoodCurrBuy(), 0);
								}

								public int getOwnGold() {
									return resourceBean.getGold();
								}

								public int getOwnSilver() {
									return resourceBean.getSilver();
								}

								public long getResRemain() {
									return Math.max(Resources.getInstance()
											.getBean().getFoodCurrBuy(), 0);
								}

								// Ten silver per gold, as for copper.
								public int getSilverCost(long num) {
									return getGoldCost(num) * 10;
								}

							}));
				}

			}
		} else if (component instanceof Tab) {
			Tab tab = (Tab) component;
			int index = tab.getIndex();
			// Touching the current tab does nothing; any other index makes ResourceViewManager
			// remove this view and open that tab's view.
			if (index != TAB_INDEX) {
				ResourceViewManager.getInstance().switchTo(this.getParent(),
						this, index);
			}
		}
	}

}
