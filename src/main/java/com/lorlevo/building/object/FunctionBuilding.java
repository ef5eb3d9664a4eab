/*
 * Represents a building on a fief field. Its base animation comes from its type. While the bean's
 * status is 3 or 4, it also holds per-type overlay animations at fixed offsets and a countdown
 * string computed from the bean's finish time. update advances every animation and lowers the
 * countdown once per counted second of frames. paint draws the base, then the overlays, then an
 * optional one-shot done animation. open adds a view chosen first by status and then by the bean's
 * type code.
 */
package com.lorlevo.building.object;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.ProduceInfoBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.view.BarracksListView;
import com.lorlevo.barracks.view.BarracksProduceListView;
import com.lorlevo.build.object.BuildingType;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.build.view.BuildView;
import com.lorlevo.building.view.FarmView;
import com.lorlevo.building.view.HouseView;
import com.lorlevo.building.view.SpeedUpView;
import com.lorlevo.fief.view.FiefLobbyView;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.tech.view.TechViewFactory;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.StringUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FunctionBuilding extends Building {

	private BuildingType type;

	private Animation[] buildAnis;

	private Animation doneAni;

	private BuildingBean bean;

	private int[][] positions;

	private int fieldId;

	public int getFieldId() {
		return fieldId;
	}

	private String time;

	private long remainCD;

	private int timeCount;

	/**
	 * Builds the building as the other constructor does, then adds the done animation only when
	 * the old bean had status 3 and the new bean's level is higher, such as old level 2 and new
	 * level 3. Min machine types never get it.
	 */
	public FunctionBuilding(BuildingBean oldBean, int fieldId, BuildingType type, BuildingBean newBean,
	        AnimationGroupData animationGroupData, Hashtable resourceMap) {
		this(fieldId, type, newBean, animationGroupData, resourceMap);
		if (GameMIDlet.isMinMachineType) {
			return;
		}
		if (oldBean.getStatus() == 3) {
			if (oldBean.getLevel() < newBean.getLevel()) {
				doneAni = new Animation(animationGroupData.getAnimationIndex(BuildingInfo.getInstance()
				        .getBuildingUpgradeDoneAniName()), animationGroupData, resourceMap);
			}
		}
	}

	public FunctionBuilding(int fieldId, BuildingType type, BuildingBean bean, AnimationGroupData animationGroupData,
	        Hashtable resourceMap) {
		super(new Animation(animationGroupData.getAnimationIndex(type.getAniName()), animationGroupData, resourceMap));
		this.fieldId = fieldId;
		this.type = type;
		this.bean = bean;
		// Only statuses 3 and 4 build overlays and a countdown. For any other status, buildAnis,
		// positions and time stay null, and update and paint check for that.
		if (bean.getStatus() == 3 || bean.getStatus() == 4) {
			BuildingInfo bi = BuildingInfo.getInstance();
			String[] aniNames = bi.getBuildingUpgradeAinName(type.getType());
			buildAnis = new Animation[aniNames.length];
			for (int i = 0; i < buildAnis.length; i++) {
				buildAnis[i] = new Animation(animationGroupData.getAnimationIndex(aniNames[i]), animationGroupData,
				        resourceMap);
			}
			// paint uses the same index for positions and buildAnis, so positions needs at least
			// one x,y row per overlay animation.
			positions = bi.getBuildingUpgradePosition(type.getType());
			// Whole seconds left, rounded down and clamped at zero. A finish time 65,500 ms after
			// now gives 65, and a finish time already past gives 0.
			remainCD = bean.getFinishTime() - Time.getInstance().currentTimeMills();
			remainCD = remainCD / 1000;
			remainCD = Math.max(remainCD, 0);
			time = StringUtil.getTime(remainCD);
		}
	}

	public BuildingBean getBean() {
		return bean;
	}

	public String getTime() {
		return time;
	}

	public BuildingType getType() {
		return type;

	}

	/**
	 * Gives the overlay and done animations the same resource map as the base animation.
	 */
	public void loadResources(Hashtable resourceMap) {
		if (buildAnis != null) {
			for (int i = 0; i < buildAnis.length; i++) {
				LoadUtil.loadAnimationResources(buildAnis[i], resourceMap);
			}
		}
		if (doneAni != null) {
			LoadUtil.loadAnimationResources(doneAni, resourceMap);
		}
		super.loadResources(resourceMap);
	}

	public void open(ViewManager m) {
		if (bean.getStatus() == 3 || bean.getStatus() == 4) {
			// Status 3 is passed to SpeedUpView as an upgrade and status 4 as not.
			boolean isUpgrade = bean.getStatus() == 3 ? true : false;
			m.addView(new SpeedUpView(isUpgrade, getFieldId(), bean));
		} else {
			// Types outside 0 to 6 add no view.
			switch (bean.getType()) {
			case 0:
				// 建造
				m.addView(new BuildView(fieldId, bean, BuildingTypeManager.getInstance().getBuildTypes()));
				break;
			case 1:
				// 封地
				m.addView(new FiefLobbyView(this));
				break;
			case 2:
				// 住宅
				m.addView(new HouseView(this));
				break;
			case 3:
				// 农田
				m.addView(new FarmView(this));
				break;
			case 4:
				// 科技
				m.addView(TechViewFactory.createTechView(this, TechManager.getInstance().getTechs()));
				break;
			case 5:
			case 6:
				// Types 5 and 6 show the produce list only when this field position has at least
				// one produce entry; otherwise they show the plain barracks list.
				ProduceInfoBean produceInfo = FieldManager.getInstance().getProduceInfo(fieldId, bean.getPosition());
				if (produceInfo != null && produceInfo.getProduces().length > 0) {
					m.addView(new BarracksProduceListView(this, produceInfo));
				} else {
					m.addView(new BarracksListView(this));
				}
				break;
			}
		}
	}

	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		if (buildAnis != null) {
			for (int i = 0; i < buildAnis.length; i++) {
				buildAnis[i].paint(g, positions[i][0] + x, positions[i][1] + y, 0);
			}
		}
		if (doneAni != null) {
			doneAni.paint(g, x, y, 0);
		}
	}

	/**
	 * Replaces only the bean. The overlays and countdown built in the constructor stay as they
	 * were.
	 */
	public void setBean(BuildingBean bean) {
		this.bean = bean;
	}

	public void update() {
		super.update();
		if (time != null) {
			timeCount++;
			// timeCount counts update calls. With a rate of 100, the countdown drops one second
			// every 10 updates. The division is integer, so a rate above 1000 gives 0 and ticks on
			// every call. The countdown stops at zero.
			if (timeCount >= 1000 / GameMIDlet.getFrameworkCanvas().getRate()) {
				timeCount = 0;
				if (remainCD > 0) {
					remainCD--;
					time = StringUtil.getTime(remainCD);
				}
			}
		}
		if (buildAnis != null) {
			for (int i = 0; i < buildAnis.length; i++) {
				// Overlays loop: each one is reset as soon as play reports it has finished.
				if (buildAnis[i].play()) {
					buildAnis[i].reset();
				}
			}
		}
		if (doneAni != null) {
			// The done animation plays once, then is dropped so paint no longer draws it.
			if (doneAni.play()) {
				doneAni = null;
			}
		}
	}
}
