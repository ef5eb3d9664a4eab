/*
 * Shows a technology whose research is in progress. The text components and the icon clip read
 * their content back from this view, which acts as their model. init fills the level, bonus and
 * time strings once, from the tech bean, the TechManager rules and a language properties file.
 * After that, update counts the time down locally without asking the server. The cancel and
 * speed-up buttons push a LoadingView and send a request through the game network factory. The
 * handler, added in the constructor and removed in release, reacts to the replies and replaces
 * this view when a tech update arrives.
 */
package com.lorlevo.tech.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.TechUpdate;
import com.common.valueObject.TechDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.item.view.SpeedupModel;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 研究科技界面
 * 
 */
public class TechResearchView extends TechView implements ComponentModel {
	/**
	 * Lookup keys for components in the loaded UI layout; getComponent and the getText branches
	 * match these exact strings.
	 */
	private final String LABEL_TEXT_TIME = "研究时间";
	private final String LABEL_BUTTON_SPEED_UP = "加速";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_COM_TECH_ICON = "科技图标";
	private final String LABEL_TEXT_TECH_NAME = "科技名称";
	private final String LABEL_TEXT_NEXT_LEVEL = "科技等级";
	private final String LABEL_TEXT_CURRENT_LEVEL = "当前等级";
	private final String LABEL_TEXT_TECH_ADDITION = "加成值";

	/**
	 * remainCD is the countdown length in seconds, fixed in init, and time is the number of
	 * seconds ticked since then, so the text shows remainCD - time; timeCount is the number of
	 * update calls since the last tick.
	 */
	private int remainCD;
	private int time;
	private int timeCount;
	private String timeText;
	private Tech tech = null;
	/**
	 * Rule for the level being researched (current level + 1); the speed-up dialog takes its cd as
	 * the full duration.
	 */
	private TechDataBean nextRule = null;
	private String cancelConfirmTip = null;
	/**
	 * Error prefixes read in init; a handler prepends one to the server's error message when a
	 * reply is not ok.
	 */
	private String cancelErrorTip = null;
	private String speedErrorTip = null;
	private String currentLevel = null;
	private String nextLevel = null;
	private String techAddition = null;

	/**
	 * The handler stays registered with the shared manager until release removes it.
	 */
	public TechResearchView(FunctionBuilding building, Tech[] techs,
			Tech tech) {
		super("building_info_teching.bin", building, techs);
		this.tech = tech;
		EventHandlerManager.getInstance().addHandler(handler);
	}

	@Override
	public String getText(TextComponent component) {
		// Chooses the string by the component's label; any label not listed here falls through to
		// the superclass.
		return component.getLabel().equals(LABEL_TEXT_TECH_NAME) ? tech
				.getType().getName() : 
					component.getLabel()
						.equals(LABEL_TEXT_TIME) ? timeText : 
							component.getLabel().equals(LABEL_TEXT_CURRENT_LEVEL) ?
									currentLevel : component.getLabel().equals(LABEL_TEXT_NEXT_LEVEL) ?
											nextLevel : component.getLabel().equals(LABEL_TEXT_TECH_ADDITION) ?
													techAddition : super.getText(component);

	}

	@Override
	protected void init(UI root, Hashtable imageTable, int gameWidth,
			int gameHeight) {
		// super.init runs first so the inherited components, including the description field, are
		// set up before these text components are bound.
		super.init(root, imageTable, gameWidth, gameHeight);
		((TextComponent) root.getComponent(LABEL_TEXT_TECH_NAME)).setModel(this);
		((TextComponent) root.getComponent(LABEL_TEXT_TIME))
				.setModel(this);
		((TextComponent) root.getComponent(LABEL_TEXT_NEXT_LEVEL)).setModel(this);
		((TextComponent) root.getComponent(LABEL_TEXT_CURRENT_LEVEL)).setModel(this);
		((TextComponent) root.getComponent(LABEL_TEXT_TECH_ADDITION)).setModel(this);
		//如果手机不是最低级手机
		if(!GameMIDlet.isMinMachineType){
			((ClipComponent) root.getComponent(LABEL_COM_TECH_ICON)).setModel(this);
		}
		
		// If the properties file cannot be read, the tips and level texts stay null, but the bonus
		// and time below are still computed.
		try {
			Properties properties = Properties.create(new StringBuffer()
					.append(GameMIDlet.getLanguagePath())
					.append("ui-tech.properties").toString(),
					"utf-8");
			cancelConfirmTip = properties
					.getProperties("building_info_tech.取消确认");
			cancelErrorTip = properties
					.getProperties("building_info_tech.取消失败");
			speedErrorTip = properties
					.getProperties("building_info_tech.加速失败");
			
			// Both level texts come from one template with ${level} replaced: at level 3,
			// currentLevel gets 3 and nextLevel gets 4.
			currentLevel = properties.getProperties("building_info_tech.科技等级");
			currentLevel = TextUtil.replace(currentLevel, "${level}", String.valueOf(tech.getBean().getLevel()));
			nextLevel = properties.getProperties("building_info_tech.科技等级");
			nextLevel = TextUtil.replace(nextLevel, "${level}", String.valueOf(tech.getBean().getLevel() + 1)); 
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//科技加成
		TechDataBean rule = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel());//当前规则
		// With no rule for the current level the bonus shows 0%; otherwise it shows the rule's
		// funcValue, so 5 becomes "5%".
		int addition = rule != null ? rule.getFuncValue() : 0;
		techAddition = new StringBuffer().append(addition).append("%").toString();
		
		this.nextRule = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel() + 1);

		setDes(tech);

