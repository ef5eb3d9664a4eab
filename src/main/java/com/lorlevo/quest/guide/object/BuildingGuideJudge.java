/*
 * Guide condition on the buildings of the current field, read from a string of the form
 * flag%type%level%status. isMatch looks up the field with FieldManager's last id and checks
 * whether any building has the configured type, level and status together.
 */
package com.lorlevo.quest.guide.object;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

public class BuildingGuideJudge extends GuideViewJudge {
    
    private static final int STATUS_FLAG = 0;
    
    private static final int BUILDING_TYPE = 1;
    
    private static final int BUILDING_LEVEL = 2;
    
    private static final int BUILDING_STATUS = 3;

    private String statusFlag;
    
    private int buildingType;
    
    private int buildingLevel;
    
    private int buildingStatus;

    @Override
    public void init(String condition) {
        // Pieces are read by position, so "true%5%2%1" sets all four fields. Missing trailing
        // pieces leave fields at their previous values, zero on a fresh object, and a non-numeric
        // number piece throws NumberFormatException.
        String[] params = TextUtil.split(condition, "%");
        int length = params.length;
        for (int i = 0; i < length; i++) {
            switch (i) {
            case STATUS_FLAG:
                statusFlag = params[i]; 
                break;
            case BUILDING_TYPE:
                buildingType = Integer.parseInt(params[i]);
                break;
            case BUILDING_LEVEL:
                buildingLevel = Integer.parseInt(params[i]);
                break;
            case BUILDING_STATUS:
                buildingStatus = Integer.parseInt(params[i]);
                break;
            }
        }
    }

    @Override
    public boolean isMatch(DefaultView view) {
        boolean isMatch = false;
        FiefDataBean fieldData = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
        if (fieldData != null && fieldData.getBuildings() != null) {
            BuildingBean[] buildings = fieldData.getBuildings();
            boolean isExist = false;
            int length = buildings.length;
            for (int i = 0; i < length; i++) {
                if (buildings[i].getType() == buildingType && buildings[i].getLevel() == buildingLevel && buildings[i].getStatus() == buildingStatus) {
                    isExist = true;
                }
            }
            // "true" matches when such a building exists and "false" when none does. Any other
            // flag, or a field with no data or no buildings, gives false.
            if ("true".equals(statusFlag)) {
                isMatch = isExist;
            } else if ("false".equals(statusFlag)) {
                isMatch = !isExist;
            }
        }
        return isMatch;
    }
}
