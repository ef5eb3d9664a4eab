/*
 * Keeps the client's battle situation in step with server events: marches split into defences
 * (type 2) and militarys (every other type), battle stations, alarm stations, the unseen alarm and
 * report, and cancel-battle data. An anonymous ClientEventHandler is registered with
 * EventHandlerManager when an instance is built. It rebuilds everything from a successful login
 * response, then applies incremental updates whose code 1 appends, 2 replaces and 3 removes by id.
 * Growing or shrinking a list builds a new array, while replacement writes into the existing one.
 * takeNewAlarm and takeReport return their value once and then clear it.
 */
package com.lorlevo.battle.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.AlarmStationUpdate;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationUpdate;
import com.common.events.CancelBattleCountUpdate;
import com.common.events.MarchUpdate;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.CancelBattleDataBean;
import com.common.valueObject.MarchBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Arrays;
import java.util.Vector;

public class BattleSituationManager {
	// ************ 基本属性 *****************
	private static BattleSituationManager instance; // 状态信息管理器
	/** 类型为2的部队 */
	private MarchBean[] defences;
	/** 其他类型的部队 */
	private MarchBean[] militarys;
	/** 战斗站信息 */
	private BattleStationBean[] battleStations;
	/** 警报站信息 */
	private BattleStationBean[] alarmStations;
	/** 最新的警报 */
	private BattleStationBean alarm;
	/** 战报 */
	private String report;
	/** 取消战斗次数 */
	private int cancelBattleCount;
	/** 取消战斗数据 */
	private CancelBattleDataBean cancelBattleDataBean;

