/*
 * Immutable holder for one city rule's id, type, effect type and neighbor data, filled by
 * `CityManager`. The neighbor data is kept as the single string it was given, unparsed.
 */
package com.lorlevo.city.object;

public class CityRule {
    private int id;

    private int type;

    private int effectType;

    private String neighbors;

    public CityRule(int id, int type, int effectType, String neighborsArray) {
        super();
        this.id = id;
        this.type = type;
        this.effectType = effectType;
        this.neighbors = neighborsArray;
    }

    public int getEffectType() {
        return effectType;
    }

    public int getId() {
        return id;
    }

    public String getNeighbors() {
        return neighbors;
    }

    public int getType() {
        return type;
    }

}
