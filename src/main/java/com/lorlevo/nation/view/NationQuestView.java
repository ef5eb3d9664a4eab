/*
 * Shows the player's current random nation quest and lets the player change or complete it. The
 * view shows the quest's difficulty clips, daily completion count, free change count and award
 * list. Each button press sends a request and pushes a LoadingView. The handler registered in init
 * pops that view when the server replies, then either shows the error or, after a successful
 * completion, leaves this view and hands the award text to MainView. Quest update events replace
 * the bean and rerun initData, so the screen follows the newest bean until release removes the
 * handler.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.RandomQuestUpdate;
import com.common.valueObject.RandomQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.NationQuestManager;
import com.lorlevo.quest.view.QuestView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationQuestView extends QuestView implements TextModel {
	private String LABEL_TEXT_CHANGE_COUNT = "次数";
	private String LABEL_TEXT_COMPLETE_COUNT = "完成次数";

	private String LABEL_BUTTON_CHANGE = "更换";
	private String LABEL_BUTTON_COMPLETE = "完成";

	/**
	 * Message shown when the player tries to change a finished quest; it stays null if the
	 * properties file fails to load.
	 */
	private String questNoChange;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onQuestAwardRandomQuestRes(CommonResponse res) {
			// Pops the LoadingView that was pushed before the award request was sent.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// On success this also pops the quest view itself, so the view now on top is the
				// one beneath it.
				getParent().removeView(getParent().getCurrentView());
				if (getParent().getCurrentView() instanceof MainView) {
					((MainView) getParent().getCurrentView())
							.setQuestAward(questAwardStr);
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// A successful change needs no work here; the new quest arrives through
		// onRandomQuestUpdate.
		public void onQuestChangeRandomQuestRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() != 1) {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onRandomQuestUpdate(RandomQuestUpdate event) {
			if (event.getRandomQuest() != null) {
				nationQuestBean = NationQuestManager.getInstance()
						.getNationQuestBean();
				initData();
			}
		}
	};

	private RandomQuestBean nationQuestBean;

	private String completeCount;

	public NationQuestView(RandomQuestBean nationQuest) {
		super("nation_quest.bin");
		this.nationQuestBean = nationQuest;
	}

	private void initData() {
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_COMPLETE))
				.setEnable(nationQuestBean.isFinish());
		// show all difficulty clips, then hide the one after the quest's star
		for (int i = 1; i <= 5; i++) {
			getUI().getComponent("难度" + i).setVisiable(true);
		}
		// For star 3, clip 难度4 is hidden while 难度1 to 难度3 and 难度5 stay visible; at star 5 nothing
		// is hidden.
		if (nationQuestBean.getStar() < 5) {
			if ((ClipComponent) getUI().getComponent(
					"难度" + (nationQuestBean.getStar() + 1)) != null)
				((ClipComponent) getUI().getComponent(
						"难度" + (nationQuestBean.getStar() + 1)))
						.setVisiable(false);
		}
		// Gives text such as 2/5, which getText returns for the completion-count label.
		completeCount = nationQuestBean.getTodayTimes() + "/"
				+ nationQuestBean.getMaxTimes();
		// Once the daily limit is reached, both buttons are disabled, overriding the complete
		// button's state set above.
		if (nationQuestBean.getTodayTimes() >= nationQuestBean.getMaxTimes()) {
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_CHANGE))
					.setEnable(false);
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_COMPLETE))
					.setEnable(false);
		}

		questTarget = nationQuestBean.getQuestName();
		questDesc = nationQuestBean.getQuestDesc();
		setQuestAward();
	}

	/**
	 * Any label other than the two count labels gets an empty string.
	 */
	public String getText(TextComponent tc) {
		String value = "";
		if (LABEL_TEXT_CHANGE_COUNT.equals(tc.getLabel()))
			value = nationQuestBean.getFreeChangeTime() + "";
		else if (LABEL_TEXT_COMPLETE_COUNT.equals(tc.getLabel()))
			value = completeCount;
		return value;
	}

	/**
	 * super.init runs first so the UI components exist before models are attached and initData
	 * looks them up.
	 */
	protected void init(UI ui, Hashtable param, int width, int height) {
		super.init(ui, param, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_CHANGE_COUNT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COMPLETE_COUNT))
				.setModel(this);

		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-nation.properties", "utf-8");

			questNoChange = p
					.getProperties("nation_quest.更换任务");
		} catch (IOException e) {
			e.printStackTrace();
		}

		initData();
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void setQuestAward() {
		String award = nationQuestBean.getAwardDesc();
		if (award != null) {
			// Splits the award text on the 、 separator into one list entry per award; a null
			// description clears the list.
			setAwardList(TextUtil.split(award, "、"));
		} else {
			setAwardList(null);
		}
	}
	
	protected void touchAction(Object obj) {
		super.touchAction(obj);
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() == null)
				return;
			if (btn.getLabel().equals(LABEL_BUTTON_CHANGE)) {
				// A finished quest is not sent for change; the player only sees the questNoChange
				// message.
				if (nationQuestBean.isFinish()) {
					getParent().addView(new InfoDialogView(questNoChange));
				} else if (nationQuestBean.getFreeChangeTime() > 0) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory()
							.quest_changeRandomQuest();
				} else {
					ItemType[] types = ItemTypeManager.getInstance()
							.getNationQuestItems();
					getParent().addView(new ItemListView(types) {
						// Choosing any item closes the list and sends the same change request as a
						// free change.
						public void action(ItemType itemType) {
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory()
									.quest_changeRandomQuest();
						}
					});
				}
				
			} else if (btn.getLabel().equals(LABEL_BUTTON_COMPLETE)) {

				// The award text is computed before the request so the response handler can pass
				// it to MainView after this view is gone.
				questAwardStr = NationQuestManager.getInstance().getQuestAward(
						nationQuestBean);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().quest_awardRandomQuest();
			}

		}
	}
}