	/**
	 * Each callback ignores a null event or null payload, so a malformed update leaves the
	 * previous state unchanged.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		// *************警报站更新
		// ******************************************************************
		public void onAlarmStationUpdate(AlarmStationUpdate aa) {
			if (aa != null && aa.getAlarmStation() != null) {
				switch (aa.getUpdateType()) {
				case 2: {
					// Code 2 overwrites only the first station with a matching id, because of the
					// break; an unknown id changes nothing.
					for (int i = 0; alarmStations != null && i < alarmStations.length; i++) {
						if (alarmStations[i].getId() == aa.getAlarmStation()
								.getId()) {
							alarmStations[i] = aa.getAlarmStation();
							break;
						}
					}
					break;
				}
				case 1: {
					if (alarmStations != null) {
						// A null array is treated as empty. The added station also becomes the
						// unseen alarm that hasAlarm reports and takeNewAlarm hands out.
						BattleStationBean[] newAlarmStations = new BattleStationBean[alarmStations.length + 1];
						System.arraycopy(alarmStations, 0, newAlarmStations, 0,
								alarmStations.length);
						newAlarmStations[alarmStations.length] = aa
								.getAlarmStation();
						alarmStations = newAlarmStations;
					} else {
						alarmStations = new BattleStationBean[1];
						alarmStations[0] = aa.getAlarmStation();
					}
					alarm = aa.getAlarmStation();
					break;
				}
				case 3: {
					// The loop stops once arrayIndex is set, so only the first matching station is
					// removed. Example: ids [4,9,6] with 9 removed gives arrayIndex 1; the two
					// arraycopy calls copy [4] and then [6] into a length-2 array.
					int arrayIndex = -1;
					for (int i = 0; arrayIndex == -1 && alarmStations != null
							&& i < alarmStations.length; i++) {
						if (alarmStations[i].getId() == aa.getAlarmStation()
								.getId()) {
							arrayIndex = i;
						}
					}
					if (arrayIndex != -1) {
						if (alarmStations.length == 1) {
							alarmStations = new BattleStationBean[0];
						} else {
							BattleStationBean[] newAlarmStations = new BattleStationBean[alarmStations.length - 1];
							System.arraycopy(alarmStations, 0, newAlarmStations,
									0, arrayIndex);
							System.arraycopy(alarmStations, arrayIndex + 1,
									newAlarmStations, arrayIndex,
									alarmStations.length - arrayIndex - 1);
							alarmStations = newAlarmStations;
						}
					}

					// 被删除的警报若是最新警报，一并清除
					if (alarm != null && alarm.getId() == aa.getAlarmStation().getId()) {
						alarm = null;
					}
					break;
				}
				}
			}
		}

		// *************部队战报 ******************************************************************
		public void onBattleStartUpdate(BattleStartUpdate bs) {
			if (bs != null && bs.getReport() != null) {
				report = bs.getReport();
			}
		}

		// *************战斗站更新
		// ******************************************************************
		public void onBattleStationUpdate(BattleStationUpdate bu) {
			if (bu != null && bu.getBattleStation() != null) {
				int updateType = bu.getUpdateType();
				BattleStationBean bb = bu.getBattleStation();
				int id = bb.getId();
				switch (updateType) {
				// Unlike alarm stations, every battle station with the id is replaced, and an
				// unknown id adds nothing.
				case 2:
					if (battleStations != null && battleStations.length > 0) {
						for (int i = 0; i < battleStations.length; i++) {
							if (battleStations[i].getId() == id) {
								battleStations[i] = bb;
							}
						}
					}
					break;
				case 1:
					if (battleStations != null) {
						BattleStationBean[] newBattleStations = new BattleStationBean[battleStations.length + 1];
						System.arraycopy(battleStations, 0, newBattleStations,
								0, battleStations.length);
						newBattleStations[battleStations.length] = bb;
						battleStations = newBattleStations;
					} else {
						battleStations = new BattleStationBean[1];
						battleStations[0] = bb;
					}
					break;
				case 3:
					if (battleStations != null && battleStations.length > 0) {
						// The new array keeps the stations whose id differs, whether the id is present or not.
						BattleStationBean[] newBattleStations = new BattleStationBean[battleStations.length];
						int index = 0;
						for (int i = 0; i < battleStations.length; i++) {
							if (battleStations[i].getId() != id) {
								newBattleStations[index] = battleStations[i];
								index++;
							}
						}
						// Trims to the kept count. Example: ids [5,7,5] with 5 removed copies 7
						// into slot 0, index ends at 1, and the result is [7].
						battleStations = Arrays.copyOf(newBattleStations, index);
					}
					break;
				}
			}
		}

		// *************我方部队更新 ******************************************************************
		public void onMarchUpdate(MarchUpdate mu) {
			if (mu != null && mu.getMarch() != null) {
				int updateType = mu.getUpdateType();
				MarchBean mm = mu.getMarch();
				int id = mm.getId();
				MarchBean[] currenMarchBeans = null;
				MarchBean[] otherMarchBeans = null;
				// currenMarchBeans aliases the field for the march's own type, and otherMarchBeans
				// aliases the opposite list. In-place writes reach the field directly, but any new
				// array has to be assigned back, as the branches below do.
				if (mm.getType() == 2) {
					currenMarchBeans = defences;
					otherMarchBeans = militarys;
				} else {
					currenMarchBeans = militarys;
					otherMarchBeans = defences;
				}
				switch (updateType) {
				case 2:
					// Code 2 acts as update-or-insert: matching marches are replaced in place, and
					// if none matched, the march is appended to its own list.
					boolean updated = false;
					if (currenMarchBeans != null && currenMarchBeans.length > 0) {
						for (int i = 0; i < currenMarchBeans.length; i++) {
							if (currenMarchBeans[i].getId() == id) {
								currenMarchBeans[i] = mm;
								updated = true;
							}
						}
					}

					if (!updated) {
						if (currenMarchBeans != null) {
							MarchBean[] newMarchBeans = new MarchBean[currenMarchBeans.length + 1];
							System.arraycopy(currenMarchBeans, 0,
									newMarchBeans, 0, currenMarchBeans.length);
							newMarchBeans[currenMarchBeans.length] = mm;
							currenMarchBeans = newMarchBeans;
						} else {
							currenMarchBeans = new MarchBean[1];
							currenMarchBeans[0] = mm;
						}

						if (mm.getType() == 2) {
							defences = currenMarchBeans;
						} else {
							militarys = currenMarchBeans;
						}

						// 删除另一方多余的march
						if (otherMarchBeans != null
								&& otherMarchBeans.length > 0) {
							// As with removal, the other list keeps the marches whose id differs.
							MarchBean[] newMarchBeans = new MarchBean[otherMarchBeans.length];
							int index = 0;
							for (int i = 0; i < otherMarchBeans.length; i++) {
								if (otherMarchBeans[i].getId() != id) {
									newMarchBeans[index] = otherMarchBeans[i];
									index++;
								}
							}
							newMarchBeans = Arrays.copyOf(newMarchBeans, index);
							// The filtered copy belongs to the opposite list, so a type-2 march
							// removes itself from militarys and any other type removes itself from
							// defences. This moves a march whose type changed, and it runs only
							// when the march was appended, not when it was replaced in place.
							if (mm.getType() == 2) {
								militarys = newMarchBeans;
							} else {
								defences = newMarchBeans;
							}
						}
					}
					break;
				// Code 1 appends without checking for an existing id, so a repeated add leaves two
				// entries with the same id.
				case 1:
					if (currenMarchBeans != null) {
						MarchBean[] newMarchBeans = new MarchBean[currenMarchBeans.length + 1];
						System.arraycopy(currenMarchBeans, 0, newMarchBeans, 0,
								currenMarchBeans.length);
						newMarchBeans[currenMarchBeans.length] = mm;
						currenMarchBeans = newMarchBeans;
					} else {
						currenMarchBeans = new MarchBean[1];
						currenMarchBeans[0] = mm;
					}

					if (mm.getType() == 2) {
						defences = currenMarchBeans;
					} else {
						militarys = currenMarchBeans;
					}
					break;
				case 3:
					// Removal looks only in the list for the march's current type; a march with
					// the same id in the other list stays.
					if (currenMarchBeans != null && currenMarchBeans.length > 0) {
						MarchBean[] newMarchBeans = new MarchBean[currenMarchBeans.length];
						int index = 0;
						for (int i = 0; i < currenMarchBeans.length; i++) {
							if (currenMarchBeans[i].getId() != id) {
								newMarchBeans[index] = currenMarchBeans[i];
								index++;
							}
						}
						newMarchBeans = Arrays.copyOf(newMarchBeans, index);
						if (mm.getType() == 2) {
							defences = newMarchBeans;
						} else {
							militarys = newMarchBeans;
						}
					}
					break;
				}
			}
		}

		// *************取消战斗次数更新 ******************************************************************
		public void onCancelBattleCountUpdate(CancelBattleCountUpdate up) {
			if (up != null) {
				cancelBattleCount = up.getCount();
			}
		}

		// A newly created player is handled exactly like a login.
		public void onUserNewCreatePlayerRes(LoginInfoResponse re) {
			onUserNewLoginRes(re);
		}

		public void onUserNewLoginRes(LoginInfoResponse response) {
			// State is reset only when get_ok is 1 and no player creation is needed; any other
			// response keeps all previous values.
			if (response != null && response.get_ok() == 1
					&& !response.getNeedCreatePlayer()) {
				// Clearing alarm and report drops unseen notices from before the login.
				alarm = null;
				report = null;
				// Station arrays are stored as the response returns them; the update handlers
				// treat a null array as empty.
				battleStations = response.getBattleStations();
				alarmStations = response.getAlarmStations();
				// Marches are split by type through two Vectors and copied into exact-size arrays,
				// so after login defences and militarys are non-null, though possibly empty.
				Vector defencesTemp = new Vector();
				Vector militaryTemp = new Vector();
				if (response.getMarches() != null) {
					for (int i = 0; i < response.getMarches().length; i++) {
						if (response.getMarches()[i].getType() == 2) {
							defencesTemp.addElement(response.getMarches()[i]);
						} else {
							militaryTemp.addElement(response.getMarches()[i]);
						}
					}
				}
				defences = new MarchBean[defencesTemp.size()];
				defencesTemp.copyInto(defences);
				militarys = new MarchBean[militaryTemp.size()];
				militaryTemp.copyInto(militarys);
				cancelBattleCount = response.getCancelBattleCount();
				cancelBattleDataBean = response.getCalcalBattleData();
				
			}
		}
	};

	private BattleSituationManager() {
		// Registration happens per instance, so each call to init builds another instance and
		// registers another handler.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	// 初始化
	public static void init() {
		instance = new BattleSituationManager();
	}

	// 获得实例
	public static BattleSituationManager getInstance() {
		// Creates the instance lazily when init has not been called first.
		if (instance == null) {
			instance = new BattleSituationManager();
		}
		return instance;
	}

	public BattleStationBean[] getAlarmStationBean() {
		return alarmStations;
	}

	public MarchBean[] getArmyDefendedData() {
		return defences;
	}

	public BattleStationBean[] getBattleStationBean() {
		return battleStations;
	}

	public int getCancelBattleCount() {
		return cancelBattleCount;
	}
	
	
	public CancelBattleDataBean getCancelBattleDataBean() {
		return cancelBattleDataBean;
	}

	public MarchBean[] getMilitarySituation() {
		return militarys;
	}

	/**
	 * 有新的警报，但还没看
	 */
	public boolean hasAlarm() {
		return alarm != null;
	}

	/**
	 * 是否有新战报，没看过
	 */
	public boolean hasReport() {
		return report != null;
	}

	/**
	 * 拿走最新警报
	 */
	public BattleStationBean takeNewAlarm() {
		// Read-once: hasAlarm stays false after this until a code-1 alarm update sets a new alarm.
		BattleStationBean re = alarm;
		alarm = null;
		return re;
	}

	/**
	 * 取得最新战报，获取以后，就没了
	 */
	public String takeReport() {
		// Read-once: only a non-null report from onBattleStartUpdate sets this again, and a later
		// report overwrites one that was never taken.
		String re = report;
		report = null;
		return re;
	}
}
