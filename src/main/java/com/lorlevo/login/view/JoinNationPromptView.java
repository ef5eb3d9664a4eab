/*
 * Shows one nation's details and a join prompt, in one of two modes chosen by the constructor. In
 * creation mode (no response) confirm sends user_newCreatePlayer with the name, icon, nation,
 * gender and server carried over from role creation. In change mode (a ChangeNationResponse is
 * given) confirm first runs local checks on legion title, gold and items, then sends
 * nation_change. init binds every text component to getText, fills the derived strings and loads
 * the prompts; the change-explanation button is shown only in change mode.
 */
package com.lorlevo.login.view;

import com.common.controller.nation.ChangeNationResponse;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class JoinNationPromptView extends DefaultView implements TextModel {

	private final String LABEL_CLIP_ICON = "图标";

	private final String LABEL_TEXT_NATION = "国家";

	private final String LABEL_TEXT_KING = "国王";

	private final String LABEL_TEXT_CITY_COUNT = "城池数";

	private final String LABEL_TEXT_RANK = "排名";

	private final String LABEL_TEXT_POPULATION = "人数";

	private final String LABEL_TEXT_DEVELOPMENT = "发展";

	private final String LABEL_TEXT_PROMPT = "提示";

	private final String LABEL_BUTTON_CONFIRM = "确定";

	private final String LABEL_BUTTON_CANCEL = "取消";

	private final String LABEL_BUTTON_CHANGE_EXPLAIN = "换国说明";

	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Formatted as current/max, for example "5/20".
	 */
	private String cityCount;

	/**
	 * Rate times 100, truncated to an int, as a percentage; for example 0.457 gives "45%".
	 */
	private String nationDevelopment;

	// 加入国家的提示
	private String joinNationStr;

	// 金币不足的提示
	private String goldNotEnough;

	/**
	 * Shown when the player holds any legion title, which blocks the change.
	 */
	private String nationChangeRequire;

	/**
	 * Creation-mode fields, set only by the first constructor.
	 */
	private int serverId;

	private NationBean nationBean;

	private String playerName;

	private int iconID;

	private boolean isMale;

	/**
	 * Null in creation mode; a non-null value switches confirm and the explanation button to
	 * change mode.
	 */
	private ChangeNationResponse response;

	public JoinNationPromptView(int serverId, String playerName, int iconID,
			NationBean nationBean, boolean isMale) {
		super("join_nation_power.bin");
		this.serverId = serverId;
		this.playerName = playerName;
		this.iconID = iconID;
		this.nationBean = nationBean;
		this.isMale = isMale;
	}

	public JoinNationPromptView(ChangeNationResponse response,
			NationBean nationBean) {
		super("join_nation_power.bin");
		this.nationBean = nationBean;
		this.response = response;
	}

	/**
	 * Checks run in order: a legion title of 1 or more, then gold when the needed gold is above
	 * zero, then each required item against the stored count, where an item missing from storage
	 * counts as 0 (for example, need 3 and have 2 stops the loop). The request is sent only when
	 * every listed item is covered.
	 */
	private void changeNationRequest() {
		boolean isNotEnough = false;
		if (Player.getInstance().getBean().getLegionTitle() >= 1) {
			getParent().addView(new InfoDialogView(nationChangeRequire));
		} else if (response.getChangeNeedGold() > 0
				&& Resources.getInstance().getBean().getGold() < response
						.getChangeNeedGold()) {
			getParent().addView(new InfoDialogView(goldNotEnough));
		} else {
			if (response.getChangeNeedItems() != null) {
				// Null entries in the required-item list are skipped.
				for (int i = 0; i < response.getChangeNeedItems().length; i++) {
					PlayerItem item = response.getChangeNeedItems()[i];
					if (item != null) {
						StorageItem storageItem = ItemStorage.getInstance()
								.getItem(item.getItemId());
						int count = 0;
						if (storageItem != null) {
							count = storageItem.getItem().getCount();
						}
						if (count < item.getCount()) {
							isNotEnough = true;
							break;
						}
					}
				}
			}
			if (!isNotEnough) {
				// This view is removed before the LoadingView is pushed, so the reply is handled
				// under whichever view is beneath.
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_change(nationBean
								.getNationId());
			}
		}
	}

	
	/**
	 * Answers by component label; an unknown label gets an empty string.
	 */
	public String getText(TextComponent com) {
		if (LABEL_TEXT_NATION.equals(com.getLabel())) {
			return nationBean.getName();
		} else if (LABEL_TEXT_KING.equals(com.getLabel())) {
			return nationBean.getKingName();
		} else if (LABEL_TEXT_CITY_COUNT.equals(com.getLabel())) {
			return cityCount;
		} else if (LABEL_TEXT_RANK.equals(com.getLabel())) {
			return String.valueOf(nationBean.getCurrPosition());
		} else if (LABEL_TEXT_POPULATION.equals(com.getLabel())) {
			return String.valueOf(nationBean.getPopulation());
		} else if (LABEL_TEXT_DEVELOPMENT.equals(com.getLabel())) {
			return nationDevelopment;
		} else if (LABEL_TEXT_PROMPT.equals(com.getLabel())) {
			return joinNationStr;
		} else {
			return "";
		}
	}

	
	protected void init(UI ui, Hashtable uiImages,
			int screenWidth, int screenHeight) {
		// 设置国家图标
		IconUtil.setToPaint(uiImages, ui, NationInfo.getInstance()
				.getChooseNationIcon(nationBean.getNationId(), uiImages), this);

		((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_KING)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CITY_COUNT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RANK)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DEVELOPMENT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PROMPT)).setModel(this);

		// The explanation button exists only for changing nation.
		ui.getComponent(LABEL_BUTTON_CHANGE_EXPLAIN).setVisiable(response != null);
		
		cityCount = nationBean.getCurrCityCount() + "/"
				+ nationBean.getMaxCityCount();
		nationDevelopment = ((int) (nationBean.getRate() * 100)) + "%";
		try {
			Properties promptProperties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui_login.properties", "utf-8");
			joinNationStr = promptProperties
					.getProperties("join_nation_power.提示");
			// The nation's flag text fills the ${name} placeholder in the prompt.
			String nationName = nationBean.getFlag();
			joinNationStr = TextUtil.replace(joinNationStr, "${name}",
					nationName);
			promptProperties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-item.properties", "utf-8");
			goldNotEnough = promptProperties.getProperties("黄金不足");

			promptProperties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-nation.properties", "utf-8");
			nationChangeRequire = promptProperties
					.getProperties("nation_change.换国必须退出军团");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	protected void release() {
		// Only defers to the base class; this view registers no handler of its own.
		super.release();
	}

	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				// Close and cancel both just remove this view without sending anything.
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					// The mode is chosen by whether a change response was supplied.
					if(response != null){
						changeNationRequest();
					}else{
						getParent().removeView(this);
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
								.user_newCreatePlayer(playerName, iconID,
										nationBean.getNationId(), isMale,
										serverId);
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_CANCEL)) {
					getParent().removeView(this);
				} else if(button.getLabel().equals(LABEL_BUTTON_CHANGE_EXPLAIN)){
					// The explanation dialog opens only when the server supplied a description.
					if(response != null && response.getChangeNationDesc() != null){
						getParent().addView(new InfoDialogView(response.getChangeNationDesc(),true));
					}
				}
			}

		}
	}

}
