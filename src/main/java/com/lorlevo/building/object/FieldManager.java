/*
 * Keeps the client's copy of the player's fiefs as a FiefDataBean array and keeps it in step with
 * events pushed from the server. The private constructor registers an anonymous ClientEventHandler
 * with EventHandlerManager. A login or create-player response fills the array, firstId, lastId and
 * the movement timing statics. Later events patch fiefs, buildings, buffs, produce info, troops
 * and heroes, either in place or by swapping in a new array. The query methods all read that one
 * shared array, and several of them work relative to lastId, the fief being viewed, which
 * setLastId changes and reports to the server.
 */
package com.lorlevo.building.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.BuildingUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.FiefInfoUpdate;
import com.common.events.HeroUpdate;
import com.common.events.InjureTroopsUpdate;
import com.common.events.PlayerTroopsUpdate;
import com.common.events.ProduceInfoUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.ProduceInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.main.view.MainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.util.text.TextUtil;

import java.util.Arrays;
import java.util.Vector;

public class FieldManager {
    /**
     * These six movement timing values stay at zero until a successful login response that carries
     * game params copies them from that response. The ADD_ values come from the base seconds and
     * the UNIT_ values from the step seconds.
     */
    public static int ADD_TIME_FOR_CITY;
    public static int ADD_TIME_FOR_FIEF;
    public static int ADD_TIME_FOR_FIELD;
    public static int UNIT_TIME_CITY;
    public static int UNIT_TIME_FIELD;
    public static int UNIT_TIME_FOR_FIEF;
    private static FieldManager instance;
    /**
     * Held fiefs, null before login. Adding or losing a fief replaces the whole array, while other
     * updates change entries or their inner arrays.
     */
    private FiefDataBean[] fields;
    /**
     * Fief id taken from the login response; when a fief is lost, lastId falls back to this value.
     */
    private int firstId;
    /**
     * Id of the fief being viewed. fiefCanBattle and getDispatchFields work relative to it.
     */
    private int lastId;
    private ClientEventHandler handler;

