/*
 * Keeps the current main quest's guide steps and a table of per-view dialogues, both filled by a
 * handler registered in the private constructor. Quest count updates rebuild the steps and quest
 * view updates store one pending dialogue. Login refills the table. Views ask for the first
 * matching step, and showViewDialogue starts a stored dialogue and drops it.
 */
package com.lorlevo.quest.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.QuestCountUpdate;
import com.common.events.QuestViewUpdate;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.ViewDialogue;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.dialog.object.DialogControl;
import com.lorlevo.quest.guide.object.GuideStep;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class MainQuestGuideManager {

	private static MainQuestGuideManager instance;
	private GuideStep[] guideStepScripts;
	private ViewDialogue dialog;
	private Hashtable dialogs = new Hashtable();

	private ClientEventHandler handler = new ClientEventHandler() {
		
		public void onQuestCountUpdate(QuestCountUpdate request) {
			// On min machine type the steps are not rebuilt.
			if (request != null && !GameMIDlet.isMinMachineType) {
				initGuideData(request.getMainBean());
			}
		}

		@Override
		public void onQuestViewUpdate(QuestViewUpdate request) {
			MainQuestGuideManager.this.dialog = request.getViewDialogue();
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse request) {
			onUserNewLoginRes(request);
		}

		@Override
		public void onUserNewLoginRes(LoginInfoResponse request) {
			// Only a successful login that needs no new player and carries dialogues replaces the
			// table. The table is keyed by view id, which is later compared with view class names.
			if (request.get_ok() == 1 && !request.getNeedCreatePlayer() && request.getViewDialogue() != null) {
				MainQuestGuideManager.this.dialogs.clear();
				for (int i = 0; i < request.getViewDialogue().length; i++) {
					MainQuestGuideManager.this.dialogs.put(request.getViewDialogue()[i].getViewId(), request.getViewDialogue()[i]);
				}
			}
		}
		
	};

	public static MainQuestGuideManager getInstance() {
		if (instance == null) {
			instance = new MainQuestGuideManager();
		}
		return instance;
	}

	private MainQuestGuideManager() {
		EventHandlerManager.getInstance().addHandler(this.handler);
	}

	/**
	 * Steps are tried in script order, so the earliest match wins. null means there is no data or
	 * no match.
	 */
	public GuideStep getMatchGuideStep(DefaultView view) {
		if(this.guideStepScripts != null) {
			for (int i = 0; i < this.guideStepScripts.length; i++) {
				if (this.guideStepScripts[i].isStepMatch(view)) {
					return this.guideStepScripts[i];
				}
			}
		}
		return null;
	}

	/**
	 * A null or finished quest, or an empty script, clears the steps. Otherwise each "-" part
	 * becomes one GuideStep.
	 */
	public void initGuideData(MainQuestBean mainQuest) {
		if (mainQuest == null || mainQuest.isFinish()) {
			this.guideStepScripts = null;
			return;
		}
		if (mainQuest.getScript() == null || "".equals(mainQuest.getScript())) {
			this.guideStepScripts = null;
		} else {
			String[] guideSteps = TextUtil.split(mainQuest.getScript(), "-");
			this.guideStepScripts = new GuideStep[guideSteps.length];
			for (int i = 0; i < guideSteps.length; i++) {
				this.guideStepScripts[i] = new GuideStep(guideSteps[i]);
			}
		}
	}

	public void loadResource(GuideStep guideStep, Hashtable res) {
		guideStep.loadResources(res);
	}
	
	public void showViewDialogue(ViewManager viewManager) {
		if (!GameMIDlet.isMinMachineType && this.dialog != null) {
			DialogControl.getInstance().startDialog(viewManager, this.dialog.getDialogue());
			// Clearing the pending dialogue after it starts keeps it from starting twice.
			this.dialog = null;
		}
	}
	
	public void showViewDialogue(DefaultView view) {
		if (view != null) {
			// On a FieldView the activity page comes first and sets the shown flag, so it opens
			// once. The view dialogue waits for a later call.
			if (view instanceof FieldView && !GameMIDlet.isShowPopupActivityPage() && FuncViewManager.getInstance().getActivityPageBeans() != null && FuncViewManager.getInstance().getActivityPageBeans().length > 0) {
				GameMIDlet.setShowPopupActivityPage(true);
				FuncViewManager.getInstance().open(0, view.getParent(), null);
			} else if(!GameMIDlet.isMinMachineType && this.dialogs.containsKey(view.getClass().getName())) {
				// remove both fetches the entry and drops it, so a view's dialogue plays once
				// until the table is refilled.
				ViewDialogue dialogue = (ViewDialogue) this.dialogs.remove(view.getClass().getName());
				DialogControl.getInstance().startDialog(view.getParent(), dialogue);
			}
		}
	}
}
