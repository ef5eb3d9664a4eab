/*
 * Guide condition on which cell of a grid is focused, read from a string of the form
 * flag%label%index. isMatch needs the view to implement GridModel. It takes the selected row and
 * column the view reports for the grid with that label, turns them into an item index with
 * GridUtil on the current page, and compares that index to the configured one.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.model.GridModel;
import com.util.text.TextUtil;

public class GridGuideJudge extends GuideViewJudge {

    /** 状态标识符 */
    private static final int SHOW_CONDITION = 0;

    private static final int COMPONENT_LABEL = 1;

    private static final int FOCUS_INDEX = 2;

    private String comLabel;

    private int focusIndex;

    private String condition;

    @Override
    public void init(String condition1) {
        String[] params = TextUtil.split(condition1, "%");
        int length = params.length;
        for(int i = 0; i < length; i++) {
            switch(i) {
                case SHOW_CONDITION: {
                    condition = params[i];
                    break;
                }
                case COMPONENT_LABEL:
                    comLabel = params[i];
                    break;
                case FOCUS_INDEX:
                    focusIndex = Integer.parseInt(params[i]);
                    break;
            }

        }
    }

    @Override
    public boolean isMatch(DefaultView view) {
        Component com = view.getLabel(comLabel);
        if(com != null && com instanceof GridComponent) {
            GridComponent gridComponent = (GridComponent)com;
            int focusedColumn = ((GridModel)view).getSelectedColumn(gridComponent);
            int focusedRow = ((GridModel)view).getSelectedRow(gridComponent);
            int index = GridUtil.getIndex(gridComponent, gridComponent.getPage(), focusedRow,
                focusedColumn);
            // "true" matches while focus is away from the index and any other flag while focus is
            // on it; a missing or non-grid component gives false.
            if("true".equals(condition)) {
                return index != focusIndex;
            }
            else {
                return index == focusIndex;
            }
        }
        return false;
    }

}