    private FieldManager() {
        // Each callback first checks the event and its payload for null and then looks up the
        // target fief by id; when the fief is not held, the event is dropped.
        handler = new ClientEventHandler() {
            public void onFiefInfoUpdate(FiefInfoUpdate event) {
                if (event != null && event.getFief() != null) {
                    FiefDataBean fiefData = getField(event.getFief().getFiefId());
                    if (fiefData != null) {
                        fiefData.setFief(event.getFief());
                    }
                }
            }

            // Finds the building by position and replaces only the first match. When the incoming
            // level is higher and its status is 0, a system chat message is queued and, if the
            // main view's chat button exists, it is shown with its timer reset.
            public void onBuildingUpdate(BuildingUpdate event) {
                if (event != null && event.getBuilding() != null) {
                    FiefDataBean fiefData = getField(event.getFiefId());
                    if (fiefData == null) {
                        return;
                    }
                    BuildingBean building = event.getBuilding();
                    BuildingBean[] buildings = fiefData.getBuildings();
                    if (buildings != null && building != null) {
                        for (int i = 0; i < buildings.length; i++) {
                            if (buildings[i].getPosition() == building.getPosition()) {
                                // The level is compared before the old entry is overwritten on the
                                // next step, so this order matters. For example, old level 2 and
                                // new level 3 with status 0 posts the message, while an equal
                                // level only replaces the entry.
                                if (building.getLevel() > buildings[i].getLevel() && building.getStatus() == 0) {
                                    ChatManager.getInstance().addSystemMsg(fiefData, building);
                                    if (MainView.chatMsgBtn != null) {
                                        MainView.chatInfo = ChatManager.getInstance().getSystemMessage(fiefData, building);
                                        MainView.timeCount = 0;
                                        MainView.chatMsgBtn.setVisiable(true);
                                    }
                                }
                                buildings[i] = building;
                                break;
                            }
                        }
                    }
                }
            }

            // The switch reads fields.length in cases 1 to 3, so a login response must have set
            // fields before any of these updates arrive.
            public void onFiefDataUpdate(FiefDataUpdate event) {
                if (event != null && event.getFiefData() != null) {
                    int u = event.getUpdateType();
                    int fiefId = event.getFiefData().getFief().getFiefId();
                    int i;
                    switch (u) {
                        case 1: // 有新采邑
                            // The array grows by copying: three held fiefs become a new array of
                            // four, with the event's fief at index 3.
                            FiefDataBean[] newFields = new FiefDataBean[fields.length + 1];
                            System.arraycopy(fields, 0, newFields, 0, fields.length);
                            newFields[fields.length] = event.getFiefData();
                            fields = newFields;
                            break;
                        case 2: // 采邑更新
                            // Unlike most lookups here, this loop does not stop at the first
                            // match, so every entry with this id is replaced.
                            for (i = 0; i < fields.length; i++) {
                                if (fields[i].getFief().getFiefId() == fiefId) {
                                    fields[i] = event.getFiefData();
                                }
                            }
                            break;

                        case 3: // 采邑丢失
                            // The new array keeps the fiefs whose id differs, whether the lost fief is held or not.
                            FiefDataBean[] keptFields = new FiefDataBean[fields.length];
                            int index = 0;
                            for (i = 0; i < fields.length; i++) {
                                if (fields[i].getFief().getFiefId() != fiefId) {
                                    keptFields[index] = fields[i];
                                    index++;
                                }
                            }
                            fields = Arrays.copyOf(keptFields, index);
                            // The viewed fief is reset to the first fief after any loss, even when
                            // the lost fief was not the viewed one. The server is not told,
                            // because lastId is set directly and not through setLastId.
                            lastId = firstId;
                            break;
                    }
                }
            }

            public void onFiefBuffUpdate(FiefBuffUpdate event) {

                if (event != null && event.getBuff() != null) {
                    int u = event.getUpdateType();
                    FiefDataBean fiefData = getField(event.getFiefId());
                    if (fiefData == null) {
                        return;
                    }
                    int i;
                    switch (u) {
                        case 1: // 新增增益
                            // Appends the buff as the last element of a copy that is one longer,
                            // then stores the copy on the fief.
                            BufferBean[] newBuff = new BufferBean[fiefData.getBuffers().length + 1];
                            System.arraycopy(fiefData.getBuffers(), 0, newBuff, 0, fiefData.getBuffers().length);
                            newBuff[newBuff.length - 1] = event.getBuff();
                            fiefData.setBuffers(newBuff);
                            break;
                        case 2: // 增益更新
                            // Replaces only the first buff with the same type id. If no buff of
                            // that type is held, nothing changes.
                            for (i = 0; i < fiefData.getBuffers().length; i++) {
                                if (fiefData.getBuffers()[i].getTypeId() == event.getBuff().getTypeId()) {
                                    fiefData.getBuffers()[i] = event.getBuff();
                                    break;
                                }
                            }
                            break;

                        case 3: // 增益移除
                            // An empty buff list is left as it is. Otherwise the buffs of another type
                            // are kept, whether the removed type is held or not.
                            if (fiefData.getBuffers().length > 0) {
                                BufferBean[] keptBuffs = new BufferBean[fiefData.getBuffers().length];
                                int index = 0;
                                for (i = 0; i < fiefData.getBuffers().length; i++) {
                                    if (fiefData.getBuffers()[i].getTypeId() != event.getBuff().getTypeId()) {
                                        keptBuffs[index] = fiefData.getBuffers()[i];
                                        index++;
                                    }
                                }
                                fiefData.setBuffers(Arrays.copyOf(keptBuffs, index));
                            }
                            break;
                    }
                }
            }

            // Works as an upsert keyed by position: an existing entry at the same position is
            // replaced in place, and otherwise the info is appended to a copy that is one longer.
            public void onProduceInfoUpdate(ProduceInfoUpdate event) {
                if (event != null && event.getProduceInfo() != null) {
                    FiefDataBean fiefData = getField(event.getFiefId());
                    if (fiefData != null) {
                        boolean isFind = false;
                        for (int i = 0; i < fiefData.getProduceInfos().length; i++) {
                            if (fiefData.getProduceInfos()[i].getPosition() == event.getProduceInfo().getPosition()) {
                                fiefData.getProduceInfos()[i] = event.getProduceInfo();
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind) {
                            ProduceInfoBean[] infos = new ProduceInfoBean[fiefData.getProduceInfos().length + 1];
                            System.arraycopy(fiefData.getProduceInfos(), 0, infos, 0, fiefData.getProduceInfos().length);
                            infos[fiefData.getProduceInfos().length] = event.getProduceInfo();
                            fiefData.setProduceInfos(infos);
                        }
                    }
                }
            }

            // Only the first fief whose id matches gets the new troops.
            public void onPlayerTroopsUpdate(PlayerTroopsUpdate event) {
                if (event != null && event.getPlayerTroops() != null) {
                    int fiefId = event.getFiefId();
                    if (fields != null) {
                        for (int i = 0; i < fields.length; i++) {
                            if (fields[i].getFief().getFiefId() == fiefId) {
                                fields[i].setPlayerTroops(event.getPlayerTroops());
                                break;
                            }
                        }
                    }
                }
            }

            // Stores the event's troops as the injured troops of the first fief whose id matches.
            public void onInjureTroopsUpdate(InjureTroopsUpdate event) {
                if (event != null && event.getPlayerTroops() != null) {
                    int fiefId = event.getFiefId();
                    if (fields != null) {
                        for (int i = 0; i < fields.length; i++) {
                            if (fields[i].getFief().getFiefId() == fiefId) {
                                fields[i].setInjureTroops(event.getPlayerTroops());
                                break;
                            }
                        }
                    }
                }
            }

            // Runs only when _ok is 1 and no player still needs to be created. The response's fief
            // array becomes fields by reference, and the timing statics change only when game
            // params are present.
            public void onUserNewLoginRes(LoginInfoResponse event) {
                if (event != null && event.get_ok() == 1 && !event.getNeedCreatePlayer()) {
                    lastId = event.getLastviewFiefId();
                    fields = event.getFiefs();
                    firstId = event.getFirstFief(); // 第一次进入游戏的采邑
                    if (event.getGameParams() != null) {
                        UNIT_TIME_CITY = event.getGameParams().getMove_step_city_seconds();
                        UNIT_TIME_FIELD = event.getGameParams().getMove_step_field_seconds();
                        UNIT_TIME_FOR_FIEF = event.getGameParams().getMove_step_fief_seconds();
                        ADD_TIME_FOR_CITY = event.getGameParams().getMove_base_city_seconds();
                        ADD_TIME_FOR_FIELD = event.getGameParams().getMove_base_field_seconds();
                        ADD_TIME_FOR_FIEF = event.getGameParams().getMove_base_fief_seconds();
                    }
                }
            }

            public void onUserNewCreatePlayerRes(LoginInfoResponse event) {
                // A create-player response carries the same payload as a login response, so it
                // goes through the same path.
                this.onUserNewLoginRes(event);
            }

            public void onHeroUpdate(HeroUpdate heroUpdate) {
                if (heroUpdate != null && heroUpdate.getHerBean() != null) {
                    int fiefId = heroUpdate.getFiefId();

                    int fiefIndex = 0;
                    FiefDataBean fiefData = null;
                    if (fields != null) {
                        // There is no break here, so if ids repeat, the last matching fief wins;
                        // fiefIndex and fiefData always point to the same entry.
                        for (int i = 0; i < fields.length; i++) {
                            if (fields[i].getFief().getFiefId() == fiefId) {
                                fiefData = fields[i];
                                fiefIndex = i;
                            }
                        }
                    }
                    if (fiefData != null) {
                        HeroBean[] heros = fiefData.getHeros();
                        int u = heroUpdate.getUpdateType();
                        int i;
                        switch (u) {
                            case 1: // 有新英雄
                                // Appends the new hero to a copy that is one longer. The fief's
                                // hero array must be non-null, because heros.length is read
                                // without a check.
                                HeroBean[] newH = new HeroBean[heros.length + 1];
                                System.arraycopy(heros, 0, newH, 0, heros.length);
                                newH[heros.length] = heroUpdate.getHerBean();
                                fields[fiefIndex].setHeros(newH);
                                break;

                            case 2: // 英雄更新
                                // Replaces every hero with the same id inside the existing array,
                                // then sets that same array back on the fief.
                                for (i = 0; i < heros.length; i++) {
                                    if (heros[i].getId() == heroUpdate.getHerBean().getId()) {
                                        heros[i] = heroUpdate.getHerBean();
                                    }
                                }
                                fields[fiefIndex].setHeros(heros);
                                break;

                            case 3: // 英雄丢失
                                // The new array keeps the heroes whose id differs, whether the hero is here or not.
                                HeroBean[] keptHeros = new HeroBean[heros.length];
                                int index = 0;
                                for (i = 0; i < heros.length; i++) {
                                    if (heros[i].getId() != heroUpdate.getHerBean().getId()) {
                                        keptHeros[index] = heros[i];
                                        index++;
                                    }
                                }
                                fields[fiefIndex].setHeros(Arrays.copyOf(keptHeros, index));
                                break;
                        }
                    }
                }
            }
        };
        EventHandlerManager.getInstance().addHandler(handler);
    }

    // 是否可以出战
    public boolean fiefCanBattle() {
        // Applies the strict check, with isCargo set to true, so the strength threshold counts.
        return fiefCanBattle(true);
    }

    /**
     * Searches the fiefs in array order and returns the first hero with this id, or null when no
     * fief holds it.
     */
    public HeroBean getHeroBean(int heroId) {
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                HeroBean[] heros = fields[i].getHeros();
                if (heros != null) {
                    for (int j = 0; j < heros.length; j++) {
                        if (heros[j].getId() == heroId) {
                            return heros[j];
                        }
                    }
                }
            }
        }
        return null;
    }

    // 获得所有采邑的英雄总战力
    public int getAllBattleValue() {
        // Heroes and slots that are null are skipped. With no fiefs loaded the sum is 0.
        if (fields != null) {
            int value = 0;
            for (int i = 0; i < fields.length; i++) {
                HeroBean[] heros = fields[i].getHeros();
                if (heros != null) {
                    for (int j = 0; j < heros.length; j++) {
                        if (heros[j] != null) {
                            value += HeroUtil.getHeroBattleValue(heros[j]);
                        }
                    }
                }
            }
            return value;
        }
        return 0;
    }

    // 除选中采邑外的其他采邑
    public FiefDataBean[] getDispatchFields() {
        // Collects every fief except the viewed one. When nothing is left, such as when only one
        // fief is held, it returns null, not an empty array.
        if (fields != null) {
            Vector data = new Vector();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getFief().getFiefId() != lastId) {
                    data.addElement(fields[i]);
                }
            }
            if (data != null && data.size() > 0) {
                FiefDataBean[] fiefDatas = new FiefDataBean[data.size()];
                data.copyInto(fiefDatas);
                return fiefDatas;
            }
        }
        return null;
    }

    public boolean isMyFief(int id) {
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getFief().getFiefId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both city lookups scan in array order, so when several fiefs share a city, getFieldInCity
     * returns the first one.
     */
    public boolean haveFiefInCity(int cityId) {
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getFief().getCityId() == cityId) {
                    return true;
                }
            }
        }
        return false;
    }

    public FiefDataBean getFieldInCity(int cityId) {
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getFief().getCityId() == cityId) {
                    return fields[i];
                }
            }
        }
        return null;
    }

    // 是否可以出战
    public boolean fiefCanBattle(boolean isCargo) {
        // Only heroes of the viewed fief count. A hero qualifies when its status is 0 and it has
        // troops, and when isCargo is true it also needs strength of at least 5. For example,
        // status 0 with 200 troops and strength 3 gives false when isCargo is true and true when
        // it is false.
        if (fields != null) {
            FiefDataBean fiefData = getField(lastId);
            HeroBean[] heros = fiefData != null ? fiefData.getHeros() : null;
            if (heros != null && heros.length > 0) {
                for (int i = 0; i < heros.length; i++) {
                    if (heros[i].getStatus() == 0 && heros[i].getCurrTroop() > 0) {
                        if (heros[i].getStrength() >= 5 || !isCargo) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public FiefDataBean[] getSortFields() {
        if (this.fields != null) {
            // data points at the same array as fields, so this bubble sort reorders the held fiefs
            // in place by ascending id. Callers of getFields see the sorted order afterwards too.
            FiefDataBean[] data = this.fields;
            for (int i = data.length - 1; i > 0; i--) {
                for (int j = 0; j < i; j++) {
                    // Each pass moves the largest remaining id to the end. For example, ids 7, 3,
                    // 5 become 3, 5, 7.
                    if (data[j].getFief().getFiefId() > data[j + 1].getFief().getFiefId()) {
                        FiefDataBean temp = data[j];
                        data[j] = data[j + 1];
                        data[j + 1] = temp;
                    }

                }
            }
            return data;
        }
        return null;
    }

    /**
     * Does a linear scan by fief id and returns null when the fiefs are not loaded or the id is
     * not held. Most event callbacks use this to drop events for unknown fiefs.
     */
    public FiefDataBean getField(int fiefId) {
        if (this.fields != null) {
            for (int i = 0; i < this.fields.length; i++) {
                if (this.fields[i].getFief().getFiefId() == fiefId) {
                    return this.fields[i];
                }
            }
        }
        return null;
    }

    public int getFirstId() {
        return firstId;
    }

    /**
     * The id is stored before the enter-fief request is sent through the net factory, so lookups
     * done during the send already see the new fief.
     */
    public void setLastId(int lastId) {
        this.lastId = lastId;
        GameMIDlet.getGameNet().getFactory().fief_enterFief(lastId);
    }

    public int getLastId() {
        return lastId;
    }

    public FiefDataBean[] getFields() {
        return fields;
    }

    /**
     * Creates the manager lazily on first use. Creating it also registers its event handler, so
     * fief events are only tracked once some code has called this or init.
     */
    public static FieldManager getInstance() {
        if (instance == null) {
            instance = new FieldManager();
        }
        return instance;
    }

    public static void init() {
        // Always builds a fresh manager with empty state and its own newly registered handler,
        // replacing any earlier instance.
        instance = new FieldManager();
    }

    // 每小时回复精力
    public void update() {
        // Each call adds 10 strength, up to the maximum, to every hero whose last regain was at
        // least 3,600,000 ms (one hour) ago, and then stamps the current time. Because the stamp
        // is the current time, a hero idle for three hours still gains only 10 on one call.
        long currTime = Time.getInstance().currentTimeMills();
        for (int i = 0; this.fields != null && i < this.fields.length; i++) { // 循环每个采邑
            for (int j = 0; this.fields[i].getHeros() != null && j < this.fields[i].getHeros().length; j++) {// 回复每个英雄的精力
                HeroBean hero = this.fields[i].getHeros()[j];
                if ((currTime - hero.getLastRegainStrengthTime()) >= 1000 * 60 * 60) {
                    // Clamping example: strength 95 with a maximum of 100 becomes 100, not 105,
                    // while strength 40 becomes 50.
                    if (hero.getStrength() + 10 > hero.getStrengthMax()) {
                        hero.setStrength(hero.getStrengthMax());
                    } else {
                        hero.setStrength(hero.getStrength() + 10);
                    }
                    hero.setLastRegainStrengthTime(currTime);
                }
            }
        }
    }

    /**
     * Reorders one fief's heroes to follow a comma-separated list of ids, and heroes not named in
     * the list keep their relative order after the named ones. For example, heroes with ids 1, 2,
     * 3 and the list "3,1" give 3, 1, 2.
     */
    public void sortHeros(int fiefId, String heroIds) {
        FiefDataBean fiefData = getField(fiefId);
        if (fiefData != null) {
            HeroBean[] heros = fiefData.getHeros();
            if (heros != null) {
                // A null or empty list leaves the order unchanged. A token that is not a number
                // makes Integer.parseInt throw NumberFormatException, which leaves the heroes
                // unchanged.
                if (heroIds != null && !"".equals(heroIds)) {
                    String[] strIds = TextUtil.split(heroIds, ",");
                    if (strIds.length > 0) {
                        Vector data = new Vector();
                        Vector sortHeros = new Vector();
                        for (int i = 0; i < heros.length; i++) {
                            data.addElement(heros[i]);
                        }
                        for (int i = 0; i < strIds.length; i++) {
                            int id = Integer.parseInt(strIds[i]);
                            for (int j = 0; j < data.size(); j++) {
                                HeroBean hero = (HeroBean) data.elementAt(j);
                                // A matched hero is moved out of data, so it cannot be placed
                                // twice, and data ends up holding only the heroes the list did not
                                // name.
                                if (id == hero.getId()) {
                                    sortHeros.addElement(hero);
                                    data.removeElementAt(j);
                                }
                            }
                        }
                        if (data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                sortHeros.addElement(data.elementAt(i));
                            }
                        }
                        if (sortHeros.size() > 0) {
                            HeroBean[] newHeros = new HeroBean[sortHeros.size()];
                            sortHeros.copyInto(newHeros);
                            fiefData.setHeros(newHeros);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the produce info at this position in the given fief, or null when no info has that
     * position. The fief must be held, because the result of getField is used without a null
     * check.
     */
    public ProduceInfoBean getProduceInfo(int fiefId, int position) {
        FiefDataBean fiefData = getField(fiefId);
        for (int i = 0; i < fiefData.getProduceInfos().length; i++) {
            if (fiefData.getProduceInfos()[i].getPosition() == position)
                return fiefData.getProduceInfos()[i];
        }
        return null;
    }

    /**
     * Bubble-sorts the given vector in place by ascending hero id and returns that same vector. A
     * null vector is returned as null.
     */
    public Vector sortHeros(Vector allHeros) {
        if (allHeros != null) {
            for (int i = allHeros.size() - 1; i > 0; i--) {
                for (int j = 0; j < i; j++) {
                    HeroBean hero1 = (HeroBean) allHeros.elementAt(j);
                    HeroBean hero2 = (HeroBean) allHeros.elementAt(j + 1);
                    if (hero1.getId() > hero2.getId()) {
                        allHeros.setElementAt(hero2, j);
                        allHeros.setElementAt(hero1, j + 1);
                    }
                }
            }
            return allHeros;
        }
        return allHeros;
    }
}
