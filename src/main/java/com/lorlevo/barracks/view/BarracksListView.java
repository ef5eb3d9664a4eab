/*
 * Shows the troops one barracks building can produce as a paged grid of row views. init reads the
 * comma-separated troop ids for the building's type from a properties file. For each id it creates
 * a disabled row when the troop needs a higher building level than the building has, and otherwise
 * an enabled row carrying the current count from the last fief's player troops. It then works out
 * the page count and installs this view as the grid model. Pointer events go to the grid; pressOn
 * records the pressed cell and forwards the press to that row, and releaseFrom forwards the
 * matching release.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.GridComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 兵营出兵列表视图
 * 
 */
public class BarracksListView extends BarrackView implements GridModel {
	/** 网格组件 */
    private GridComponent gridCom;
    // 选中的网格
    private Grid grid;
    /** 兵种行数组 */
    private BarracksRowView[] rows;
    /** 网格总页面数 */
    private int page;

    /** 网格组件 */
    private final String LABEL_GRID = "网格";
    
    /** 构造函数 */
    public BarracksListView(FunctionBuilding building) {
    	// 父类 的构造函数
        super("barracks.bin", building);
    }

    /** 获取网格最大页数 */
    public int getMaxPage(GridComponent component) {
    	// 获取 总页面数
        return page;
    }

    /** 获取选中列 */
    public int getSelectedColumn(GridComponent component) {
        // -1 until a cell has been pressed.
        return grid != null ? grid.getColumn() : -1;
    }

    /** 获取选中行 */
    public int getSelectedRow(GridComponent component) {
        return grid != null ? grid.getRow() : -1;
    }
    
    /** 根据兵种ID获取兵种数量 */
    protected int getTroopCount(int troopId) {
    	// 根据 领地的ID得到领地Bean 对象
        FiefDataBean data = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
        // Stays 0 if the troop is not stationed in the last fief. When found, the first matching
        // entry is used and the loop stops.
        int count = 0;
        // 全部玩家驻军
        for(int i=0; i<data.getPlayerTroops().length; i++) {
        	// 查找与参数troopId相同的兵种
            if(data.getPlayerTroops()[i].getTroopId() == troopId) {
            	// 取该兵种的数量
                count = data.getPlayerTroops()[i].getCount();
                break;
            }
        }
        return count;
    }

    /** 初始化UI */
    protected void init(UI ui, Hashtable paintIcons, int width, int height) {
    	// 父类的 初始化UI
        super.init(ui, paintIcons, width, height);
        // 获取 (网格类型)组件
        gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
        try {
        	// 资源文件 
            Properties p = Properties.create(GameMIDlet.getPropertiesPath() + "properties_barracks.properties", "UTF-8");
            // 建筑生产的兵种ID列表，用逗号分开
            String[] strs = TextUtil.split(p.getProperties(
                    "建筑类型." + building.getBean().getType() + ".建筑生产兵种ID"), ",");
            // 设置兵营数组的大小 
            rows = new BarracksRowView[strs.length];
            // 进行循环动态的填充兵营的兵种
            for(int i=0; i<rows.length; i++) {
            	// Ids come straight from the comma-split property text; a non-numeric entry throws
            	// NumberFormatException.
            	int id = Integer.parseInt(strs[i]);
                TroopDataBean data = BarracksTypeManager.getInstance().getTroopData(id);
                // For example, a troop needing level 5 in a level 3 building gets a disabled row.
                if(data.getBuildingLevel() > building.getBean().getLevel()) {
                	// 建筑等级低于兵种要求等级，添加不可招募的行视图
                    rows[i] = new BarracksDisableRowView(id);
                }else {// 可招募的行视图
                    // The count is taken now, so the row keeps this value until it is rebuilt.
                    rows[i] = new BarracksEnableRowView(building, id, getTroopCount(id));
                }
                // 初始化行视图
                rows[i].init(this.getParent(), this, paintIcons, gridCom.getGridWidth(), gridCom.getGridHeight());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 每页的网格数
        int count = gridCom.getColumn()*gridCom.getRow();
        // 总页面数
        page = rows.length/count;
        // 行数不能被每页网格数整除时
        if(rows.length%count != 0) {// 说明要多加一页
            // For example, 3 columns by 2 rows gives 6 cells per page, and 7 troops give 7/6 = 1
            // full page plus 1 for the remainder, making 2 pages.
            page++;
        }
        
        // Set last so the grid only queries this model after rows and page are ready.
        gridCom.setModel(this);
    }
    
    /** 绘制表格内容 */
    public void paintContent(GridComponent component, Graphics g, int page, int row, int column, boolean active, int x, int y, int w, int h) {
    	// 将页、行、列转化为相对应的索引
        int index = GridUtil.getIndex(component, page, row, column);
        // Cells past the last troop on the final page are left empty.
        if(index < rows.length) {
        	// 在网格坐标处绘制对应的行
            rows[index].paint(g, x, y, active);
        }
    }
    /** 移动 */
    protected void pointerDragged(int x, int y) {
        // The grid is given a zero offset, and the view's own handler still runs afterwards.
        gridCom.pointerDragged(true, 0, 0, x, y);
        super.pointerDragged(x, y);
    }
    
    /** 按下 */
    protected void pointerPressed(int x, int y) {
        gridCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }
    
    /** 释放 */
    protected void pointerReleased(int x, int y) {
        gridCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }
    
    /** 按下 */
    protected void pressOn(Object o) {
        if(o instanceof Grid) {
            // Kept for the selected row and column getters and for matching the later release.
            grid = (Grid)o;
            // 将行列式的坐标 转化为相对应的索引 
            int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
            if(index < rows.length) {
            	// 调用行的下标点击坐标的按下事件
            	// grid.getX() 坐标 X轴坐标	 grid.getY() y轴坐标
                rows[index].pointerPressed(grid.getX(), grid.getY());
            }
        }
        super.pressOn(o);
    }
    
    /** 释放 */
    protected void releaseFrom(Object o) {
        if(o instanceof Grid) {
            Grid g = (Grid)o;
            // Nothing is forwarded if no press was recorded.
            if(grid != null) {
            	// 将行列式的坐标 转化为相对应的索引 
                int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
                if(index < rows.length) {
                    // Releasing on the pressed cell passes the real point. Releasing elsewhere
                    // passes Integer.MAX_VALUE coordinates, which no cell can contain, to the
                    // originally pressed row.
                    if(grid.equals(g)) {
                        rows[index].pointerReleased(g.getX(), g.getY());
                    } else {
                        rows[index].pointerReleased(Integer.MAX_VALUE, Integer.MAX_VALUE);
                    }
                }
            }
        }
        super.releaseFrom(o);
    }
    
}
