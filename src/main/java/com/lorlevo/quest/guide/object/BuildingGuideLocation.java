/*
 * Gives the screen position of a guide pointer over one building in a FieldView, found by type,
 * level and status parsed from a type%level%status string. getX and getY repeat the same lookup
 * and visibility test. The view passed in must be a FieldView or the cast throws.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

public class BuildingGuideLocation extends GuideLocationBase {

    private static final int BUILDING_TYPE = 0;

    private static final int BUILDING_LEVEL = 1;

    private static final int BUILDING_STATUS = 2;

    private int buildingType;

    private int buildingLevel;

    private int buildingStatus;

    @Override
    public int getX(DefaultView view) {
        FunctionBuilding questGuideBuilding = ((FieldView)view).getQuestGuideBuilding(buildingType, buildingLevel, buildingStatus);
        if (questGuideBuilding != null) {
            int realX = questGuideBuilding.getBean().getX() + questGuideBuilding.getLeft();
            int realY = questGuideBuilding.getBean().getY() + questGuideBuilding.getTop();
            int lastX = realX + questGuideBuilding.getWidth();
            int lastY = realY + questGuideBuilding.getHeight();
            int camx = ((FieldView)view).getCamX();
            int camy = ((FieldView)view).getCamY();
            // Bounds are the bean position plus the building's left and top offsets. The building
            // counts as out of view, giving -1000, only when its right edge is at or left of the
            // camera x or its bottom edge is at or above the camera y; edges past the right or
            // bottom of the screen are not tested.
            if (lastX <= camx || lastY <= camy) { // 完全不在场景内
                return -1000;
            } else {
                // Uses the bean x without the left offset, e.g. bean x 300 and camera x 200 give
                // 100.
                return questGuideBuilding.getBean().getX() - camx;
            }
        } else {
            return -1000;
        }
    }

    @Override
    public int getY(DefaultView view) {
        FunctionBuilding questGuideBuilding = ((FieldView)view).getQuestGuideBuilding(buildingType, buildingLevel, buildingStatus);
        if (questGuideBuilding != null) {
            int realX = questGuideBuilding.getBean().getX() + questGuideBuilding.getLeft();
            int realY = questGuideBuilding.getBean().getY() + questGuideBuilding.getTop();
            int lastX = realX + questGuideBuilding.getWidth();
            int lastY = realY + questGuideBuilding.getHeight();
            int camx = ((FieldView)view).getCamX();
            int camy = ((FieldView)view).getCamY();
            if (lastX <= camx || lastY <= camy) { // 完全不在场景内
                return -1000;
            } else {
                // Points above the building by its height, e.g. bean y 400, height 80 and camera y
                // 100 give 220.
                return questGuideBuilding.getBean().getY() - questGuideBuilding.getHeight() - camy;
            }
        } else {
            return -1000;
        }
    }

    @Override
    public void init(String location) {
        String[] params = TextUtil.split(location, "%");
        int length = params.length;
        for (int i = 0; i < length; i++) {
            switch (i) {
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

}
