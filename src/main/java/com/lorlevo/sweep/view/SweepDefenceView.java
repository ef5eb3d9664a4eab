/*
 * Adapts the defence list view to one sweep. The sweep bean supplies the icon, the level and a
 * SweepMission, while the name, description, button label and title are strings loaded in init.
 * Those four getters return null until init has run, and they stay null if the language file fails
 * to load.
 */
package com.lorlevo.sweep.view;

import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.SweepBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.object.mission.SweepMission;
import com.lorlevo.sweep.object.SweepInfo;
import com.lorlevo.view.DefenceListView;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class SweepDefenceView extends DefenceListView{

	private SweepBean sweepBean;
	
	public SweepDefenceView(SweepBean sweepBean, SimpleHeroBean[] heroBeans){
		super(heroBeans);
		this.sweepBean = sweepBean;
	}
	
	@Override
	protected Animation createIcon(Hashtable imgData) {
		return SweepInfo.getInstance().getIcon(sweepBean.getType(), imgData);
	}

	@Override
	protected Mission createMission() {
		// The mission is built from the sweep bean alone, with null as its first argument.
		return new SweepMission(null, sweepBean);
	}

	private String buttonName;
	@Override
	protected String getButtonName() {
		return buttonName;
	}

	private String sweepDesc;
	@Override
	protected String getDesc() {
		return sweepDesc;
	}

	@Override
	protected int getLevel() {
		return sweepBean.getLevel();
	}

	private String name;
	@Override
	protected String getName() {
		return name;
	}

	private String title;
	@Override
	protected String getTitle() {
		return title;
	}
	
	

	@Override
	protected void init(UI ui, Hashtable imgData, int w, int h) {
		// The strings are assigned only after the parent's init returns, so any getter called
		// during super.init sees null.
		super.init(ui, imgData, w, h);
		
		try {
			Properties language = Properties.create(GameMIDlet.getLanguagePath()+"ui-sweep.properties", "utf-8");
			// The name comes from the shared SweepInfo table, while the description, button and
			// title come from this view's own language file.
			name = SweepInfo.getInstance().getName(sweepBean.getType());
			sweepDesc = language.getProperties("扫荡."+sweepBean.getType()+".说明");
			buttonName = language.getProperties("扫荡按钮");
			title = language.getProperties("扫荡列表标题");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
}
