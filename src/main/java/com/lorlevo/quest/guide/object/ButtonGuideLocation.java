package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;

public class ButtonGuideLocation extends GuideLocationBase {

    private String comLabel;

    /**
     * Targets the component's centre, e.g. x 40 and width 60 give 70. A missing label gives
     * -1000, so nothing is painted.
     */
    @Override
    public int getX(DefaultView view) {
        Component com = view.getLabel(comLabel);
        if (com != null) {
            return com.getX() + com.getWidth() / 2;
        }
        return -1000;
    }

    @Override
    public int getY(DefaultView view) {
        Component com = view.getLabel(comLabel);
        if (com != null) {
            return com.getY() + com.getHeight() / 2;
        }
        return -1000;
    }

    /**
     * The location string is the component label itself.
     */
    @Override
    public void init(String location) {
        comLabel = location;
    }

}
