/*
 * Models a mission that sends heroes to garrison a map city. The constructor stores the march data
 * and city, and builds the target label once from the city's name and coordinates. March time runs
 * from the fief of the first hero to the city's coordinates. `submit` sends the defend-city
 * request with the last fief id, the heroes' ids and the city id.
 */
package com.lorlevo.city.object;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;

/**
 * 驻守城池任务
 */
public class CityGarrisonMission extends Mission {

    private MarchHeroesBean[] marchHeroes;

    private MapCityBean cityBean;

    private String target;

    public CityGarrisonMission(MarchHeroesBean[] marchHeroes,
            MapCityBean cityBean, SimpleHeroBean[] heros) {
        super(7,heros);
        this.marchHeroes = marchHeroes;
        this.cityBean = cityBean;
        // For a city named A at 12,30 this gives "A(12,30)", which `getTargetName` returns
        // unchanged.
        this.target = new StringBuffer().append(cityBean.getCityName()).append(
                "(").append(cityBean.getX()).append(",").append(cityBean.getY())
                .append(")").toString();
    }

    public MapCityBean getCityBean() {
        return cityBean;
    }

    public MarchHeroesBean[] getMarchHeroes() {
        return marchHeroes;
    }

    public int getMarchSeconds(HeroBean[] heros) {
        // The starting fief comes from `heros[0]`, so an empty array throws here.
        FiefDataBean fiefData = FieldManager.getInstance().getField(
                heros[0].getFiefId());

        return getMarchSeconds(false, fiefData.getFief().getX(), fiefData
                .getFief().getY(), cityBean.getX(), cityBean.getY(), heros);
    }

    public String getTargetName() {
        return target;
    }

    public void submit(HeroBean[] heros) {
        // The fief id sent is `FieldManager`'s last id, not the fief looked up for the march time.
        GameMIDlet.getGameNet().getFactory().hero_defendCity(
                FieldManager.getInstance().getLastId(),
                getHeroIds(heros) , cityBean.getCityId());
    }
}