		// Both counters start at zero; update advances time until it reaches remainCD.
		timeCount = 0;
		time = 0;
		// Whole seconds left, truncated, e.g. a finish time 90,500 ms ahead gives 90. It is
		// 0 if the finish time has already passed.
		remainCD = Math.max(0, (int) ((tech.getBean().getFinishTime() - Time.getInstance()
				.currentTimeMills()) / 1000));
		timeText = StringUtil.getTime(remainCD);

		// The icon's images are loaded into imageTable here so that paintOnComponent can draw
		// them.
		LoadUtil.loadAnimationResources(tech.getType().getIcon(), imageTable);
	}

	/**
	 * Centres frame 0 of the icon in the clip. A 40-pixel-wide frame in a 60-wide clip at x = 10
	 * gives paintX 20; the frame's left offset is then subtracted so the visible frame, not its
	 * origin, lands there.
	 */
	public void paintOnComponent(Component component, boolean isFocus, Graphics g,
			int x, int y, int width, int height) {

		Animation animation = tech.getType().getIcon();
		int paintX = (width - animation.getWidth(0)) / 2 + x;
		int paintY = (height - animation.getHeight(0)) / 2 + y;
		animation.paint(g, paintX - animation.getLeft(0), paintY - animation.getTop(0),
				0, getImages());
	}

	/**
	 * The handler is removed before the superclass release, so no reply reaches a released view.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * Handles this view's two buttons and then always passes the object on to the superclass, so
	 * inherited buttons still react; buttons without a label are skipped.
	 */
	protected void touchAction(Object gameObject) {
		if (gameObject instanceof ButtonComponent) {
			ButtonComponent buttonComponent = (ButtonComponent) gameObject;
			if (buttonComponent.getLabel() != null) {
				if (buttonComponent.getLabel().equals(LABEL_BUTTON_CANCEL)) {
					getParent().addView(new ConfirmDialogView(
									new ConfirmDialogModel() {
										public void confirmAction(
												ConfirmDialogView confirmDialogView) {
											// The loading view goes on before the request; on
											// failure, onTechCancleUpTechRes removes the current
											// view, which is this loading view, before showing the
											// error.
											getParent()
													.addView(
															new LoadingView());
											GameMIDlet
													.getGameNet()
													.getFactory()
													.tech_cancleUpTech(
															building.getFieldId(),
															tech.getBean()
																	.getType());
										}

										public String getTip() {
											return cancelConfirmTip;
										}
									}));
				} else if (buttonComponent.getLabel().equals(
						LABEL_BUTTON_SPEED_UP)) {
					getParent()
							.addView(
									new SpeedupView(
											new SpeedupModel() {
												// Gold speed-up sends no item id, then replaces the
												// speed-up view (the current one) with a loading
												// view until the reply.
												public void finishWithGold() {
													GameMIDlet.getGameNet().getFactory().tech_speedUpTech(tech.getBean().getType() , true , null);
													getParent().removeView(getParent().getCurrentView());
													getParent().addView(new LoadingView());
												}

												// An item speed-up sends false together with the
												// chosen item's id, then swaps the speed-up view for
												// loading the same way.
												public void use(
														StorageItem storageItem) {
													GameMIDlet
															.getGameNet()
															.getFactory()
															.tech_speedUpTech(
																	tech
																			.getBean()
																			.getType(),
																	false,
																	storageItem
																			.getItem()
																			.getItemId());
													getParent()
															.removeView(
																	getParent()
																			.getCurrentView());
													getParent()
															.addView(
																	new LoadingView());

												}

												// Removes the current view twice, which takes off
												// the two topmost views.
												public void finished() {
													getParent()
															.removeView(
																	getParent()
																			.getCurrentView());
													getParent()
															.removeView(
																	getParent()
																			.getCurrentView());
												}

												public int getType() {
													return 1;
												}

												// Worked out fresh from the finish time rather than
												// from the local countdown, and clamped to 0 once
												// the time has passed.
												public long getRestTime() {
													long time = (tech.getBean()
															.getFinishTime() - Time
															.getInstance()
															.currentTimeMills()) / 1000;
													if (time >= 0) {
														return time;
													} else {
														return 0;
													}
												}

												public int getAllFinishTime() {
													return nextRule.getCd();
												}

											},
											ItemTypeManager.getInstance()
													.getSpeedupItems()));
				}
			}
		}
		super.touchAction(gameObject);
	}

	protected void update() {
		super.update();
		// Counts update calls; the countdown ticks once every 1000 / getRate() calls. With a
		// rate of 50 that is every 20 calls.
		if (timeCount < (1000 / GameMIDlet.getFrameworkCanvas().getRate()) - 1) {
			timeCount++;
		} else {
			timeCount = 0;
			// Ticking stops when time reaches remainCD, so the text rests at zero; the local count
			// is never resynchronised with Time.
			if (time < remainCD) {
				time++;
				timeText = StringUtil.getTime(Math
						.max(0, remainCD - time));
			}
		}

	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onTechCancleUpTechRes(CommonResponse response) {
			// Only failures are handled: the current view is removed and an error dialog shows the
			// tip plus the server message; success does nothing here.
			if (response.get_ok() != 1) {
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(
						new InfoDialogView(cancelErrorTip
								+ response.get_errorMsg()));
			}

		}

		public void onTechSpeedUpTechRes(CommonResponse response) {
			if (response.get_ok() != 1) {
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(
						new InfoDialogView(speedErrorTip
								+ response.get_errorMsg()));
			}
		}

		// Goes back to this view, removes it, and adds the view TechViewFactory builds for the
		// same building and tech list, so the screen is rebuilt from the updated data.
		public void onTechUpdate(TechUpdate bean) {
			getParent().backToView(instance);
			getParent().removeView(instance);
			getParent().addView(
					TechViewFactory.createTechView(building,
							techs));
		}
	};
}
