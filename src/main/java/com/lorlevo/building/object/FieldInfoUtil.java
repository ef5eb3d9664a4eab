/*
 * Derives queue sizes and counts for one fief, or for all of the player's fiefs, from fief data
 * beans and the shared tech and field managers. Work counts as in progress only while its finish
 * time is later than the current time from Time, so an item finishing exactly now counts as done.
 * Both queue strings report running techs against the number of type 4 buildings.
 */
package com.lorlevo.building.object;

import com.common.logic.TroopLogic;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.TechBean;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;


public class FieldInfoUtil {

    
	/**
	 * Returns 5 as soon as any buffer has type 1, otherwise 2, including when the buffer array is
	 * null.
	 */
	public static int getBuildQueueSize(FiefDataBean fiefBean) {
		BufferBean[] bufferBeans = fiefBean.getBuffers();
		if (bufferBeans != null) {
			for (int i = 0; i < bufferBeans.length; i++) {
				// a type 1 buffer enlarges the build queue
				if (bufferBeans[i].getTypeId() == 1) {
					return 5;
				}
			}
		}
		return 2;
	}
	
	
	public static int getCurrentBuildNum(FiefDataBean fiefBean){
		BuildingBean[] buildingBeans = fiefBean.getBuildings();
		if (buildingBeans != null) {
			int ret = 0;
			for (int i = 0; i < buildingBeans.length; i++) {
				if (buildingBeans[i].getFinishTime() - Time.getInstance().currentTimeMills() > 0) {
					ret++;
				}
			}
			return ret;
		}
		return 0;
	}
	
	/**
	 * Counts individual produce entries, not the infos; infos holding 2 and 3 entries give 5.
	 */
	public static int getCurrentProduceNum(FiefDataBean fiefBean) {
		int ret = 0;
		for(int i = 0; i < fiefBean.getProduceInfos().length; i++){
			ret += fiefBean.getProduceInfos()[i].getProduces().length;
		}
		return ret;
	}
	
	/**
	 * Sums type 4 buildings over every fief, and counts every running tech regardless of its fief.
	 * One running tech and three such buildings give "1/3".
	 */
	public static String getPlayerTechQueue() {
		int buildingNum = 0;
		
		FiefDataBean[] fiefBeans = FieldManager.getInstance().getFields();
		if(fiefBeans != null){
			for(int f = 0; f < fiefBeans.length; f++){
				BuildingBean[] buildingBeans = fiefBeans[f].getBuildings();
				if(buildingBeans != null){
					for(int i = 0; i < buildingBeans.length; i++){
						if(buildingBeans[i].getType() == 4){
							buildingNum++;
						}
					}
				}
			}
		}
		
		int techNum = 0;
		Tech[] techs = TechManager.getInstance().getTechs();
		if(techs != null){
			for(int i = 0; i < techs.length; i++){
				if(techs[i].getBean().getFinishTime() - Time.getInstance().currentTimeMills() > 0){
					techNum++;
				}
			}
		}

		StringBuffer val = new StringBuffer();
		val.append(techNum).append("/").append(buildingNum);
		
		return val.toString();
	}
	
	/**
	 * Adds TroopLogic.getProduceMax at each type 5 or type 6 building's level.
	 */
	public static int getProduceSize(FiefDataBean fiefBean){
		int total = 0;

		for(int i = 0; i < fiefBean.getBuildings().length; i++){
			if(fiefBean.getBuildings()[i].getType() == 6 || fiefBean.getBuildings()[i].getType() == 5){
				total += TroopLogic.getProduceMax(fiefBean.getBuildings()[i].getLevel());
			}
		}
		
		return total;
	}
	
	public static String getTechQueue(FiefDataBean fiefBean) {
		int buildingNum = 0;
		
		BuildingBean[] buildingBeans = fiefBean.getBuildings();
		if(buildingBeans != null){
			
			for(int i = 0; i < buildingBeans.length; i++){
				if(buildingBeans[i].getType() == 4){
					buildingNum++;
				}
			}
		}
		
		int techNum = 0;
		Tech[] techs = TechManager.getInstance().getTechs();
		int fiefId = fiefBean.getFief().getFiefId();
		if(techs != null){
			
			for(int i = 0; i < techs.length; i++){
				TechBean tech = techs[i].getBean();
				// Unlike getPlayerTechQueue, only techs belonging to this fief count.
				if(tech.getFiefId() == fiefId && tech.getFinishTime() - Time.getInstance().currentTimeMills() > 0){
					techNum++;
				}
			}
		}

		StringBuffer val = new StringBuffer();
		val.append(techNum).append("/").append(buildingNum);
		
		return val.toString();
	}
}
