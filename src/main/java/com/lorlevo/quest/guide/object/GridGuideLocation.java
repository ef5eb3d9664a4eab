/*
 * Gives the screen centre of one grid cell, chosen by a label%index string, to place a guide
 * pointer. getX and getY both need the view to implement GridModel and a GridComponent under that
 * label. They split the index into page, column and row, and place the point only when that page
 * is the one shown. Spacing between cells is added once for each column or row before the target.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.model.GridModel;
import com.util.text.TextUtil;

public class GridGuideLocation extends GuideLocationBase {

    private static final int COMPONENT_LABEL = 0;

    private static final int FOCUS_INDEX = 1;

    private String comLabel;

    private int focusIndex;

    /**
     * Points only when focusIndex is on the page shown, and returns -1000 otherwise. A grid with
     * zero columns or rows throws ArithmeticException. Example: 3 columns by 2 rows hold 6 per
     * page, so focusIndex 8 is page 1, slot 2, column 2, row 0.
     */
    @Override
    public int getX(DefaultView view) {
        Component com = view.getLabel(comLabel);
        if(com != null && com instanceof GridComponent) {
            GridComponent gridComponent = (GridComponent)com;
            int focusedColumn = ((GridModel)view).getSelectedColumn(gridComponent);
            int focusedRow = ((GridModel)view).getSelectedRow(gridComponent);
            GridUtil.getIndex(gridComponent, gridComponent.getPage(), focusedRow, focusedColumn);
            int onePageItemCount = gridComponent.getColumn() * gridComponent.getRow();
            int p = focusIndex / onePageItemCount;
            if(gridComponent.getPage() == p) { //同页
                int index = focusIndex % onePageItemCount;
                int column = index % gridComponent.getColumn();
                int row = index / gridComponent.getColumn();
                // Cell left edge plus half a cell, then one column gap per earlier column: x 10,
                // width 40, gap 4 and column 2 give 10 + 80 + 20 + 8 = 118.
                int x = gridComponent.getX() + gridComponent.getGridWidth() * column
                    + gridComponent.getGridWidth() / 2;
                return x + column * gridComponent.getColumnBlank();
            }
        }
        return -1000;
    }

    @Override
    public int getY(DefaultView view) {
        Component com = view.getLabel(comLabel);
        if(com != null && com instanceof GridComponent) {
            GridComponent gridComponent = (GridComponent)com;
            int focusedColumn = ((GridModel)view).getSelectedColumn(gridComponent);
            int focusedRow = ((GridModel)view).getSelectedRow(gridComponent);
            GridUtil.getIndex(gridComponent, gridComponent.getPage(), focusedRow, focusedColumn);

            int onePageItemCount = gridComponent.getColumn() * gridComponent.getRow();
            int p = focusIndex / onePageItemCount;
            if(gridComponent.getPage() == p) { //同页
                int index = focusIndex % onePageItemCount;
                int column = index % gridComponent.getColumn();
                int row = index / gridComponent.getColumn();
                // Same for rows: y 20, height 50, gap 6 and row 1 give 20 + 50 + 25 + 6 = 101. A
                // grid with zero columns or rows throws ArithmeticException here as well.
                int y = gridComponent.getY() + gridComponent.getGridHeight() * row
                    + gridComponent.getGridHeight() / 2;
                return y + row * gridComponent.getRowBlank();
            }
        }
        return -1000;
    }

    @Override
    public void init(String location) {
        // Pieces are read by position. A missing index piece leaves focusIndex at its previous
        // value, zero on a fresh object, and a non-numeric one throws NumberFormatException.
        String[] params = TextUtil.split(location, "%");
        int length = params.length;
        for(int i = 0; i < length; i++) {
            switch(i) {
                case COMPONENT_LABEL:
                    comLabel = params[i];
                    break;
                case FOCUS_INDEX:
                    focusIndex = Integer.parseInt(params[i]);
                    break;
            }

        }
    }

}
