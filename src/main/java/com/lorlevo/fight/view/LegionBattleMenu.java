/*
 * A menu of four legion battle stages, where each stage button asks the server for that stage's
 * history report. A press pushes a LoadingView and sends legion_histroryReport with the stage
 * index. When the response arrives, the handler pops the current view and shows a
 * LegionBattleReportList, or an error dialog if the request failed. The handler is registered in
 * init and removed in release, so responses arrive only while the menu is open.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionBattleReportsResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class LegionBattleMenu extends DefaultView {

	private String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * These four buttons send stage indexes 0, 1, 2 and 3 in the order they are declared here.
	 */
	private String LABEL_BUTTON_PRIMARY_BATTLE = "初战";
	private String LABEL_BUTTON_MIDDLE_BATTLE = "中战";
	private String LABEL_BUTTON_DECISIVE_BATTLE = "半决赛";
	private String LABEL_BUTTON_FINAL_BATTLE = "决赛";

	public LegionBattleMenu() {
		super("legion_battle_menu.bin");
	}

	protected void init(UI ui, Hashtable loadImages, int screenWidth,
			int screenHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) object;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_PRIMARY_BATTLE)) {
					// The LoadingView goes on first, so the handler's removal of the current view
					// takes it away when the response arrives.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(
							0);
				} else if (btn.getLabel().equals(LABEL_BUTTON_MIDDLE_BATTLE)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(
							1);
				} else if (btn.getLabel().equals(LABEL_BUTTON_DECISIVE_BATTLE)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(
							2);
				} else if (btn.getLabel().equals(LABEL_BUTTON_FINAL_BATTLE)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_histroryReport(
							3);
				}
			}
		}

	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onLegionHistroryReportRes(
				LegionBattleReportsResponse response) {
			// Removes the top view, normally the LoadingView, before showing the result; get_ok()
			// of 1 selects the report list and any other value the error message.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().addView(
						new LegionBattleReportList(response.getReports()));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};

}
