/*
 * Shows one battle-report mail. The constructor turns the mail's drop result into display strings.
 * init then binds this object as the model of the labelled components, so getText and getContent
 * answer by component label. touchAction handles the close, delete, playback and counterattack
 * buttons. Playback reuses the cached report text or, after pushing a LoadingView, asks the server
 * for it; the handler registered in init (and removed in release) pops that view and opens the
 * battle field. Counterattack may first show a confirmation, then opens hero selection or battle
 * adjustment depending on FieldManager.
 */
package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MailBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FiefMission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 战报邮件界面类。
 */
public class BattleReportMailView extends DefaultView implements TextModel, TextFieldModel {

	// 铜钱值
	private String copper;

	// 粮食值
	private String food;

	// 经验值
	private String experience;

	// 战功值
	private String prestige;

	// 战报内容
	private String battleDate;

	// 免战取消提示语
	private String loseTip;

	// 界面文字：标题
	private final String LABEL_TEXT_TITLE = "标题";

	// 界面文字：时间
	private final String LABEL_TEXT_TIME = "时间";

	// 界面文字：铜钱
	private final String LABEL_TEXT_COPPER = "铜钱";

	// 界面文字：粮食
	private final String LABEL_TEXT_FOOD = "粮食";

	// 界面文字：经验
	private final String LABEL_TEXT_EXPERIENCE = "经验";

	// 界面文字：战功
	private final String LABEL_TEXT_PRESTIGE = "战功";

	// 界面文字：道具1
	private final String LABEL_TEXT_ITEM_1 = "道具1";

	// 界面文字：道具2
	private final String LABEL_TEXT_ITEM_2 = "道具2";

	// 界面文字：道具3
	private final String LABEL_TEXT_ITEM_3 = "道具3";

	// 界面文字：内容
	private final String LABEL_TEXT_CONTENT = "内容";

	// 界面文字：关闭按钮
	private final String LABEL_BUTTON_CLOSE = "关闭";

	// 界面文字：删除按钮
	private final String LABEL_BUTTON_DELETE = "删除";

	// 界面文字：回放按钮
	private final String LABEL_BUTTON_PLAYBACK = "回放";

	// 界面文字：反击按钮
	private final String LABEL_BUTTON_COUNTERATTACK = "反击";

	/**
	 * Content text field, stored in init so pointer events can be forwarded to it; null before
	 * init, which the pointer methods check.
	 */
	private TextFieldComponent textFieldComponent;

	// 邮件道具条目集合
	private String[] itemDrops = new String[3];

	/**
	 * Network callback for report content; it only receives events between init, which registers
	 * it, and release, which unregisters it.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		// 战报内容返回
		public void onBattleGetReportContentRes(BattleReportResponse response) {
			// Pops the current top view, which is expected to be the LoadingView pushed just
			// before battle_getReportContent was sent.
			getParent().removeView(getParent().getCurrentView());

			// 处理返回结果
			if (response.get_ok() == 1) {
				// On success with null or empty contents nothing opens and battleDate stays unset,
				// so the next playback tap sends the request again.
				if (response.getContents() != null && response.getContents().length > 0) {
					// The content pieces are joined with no separator, e.g. ["ab", "cd"] becomes
					// "abcd".
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < response.getContents().length; i++) {
						buffer.append(response.getContents()[i]);
					}

					// Cached so later playback taps open the battle field directly without a
					// network round trip.
					battleDate = buffer.toString();
					getParent().addView(new BattleFieldView(battleDate, true));
				}
			} else {
				// On failure the server's error message is shown instead of the battle field.
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};

	// 选中邮件条目对象
	private MailBean mailBean;

	// 战报中的战利品掉落
	private DropResult battleDrop;

	// 邮件视图
	private MailView instance;

	/**
	 * Language properties kept only to pass on to DeleteMailView.
	 */
	private Properties properties;

