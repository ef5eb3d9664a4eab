/*
 * Guide condition that holds when the current view has a component with the label given as the
 * condition text and that component is a ButtonComponent.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;

public class ButtonGuideJudge extends GuideViewJudge {

    private String comLabel;

    @Override
    public void init(String condition) {
        comLabel = condition;
    }

    @Override
    public boolean isMatch(DefaultView view) {
        Component com = view.getLabel(comLabel);
        if (com != null && com instanceof ButtonComponent) {
            return true;
        }
        return false;
    }

}
