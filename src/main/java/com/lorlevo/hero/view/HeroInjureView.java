/*
 * Lists one fief's injured troops in a grid. From this list the player can cure the selected
 * troop, cure all of them, dismiss the selected troop, or add to the cure fund. A grid touch
 * stores the selected troop and its index, which enables the cure and dismiss buttons. Button
 * touches open dialogs that send network requests. The replies reach the view through an event
 * handler that is registered in init and removed in release. On success the handler clears the
 * selection, refreshes the fund text and shows a tip; pushed updates for the same fief replace the
 * troop list.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.InjureTroopsUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerTroop;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.hero.object.TroopInjureFund;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.selection.Grid;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class HeroInjureView extends HeroAmryInfoView implements
		TextFieldModel {
	public static final int TAB_INDEX = 5;

	private ButtonComponent allCureBtn;

	private ButtonComponent cureBtn;

	private ButtonComponent dismissBtn;

	/**
	 * These labels serve both as UI component lookup keys and as the test in touchAction, so they
	 * must match the layout labels exactly.
	 */
	private String LABEL_BUTTON_ALL_CURE = "全部治疗";

	private String LABEL_BUTTON_CURE = "治疗";

	private String LABEL_BUTTON_DISMISS = "遣散";

	private String LABEL_BUTTON_INCREASE = "增加";

	private String LABEL_FIELD_DES = "说明";

	/**
	 * Selected troop; it is null when nothing is selected and is set only together with
	 * currentIndex.
	 */
	private PlayerTroop injureTroop;

	/**
	 * A value of -1 means no selection, and the cure and dismiss buttons are enabled only when
	 * this is 0 or more.
	 */
	private int currentIndex = -1;

	/**
	 * Set by doCureAction just before cureAction, and reused by the success handler to fill
	 * ${count}.
	 */
	private int cureCount;

	private String cureDes;

	private String cureConfirm;

	private String cureSuccess;

	private String cureAllSuccessFormat;

	/**
	 * Built in cureAllAction before the request is sent, so the success handler has a ready tip to
	 * show.
	 */
	private String cureAllSuccessTip;

	private String cureDesFormat;

	private String addFundSuccessTip;

	private String troopName;

	private String unit;

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onTroopCureInjureTroopsRes(
				CommonResponse commonResponse) {
			// Drops the top view, which is the LoadingView pushed when the request was sent,
			// before any result dialog is added.
			getParent().removeView(getParent().getCurrentView());
			if (commonResponse.get_ok() == 1) {
				clearChooseRecord();
				updateCureDes();
				ViewManager manager = getParent();
				// Returns to this view, closing the cure detail view that is still open above it,
				// so the tip appears over the list.
				manager.backToView(HeroInjureView.class);
				// The tip fills ${count} and ${troop}; for example, curing 5 of a troop fills both
				// placeholders with "5" and the cached troop name.
				String tip = TextUtil.replace(cureSuccess,"${count}", String.valueOf(cureCount));
				tip = TextUtil.replace(tip, "${troop}", troopName);
				getParent().addView(new InfoDialogView(tip));
			} else {
				getParent().addView(
						new InfoDialogView(commonResponse.get_errorMsg()));
			}
		}

		public void onTroopCureAllInjureTroopsRes(
				CommonResponse commonResponse) {
			getParent().removeView(getParent().getCurrentView());
			if (commonResponse.get_ok() == 1) {
				clearChooseRecord();
				updateCureDes();
				ViewManager manager = getParent();
				manager.backToView(HeroInjureView.class);
				getParent().addView(new InfoDialogView(cureAllSuccessTip));
			} else {
				getParent().addView(
						new InfoDialogView(commonResponse.get_errorMsg()));
			}
		}

		// Unlike the other replies, this one removes no view and shows no message; success only
		// resets the selection.
		public void onTroopDismissInjureTroopsRes(
				CommonResponse commonResponse) {
			if (commonResponse.get_ok() == 1) {
				clearChooseRecord();
			}
		}

		public void onTroopAddCureFundRes(CommonResponse commonResponse) {
			getParent().removeView(getParent().getCurrentView());
			if (commonResponse.get_ok() == 1) {
				updateCureDes();
				getParent().addView(new InfoDialogView(addFundSuccessTip));
			} else {
				getParent().addView(
						new InfoDialogView(commonResponse.get_errorMsg()));
			}
		}

		public void onInjureTroopsUpdate(InjureTroopsUpdate injureTroopsUpdate) {
			// Updates for other fiefs are ignored, so the grid shows only this view's fief.
			if (fieldBean.getFief().getFiefId() == injureTroopsUpdate
					.getFiefId()) {
				setBeans(injureTroopsUpdate.getPlayerTroops());
			}
		}

	};

	public HeroInjureView(FiefDataBean fieldBean) {
		// Passes the layout resource and this fief's injured troops to the base view as the grid
		// data.
		super("hero_injure_list.bin", fieldBean, fieldBean.getInjureTroops());
	}

	protected void clearChooseRecord() {
		// row and column belong to the base view; resetting them with the index clears the
		// highlighted cell.
		row = -1;
		column = -1;
		currentIndex = -1;
		injureTroop = null;
		refuseButtonStatus();
	}

	protected int getTabIndex() {
		return TAB_INDEX;
	}

	protected void init(UI ui, Hashtable hashtable, int width, int height) {

		// The handler stays registered until release, so responses reach this view only while it
		// is initialised.
		EventHandlerManager.getInstance().addHandler(handler);

		super.init(ui, hashtable, width, height);

		allCureBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_ALL_CURE);
		cureBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CURE);
		dismissBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_DISMISS);
		// Must run after the buttons are fetched, because it dereferences all three.
		refuseButtonStatus();

		cureConfirm = properties.getProperties("hero_injure_cure.确认");
		cureSuccess = properties.getProperties("hero_injure_cure.成功");
		cureAllSuccessFormat = properties
				.getProperties("hero_injure_adjust.全部成功");
		unit = properties.getProperties("hero_injure_adjust.个");

		cureDesFormat = properties.getProperties("hero_injure_cure.说明");
		addFundSuccessTip = properties
				.getProperties("hero_injure_cure.增加成功");
		// Needs cureDesFormat loaded above; it also looks up the increase button, so the UI must
		// already be set up.
		updateCureDes();
		TextFieldComponent textField = (TextFieldComponent) ui
				.getComponent(LABEL_FIELD_DES);
		// The description field pulls its text from getContent on this view.
		textField.setModel(this);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	private void cureAction() {
		// Copper depends on the cure count and the troop's base copper cost, while gold also
		// factors in the player's level.
		int copper = HeroLogic.cureInjureTroopNeedCopper(cureCount,
				BarracksTypeManager.getInstance().getTroopData(
						injureTroop.getTroopId()).getCopper());
		int gold = HeroLogic.cureInjureTroopNeedGold(cureCount,
				BarracksTypeManager.getInstance().getTroopData(
						injureTroop.getTroopId()).getCopper(), Player.getInstance().getBean()
						.getLevel());

		// Fills ${copper}, then ${gold}, into the shared confirmation text.
		String copperTip = TextUtil.replace(cureConfirm, "${copper}", String
				.valueOf(copper));
		final String confirmTip = TextUtil.replace(copperTip, "${gold}",
				String.valueOf(gold));

		// The dialog offers both payment paths; each path closes the dialog, shows loading and
		// sends the request, with the last flag false for copper and true for gold.
		getParent().addView(new HeroMoneyDialogView(copper, gold, true) {

			protected String getDes(HeroMoneyDialogView dialog) {
				return confirmTip;
			}

			protected void useCopper(HeroMoneyDialogView dialog) {
				getParent().removeView(dialog);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cureInjureTroops(
						fieldBean.getFief().getFiefId(), injureTroop.getTroopId(),
						cureCount, false);
			}

			protected void useGold(HeroMoneyDialogView dialog) {
				getParent().removeView(dialog);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cureInjureTroops(
						fieldBean.getFief().getFiefId(), injureTroop.getTroopId(),
						cureCount, true);
			}

		});
	}

	private void cureAllAction() {
		// Totals are summed per troop type across every injured troop in the list, so the
		// confirmation shows the full cost.
		int totolCopper = 0;
		int totalGold = 0;
		TroopType type = null;
		for (int i = 0; i < beans.length; i++) {
			totolCopper += HeroLogic.cureInjureTroopNeedCopper(beans[i]
							.getCount(), BarracksTypeManager.getInstance()
							.getTroopData(beans[i].getTroopId()).getCopper());
			totalGold += HeroLogic.cureInjureTroopNeedGold(beans[i]
					.getCount(), BarracksTypeManager.getInstance()
					.getTroopData(beans[i].getTroopId()).getCopper(), Player.getInstance().getBean()
					.getLevel());
		}

		// success tip lists every cured troop as count + unit + name
		StringBuffer buf = new StringBuffer(cureAllSuccessFormat);
		for (int i = 0; i < beans.length; i++) {
			type = BarracksTypeManager.getInstance().getTroopType(
					beans[i].getTroopId());
			buf.append(beans[i].getCount());
			buf.append(unit);
			buf.append(type.getName());
			if (i < beans.length - 1) {
				// The separator goes only between entries. Counts 3 and 5 give prefix + "3" + unit
				// + name1 + "，" + "5" + unit + name2.
				buf.append("，");
			}
		}
		cureAllSuccessTip = buf.toString();

		String copperTip = TextUtil.replace(cureConfirm, "${copper}", String
				.valueOf(totolCopper));
		final String confirmTip = TextUtil.replace(copperTip, "${gold}",
				String.valueOf(totalGold));

		// Same confirmation flow as cureAction, but the request cures every injured troop of the
		// fief without naming a troop or count.
		getParent().addView(new HeroMoneyDialogView(totolCopper, totalGold, true) {

			protected String getDes(HeroMoneyDialogView dialog) {
				return confirmTip;
			}

			protected void useCopper(HeroMoneyDialogView dialog) {
				getParent().removeView(dialog);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cureAllInjureTroops(
						fieldBean.getFief().getFiefId(), false);
			}

			protected void useGold(HeroMoneyDialogView dialog) {
				getParent().removeView(dialog);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cureAllInjureTroops(
						fieldBean.getFief().getFiefId(), true);
			}

		});
	}

	/**
	 * A null troop leaves the previously cached name unchanged.
	 */
	private void getTroopName(PlayerTroop troop) {
		if (troop != null) {
			troopName = BarracksTypeManager.getInstance().getTroopType(
					troop.getTroopId()).getName();
		}
	}

	/**
	 * An empty or null list hides all three buttons. Otherwise "cure all" is always enabled and
	 * the other two depend on the selection.
	 */
	private void refuseButtonStatus() {
		if (beans != null && beans.length > 0) {
			allCureBtn.setVisiable(true);
			cureBtn.setVisiable(true);
			dismissBtn.setVisiable(true);

			allCureBtn.setEnable(true);
			cureBtn.setEnable(currentIndex >= 0 ? true : false);
			dismissBtn.setEnable(currentIndex >= 0 ? true : false);

		} else {
			allCureBtn.setVisiable(false);
			cureBtn.setVisiable(false);
			dismissBtn.setVisiable(false);
		}
	}

	private void updateCureDes() {
		// Fills ${value} and ${max} from the cure fund.
		cureDes = TextUtil.replace(cureDesFormat, "${value}", String
				.valueOf(TroopInjureFund.getInstance().getFund()));
		cureDes = TextUtil.replace(cureDes, "${max}", String
				.valueOf(TroopInjureFund.getInstance().getMaxFund()));
		ButtonComponent addButton = (ButtonComponent) getUI().getComponent(
				LABEL_BUTTON_INCREASE);
		// The increase button is enabled only below the cap; a fund of 40 with a max of 100
		// enables it, and 100 of 100 disables it.
		addButton.setEnable(TroopInjureFund.getInstance().getFund() < TroopInjureFund
				.getInstance().getMaxFund() ? true : false);
	}

	/**
	 * Serves the description field only; any other field gets an empty string.
	 */
	public String getContent(TextFieldComponent textField) {
		if (LABEL_FIELD_DES.equals(textField.getLabel())) {
			return cureDes;
		}
		return "";
	}

	protected void touchAction(Object sender) {
		// The base handling runs first, and then this view reacts to its own buttons and grid
		// touches.
		super.touchAction(sender);
		if (sender instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) sender;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_ALL_CURE)) {
					cureAllAction();
				} else if (button.getLabel().equals(LABEL_BUTTON_CURE)) {
					// The detail view caps the cure amount at the selected troop's injured count.
					// Its callback stores the chosen number and then opens the cost confirmation.
					getParent().addView(new HeroInjureCureDetailView(new HeroInjureCureModel() {

						public int getCount() {
							return injureTroop.getCount();
						}

						public String getTroop() {
							return troopName;
						}

						public int getMaxNum() {
							return injureTroop.getCount();
						}

						public void doCureAction(int cureNum) {
							cureCount = cureNum;
							cureAction();
						}

					}));
				} else if (button.getLabel().equals(LABEL_BUTTON_DISMISS)) {
					// The dismiss dialog gets the fief id and the selected troop, and the dismiss
					// reply later clears the selection.
					getParent().addView(new HeroInjureDismissDialogView(fieldBean.getFief().getFiefId(), injureTroop));
				} else if (button.getLabel().equals(LABEL_BUTTON_INCREASE)) {
					// Opens the list of cure-fund items; the add-fund reply refreshes the fund
					// text.
					getParent().addView(new CureFundItemView(ItemTypeManager.getInstance().getCureFundItems()));
				}
			}
		} else if (sender instanceof Grid) {
			Grid grid = (Grid) sender;
			// This local index shadows the field. It is computed from the touched cell's column,
			// row and page.
			int currentIndex = getIndex(grid.getParent(), grid.getColumn(), grid.getRow(), grid.getPage());
			// Indices beyond the rows are ignored, so touching an empty cell keeps the previous
			// selection.
			if (currentIndex < rows.length) {
				injureTroop = beans[currentIndex];
				this.currentIndex = currentIndex;
				refuseButtonStatus();
				getTroopName(injureTroop);
			}
		}
	}

}
