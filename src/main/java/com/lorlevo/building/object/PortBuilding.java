/*
 * Represents an entrance building on a fief, chosen by a type code from 0 to 4. The constructor
 * reads its animation, name and fixed location from BuildingInfo, and reads a tip text from the
 * properties. open adds the view that the type leads to. For players below level 30 it then stacks
 * a dialog showing the tip. The arena instead shows its tip from a callback once its main view has
 * opened.
 */
package com.lorlevo.building.object;

import com.common.valueObject.FiefDataBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.arena.object.ViewOpenCallback;
import com.lorlevo.arena.view.ArenaMainView;
import com.lorlevo.building.view.display.MarketInfoDisplay;
import com.lorlevo.building.view.display.PractiseInfoDisplay;
import com.lorlevo.equip.view.EquipStrengthenListView;
import com.lorlevo.hero.view.HeroInjureView;
import com.lorlevo.hero.view.HeroTrainListView;
import com.lorlevo.hero.view.HeroTrainView;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.mall.view.MallView;
import com.lorlevo.market.object.ResourceViewManager;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.util.Hashtable;

public class PortBuilding extends Building {

	public static final int TYPE_STORAGE = 0;

	public static final int TYPE_MARKET = 1;

	public static final int TYPE_PRACTISE = 2;

	public static final int TYPE_EQUIP = 3;

	public static final int TYPE_ARENA = 4;

	private String name;

	private int type;

	private String tip;

	private int fiefId;

	private int x;

	private int y;

	public PortBuilding(Properties pro, int fiefId, int type, AnimationGroupData animationGroupData, Hashtable resourceMap) {
		super(new Animation(animationGroupData.getAnimationIndex(BuildingInfo.getInstance().getPortBuildingAniName(type)),
		        animationGroupData, resourceMap));
		this.fiefId = fiefId;
		this.type = type;
		BuildingInfo bi = BuildingInfo.getInstance();
		name = bi.getPortBuildingName(type);
		int[] position = bi.getPortBuildingLocation(type);
		x = position[0];
		y = position[1];
		// The key ends in the type code, so type 2 reads the key with suffix ".2".
		tip = pro.getProperties("入口建筑欢迎语." + type);
	}

	public int getFiefId() {
		return fiefId;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void open(final ViewManager m) {
		switch (type) {
		case TYPE_STORAGE:
			MallItemManager mall = MallItemManager.getInstance();
			m.addView(new MallView(mall.getMallItemList(mall.getMallItemType(0))));
			break;
		case TYPE_MARKET:
			// The resource view opens in mode 1 when exchange is possible and in mode 0 otherwise.
			if (MarketInfoDisplay.isCanExchangeRes()) {
				ResourceViewManager.getInstance().open(m, 1);
			} else {
				ResourceViewManager.getInstance().open(m, 0);
			}
			break;
		case TYPE_PRACTISE:
			// 没有内伤且可以训练时打开训练所，否则打开内伤界面
			if (!PractiseInfoDisplay.isInjure(this) && PractiseInfoDisplay.isCanTrain(this)) {
				// Both branches use the field at FieldManager's last id. Min machine types get the
				// list form of the training view.
				FiefDataBean field = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
				if (GameMIDlet.isMinMachineType) {
					m.addView(new HeroTrainListView(field));
				} else {
					m.addView(new HeroTrainView(field));
				}
			} else {
				m.addView(new HeroInjureView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
			}
			break;
		case TYPE_EQUIP:
			m.addView(new EquipStrengthenListView());
			break;
		case TYPE_ARENA:
			// The tip dialog is added only after the arena main view reports it has opened, so it
			// comes after that view.
			ArenaViewManager.getInstance().openArenaMainView(m, new ViewOpenCallback() {
				public void viewOpened(ArenaMainView view) {
					m.addView(new InfoDialogView(tip));
				}
			});
			break;
		}
		// The arena is skipped here because its callback already adds the tip. Unknown type codes
		// add no view but still show the tip below level 30.
		if (Player.getInstance().getBean().getLevel() < 30 && type != TYPE_ARENA) {
			m.addView(new InfoDialogView(tip));
		}

	}
}
