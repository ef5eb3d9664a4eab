/*
 * Derives a hero's displayed stats and combat strength from its HeroBean. It combines equipment
 * from EquipManager, troop data from BarracksTypeManager and tech levels from TechManager. Base
 * stats add the hero's own value, its bonus and, if asked, equipment bonuses. Attack, defence and
 * hp scale the troop's stat by the current troop count and tech multipliers, then add equipment.
 * getHeroBattleValue blends those three into one number. Every method is static and reads the
 * managers on each call.
 */
package com.lorlevo.hero.object;

import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.bralavio.animation.Animation;

import javax.microedition.lcdui.Graphics;

public class HeroUtil {
	public static int getPower(HeroBean bean, boolean withEquip){
		int value = bean.getPower();
		value += bean.getPowerAdd();
		if(withEquip){
			PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
			for(int i=0; i<equips.length; i++){
				value += equips[i].getPowerAdd();
			}
		}
		return value;
	}
	
	public static int getIntelli(HeroBean bean, boolean withEquip){
		int value = bean.getIntelli();
		value += bean.getIntelliAdd();
		if(withEquip){
			PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
			for(int i=0; i<equips.length; i++){
				value += equips[i].getIntelliAdd();
			}
		}
		return value;
	}
	
	public static int getManage(HeroBean bean, boolean withEquip){
		int value = bean.getManage();
		value += bean.getManageAdd();
		
		//获得科技增加的带兵量功能1
		Tech tech = TechManager.getInstance().getTech(6);
		TechDataBean ruleBean = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel());
		if(ruleBean != null){
			// Tech 6 scales base plus bonus by a percentage before equipment is added, so
			// equipment is not scaled. A value of 50 with funcValue 20 gives 50*120/100 = 60.
			value = value * (100 + ruleBean.getFuncValue()) / 100;
		}
		
		if(withEquip){
			PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
			for(int i=0; i<equips.length; i++){
				value += equips[i].getManageAdd();
			}
		}
		return value;
	}
	
	public static int getMaxTroop(HeroBean bean){
		// Level 10 with a total manage of 50 gives 100 + 200 + 150 = 450.
		return (100 + 20 * bean.getLevel()) + getManage(bean, true) * 3;		
	}
	
	public static String getAttackAdd(HeroBean bean){
		StringBuffer sb = new StringBuffer();
		//攻击力增加=100%+0.3*武将武力/200*100%
		//防御力增加=100%+0.3*武将智力/200*100%
		int value = 100 + (int)Math.ceil(100*(0.3 * getPower(bean, true) / 200.0));
		sb.append(value);
		sb.append("%");

		return sb.toString();
	}
	
	public static String getDefenceAdd(HeroBean bean){
		StringBuffer sb = new StringBuffer();
		
		int value = 100 + (int)Math.ceil(100*(0.3 * getIntelli(bean, true) / 200.0));
		sb.append(value);
		sb.append("%");
		
		return sb.toString();
	}
	
	public static int getHeroEquipAttack(HeroBean bean){
		int value = 0;
		PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
		for(int i=0; i<equips.length; i++){
			value += equips[i].getAttackAdd();
		}
		return value;
	}
	
	public static int getHeroEquipDefence(HeroBean bean){
		int value = 0;
		PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
		for(int i=0; i<equips.length; i++){
			value += equips[i].getDefendAdd();
		}
		return value;
	}
	
	public static int getHeroEquipHp(HeroBean bean){
		int value = 0;
		PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
		for(int i=0; i<equips.length; i++){
			value += equips[i].getHpAdd();
		}
		return value;
	}
	
	public static double getHeroAttackValue(HeroBean bean){
		TroopDataBean troopBean = BarracksTypeManager.getInstance().getTroopData(bean.getTroopId());
		double value = troopBean.getAttack() * bean.getCurrTroop();
		//科技加成
		double value2 = 1 + getTechValue(7) + getTechValue(8);
		//兵种科技加成
		value2 += getTroopTechValue(troopBean.getType());
		//装备加成
		return value2 * value + getHeroEquipAttack(bean) * 100;
	}
	
	public static double getHeroDefenceValue(HeroBean bean){
		TroopDataBean troopBean = BarracksTypeManager.getInstance().getTroopData(bean.getTroopId());
		double value = troopBean.getDefend() * bean.getCurrTroop();
		//科技加成
		double value2 = 1 + getTechValue(7) + getTechValue(10);
		//兵种科技加成
		value2 += getTroopTechValue(troopBean.getType());
		//装备加成
		return value2 * value + getHeroEquipDefence(bean) * 100;
	}
	
	public static double getHeroHpValue(HeroBean bean){
		TroopDataBean troopBean = BarracksTypeManager.getInstance().getTroopData(bean.getTroopId());
		double value = troopBean.getHp() * bean.getCurrTroop();
		//科技加成
		double value2 = 1 + getTechValue(9) + getTechValue(10);
		//兵种科技加成
		value2 += getTroopTechValue(troopBean.getType());
		//装备加成
		return value2 * value + getHeroEquipHp(bean) * 100;
	}
	
	public static int getHeroBattleValue(HeroBean bean){
		// Returns 0 before any lookup when the hero has no troops, has status 5 or has fief id 0.
		if(bean.getCurrTroop() <= 0 || bean.getStatus() == 5 || bean.getFiefId() == 0){
			return 0;
		}
		// Attack is weighted by 1/10 and hp by 1/20 relative to defence. The sum is divided by 100
		// and truncated to an int.
		return (int)((getHeroAttackValue(bean)/10 + getHeroDefenceValue(bean) + getHeroHpValue(bean)/20)
				/100);
	}
	
	public static double getTechValue(int techId){
		double value = 0;
		Tech tech = TechManager.getInstance().getTech(techId);
		TechDataBean ruleBean = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel());
		if(ruleBean != null){
			// funcValue is a percentage, so 15 becomes 0.15. A missing rule gives 0.
			value = ruleBean.getFuncValue() / 100.0;
		}
		return value;
	}
	
	public static double getTroopTechValue(int troopType){
		double value = 0;
		// Each of the four troop types maps to its own tech id, and any other type gets no bonus.
		switch (troopType) {
		case 1:
			value = getTechValue(11);
			break;
		case 2:
			value = getTechValue(13);
			break;
		case 3:
			value = getTechValue(12);
			break;
		case 4:
			value = getTechValue(14);
			break;
		default:
			value = 0;
			break;
		}
		return value;
	}
	
	public static void paintIcon(Graphics g, Animation image, Animation bg, int x, int y, int width, int height){
		if(bg != null){
			// Each animation is centred in the box using frame 0's size. The background is painted
			// first, so the icon draws on top of it.
			bg.paint(g, x + (width - bg.getWidth(0))/2, y + (height - bg.getHeight(0))/2, 0);
		}
		if(image != null){
			image.paint(g, x + (width - image.getWidth(0))/2, y + (height - image.getHeight(0))/2, 0);
		}
	}
}
