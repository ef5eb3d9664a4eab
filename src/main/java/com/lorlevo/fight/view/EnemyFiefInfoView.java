/*
 * Shows details of a fief that belongs to a given nation and lets the player close the view or
 * start a plunder. The superclass is given the layout enemy_fief_info.bin. init sets the view
 * itself as the text model for six labels and reads the level text, status name and a confirmation
 * tip. touchAction then reacts to buttons. When plunder is pressed, it builds a FiefMission and
 * opens either hero selection or the battle adjust menu. If the player has a type-4 buffer, a
 * confirmation dialog showing the tip is opened first.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FiefMission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.nation.object.NationInfo;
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

public class EnemyFiefInfoView extends DefaultView implements  TextModel{

	private  String LABEL_BUTTON_CLOSE="关闭";
	private  String LABEL_TEXT_FIEF="封地";
	private  String LABEL_TEXT_LEVEL="等级";
	private  String LABEL_TEXT_OWNER="君主";
	private  String LABEL_TEXT_STATUS="状态";
	private  String LABEL_TEXT_NATION="国家";
	private  String LABEL_TEXT_CITY="城市";
	private  String LABEL_BUTTON_PLUNDER="掠夺";
	
	private FiefInfoBean fiefBean;
	
	
	private int nationID;
	private String level;
	private String fiefStatus;
	private String loseTip;
	
	/**
	 * Stores the nation and fief, and names the layout file for the superclass.
	 */
	public EnemyFiefInfoView(int nationID,FiefInfoBean fiefBean) {
		super("enemy_fief_info.bin");
		this.nationID=nationID;
		this.fiefBean=fiefBean;
	}
	
	/**
	 * Checks the labels in turn and returns "" for any unmatched label; level and fiefStatus stay
	 * null until init has run.
	 */
	public String getText(TextComponent sender) {
		return sender.getLabel().equals(LABEL_TEXT_FIEF)?fiefBean.getFiefName():
			sender.getLabel().equals(LABEL_TEXT_LEVEL)?level:
			sender.getLabel().equals(LABEL_TEXT_OWNER)?fiefBean.getOwnerName():
			sender.getLabel().equals(LABEL_TEXT_STATUS)?fiefStatus:
			sender.getLabel().equals(LABEL_TEXT_NATION)?NationInfo.getInstance().getName(nationID):
				sender.getLabel().equals(LABEL_TEXT_CITY)?CityInfo.getInstance().getName(fiefBean.getCityId()):"";
	}
	
	protected void init(UI ui, Hashtable resources, int width, int height) {
		
		// Picks the fief icon from the fief's level.
		IconUtil.setToPaint(resources, ui, FiefInfo.getInstance().getIcon(fiefBean.getLevel(), resources), this);
		TextModel model=this;
		((TextComponent) ui.getComponent(LABEL_TEXT_FIEF)).setModel(model);
		((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
		((TextComponent) ui.getComponent(LABEL_TEXT_OWNER)).setModel(model);
		((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(model);
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(model);
		((TextComponent) ui.getComponent(LABEL_TEXT_CITY)).setModel(model);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PLUNDER)).setVisiable(Player.getInstance().getBean().getNationId()!=nationID);
		
		try {
			// Fills ${level} in the template, so level 3 puts "3" into it; if a property file
			// fails to load, the exception is printed and level or loseTip can stay null.
			level=Properties.create(GameMIDlet.getLanguagePath()+"ui-fight.properties", "utf-8").getProperties("ui_fight.等级");
			level=TextUtil.replace(level, "${level}", fiefBean.getLevel()+"");
			Properties fightProp = Properties.create(GameMIDlet.getLanguagePath()+"language_fight.properties", "utf-8");
			loseTip = fightProp.getProperties("免战取消提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Set after the try block, so the status name is resolved even when property loading
		// fails.
		fiefStatus=FieldInfo.getInstance().getStatusName(fiefBean.getStatus());
	}
	
	protected void release() {
		super.release();
	}
		
	/**
	 * Buttons whose label is null are ignored.
	 */
	protected void touchAction(Object sender) {
		if(sender instanceof ButtonComponent){
			ButtonComponent com=(ButtonComponent) sender;
			if(com.getLabel()!=null){
				if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(com.getLabel().equals(LABEL_BUTTON_PLUNDER)){
					// With a type-4 buffer present, plunder first shows a confirmation dialog with
					// loseTip; confirming runs the same branch as the direct path below.
					if(Player.getInstance().getBufferByType(4)!=null){
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
							public String getTip() {
								return loseTip;
							}
							public void confirmAction(ConfirmDialogView view) {
								FiefMission mission = new FiefMission(fiefBean, null);
								// A true fiefCanBattle opens hero selection, and otherwise the
								// battle adjust menu opens; both receive the same mission.
								if(FieldManager.getInstance().fiefCanBattle()){
									getParent().addView(new HeroSelectListView(mission));
								}
								else{
									getParent().addView(new BattleAdjustMenuView(mission));
								}
							}
						}));
					}else{
						
						// Without a type-4 buffer, the mission is built and routed right away with
						// no confirmation.
						FiefMission mission = new FiefMission(fiefBean, null);
						if(FieldManager.getInstance().fiefCanBattle()){
							getParent().addView(new HeroSelectListView(mission));
						}
						else{
							getParent().addView(new BattleAdjustMenuView(mission));
						}
					}
				}
			}
		}
	}
	

}
