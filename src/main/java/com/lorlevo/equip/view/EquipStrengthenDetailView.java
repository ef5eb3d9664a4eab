/*
 * Detail screen for strengthening one piece of equipment, built on EquipStrengthenView with its
 * own layout file. init binds the strengthen button and sets its state. Touching the button shows
 * the level-cap message for a maxed piece, or else sends an upgrade request for this bean's id.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Date;
import java.util.Hashtable;

/**
 * 装备强化界面
 */
public class EquipStrengthenDetailView extends EquipStrengthenView {

	public EquipStrengthenDetailView(PlayerEquipBean playerEquipBean, String uiTip) {
		super("equip_strengthen_detail.bin", playerEquipBean, uiTip);
		// Kept here as well as passed to super, and read by touchAction.
		this.playerEquipBean = playerEquipBean;
	}

	private PlayerEquipBean playerEquipBean;

	// 强化按钮
	private String LABEL_BUTTON_STRENGTHEN = "强化";

	protected void init(UI mainUI, Hashtable images, int screenWidth, int screenHeight) {
		super.init(mainUI, images, screenWidth, screenHeight);
		strengthenButton = (ButtonComponent) mainUI.getComponent(LABEL_BUTTON_STRENGTHEN);
		refreshButtonStatus();
	}

	protected void release() {
		super.release();
	}

	protected void touchAction(Object obj) {
		// The base class handles the touch before the strengthen button is checked.
		super.touchAction(obj);
		if (obj instanceof ButtonComponent) {
			final ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				// 点击强化按钮
				if (button.getLabel().equals(LABEL_BUTTON_STRENGTHEN)) {
					// 如果装备的强化等级达到上限的话，弹出对话框告知玩家，强化已达上限，否则强化装备
					if (this.playerEquipBean.isMaxLevel()) {
						getParent().addView(new InfoDialogView(equipLevelMax));
					} else {
						// Before sending, the success prompt is staged in prompTmp, the
						// battle-value refresh is flagged, and the send time in milliseconds goes
						// into start. All three are fields inherited from EquipStrengthenView.
						getParent().addView(new LoadingView());
						prompTmp = strengthenSuccess;
						IsRefreshBattleValue = true;
						start = new Date().getTime();
						GameMIDlet.getGameNet().getFactory().equip_upgrade(playerEquipBean.getId());
					}
				}
			}
		}
	}

}
