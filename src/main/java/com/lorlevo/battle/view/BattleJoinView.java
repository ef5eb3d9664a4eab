/*
 * Shows the summary screen for joining a pending battle: each side's leader name, total heroes and
 * troops, plus a countdown to endTime. Subclasses fill in the names, hero arrays, endTime and
 * marchInfo, and decide which buttons are active through refreshBtnStatus. init loads the
 * localized title, binds text and join buttons to this model, caches the buttons, then calls
 * refreshBtnStatus and refreshTime. update recomputes the remaining whole seconds each frame and
 * refreshes only when that number changes. The join buttons are disabled once the time reaches
 * zero.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchHeroesBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class BattleJoinView extends DefaultView implements TextModel, ButtonModel {

	protected String attackName;

	protected MarchHeroesBean[] attackHeroes;

	protected String defendName;

	protected MarchHeroesBean[] defendHeroes;

	private long timeRemain;

	private String timeText;

	protected Mission mission;

	protected String marchInfo;

	private final String LABEL_TEXT_MARCH_INFO = "信息";

	private final String LABEL_TEXT_TIME_REMAIN = "剩余时间";

	protected final String LABEL_TEXT_ATTACK_HERO = "攻方将领";

	private final String LABEL_TEXT_ATTACK_HERO_COUNT = "攻方将数";

	private final String LABEL_TEXT_ATTACK_TROOPS = "攻方兵力";

	protected final String LABEL_BUTTON_JOIN_ATTACK = "加入攻方";

	protected final String LABEL_TEXT_DEFEND_HERO = "守方将领";

	private final String LABEL_TEXT_DEFEND_HERO_COUNT = "守方将数";

	private final String LABEL_TEXT_DEFEND_TROOPS = "守方兵力";

	protected final String LABEL_BUTTON_JOIN_DEFEND = "加入守方";

	private final String LABEL_TEXT_TITLE = "标题";

	protected String LABEL_BUTTON_LOOKUP = "查看";

	protected String LABEL_BUTTON_CANCEL_BATTLE = "取消战局";

	private String LABEL_BUTTON_BACK = "返回";

	private String LABEL_BUTTON_CLOSE = "关闭";

	protected ButtonComponent joinAttackBtn;

	protected ButtonComponent joinDefendBtn;

	protected long endTime;

	private String title;

	protected ButtonComponent cancelBattleBtn;

	public BattleJoinView() {
		super("battle_join.bin");
	}

	/**
	 * Sums getHeroSum over all beans. An empty array gives 0, and callers pass null arrays only
	 * after a check.
	 */
	private int getHeroCount(MarchHeroesBean[] heroes) {
		int result = 0;
		for (int i = 0; i < heroes.length; i++) {
			result += heroes[i].getHeroSum();
		}
		return result;
	}

	/**
	 * Troop totals are summed into a long.
	 */
	private long getTroopCount(MarchHeroesBean[] heroes) {
		long result = 0;
		for (int i = 0; i < heroes.length; i++) {
			result += heroes[i].getTroopSum();
		}
		return result;
	}

	public String getButtonText(ButtonComponent button) {
		return null;
	}

	/**
	 * Dispatches on the component's label. Null hero arrays show "0", and unknown labels give an
	 * empty string.
	 */
	public String getText(TextComponent text) {
		if (text.getLabel().equals(this.LABEL_TEXT_MARCH_INFO)) {
			return this.marchInfo;
		} else if (text.getLabel().equals(this.LABEL_TEXT_ATTACK_HERO)) {
			return this.attackName;
		} else if (text.getLabel().equals(this.LABEL_TEXT_ATTACK_HERO_COUNT)) {
			return this.attackHeroes != null ? String.valueOf(this.getHeroCount(this.attackHeroes)) : String.valueOf(0);
		} else if (text.getLabel().equals(this.LABEL_TEXT_ATTACK_TROOPS)) {
			return this.attackHeroes != null ? String.valueOf(this.getTroopCount(this.attackHeroes)) : String.valueOf(0);
		} else if (text.getLabel().equals(this.LABEL_TEXT_TIME_REMAIN)) {
			return this.timeText;
		} else if (text.getLabel().equals(this.LABEL_TEXT_DEFEND_HERO)) {
			return this.defendName;
		} else if (text.getLabel().equals(this.LABEL_TEXT_DEFEND_HERO_COUNT)) {
			return this.defendHeroes != null ? String.valueOf(this.getHeroCount(this.defendHeroes)) : String.valueOf(0);
		} else if (text.getLabel().equals(this.LABEL_TEXT_DEFEND_TROOPS)) {
			return this.defendHeroes != null ? String.valueOf(this.getTroopCount(this.defendHeroes)) : String.valueOf(0);
		} else if (text.getLabel().equals(this.LABEL_TEXT_TITLE)) {
			return this.title;
		}
		return "";
	}

	protected void init(UI ui, Hashtable hashs, int w, int h) {
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-battle.properties", "utf-8");
			// If loading the properties fails, the stack trace is printed and title stays null.
			this.title = p.getProperties("battle_jion.标题");
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextComponent) ui.getComponent(this.LABEL_TEXT_MARCH_INFO)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_TIME_REMAIN)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_ATTACK_HERO)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_ATTACK_HERO_COUNT)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_ATTACK_TROOPS)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_DEFEND_HERO)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_DEFEND_HERO_COUNT)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_DEFEND_TROOPS)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_TITLE)).setModel(this);

		((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_JOIN_ATTACK)).setModel(this);
		((ButtonComponent) ui.getComponent(this.LABEL_BUTTON_JOIN_DEFEND)).setModel(this);

		// The join buttons are cached because refreshTime disables them and subclasses use them in
		// refreshBtnStatus. Both cached buttons must exist before refreshTime runs below.
		this.joinAttackBtn = (ButtonComponent) ui.getComponent(this.LABEL_BUTTON_JOIN_ATTACK);
		this.joinDefendBtn = (ButtonComponent) ui.getComponent(this.LABEL_BUTTON_JOIN_DEFEND);
		this.cancelBattleBtn = (ButtonComponent) ui.getComponent(this.LABEL_BUTTON_CANCEL_BATTLE);

		// endTime must be set before init, because refreshTime uses it here. An endTime already in
		// the past disables both join buttons at once.
		this.refreshBtnStatus();
		this.refreshTime();
	}

	public void paintOnComponent(Component c, boolean isFoucus, Graphics g, int x, int y, int w, int h) {
	}

	public abstract void refreshBtnStatus();

	public void refreshTime() {
		// Whole seconds left, truncated. For example, 65,500 ms gives 65, and a negative gap is
		// raised to 0.
		this.timeRemain = (this.endTime - Time.getInstance().currentTimeMills()) / 1000;
		this.timeRemain = Math.max(this.timeRemain, 0);

		if (this.timeRemain <= 0) {
			this.joinAttackBtn.setEnable(false);
			this.joinDefendBtn.setEnable(false);
		}

		// The text shown for the remaining time is formatted once per refresh and read later by
		// getText.
		this.timeText = StringUtil.getTime(this.timeRemain);
	}

	protected void release() {
		super.release();
	}

	/**
	 * Close and back both just remove this view from its parent.
	 */
	protected void touchAction(Object target) {
		if (target instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) target;
			if (bc.getLabel() == null) {
				return;
			} else if (bc.getLabel().equals(this.LABEL_BUTTON_CLOSE)) {
				this.getParent().removeView(this);
			} else if (bc.getLabel().equals(this.LABEL_BUTTON_BACK)) {
				this.getParent().removeView(this);
			}
		}
	}

	protected void update() {
		// Recomputes the whole seconds left, so the disabling and text formatting in refreshTime
		// run at most once per second.
		int t = (int) ((this.endTime - Time.getInstance().currentTimeMills()) / 1000);
		t = Math.max(t, 0);
		if (t != this.timeRemain) {
			this.refreshTime();
		}
		super.update();
	}
}