	/**
	 * 构造战报邮件界面类。
	 * @param mail 邮件对象
	 * @param instance 邮件视图对象
	 * @param properties 语言配置文件信息
	 */
	public BattleReportMailView(MailBean mail, MailView instance, Properties properties) {
		// Layout resource that supplies the labelled components looked up in init.
		super("mail_battle_report.bin");

		mailBean = mail;
		// May be null; getBattleDrop handles that case.
		battleDrop = mail.getBattleResult();
		this.instance = instance;
		this.properties = properties;

		// Must run after battleDrop is assigned, since it reads that field to fill the display
		// strings.
		getBattleDrop();
	}

	/**
	 * 获取战报中的战利品掉落。
	 */
	private void getBattleDrop() {
		// With no drop result the four amounts show as empty strings and all three item slots stay
		// null.
		if (battleDrop == null) {
			copper = "";
			food = "";
			experience = "";
			prestige = "";
			return;
		}

		// 获取铜钱，粮食，经验值，战功
		copper = String.valueOf(battleDrop.getCopper());
		food = String.valueOf(battleDrop.getFood());
		experience = String.valueOf(battleDrop.getExp());
		prestige = String.valueOf(battleDrop.getPrestige());

		// 获取道具
		PlayerItem[] items = battleDrop.getItems();

		// 获取装备
		KeyValueBean[] equips = battleDrop.getEquips();

		// Next free slot in itemDrops, shared by items first and then equipment.
		int count = 0;

		// 获取道具（类型未知时该位置仍被占用）
		if (items != null) {
			// Caps items at the three slots, e.g. 5 items fill slots 0 to 2 and the rest are
			// dropped.
			int size = items.length > itemDrops.length ? itemDrops.length : items.length;
			for (int i = 0; i < size; i++) {
				ItemType itemType = ItemTypeManager.getInstance().getType(items[i].getItemId());
				// An unknown item type leaves its slot null, but count still advances, so later
				// drops do not move up into that slot.
				if (itemType != null && itemType.getName() != null) {
					itemDrops[count] = new StringBuffer(itemType.getName()).append("x").append(items[i].getCount()).toString();
				}
				count++;
			}
		}

		// 获取装备（类型未知时该位置仍被占用）
		if (equips != null) {
			// Equipment only gets the slots left after items: with 2 items one equip is shown,
			// with 3 items size is 0 and the loop is skipped.
			int size = equips.length > itemDrops.length - count ? itemDrops.length - count : equips.length;
			for (int i = 0; i < size; i++) {
				EquipType equipType = EquipManager.getInstance().getType(equips[i].getId());
				if (equipType != null && equipType.getBean().getName() != null) {
					itemDrops[count] = new StringBuffer(equipType.getBean().getName()).append("x")
							.append(equips[i].getValue()).toString();
				}
				count++;
			}
		}
	}

