/*
 * Computes a city effect value by scaling a base value for the effect type by a factor chosen from
 * the number of cities on the map.
 */
package com.lorlevo.city.object;

import com.lorlevo.map.object.Map;

public class CityUtil {

    /**
     * 城池效果的计算系数<br>
     * 1.在50（含）以内城池数量，城效果数值为基数的200%
     * <br>
     * 2.在100（含）以内城池数量，城效果数值为基数的180%
     * <br>
     * 3.在300（含）以内城池数量，城效果数值为基数的120%
     * <br>
     * 4.在500（含）以内城池数量，城效果数值为基数的80%
     * <br>
     * 5.超过500城池数量，城效果数值为基数的50%
     * 
     * @param mapId
     * @param type
     *            城池效果类型
     */
    public static int getEffectValue(int mapId, int type) {
        int cityNumFix = 50;
        int cityNum = Map.getInstance().getCityNum(mapId);
        int baseValue = 0;
        // Type 1 has a base of 3, type 2 of 5 and type 3 of 30; any other type keeps base 0, so
        // the result is 0.
        switch (type) {
        case 1:
            baseValue = 3;
            break;
        case 2:
            baseValue = 5;
            break;
        case 3:
            baseValue = 30;
            break;
        }

        if (cityNum <= 50) {
            cityNumFix = 200;
        } else if (cityNum <= 100) {
            cityNumFix = 180;
        } else if (cityNum <= 300) {
            cityNumFix = 120;
        } else if (cityNum <= 500) {
            cityNumFix = 80;
        } else {
            cityNumFix = 50;
        }
        // Integer division truncates: type 2 with 80 cities gives 5*180/100 = 9, and type 1 with
        // 120 cities gives 360/100 = 3.
        return baseValue * cityNumFix / 100;
    }

}
