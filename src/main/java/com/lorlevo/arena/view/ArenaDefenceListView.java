/*
 * Shows an arena opponent's defending heroes by filling the generic defence list with that
 * player's name, level and icon. It also builds an arena challenge mission from the same player
 * and hero array. The button label and title come from the arena language properties, read in init
 * after the superclass has set itself up. Both getters therefore return null until then, and they
 * stay null if the file fails to load.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ArenaChanllenageMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.view.DefenceListView;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class ArenaDefenceListView extends DefenceListView {
	private AthleticPlayer player;
	private String buttonName;
	private String title;

	public ArenaDefenceListView(AthleticPlayer player, SimpleHeroBean[] heros) {
		super(heros);
		this.player = player;
	}

	@Override
	protected Mission createMission() {
		// heros is the inherited hero array, paired here with the stored opponent.
		return new ArenaChanllenageMission(this.player, this.heros);
	}

	@Override
	protected String getButtonName() {
	    return this.buttonName;
	}

	@Override
	protected String getDesc() {
		return "";
	}

	@Override
	protected int getLevel() {
		return player.getLevel();
	}

	@Override
	protected String getName() {
		return player.getPlayerName();
	}

	@Override
	protected String getTitle() {
		return title;
	}

	@Override
	protected Animation createIcon(Hashtable resources) {
		return RoleIconUtil.getInstance().getIcon(player.getIcon(), resources);
	}
	protected void init(UI ui, Hashtable resources, int viewWidth, int viewHeight){
	    super.init(ui, resources, viewWidth, viewHeight);
	    try {
            Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui-arena.properties","UTF-8");
            this.buttonName = pro.getProperties("挑战");
            this.title = pro.getProperties("竞技场部队信息");
            
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
}
