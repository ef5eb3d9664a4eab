/*
 * Builds display text for battle stations, legion battles and marches from templates in
 * ui-battle.properties, and opens one of two situation tabs in a ViewManager. The singleton loads
 * the properties and tab names once in its constructor. The text methods fill ${...} placeholders
 * with hero, city, fief, field and sweep names looked up through CityInfo, FieldInfo, SweepInfo
 * and FieldManager. open records the manager, view and tab index, then swaps the given view for
 * the tab's view.
 */
package com.lorlevo.battle.object;

import com.common.valueObject.BattleResourcePointBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.ResourcePointBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SweepBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.ArmyDefendedView;
import com.lorlevo.battle.view.SituationView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.sweep.object.SweepInfo;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class BattleSituationViewManager {
	private ViewManager manager;
	/**
	 * Index of the tab last opened; it is -1 until open is called.
	 */
	public int index = -1;
	private Properties properties;
	private static BattleSituationViewManager instance;
	private View view;
	private String[] tabNames;

	public static BattleSituationViewManager getInstance() {
		if (instance == null) {
			instance = new BattleSituationViewManager();
		}
		return instance;
	}

	private BattleSituationViewManager() {
		// If loading throws IOException, the exception is only printed, and properties and
		// tabNames stay null.
		try {
			this.properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-battle.properties", "utf-8");
			// Tab names come from a single comma-separated property; getTabNames returns this
			// array itself.
			tabNames = TextUtil.split(properties.getProperties("battle_situation.标签列表"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getBattleStationInfo(BattleStationBean bb) {
		// Stays empty when bb or its target is null. Otherwise the first non-null target kind,
		// checked in the order fief, city, field, resource point, sweep, decides the text.
		String re = "";
		if (bb != null) {
			String name = bb.getFirstHeroName();
			FiefInfoBean form = bb.getStartFief();
			BattleTargetBean tb = bb.getTarget();
			if (tb != null) {
				if (tb.getFief() != null) {
					FiefInfoBean fief = tb.getFief();
					String pp = "";
					// The template depends on whether FieldManager reports the fief as the
					// player's own. Both templates are filled with ${startName}, ${form} (the
					// origin city name), ${ownName} and ${target}.
					if (FieldManager.getInstance().isMyFief(fief.getFiefId())) {// 我的封地被攻击
						pp = properties.getProperties("我的封地被掠夺");
					} else {// 他人封地被攻击
						pp = properties.getProperties("他人封地被掠夺");
					}

					re = pp;
					re = TextUtil.replace(re, "${startName}", name);
					re = TextUtil.replace(re, "${form}", CityInfo
							.getInstance().getName(form.getCityId()));
					re = TextUtil.replace(re, "${ownName}", fief.getOwnerName());
					re = TextUtil.replace(re, "${target}", fief.getFiefName());

				} else if (tb.getCity() != null) {
					SimpleCityBean city = tb.getCity();
					String pp = "";
					// A city counts as the player's when the player holds a fief in it.
					if (FieldManager.getInstance().haveFiefInCity(city.getId())) {// 我的城池被攻击
						pp = properties.getProperties("我的城池被攻击");
					} else {// 他人城池被攻击
						pp = properties.getProperties("他人城池被攻击");
					}
					re = pp;
					re = TextUtil.replace(re, "${startName}", name);
					re = TextUtil.replace(re, "${form}", CityInfo
							.getInstance().getName(form.getCityId()));
					re = TextUtil.replace(re, "${target}", CityInfo
							.getInstance().getName(city.getId()));

				} else if (tb.getField() != null) {
					SimpleFieldBean field = tb.getField();
					String pp = properties.getProperties("野地掠夺");

					re = pp;
					re = TextUtil.replace(re, "${startName}", name);
					re = TextUtil.replace(re, "${form}", CityInfo
							.getInstance().getName(form.getCityId()));
					re = TextUtil.replace(re, "${target}", FieldInfo
							.getInstance().getName(field.getType()));

				} else if (tb.getResourcePoint() != null) {
					BattleResourcePointBean rp = tb.getResourcePoint();
					ResourcePointBean point = rp.getPoint();
					SimpleFieldBean field = rp.getField();
					// With no point data the result stays empty. A non-empty player name is added
					// in parentheses after the field name.
					if (point != null) {
						if (point.getPlayerName() != null&&!"".equals(point.getPlayerName())) {
							re = "【占领】" + name + "(" + CityInfo.getInstance().getName(
									form.getCityId())
									+ ")对"
									+ FieldInfo.getInstance().getName(
											field.getType())
									+ "("
									+ point.getPlayerName() + ")" + "发起了占领";
						} else {
							re = "【占领】" + name + "(" + CityInfo.getInstance().getName(
									form.getCityId())
									+ ")对"
									+ FieldInfo.getInstance().getName(
											field.getType()) + "发起了占领";
						}
					}
				} else if (tb.getSweep() != null) {// 扫荡
					SweepBean sb = tb.getSweep();
					// The sweep type is turned into a display name through SweepInfo before being
					// built into the text.
					String type = SweepInfo.getInstance().getName(sb.getType());

					re = "【扫荡】" + name
							+ "(" + CityInfo.getInstance().getName(form.getCityId())
							+ ")" + "对" + type + "发起了扫荡";
				}
			}
		}
		return re;
	}

	public String getLegionBattleInfo(LegionBattleStationBean bb) {

		// bb is used without a null check, so callers must pass a non-null bean.
		String pp = properties.getProperties("军团战");
		pp = TextUtil.replace(pp, "${attack.legion}", bb.getAttackLegionName());
		pp = TextUtil.replace(pp, "${defend.legion}", bb.getDefendLegionName());
		return pp;
	}

	/**
	 * Returns "" when bb or its target is null. targetString comes from the fief name, city name
	 * or field type name. targetName is set only for a fief target; it chooses the fief variants
	 * of the recall and join templates and fills ${ownName}.
	 */
	public String getMarchInfo(MarchBean bb) {
		String pp = null;
		if (bb != null) {
			String name = bb.getFirstHeroName();
			BattleTargetBean tb = bb.getTarget();
			if (tb != null) {
				String targetString = null;
				String targetName = null;
				if (tb.getFief() != null) {
					FiefInfoBean fief = tb.getFief();
					targetString = fief.getFiefName();
					targetName = fief.getOwnerName();
				} else if (tb.getCity() != null) {
					SimpleCityBean city = tb.getCity();
					targetString = CityInfo.getInstance().getName(city.getId());
				} else if (tb.getField() != null) {
					SimpleFieldBean field = tb.getField();
					targetString = FieldInfo.getInstance().getName(
							field.getType());
				}

				// Type 2 uses the stationing template, 1 the dispatch template and 4 the recall
				// template; every other type uses the join-battle templates.
				if (bb.getType() == 2) { // 驻扎
					pp = properties.getProperties("驻扎");
				} else {
					if (bb.getType() == 1) { // 派遣
						pp = properties.getProperties("派遣");
					} else {
						if (bb.getType() == 4) { // 召回
							if (targetName != null) {
								pp = properties.getProperties("封地召回");
							} else {
								pp = properties.getProperties("召回");
							}
						} else { // 参战
							if (targetName != null) {
								pp = properties.getProperties("封地参战");
							} else {
								pp = properties.getProperties("参战");
							}
						}
					}
				}
				pp = TextUtil.replace(pp, "${startName}", name);
				pp = TextUtil.replace(pp, "${target}", targetString);
				if (targetName != null) {
					pp = TextUtil.replace(pp, "${ownName}", targetName);
				}
				return pp;
			}
		}
		return "";
	}

	public String[] getTabNames() {
		return this.tabNames;
	}

	/**
	 * The given view is removed before the tab's view is added. Index 0 adds SituationView, 1 adds
	 * ArmyDefendedView built from the current defences and the properties, and any other index
	 * only removes.
	 */
	public void open(ViewManager manager, View view, int index) {
		this.manager = manager;
		this.view = view;
		this.index = index;
		if (view != null) {
			this.manager.removeView(view);
		}
		switch (index) {
		case 0:
			this.manager.addView(new SituationView());
			break;
		case 1:
			this.manager.addView(new ArmyDefendedView(BattleSituationManager
					.getInstance().getArmyDefendedData(), properties));
			break;
		}
	}

	public void switchTo(ViewManager manager, int index) {
		// Passing null skips the removal step, so the caller's current view stays in the manager.
		open(manager, null, index);
	}
}
