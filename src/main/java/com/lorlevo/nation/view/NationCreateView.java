/*
 * Shows the screen for founding a nation. It lists up to four required materials with owned/needed
 * counts, the gold cost, the owned capital count and legion status, and, while a founding is in
 * progress, three countdowns. Data comes from a CreateNationResponse given to the constructor and
 * replaced whenever the registered handler gets a successful create or join-create reply. Each
 * time the data changes, initNationData recomputes eligibility, fills the material slots and
 * updates visibility. The view is its own text, text-field and clip model, so components pull
 * their strings from getText/getContent and their icons from paintOnComponent.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.CreateNationResponse;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerItem;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationCreateView extends DefaultView implements TextModel,
		TextFieldModel, ComponentModel {
	/**
	 * Each label is matched against component labels in the layout named in the constructor, both
	 * by getUI().getComponent and by the equals checks in the model callbacks, so each value must
	 * equal the layout's label exactly.
	 */
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_CLIP_ICON_1 = "图标_1";
	private String LABEL_CLIP_ICON_2 = "图标_2";
	private String LABEL_CLIP_ICON_3 = "图标_3";
	private String LABEL_CLIP_ICON_4 = "图标_4";
	private String LABEL_COM_MATERIAL_1 = "材料条_1";
	private String LABEL_COM_MATERIAL_2 = "材料条_2";
	private String LABEL_COM_MATERIAL_3 = "材料条_3";
	private String LABEL_COM_MATERIAL_4 = "材料条_4";
	private String LABEL_TEXT_MATERIAL_1 = "材料_1";
	private String LABEL_TEXT_MATERIAL_2 = "材料_2";
	private String LABEL_TEXT_MATERIAL_3 = "材料_3";
	private String LABEL_TEXT_MATERIAL_4 = "材料_4";
	/**
	 * The FULFILL and DEFICIENCY components of a slot show the same count string from getText.
	 * refreshText makes one of the pair visible depending on whether the owned count reaches the
	 * needed count.
	 */
	private String LABEL_TEXT_COUNT_FULFILL_1 = "数量_1_达标";
	private String LABEL_TEXT_COUNT_FULFILL_2 = "数量_2_达标";
	private String LABEL_TEXT_COUNT_FULFILL_3 = "数量_3_达标";
	private String LABEL_TEXT_COUNT_FULFILL_4 = "数量_4_达标";
	private String LABEL_TEXT_COUNT_DEFICIENCY_1 = "数量_1_欠缺";
	private String LABEL_TEXT_COUNT_DEFICIENCY_2 = "数量_2_欠缺";
	private String LABEL_TEXT_COUNT_DEFICIENCY_3 = "数量_3_欠缺";
	private String LABEL_TEXT_COUNT_DEFICIENCY_4 = "数量_4_欠缺";
	private String LABEL_TEXT_GOLD = "黄金";
	private String LABEL_TEXT_CAPITAL_COUNT = "都城数量";
	private String LABEL_TEXT_IN_LEGION = "附属军团";
	private String LABEL_CLIP_TIME = "时间切片";
	private String LABEL_TEXT_ARMY_COUNT = "义军部队";
	private String LABEL_TEXT_TIME_FOUND = "建国时间";
	private String LABEL_TEXT_TIME_ATTACK = "进攻时间";
	private String LABEL_TEXT_TIME_PROTECT = "保护时间";
	private String LABEL_BUTTON_CREATE_NATION = "建国";
	private String LABEL_BUTTON_JOIN_NATION = "加入建国";
	private String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Filled from the language properties file in init. They stay null if loading that file throws
	 * IOException.
	 */
	private String noStr, yesStr, haveMilitaryTemp, haveLegionTemp;

	/**
	 * Parallel arrays indexed by display slot 0..3, not by position in the response's item list,
	 * because items without an id are skipped when slots are filled.
	 */
	private String[] materialItems = new String[4];
	private int[] materialCountSelf = new int[4];
	private int[] materialCountNeed = new int[4];
	private String[] materialCounts = new String[4];
	private int capitalCount;
	private int remainArmyCount;
	/**
	 * Each countdown is whole seconds, clamped at zero. refreshTime only recomputes a countdown
	 * while it is positive, so one that reaches zero stays at zero until a set method runs again.
	 */
	private int remainFoundCD;// 建国倒计时
	private int remainAttackCD;// 义军进攻倒计时
	private int remainProtectCD;// 新建国王城保护倒计时
	private Animation[] materialIcons = new Animation[4];
	/**
	 * initNationData overwrites this flag before initMaterialData runs, and initMaterialData can
	 * only lower it.
	 */
	private boolean canCreateNation = true;

	/**
	 * Only replies with get_ok() == 1 replace the state. A null or failed reply is ignored and the
	 * previous data stays on screen.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onNationCreateRes(CreateNationResponse response) {
			if (response != null) {
				if (response.get_ok() == 1){
					// The qualified field name is needed because the parameter shadows the field.
					NationCreateView.this.response = response;
					myCreateNation = response.getMyCreateNation();
					initNationData();
				}
			}
		}

		@Override
		public void onNationJoinCreateRes(CreateNationResponse response) {
			if (response != null) {
				if (response.get_ok() == 1) {
					NationCreateView.this.response = response;
					myCreateNation = response.getMyCreateNation();
					initNationData();
				}
			}
		}
	};

	/**
	 * Stores the data only. Filling the screen waits until init, because initNationData looks up
	 * UI components. A null response throws here, since getMyCreateNation is called on it.
	 */
	public NationCreateView(CreateNationResponse response) {
		super("nation_create_view.bin");
		this.response = response;
		myCreateNation = response.getMyCreateNation();
	}

	private CreateNationResponse response;

	/** 初始化材料图标 */
	private void initMaterialData() {
		// Clears all four slots first so that a new response with fewer items leaves no stale
		// names, counts or icons behind.
		for (int i = 0; i < 4; i++) {
			materialItems[i] = null;
			materialCountSelf[i] = 0;
			materialCountNeed[i] = 0;
			materialCounts[i] = null;
			materialIcons[i] = null;
		}
		if (response != null) {
			PlayerItem[] createNeedItems = response.getCreateNeedItems();
			if (createNeedItems != null) {
				AnimationGroupData ani = Load.getInstance().getAni(
						GameMIDlet.getGroupPath() + "icon.bin");
				// index counts filled slots separately from i. For example, items [A, null-id, B]
				// fill slots 0 and 1, and slot 2 stays empty.
				int index = 0;
				for (int i = 0; i < createNeedItems.length; i++) {
					if (createNeedItems[i].getItemId() == null) {
						continue;
					}
					// 初始化材料
					ItemType type = ItemTypeManager.getInstance().getType(
							createNeedItems[i].getItemId());
					if (type != null) {
						// If the item type is unknown, the name and icon stay null but the counts
						// are still recorded. The flag check below then blocks creation, and
						// refreshText hides this slot's bar.
						materialItems[index] = type.getName();
						int ani_index = ani
								.getAnimationIndex("奖励_" + materialItems[index]);
						// Falls back to the default reward icon when no animation exists for this
						// item's name.
						if (ani_index == -1) {
							ani_index = ani.getAnimationIndex("奖励_默认");
						}
						materialIcons[index] = new Animation(ani_index, ani,
								this.getImages());
						LoadUtil.loadAnimationResources(materialIcons[index],
								this.getImages());
					}
					// 自身材料数量
					StorageItem item = ItemStorage.getInstance().getItem(
							createNeedItems[i].getItemId());
					int selfCount = 0;
					if (item != null) {
						selfCount = item.getItem().getCount();
					}
					// Owned count is zero when storage has no entry for the item.
					materialCountSelf[index] = selfCount;
					// 所需材料数量
					materialCountNeed[index] = createNeedItems[i].getCount();
					materialCounts[index] = selfCount + "/"
							+ createNeedItems[i].getCount();
					// Only ever lowers the flag, combining material sufficiency with the capital,
					// gold and no-founding checks from initNationData. Example: need 5 and own 3
					// gives "3/5" and disables creation.
					if (canCreateNation
							&& (materialItems[index] == null || selfCount < createNeedItems[i]
									.getCount())) {
						canCreateNation = false;
					}
					index++;
					// At most four slots. Required items beyond the fourth are neither shown nor
					// checked.
					if (index >= 4)
						break;
				}
			}
		}
		refreshText();
	}

	private CreateNationBean myCreateNation;

	/**
	 * Computes eligibility in order: at least one capital, enough gold, and no founding already in
	 * progress. Then it fills the materials and toggles the countdown clip and join button.
	 */
	private void initNationData() {
		// 拥有的都城数量
		if (response.getMyCapitalCitys() != null) {
			// capitalCount keeps its previous value when the response has no capital array.
			capitalCount = response.getMyCapitalCitys().length;
		}
		canCreateNation = (response.getMyCapitalCitys() != null && response
				.getMyCapitalCitys().length > 0);
		if (canCreateNation) {
			canCreateNation = (Resources.getInstance().getBean().getGold() >= response
					.getCreateNeedGold());
		}

		if (canCreateNation) {
			canCreateNation = myCreateNation == null;
		}
		initMaterialData();

		// When a founding is in progress, the countdown clip is shown and joining is hidden. The
		// army count and all three countdowns are set only on this path.
		if (myCreateNation != null) {
			getUI().getComponent(LABEL_CLIP_TIME).setVisiable(true);
			getUI().getComponent(LABEL_BUTTON_JOIN_NATION).setVisiable(false);

			// 进攻义军数量
			remainArmyCount = myCreateNation.getRemainNpcAttacks();
			setMyCreateNationData();
		} else {
			getUI().getComponent(LABEL_CLIP_TIME).setVisiable(false);
			getUI().getComponent(LABEL_BUTTON_JOIN_NATION).setVisiable(true);
		}
	}

	/**
	 * For each slot that has an item name, shows either its fulfill or its deficiency text. A slot
	 * without a name has its whole material bar hidden. The create button's enabled state is
	 * applied last.
	 */
	private void refreshText() {
		if (materialItems != null) {
			if (materialItems[0] != null) {
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_1).setVisiable(
						materialCountSelf[0] >= materialCountNeed[0]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1).setVisiable(
						materialCountSelf[0] < materialCountNeed[0]);
			} else {
				getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			}
			if (materialItems[1] != null) {
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_2).setVisiable(
						materialCountSelf[1] >= materialCountNeed[1]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2).setVisiable(
						materialCountSelf[1] < materialCountNeed[1]);
			} else {
				getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			}
			if (materialItems[2] != null) {
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_3).setVisiable(
						materialCountSelf[2] >= materialCountNeed[2]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_3).setVisiable(
						materialCountSelf[2] < materialCountNeed[2]);
			} else {
				getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
			}
			if (materialItems[3] != null) {
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_4).setVisiable(
						materialCountSelf[3] >= materialCountNeed[3]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_4).setVisiable(
						materialCountSelf[3] < materialCountNeed[3]);
			} else {
				getUI().getComponent(LABEL_COM_MATERIAL_4).setVisiable(false);
			}
		} else {
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_4).setVisiable(false);
		}
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_CREATE_NATION))
				.setEnable(canCreateNation);
	}

	private String foundTimeText = "", attackTimeText = "", protectTimeText = "";

	/**
	 * Each countdown is recomputed from its absolute target time on every call, so the result does
	 * not depend on how often update runs. Example: a target 90,500 ms ahead gives 90 seconds,
	 * because integer division truncates.
	 */
	private void refreshTime() {
		if (remainFoundCD > 0) {
			remainFoundCD = (int) ((myCreateNation.getFinishTime() - Time
					.getInstance().currentTimeMills()) / 1000);
			remainFoundCD = Math.max(remainFoundCD, 0);
			foundTimeText = StringUtil.getTime(remainFoundCD);
		}
		if (remainAttackCD > 0) {
			remainAttackCD = (int) ((myCreateNation.getNextNpcTime() - Time
					.getInstance().currentTimeMills()) / 1000);
			remainAttackCD = Math.max(remainAttackCD, 0);
			attackTimeText = StringUtil.getTime(remainAttackCD);
		}
		if (remainProtectCD > 0) {
			remainProtectCD = (int) ((myCreateNation.getProtectTime() - Time
					.getInstance().currentTimeMills()) / 1000);
			remainProtectCD = Math.max(remainProtectCD, 0);
			protectTimeText = StringUtil.getTime(remainProtectCD);
		}
	}

	/**
	 * Starts the attack countdown no matter what it held before, even a zero that refreshTime
	 * would no longer touch.
	 */
	private void setArmyAttackTime(long nextTime) {
		remainAttackCD = (int) ((nextTime - Time.getInstance().currentTimeMills()) / 1000);
		remainAttackCD = Math.max(remainAttackCD, 0);
		attackTimeText = StringUtil.getTime(remainAttackCD);
	}

	/**
	 * Sets all three countdowns from the current myCreateNation; callers must ensure it is
	 * non-null.
	 */
	private void setMyCreateNationData() {
		// 建国时间
		setNationCreateTime(myCreateNation.getFinishTime());
		// 进攻义军CD
		setArmyAttackTime(myCreateNation.getNextNpcTime());
		// 建设新王城保护CD
		setProtectTime(myCreateNation.getProtectTime());
	}

	private void setNationCreateTime(long finishTime) {
		remainFoundCD = (int) ((finishTime - Time.getInstance()
				.currentTimeMills()) / 1000);
		remainFoundCD = Math.max(remainFoundCD, 0);
		foundTimeText = StringUtil.getTime(remainFoundCD);
	}

	private void setProtectTime(final long protectTime) {
		remainProtectCD = (int) ((protectTime - Time.getInstance()
				.currentTimeMills()) / 1000);
		remainProtectCD = Math.max(remainProtectCD, 0);
		protectTimeText = StringUtil.getTime(remainProtectCD);
	}

	/**
	 * Text field showing the description. Pointer events are forwarded to it by hand below, with a
	 * 0,0 offset.
	 */
	private TextFieldComponent desCom;

	@Override
	protected void init(final UI ui, Hashtable params, int width, int height) {
		// The handler is added before any other setup and removed in release.
		EventHandlerManager.getInstance().addHandler(handler);
		desCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE);
		desCom.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_1))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_2))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_3))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_4))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_1))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_2))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_3))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_4))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_3))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_4))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CAPITAL_COUNT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_IN_LEGION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ARMY_COUNT))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME_FOUND))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME_ATTACK))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME_PROTECT))
				.setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_1)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_2)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_3)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_4)).setModel(this);

		// Runs after the models are bound because it looks up and toggles components through
		// getUI().
		initNationData();

		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath() + "ui-nation.properties", "utf-8");
			// Set after Properties.create succeeds, so the description stays null if that call
			// throws.
			createNationDes = response.getDesc();
			yesStr = properties.getProperties("nation_create.是");

			noStr = properties.getProperties("nation_create.否");
			haveMilitaryTemp = properties.getProperties("nation_create.有战局不能建国");
			haveLegionTemp = properties.getProperties("nation_create.有军团不能建国");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Draws frame 0 of the slot's icon centred in the clip rectangle. Example: w=60 and an icon
	 * width of 40 give startX = x + 10. Empty slots draw nothing.
	 */
	@Override
	public void paintOnComponent(Component com, boolean isSelect, Graphics g,
			int x, int y, int w, int h) {
		if (LABEL_CLIP_ICON_1.equals(com.getLabel())) {
			if (materialIcons[0] != null) {
				int startX = (w - materialIcons[0].getWidth(0)) / 2 + x;
				int startY = (h - materialIcons[0].getHeight(0)) / 2 + y;
				materialIcons[0].paint(g, startX, startY, 0);
			}
		} else if (LABEL_CLIP_ICON_2.equals(com.getLabel())) {
			if (materialIcons[1] != null) {
				int startX = (w - materialIcons[1].getWidth(0)) / 2 + x;
				int startY = (h - materialIcons[1].getHeight(0)) / 2 + y;
				materialIcons[1].paint(g, startX, startY, 0);
			}
		} else if (LABEL_CLIP_ICON_3.equals(com.getLabel())) {
			if (materialIcons[2] != null) {
				int startX = (w - materialIcons[2].getWidth(0)) / 2 + x;
				int startY = (h - materialIcons[2].getHeight(0)) / 2 + y;
				materialIcons[2].paint(g, startX, startY, 0);
			}
		} else if (LABEL_CLIP_ICON_4.equals(com.getLabel())) {
			if (materialIcons[3] != null) {
				int startX = (w - materialIcons[3].getWidth(0)) / 2 + x;
				int startY = (h - materialIcons[3].getHeight(0)) / 2 + y;
				materialIcons[3].paint(g, startX, startY, 0);
			}
		}
	}

	@Override
	protected void pointerDragged(int x, int y) {
		// The field gets the event first, then the base view handles the same event.
		desCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		desCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		desCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	@Override
	protected void release() {
		// Removing the handler stops server replies from updating this view after it is closed.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	private String createNationDes;

	@Override
	public String getContent(TextFieldComponent com) {
		if (LABEL_TEXT_DESCRIBE.equals(com.getLabel())) {
			return createNationDes;
		}
		return "";
	}

	@Override
	public String getText(TextComponent com) {
		// The gold cost needs a response. Without one this branch falls through to the empty
		// string at the end.
		if (LABEL_TEXT_GOLD.equals(com.getLabel())) {
			if (response != null) {
				return String.valueOf(response.getCreateNeedGold());
			}
		} else if (LABEL_TEXT_MATERIAL_1.equals(com.getLabel())) {
			return materialItems[0] != null ? materialItems[0] : "";
		} else if (LABEL_TEXT_MATERIAL_2.equals(com.getLabel())) {
			return materialItems[1] != null ? materialItems[1] : "";
		} else if (LABEL_TEXT_MATERIAL_3.equals(com.getLabel())) {
			return materialItems[2] != null ? materialItems[2] : "";
		} else if (LABEL_TEXT_MATERIAL_4.equals(com.getLabel())) {
			return materialItems[3] != null ? materialItems[3] : "";
		} else if (LABEL_TEXT_COUNT_FULFILL_1.equals(com.getLabel())
				|| LABEL_TEXT_COUNT_DEFICIENCY_1.equals(com.getLabel())) {
			return materialCounts[0] != null ? materialCounts[0] : "";
		} else if (LABEL_TEXT_COUNT_FULFILL_2.equals(com.getLabel())
				|| LABEL_TEXT_COUNT_DEFICIENCY_2.equals(com.getLabel())) {
			return materialCounts[1] != null ? materialCounts[1] : "";
		} else if (LABEL_TEXT_COUNT_FULFILL_3.equals(com.getLabel())
				|| LABEL_TEXT_COUNT_DEFICIENCY_3.equals(com.getLabel())) {
			return materialCounts[2] != null ? materialCounts[2] : "";
		} else if (LABEL_TEXT_COUNT_FULFILL_4.equals(com.getLabel())
				|| LABEL_TEXT_COUNT_DEFICIENCY_4.equals(com.getLabel())) {
			return materialCounts[3] != null ? materialCounts[3] : "";
		} else if (LABEL_TEXT_CAPITAL_COUNT.equals(com.getLabel())) {
			return String.valueOf(capitalCount);
		} else if (LABEL_TEXT_IN_LEGION.equals(com.getLabel())) {
			// Returns noStr when the player's legion title is at least 1 and yesStr otherwise.
			// That is the same threshold touchAction uses to refuse creation.
			return Player.getInstance().getBean().getLegionTitle() >= 1 ? noStr
					: yesStr;
		} else if (LABEL_TEXT_ARMY_COUNT.equals(com.getLabel())) {
			return String.valueOf(remainArmyCount);
		} else if (LABEL_TEXT_TIME_FOUND.equals(com.getLabel())) {
			return foundTimeText;
		} else if (LABEL_TEXT_TIME_ATTACK.equals(com.getLabel())) {
			return attackTimeText;
		} else if (LABEL_TEXT_TIME_PROTECT.equals(com.getLabel())) {
			return protectTimeText;
		}
		return "";
	}

	@Override
	protected void touchAction(final Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_CREATE_NATION.equals(com.getLabel())) {
					// Creation is refused with a dialog if any march is active, counting military
					// situations plus defended armies. It is also refused if the player holds a
					// legion title of 1 or more. Only then does the list of the player's capitals
					// open.
					MarchBean[] onMilitary = BattleSituationManager
							.getInstance().getMilitarySituation();
					int count = 0;
					if (onMilitary != null) {
						count = onMilitary.length;
					}
					MarchBean[] onDefend = BattleSituationManager.getInstance()
							.getArmyDefendedData();
					if (onDefend != null) {
						count = count + onDefend.length;
					}
					if (count > 0) {
						getParent().addView(new InfoDialogView(haveMilitaryTemp));
					} else {
						if (Player.getInstance().getBean().getLegionTitle() >= 1) {
							getParent().addView(
									new InfoDialogView(haveLegionTemp));
						}

						else {
							getParent().addView(
									new NationCanCreateListView(response
											.getMyCapitalCitys()));
						}
					}
				} else if (LABEL_BUTTON_JOIN_NATION.equals(com.getLabel())) {
					getParent().addView(
							new NationCanJoinListView(response
									.getCreateNations(), response
									.getJoinNeedGold()));
				}
			}
		}
	}

	@Override
	protected void update() {
		super.update();
		if (myCreateNation != null) {
			refreshTime();
		}
	}
}