	/**
	 * Only the content field is bound to this model; any other label gets an empty string.
	 */
	public String getContent(TextFieldComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_CONTENT)) {
			return mailBean.getContent();
		}
		return "";
	}

	/**
	 * Dispatches on the component label; item slots may return null when fewer than three drops
	 * were named.
	 */
	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_TITLE)) {
			return mailBean.getTitle();
		} else if (com.getLabel().equals(LABEL_TEXT_TIME)) {
			return MailManager.getInstance().getSendTime(mailBean);
		} else if (com.getLabel().equals(LABEL_TEXT_COPPER)) {
			return copper;
		} else if (com.getLabel().equals(LABEL_TEXT_FOOD)) {
			return food;
		} else if (com.getLabel().equals(LABEL_TEXT_EXPERIENCE)) {
			return experience;
		} else if (com.getLabel().equals(LABEL_TEXT_PRESTIGE)) {
			return prestige;
		} else if (com.getLabel().equals(LABEL_TEXT_ITEM_1)) {
			return itemDrops[0];
		} else if (com.getLabel().equals(LABEL_TEXT_ITEM_2)) {
			return itemDrops[1];
		} else if (com.getLabel().equals(LABEL_TEXT_ITEM_3)) {
			return itemDrops[2];
		} else {
			return "";
		}
	}

	/**
	 * Registers the network handler before any request can be sent from this view, and loads the
	 * confirmation tip used by counterattack.
	 */
	protected void init(UI ui, Hashtable view, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		try {
			// On IOException loseTip stays null, so the counterattack confirmation dialog would
			// get a null tip.
			loseTip = Properties.create(
					GameMIDlet.getLanguagePath() + "language_fight.properties",
					"UTF-8").getProperties(
					"免战取消提示");
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		// The time label is bound only when not on the small machine type.
		if (!GameMIDlet.isMinMachineType) {
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EXPERIENCE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_3)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT)).setModel(this);

		// Kept so the pointer methods below can forward drags and presses to the content field.
		textFieldComponent = (TextFieldComponent) ui.getComponent(LABEL_TEXT_CONTENT);

		// 设置反击按钮是否可见
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_COUNTERATTACK)).setVisiable(mailBean.getEnemyFief() != null);
	}

	/**
	 * Forwards the event to the content field with zero offsets before the default handling, so
	 * the field receives the drag along with the rest of the view.
	 */
	protected void pointerDragged(int x, int y) {
		if (textFieldComponent != null)
			textFieldComponent.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		if (textFieldComponent != null)
			textFieldComponent.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (textFieldComponent != null)
			textFieldComponent.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Unregisters the handler so a late report response no longer reaches this view.
	 */
	protected void release() {
		super.release();

		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) object;
			if (com.getLabel() != null) {
				// 关闭按钮
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					// Removes only this view; the MailView underneath stays.
					getParent().removeView(this);
				} 

				// 删除按钮
				else if (com.getLabel().equals(LABEL_BUTTON_DELETE)) {
					// Sets deleteType to 3 on the owning MailView before opening the delete dialog
					// with the same type and this mail's id.
					instance.deleteType = 3;
					getParent().addView(new DeleteMailView(instance.deleteType, mailBean.getMailId(), properties));
				} 

				// 回放按钮
				else if (com.getLabel().equals(LABEL_BUTTON_PLAYBACK)) {
					// Without a report id there is nothing to play back, so the tap is ignored.
					if (mailBean.getBattleReport() == null || "".equals(mailBean.getBattleReport())) {
						return;
					}

					// No cached text yet: show loading and request it; the reply is handled
					// asynchronously by the handler above.
					if (battleDate == null || "".equals(battleDate)) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().battle_getReportContent(
								mailBean.getBattleReport());
					} else {
						getParent().addView(new BattleFieldView(battleDate, true));
					}
				} 

				// 反击按钮
				else if (com.getLabel().equals(LABEL_BUTTON_COUNTERATTACK)) {
					// Guards the case of no enemy fief, matching the visibility rule set in init.
					if (mailBean.getEnemyFief() == null) {
						return;
					}
					// When the player has a buffer of type 4, the counterattack first goes through
					// a confirmation dialog showing loseTip; otherwise it starts at once.
					if (Player.getInstance().getBufferByType(4) != null) {
						getParent().addView(
								new ConfirmDialogView(new ConfirmDialogModel() {

									public void confirmAction(
											ConfirmDialogView view) {
										FiefMission mission = new FiefMission(
												mailBean.getEnemyFief(), null);
										// fiefCanBattle decides between opening hero selection and
										// opening the battle adjustment menu for the same mission.
										if (FieldManager.getInstance()
												.fiefCanBattle()) {
											getParent().addView(
													new HeroSelectListView(
															mission));
										} else {
											getParent()
													.addView(
															new BattleAdjustMenuView(
																	mission));
										}
									}

									public String getTip() {
										return loseTip;
									}

								}));
					} else {
						// Same mission path as the confirmation branch, taken without asking.
						FiefMission mission = new FiefMission(mailBean
								.getEnemyFief(), null);
						if (FieldManager.getInstance().fiefCanBattle()) {
							getParent().addView(new HeroSelectListView(mission));
						} else {
							getParent().addView(
									new BattleAdjustMenuView(mission));
						}
					}
				}
			}
		}
	}

}
