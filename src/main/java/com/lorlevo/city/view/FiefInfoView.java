/*
 * Shows a detail panel for one fief and lets the player close it or start a plunder. The
 * constructor only stores the nation data and the fief bean. init loads the icon and text
 * resources, binds the six text labels to this object as their model and then fills the display
 * strings. getText hands those strings back per label, and touchAction turns button taps into
 * views added to or removed from the parent.
 */
package com.lorlevo.city.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FiefMission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 封地信息界面
 */
public class FiefInfoView extends DefaultView implements TextModel {

	/**
	 * Nation that owns the fief; init hides the plunder button when this equals the player's own
	 * nation id.
	 */
	private int nationId;
	/**
	 * These label constants must match the component labels in the fief_info.bin layout, because
	 * init and getText look components up by these exact strings.
	 */
	private String LABEL_CLIP_ICON = "图标";
	private String LABEL_TEXT_TITLE = "标题";
	// 封地状态
	private String LABEL_TEXT_STATUS = "状态";
	private String LABEL_TEXT_NATION = "国家";
	private String LABEL_TEXT_PLACE = "所在";
	// 封地名称
	private String LABEL_TEXT_FIELD = "封地名称";
	// 封地等级
	private String LABEL_TEXT_LEVEL = "等级";
	// 封地君王
	private String LABEL_TEXT_LORD = "君主";
	private String LABEL_BUTTON_CLOSE = "关闭";
	// 掠夺按钮
	private String LABEL_BUTTON_PLUNDER = "掠夺";
	/**
	 * Tip shown in the confirmation dialog before plundering; init reads it from
	 * language_fight.properties.
	 */
	private String loseTip;
	private String field = "";
	private String level = "";
	// 当前状态
	private String status = "";
	// 国家名称
	private String nation = "";
	private String nationFlag = "";
	// 位于
	private String city = "";
	/**
	 * Template with ${name} and ${level} placeholders, loaded in init, that getCurrFiefData turns
	 * into the lord text.
	 */
	private String nameFormat;
	private String title;
	// 君王
	private String lord = "";

	private FiefInfoBean bean;

	public FiefInfoView(int nationId, String nation, String nationFlag, FiefInfoBean bean) {
		super("fief_info.bin");
		this.nationId = nationId;
		this.nation = nation;
		this.nationFlag = nationFlag;
		this.bean = bean;

	}

	/**
	 * Builds the display strings from the bean, and it needs nameFormat, so it must run after init
	 * has read the properties. With nation A and flag B the nation text becomes A(B), while an
	 * empty or null flag leaves the nation as given. With a template such as ${name} Lv${level},
	 * owner X at level 12 gives X Lv12.
	 */
	private void getCurrFiefData() {
		field = bean.getFiefName();
		level = String.valueOf(bean.getLevel());
		status = FieldInfo.getInstance().getStatusName(bean.getStatus());
		city = CityInfo.getInstance().getName(bean.getCityId());
		if (nationFlag != null && !"".equals(nationFlag)) {
			nation = new StringBuffer(String.valueOf(nation)).append("(").append(nationFlag).append(")").toString();
		}
		lord = nameFormat;
		lord = TextUtil.replace(lord, "${name}", bean.getOwnerName());
		lord = TextUtil.replace(lord, "${level}", String.valueOf(bean.getOwnerLevel()));
	}

	/**
	 * Picks the string by comparing the component's label with each text constant in turn; any
	 * other label, such as the title, gets an empty string.
	 */
	public String getText(TextComponent component) {
		return component.getLabel().equals(LABEL_TEXT_FIELD) ? field
				: component.getLabel().equals(LABEL_TEXT_LEVEL) ? level
						: component.getLabel().equals(LABEL_TEXT_LORD) ? lord
								: component.getLabel().equals(LABEL_TEXT_NATION) ? nation
										: component.getLabel().equals(LABEL_TEXT_PLACE) ? city
												: component.getLabel().equals(LABEL_TEXT_STATUS) ? status : "";
	}

	@Override
	protected void init(UI ui, Hashtable ht, int w, int h) {
		try {
			IconUtil.setToPaint(ht, ui, FiefInfo.getInstance().getIcon(bean.getLevel(), getImages()), this);
			// If any step here throws IOException, the remaining steps are skipped, so the text
			// models stay unbound and the display strings keep their empty defaults.
			loseTip = Properties.create(GameMIDlet.getLanguagePath() + "language_fight.properties", "utf-8").getProperties("免战取消提示");
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8");
			title = p.getProperties("field_select.标题");
			nameFormat = p.getProperties("field_select.玩家名称格式");

			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLACE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(this);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_PLUNDER)).setVisiable(Player.getInstance().getBean().getNationId() != nationId);

			// Runs last, because the lord text depends on nameFormat having been read above.
			getCurrFiefData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void release() {
		super.release();
	}

	public void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) obj;
			// Buttons without a label are ignored, which also keeps the equals calls below from
			// running on null.
			if (bc.getLabel() != null) {
				if (bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					// Closing only detaches this view from its parent.
					getParent().removeView(this);
				} else if (bc.getLabel().equals(LABEL_BUTTON_PLUNDER)) {
					// buff type 4: ask for confirmation before attacking
					if (Player.getInstance().getBufferByType(4) != null) {
						// The confirm branch repeats the mission setup of the direct branch below,
						// so any change to how a plunder starts must be made in both places.
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

							public void confirmAction(ConfirmDialogView dialog) {
								FiefMission mis = new FiefMission(bean, null);
								// fiefCanBattle decides whether the player first picks heroes or
								// goes straight to the battle adjustment menu; both views get the
								// same mission.
								if (FieldManager.getInstance().fiefCanBattle()) {
									getParent().addView(new HeroSelectListView(mis));
								} else {
									getParent().addView(new BattleAdjustMenuView(mis));
								}
							}

							public String getTip() {

								return loseTip;
							}
						}));
					} else {
						FiefMission mis = new FiefMission(bean, null);
						if (FieldManager.getInstance().fiefCanBattle()) {
							getParent().addView(new HeroSelectListView(mis));
						} else {
							getParent().addView(new BattleAdjustMenuView(mis));
						}
					}
				}
			}
		}
	}

}
