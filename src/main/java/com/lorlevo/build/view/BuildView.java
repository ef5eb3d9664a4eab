/*
 * Shows a paged grid of building types that can be built on one field, with a title, a description
 * of the selected type, and build and cancel buttons. The view is itself the model for its grid,
 * title, description field and page indicator, so those components call back into it for text,
 * page counts and cell painting. Every cell is drawn through one shared BuildRowUtil. Touching a
 * cell changes the selection and its description. The build button returns to or opens the field
 * view, pushes a loading view and sends the build request for the selected type.
 */
package com.lorlevo.build.view;

import com.common.valueObject.BuildingBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildType;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuildView extends DefaultView implements GridModel, TextFieldModel, TextModel, PageModel     {
    
    private final String LABEL_TEXT_TITLE = "标题";
    private final String LABEL_BUTTON_CLOSE = "取消";
    private final String LABEL_BUTTON_BUILD = "建造";
    private final String LABEL_GRID = "网格";
    private final String LABEL_TEXTFIELD_BUILD = "建造说明";
    private final String LABEL_PAGE = "页号";
    
    private GridComponent gridCom;
    private Properties uiPro;
    
    private String title;
    private String buildFormat;
    private String buildDes;
    private int columnIndex;
    private int rowIndex;
    private int position;
    private int fieldId;
    private BuildType type;
    
    private BuildType[] list;
    private BuildRowUtil row;

    /**
     * Only the position is kept from the bean. list must hold at least one entry, because init
     * selects index 0.
     */
    public BuildView(int fieldId, BuildingBean type, BuildType[] list) {
        super("building_info_soil.bin");
        this.fieldId = fieldId;
        this.position = type.getPosition();
        this.list = list;
    }
    
    /**
     * Keeps the chosen type for the build request and its description for the description field.
     */
    private void setIndex(int index){
        this.type = list[index];
        this.buildDes = list[index].getType().getBuildingDes();
    }
    
    public String getContent(TextFieldComponent tfc) {
        if (tfc.getLabel().equals(LABEL_TEXTFIELD_BUILD))
            return buildDes;
        return null;
    }

    public int getCurrentPage(PageComponent pc) {
        return gridCom.getFocusPage();
    }

    /**
     * Rounds the page count up. With 3 columns and 4 rows there are 12 cells per page, so 25 types
     * give 25 / 12 = 2 with remainder 1, which makes 3 pages; an empty list gives 0.
     */
    public int getMaxPage(GridComponent gc) {
        int count = gc.getColumn() * gc.getRow();
        int page = this.list.length / count;
        if(this.list.length % count != 0)
            page ++;
        return page;
    }

    public int getPageNum(PageComponent pc) {
        return getMaxPage(gridCom);
    }

    public int getSelectedColumn(GridComponent gc) {
        return columnIndex;
    }

    public int getSelectedRow(GridComponent gc) {
        return rowIndex;
    }

    public String getText(TextComponent tc) {
        if (tc.getLabel().equals(LABEL_TEXT_TITLE))
            return title;
        return null;
    }

    public void init(UI ui, Hashtable images, int width, int height) {
        try {
            row = new BuildRowUtil();
            row.init(images);
            
            // Loads every image frame of each type's icon into the shared table up front, so cells
            // can draw them.
            for(int i = 0 ; i < list.length;i++){
                Animation ani = list[i].getType().getIcon();
                for(int j = 0 ;j < ani.getImageList().length;j++){
                    images.put(ani.getImageList()[j], Load.getInstance().getImage(GameMIDlet.getPngPath() + ani.getImageList()[j],this));
                }
            }
            
            uiPro = Properties.create(GameMIDlet.getLanguagePath()
                    + "ui-building.properties", "utf-8");
            title = uiPro.getProperties("building_info_soil." + LABEL_TEXT_TITLE);
            buildFormat = uiPro.getProperties("building_info_soil." + LABEL_TEXTFIELD_BUILD);
            ((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
            gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
            gridCom.setModel(this);
            ((TextFieldComponent)ui.getComponent(LABEL_TEXTFIELD_BUILD)).setModel(this);
            // The page indicator is only wired up on the small machine type.
            if(GameMIDlet.isMinMachineType) 
                ((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this,gridCom.getWidth());
            // Row width follows the grid cell width, so each row fills one cell.
            row.setWidth(gridCom.getGridWidth());
            setIndex(0);
        
        } catch (IOException ex) {
            // On a load failure the error is only printed, and fields set later in the block, such
            // as gridCom, stay unset.
            ex.printStackTrace();
        }
        
    }

    public void paintContent(GridComponent gc, Graphics g,
        int page, int rowIndex, int columnIndex, boolean isFocused, 
        int gridX,int gridY,
        int gridWidth,
        int gridHeight) {
        // Cells past the end of the list on the last page are left blank.
        int index = GridUtil.getIndex(gc, page, rowIndex, columnIndex);
        if(index < list.length){
            String  name = (list != null ? list[index].getType().getName(): null);
            row.paint(g, gridX, gridY, list[index].getType().getIcon(), name, isFocused);
        }
    }
    
    @Override
    protected void pointerDragged(int x, int y) {
        // Pointer events go to the grid first with a zero offset, so it can scroll and select, and
        // then to the default view handling; the press and release handlers below follow the same
        // order.
        this.gridCom.pointerDragged(true, 0, 0, x, y);
        super.pointerDragged(x, y);
    }
    
    @Override
    protected void pointerPressed(int x, int y) {
        this.gridCom.pointerPressed(0,0, x, y);
        super.pointerPressed(x, y);
    }

    @Override
    protected void pointerReleased(int x, int y) {
        this.gridCom.pointerReleased(0,0, x, y);
        super.pointerReleased(x, y);
    }

    @Override
    public void touchAction(Object object) {
        if (object instanceof ButtonComponent) {
            ButtonComponent bc = (ButtonComponent) object;
            if (bc.getLabel() != null) {
                if (bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                } else if (bc.getLabel().equals(LABEL_BUTTON_BUILD)) {
                    
                    // Returns to an open field view if there is one. Otherwise it clears the view
                    // stack and opens the field view for this field, so either way the loading
                    // view is pushed on top of a field view.
                    if(getParent().containView(FieldView.class)) {
                        getParent().backToView(FieldView.class);
                    } else {
                        
                        getParent().removeAll();
                        getParent().addView(new FieldView(FieldManager.getInstance().getField(fieldId)));
                    }
                    getParent().addView(new LoadingView());
                    // Sends the field id, the position taken from the bean, and the selected
                    // type's numeric type.
                    GameMIDlet.getGameNet().getFactory().building_newBuilding(fieldId, position, type.getType().getType());
                }
            }

        }else if(object instanceof Grid){
            Grid grid = (Grid)object;
            int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
            // Touches on empty cells past the end of the list keep the current selection.
            if(index < list.length){
                columnIndex = grid.getColumn();
                rowIndex = grid.getRow();
                setIndex(index);
            }
        }
    }

}
