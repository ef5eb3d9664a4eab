/*
 * Computes a fief's hourly copper and food output from its data bean and the global building-rule,
 * tech and city managers. Each method sums the effect numbers of one building type's level rules
 * into a base. It then scales that base by three percentages: a tech bonus, a fixed 125 when a
 * matching buffer exists, and a city bonus when the city's rule has the matching effect type.
 */
package com.lorlevo.building.object;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.BuildingDataBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.TechDataBean;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.map.object.Map;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;

public class FiefUtil {
	
    public static int getCopperHour(FiefDataBean fiefData){
        
        // Starts at zero, so a fief with no building of the matched type, or none with a rule for
        // its level, yields zero whatever the other rates are.
        int buildingRate = 0;
        int teachRate = 100;
        int buffRate = 100;
        // The return multiplies and divides left to right, truncating at each step: building 200,
        // tech 110, buff 125 and city 100 give 110*200/100=220, then 220*125/100=275, then 275.
        int cityRate = 100;
        
        
        for (int i = 0; i < fiefData.getBuildings().length; i++) {
            BuildingBean building = fiefData.getBuildings()[i];
            if(building.getType() == 1){
                BuildingDataBean dataBean = BuildingTypeManager.getInstance().getRule(building.getType(), building.getLevel());
                if(dataBean != null){
                    buildingRate += dataBean.getEffectNumber();
                }
            }
        }
        
        Tech tech = TechManager.getInstance().getTech(2);
        if(tech != null){
            // The tech bonus is 100 plus the rule's function value for the tech's current type and
            // level; without the tech or its rule it stays a neutral 100.
            TechDataBean techDataBean = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel());
            if(techDataBean != null){
                teachRate = 100 + techDataBean.getFuncValue();
            }
        }
        
        for (int i = 0; i < fiefData.getBuffers().length; i++) {
            if(fiefData.getBuffers()[i].getTypeId() == 2){
                // Only presence matters, so several matching buffers still give 125, not a stacked
                // bonus.
                buffRate = 125;
                break;
            }
        }
        
        // The city bonus uses the effect value for the nation holding the fief's city, combined
        // with the fief's city type.
        if(CityManager.getInstance().getRule(fiefData.getFief().getCityId()).getEffectType() == 1){
            cityRate = 100 + CityUtil.getEffectValue(Map.getInstance().getCityNactionBean(fiefData.getFief().getCityId()).getNationId(), fiefData.getCityType());
        }
        
        // all rates are percentages applied in turn to the building output
        return teachRate * buildingRate / 100 * buffRate / 100 * cityRate / 100;
    }
    
    /**
     * Mirrors getCopperHour but matches building type 3, tech 1, buffer type 3 and city effect
     * type 2.
     */
    public static int getFoodHour(FiefDataBean fiefData){
        
        int buildingRate = 0;
        int teachRate = 100;
        int buffRate = 100;
        int cityRate = 100;
        
        for (int i = 0; i < fiefData.getBuildings().length; i++) {
            BuildingBean building = fiefData.getBuildings()[i];
            if(building.getType() == 3){
                BuildingDataBean dataBean = BuildingTypeManager.getInstance().getRule(building.getType(), building.getLevel());
                if(dataBean != null){
                    buildingRate += dataBean.getEffectNumber();
                }
            }
        }
        
        Tech tech = TechManager.getInstance().getTech(1);
        if(tech != null){
            TechDataBean techDataBean = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel());
            if(techDataBean != null){
                teachRate = 100 + techDataBean.getFuncValue();
            }
        }
        
        for (int i = 0; i < fiefData.getBuffers().length; i++) {
            if(fiefData.getBuffers()[i].getTypeId() == 3){
                buffRate = 125;
                break;
            }
        }
        
        if(CityManager.getInstance().getRule(fiefData.getFief().getCityId()).getEffectType() == 2){
            cityRate = 100 + CityUtil.getEffectValue(Map.getInstance().getCityNactionBean(fiefData.getFief().getCityId()).getNationId(), fiefData.getCityType());
        }
        
        // all rates are percentages applied in turn to the building output
        return teachRate * buildingRate / 100 * buffRate / 100 * cityRate / 100;
    }
}
