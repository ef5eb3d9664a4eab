/*
 * Shows a battle replay on a full-screen view and is also the data model that its progress bars
 * and text components read by label. repeat() builds the BattleField and ActionControl from the
 * animation data and the battle data string. Each update() then advances both, unless a
 * BattleResultView is the current view, and opens that result view once when the control reports
 * the battle has ended. The camera follows the field's current soldier until the first pointer
 * press; after that, dragging pans it. paint() sets the shared heroName, hp, maxHp and num fields
 * just before drawing each overlay, because those components read them back through getText and
 * getCurrentValue.
 */
package com.lorlevo.battle.view;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.ActionControl;
import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Soldier;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.AnimationGroupData;
import com.util.layer.LayerElement;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleFieldView extends DefaultView implements ProgressBarModel, TextModel {
	private ActionControl control;

	private BattleField field;

	private Component hpAttackCom;

	private Component hpDefenceCom;

	private Component doubleSword;

	private int camX;

	private int camY;

	private int camWidth;

	private int camHeight;

	private Component silverShield;

	private Component goldShield;

	private Component attackHeroNameCom;

	private Component defenceHeroNameCom;

	private Component famousCom;

	private Component numCom;

	private Component singleSword;

	private int hp;

	private int maxHp;

	private String num;

	private final String LABEL_PROGRESS_ATTACK = "进攻血量";

	private final String LABEL_PROGRESS_DEFENCE = "防守血量";

	private final String LABEL_TEXT_ATTACK = "攻方数量";

	private final String LABEL_TEXT_DEFENCE = "守方数量";

	private final String LABEL_TEXT_ATTACK_COPPER = "攻击方铜钱";

	private final String LABEL_TEXT_ATTACK_FOOD = "攻击方粮食";

	private final String LABEL_TEXT_DEFENCE_COPPER = "防守方铜钱";

	private final String LABEL_TEXT_DEFENCE_FOOD = "防守方粮食";

	private final String LABEL_BUTTON_RESULT = "结果";

	private final String LABEL_BUTTON_INFO = "信息";

	private final String LABEL_COM_FAMOUS = "名将";

	private final String LABEL_TEXT_ATTACK_NAME = "进攻方";

	private final String LABEL_TEXT_DEFENCE_NAME = "防守方";

	private final String LABEL_TEXT_NUM = "数量";

	private final String LABEL_PROGRESS_SOLDIER_ATTACK = "进攻士兵血量";

	private final String LABEL_PROGRESS_SOLDIER_DEFENCE = "防守士兵血量";

	private final String LABEL_COM_SINGLE_SWORD = "单剑";

	private final String LABEL_COM_DOUBLE_SWORD = "双剑";

	private final String LABEL_COM_SILVER_SHIELD = "银盾";

	private final String LABEL_COM_GOLD_SHIELD = "金盾";

	private boolean infoOn = false;
	
	private boolean effectOn = true;

	private String heroName;

	private boolean focuseOnSoldier = true;

	private String data;

	private boolean showResult;

	private int pressedY;

	private int pressedCamY;

	private int pressedX;

	private int pressedCamX;

	private boolean replayOn;

	private boolean hideBattleResultFlag;

	public BattleFieldView(String data, boolean replayOn) {
		super("battle.bin");
		this.data = data;
		this.replayOn = replayOn;
	}

	/**
	 * Clamps the camera's left edge so the view stays inside the field. For example, with a field
	 * width of 800 and camWidth 240, x=700 overflows because 700+240 > 800, so camX becomes 560.
	 */
	private void setCamX(int x) {
		if (x < 0) {
			this.camX = 0;
		} else if (x + this.camWidth > this.field.getWidth()) {
			this.camX = this.field.getWidth() - this.camWidth;
		} else {
			this.camX = x;
		}
	}

	/**
	 * Same clamping as setCamX, on the vertical axis, using camHeight and the field height.
	 */
	private void setCamY(int y) {
		if (y < 0) {
			this.camY = 0;
		} else if (y + this.camHeight > this.field.getHeight()) {
			this.camY = this.field.getHeight() - this.camHeight;
		} else {
			this.camY = y;
		}
	}

	/**
	 * Progress bar model callback that picks its value by the bar's label. Both soldier bars
	 * return the shared hp, which paint() sets to the hurt soldier's count just before drawing the
	 * bar. Unknown labels give 0.
	 */
	public long getCurrentValue(ProgressBarComponent progressBar) {
		if (progressBar.getLabel().equals(this.LABEL_PROGRESS_ATTACK)) {
			return this.field.getAttackHp();
		} else if (progressBar.getLabel().equals(this.LABEL_PROGRESS_DEFENCE)) {
			return this.field.getDefenceHp();
		} else if (progressBar.getLabel().equals(this.LABEL_PROGRESS_SOLDIER_ATTACK) || progressBar.getLabel().equals(this.LABEL_PROGRESS_SOLDIER_DEFENCE)) {
			return this.hp;
		}
		return 0;
	}

	/**
	 * Max value for the same labels as getCurrentValue. The soldier bars read maxHp, which paint()
	 * sets together with hp.
	 */
	public long getMaxValue(ProgressBarComponent progressBar) {
		if (progressBar.getLabel().equals(this.LABEL_PROGRESS_ATTACK)) {
			return this.field.getAttackMaxHp();
		} else if (progressBar.getLabel().equals(this.LABEL_PROGRESS_DEFENCE)) {
			return this.field.getDefenceMaxHp();
		} else if (progressBar.getLabel().equals(this.LABEL_PROGRESS_SOLDIER_ATTACK) || progressBar.getLabel().equals(this.LABEL_PROGRESS_SOLDIER_DEFENCE)) {
			return this.maxHp;
		}
		return 0;
	}

	/**
	 * Text model callback that dispatches on the component's label. Both hero-name labels return
	 * the shared heroName, and the count label returns num, each set in paint() right before the
	 * component is drawn. Unknown labels give null.
	 */
	public String getText(TextComponent text) {
		if (text.getLabel().equals(this.LABEL_TEXT_ATTACK)) {
			return String.valueOf(this.field.getAttackHp());
		} else if (text.getLabel().equals(this.LABEL_TEXT_DEFENCE)) {
			return String.valueOf(this.field.getDefenceHp());
		} else if (this.LABEL_TEXT_ATTACK_COPPER.equals(text.getLabel())) {
			return String.valueOf(this.field.getAttackCopper());
		} else if (this.LABEL_TEXT_ATTACK_FOOD.equals(text.getLabel())) {
			return String.valueOf(this.field.getAttackFood());
		} else if (this.LABEL_TEXT_DEFENCE_COPPER.equals(text.getLabel())) {
			return String.valueOf(this.field.getDefenceCopper());
		} else if (this.LABEL_TEXT_DEFENCE_FOOD.equals(text.getLabel())) {
			return String.valueOf(this.field.getDefenceFood());
		} else if (text.getLabel().equals(this.LABEL_TEXT_ATTACK_NAME) || text.getLabel().equals(this.LABEL_TEXT_DEFENCE_NAME)) {
			return this.heroName;
		} else if (text.getLabel().equals(this.LABEL_TEXT_NUM)) {
			return this.num;
		}
		return null;
	}

	/**
	 * Camera size is the view size handed in here.
	 */
	protected void init(UI ui, Hashtable hash, int w, int h) {
		Load.getInstance().clear();
		this.camWidth = w;
		this.camHeight = h;
		try {
			// A second UI file supplies the per-soldier overlay components (badge, count, names,
			// sword and shield icons, soldier HP bars). They are painted by hand in paint() rather
			// than through ui.
			UI ui0 = new UI(GameMIDlet.getUiPath() + "battle_hp.bin", hash, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui0, hash);
			this.famousCom = ui0.getComponent(this.LABEL_COM_FAMOUS);
			this.numCom = ui0.getComponent(this.LABEL_TEXT_NUM);
			// On the minimum machine type the HP bars get no model, and the soldier bars are never
			// fetched. paint() checks the same flag before drawing them.
			if (!GameMIDlet.isMinMachineType) {
				((ProgressBarComponent) ui.getComponent(this.LABEL_PROGRESS_ATTACK)).setModel(this);
				((ProgressBarComponent) ui.getComponent(this.LABEL_PROGRESS_DEFENCE)).setModel(this);
				this.hpAttackCom = ui0.getComponent(this.LABEL_PROGRESS_SOLDIER_ATTACK);
				this.hpDefenceCom = ui0.getComponent(this.LABEL_PROGRESS_SOLDIER_DEFENCE);
			}
			this.attackHeroNameCom = ui0.getComponent(this.LABEL_TEXT_ATTACK_NAME);
			this.defenceHeroNameCom = ui0.getComponent(this.LABEL_TEXT_DEFENCE_NAME);
			this.singleSword = ui0.getComponent(this.LABEL_COM_SINGLE_SWORD);
			this.doubleSword = ui0.getComponent(this.LABEL_COM_DOUBLE_SWORD);
			this.silverShield = ui0.getComponent(this.LABEL_COM_SILVER_SHIELD);
			this.goldShield = ui0.getComponent(this.LABEL_COM_GOLD_SHIELD);

			if (!GameMIDlet.isMinMachineType) {
				((ProgressBarComponent) this.hpAttackCom).setModel(this);
				((ProgressBarComponent) this.hpDefenceCom).setModel(this);
			}

			((TextComponent) this.attackHeroNameCom).setModel(this);
			((TextComponent) this.defenceHeroNameCom).setModel(this);
			((TextComponent) this.numCom).setModel(this);

			// Builds field and control. The centring below reads field, so it must run after this
			// call.
			this.repeat();
			// The result button is shown only in replay mode until the battle first finishes in
			// update().
			ui.getComponent(this.LABEL_BUTTON_RESULT).setVisiable(this.replayOn);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Starts the camera centred on the field. For example, field width 800 and camWidth 240
		// give camX = 280. This assignment bypasses setCamX, so it is not clamped.
		this.camX = (this.field.getWidth() - this.camWidth) / 2;
		this.camY = (this.field.getHeight() - this.camHeight) / 2;

		((TextComponent) ui.getComponent(this.LABEL_TEXT_ATTACK)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_DEFENCE)).setModel(this);

		((TextComponent) ui.getComponent(this.LABEL_TEXT_ATTACK_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_ATTACK_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_DEFENCE_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_DEFENCE_FOOD)).setModel(this);
	}

	public boolean isFullScreen() {
		return true;
	}

	protected void paint(Graphics g) {
		g.setColor(0x00000000);
		g.fillRect(0, 0, this.camWidth, this.camHeight);

		// The field is drawn for the current camera window. Soldiers are then walked one by one to
		// draw their overlays on top.
		this.field.paint(g, this.camX, this.camY, this.camWidth, this.camHeight);
		Enumeration enu = this.field.getElements();
		while (enu.hasMoreElements()) {
			Object e = enu.nextElement();
			if (e instanceof Soldier) {
				Soldier s = (Soldier) e;
				// Screen position is the field origin plus the soldier's position, shifted by the
				// camera. For example, orgX 20, soldier x 300 and camX 280 put the overlay at
				// x=40.
				int x = -this.camX + this.field.getOrgX() + s.getX();
				int y = -this.camY + this.field.getOrgY() + s.getY();

				// Overlays appear for every soldier while info mode is on, and otherwise only for
				// hurt soldiers.
				if (this.infoOn || s.isHurted()) {
					// heroName must be set before c.paint, because the name component pulls it
					// through getText during painting.
					this.heroName = s.getHeroName();
					// The parent's side picks which name component (attack or defence) is drawn.
					Component c = s.getParent().isAttack() ? this.attackHeroNameCom : this.defenceHeroNameCom;
					c.paint(g, x, y);

					// Hero types other than 1 get the famous badge.
					if (s.getHeroType() != 1) {
						this.famousCom.paint(g, x, y);
					}

					// Buff values 9 through 16 inclusive draw the silver shield.
					if (s.getBuff() >= 9 && s.getBuff() <= 16) {
						this.silverShield.paint(g, x, y);
					}

					// Info mode shows the soldier count. Otherwise a hurt soldier shows an HP bar
					// fed by hp and maxHp.
					if (this.infoOn) {
						this.num = String.valueOf(s.getNum());
						this.numCom.paint(g, x, y);
					} else {
						if (s.isHurted()) {
							this.hp = s.getNum();
							this.maxHp = s.getMaxNum();
							if (!GameMIDlet.isMinMachineType) {
								c = s.getParent().isAttack() ? this.hpAttackCom : this.hpDefenceCom;
								c.paint(g, x, y);
							}
						}
					}
				}
			}
		}

		// The base view paints last, so its UI sits above the battlefield.
		super.paint(g);
	}

	/**
	 * The camera moves opposite to the finger, relative to the anchor saved on press. For example,
	 * pressing at x=100 with camX 300 and dragging to x=60 gives setCamX(340).
	 */
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);

		this.setCamX(this.pressedCamX + this.pressedX - x);
		this.setCamY(this.pressedCamY + this.pressedY - y);
	}

	/**
	 * Stores the press point and camera position as the drag anchor. It also turns off soldier
	 * following; nothing in this class sets it back to true.
	 */
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);

		this.pressedX = x;
		this.pressedY = y;
		this.pressedCamX = this.camX;
		this.pressedCamY = this.camY;
		this.focuseOnSoldier = false;
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
	}

	/**
	 * Plays background music 1, while repeat() plays music 2 during the battle.
	 */
	protected void release() {
		Load.getInstance().clear();
		MediaManager.getInstance().playBGMusic(1);
		super.release();
	}

	/**
	 * Rebuilds field and control from the same data string, so calling it again restarts the
	 * replay. showResult is cleared so the result view can open again at the end.
	 */
	public void repeat() {
		this.showResult = false;
		AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "battle.bin");
		this.field = new BattleField(data, this.getImages());
		this.control = new ActionControl(data, this.getImages(), this.data, this.field);
		MediaManager.getInstance().playBGMusic(2);
	}

	public void setHideBattleResultFlag(boolean hideBattleResultFlag) {
		this.hideBattleResultFlag = hideBattleResultFlag;
	}

	protected void touchAction(Object target) {
		if (target instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) target;
			if (bc.getLabel() == null) {
				return;
			} else if (bc.getLabel().equals(this.LABEL_BUTTON_RESULT)) {
				// Opens the result view on top of this one on demand.
				this.getParent().addView(new BattleResultView(this, field.getResult(),hideBattleResultFlag));
			} else if (bc.getLabel().equals(this.LABEL_BUTTON_INFO)) {
				this.infoOn = !this.infoOn;
			}
		}
	}

	protected void update() {
		// The simulation pauses while the result view is in front.
		if (!(this.getParent().getCurrentView() instanceof BattleResultView)) {
			// Once control.update() reports true, showResult keeps the result view from being
			// added again on later frames. It also makes the result button visible from then on.
			if (this.control.update() && !this.showResult) {
				this.showResult = true;
				this.replayOn = true;
				this.getUI().getComponent(this.LABEL_BUTTON_RESULT).setVisiable(this.replayOn);
				this.getParent().addView(new BattleResultView(this, field.getResult(),hideBattleResultFlag));
			}
			this.field.update();
		}

		// Centres the camera on the field's current soldier while following is on. For example,
		// orgX 20, soldier x 400 and camWidth 240 give setCamX(300), which is then clamped.
		if(this.focuseOnSoldier && this.field.getSoldier() != null) {
			LayerElement e = this.field.getSoldier();
			int x = this.field.getOrgX() + e.getX();
			int y = this.field.getOrgY() + e.getY();
			this.setCamX(x-this.camWidth/2);
			this.setCamY(y-this.camHeight/2);
		}
		super.update();
	}

}
