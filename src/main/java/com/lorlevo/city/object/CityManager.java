/*
 * Singleton table of city rules, filled once in its constructor. `GameRuleData.initCity` calls
 * back into `_ci` for each entry, which stores a `CityRule` keyed by its id as a decimal string. A
 * later entry with the same id replaces an earlier one. `getRule` returns null for an unknown id.
 */
package com.lorlevo.city.object;

import com.common.gameRule.GameRuleData;
import com.lorlevo.object.GameRuleHelper;

import java.util.Hashtable;

public class CityManager {
    private static CityManager instance;

    private Hashtable rules = new Hashtable();

    private CityManager() {
        GameRuleData data = new GameRuleData(new GameRuleHelper() {
            public void _ci(int id, int type, int effectType,
                    String neighboringId) {
                CityRule rule = new CityRule(id, type, effectType,
                        neighboringId);
                rules.put(String.valueOf(rule.getId()), rule);
            }
        });
        data.initCity();
    }

    public static CityManager getInstance() {
        if (instance == null) {
            instance = new CityManager();
        }
        return instance;
    }

    public CityRule getRule(int id) {
        // The id is converted the same way as on insertion, so that keys match.
        return (CityRule) rules.get(String.valueOf(id));
    }
}
