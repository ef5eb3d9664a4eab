/*
 * Lists the fiefs that FieldManager returns in sorted order, with one FiefSelectRow per fief. The
 * view is also the list's model, supplying the row count, the row heights and the painting for
 * each row. Touch events go to the list component first and then to the base view. Tapping a row
 * whose fief has at least one ready hero opens the map at that fief, followed by either a battle
 * target view (index constructor) or a mission hero selection (mission constructor). Tapping the
 * last chosen fief instead replaces the current view with that fief's hero view, and the close
 * button removes this view.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroViewManager;
import com.lorlevo.map.view.MapView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FiefSelectListView extends DefaultView implements ListModel{
    
    private final String LABEL_LIST="列表";
    private final String LABEL_BUTTON_CLOSE="关闭";
    
    //目标索引，>=0 时选择封地后打开目标选择界面
    private int index=-1;
    /**
     * Set only by the mission constructor, which leaves index at -1; the index constructor leaves
     * this null, so at most one branch in touchAction can fire.
     */
    private Mission mission;
    /**
     * Filled in init; the list-model methods below assume init has run.
     */
    private FiefSelectRow[] rows;
    
    private ListComponent listCom;
    
    public FiefSelectListView(int index){
        super("fief_select_list.bin");
        this.index=index;
    }
    
    public FiefSelectListView(Mission mission){
        super("fief_select_list.bin");
        this.mission=mission;
    }
    
    /**
     * The index parameter here is the list row index and hides the field of the same name.
     */
    public int getRowHeight(ListComponent listComponent, int index) {
        return rows[index].getHeight();
    }

    public int getRowNum(ListComponent listComponent) {
        return rows.length;
    }
    
    protected void init(UI ui, Hashtable uiTable, int viewWidth, int viewHeight) {
        FiefDataBean[] beans=FieldManager.getInstance().getSortFields();
        listCom=(ListComponent)ui.getComponent(LABEL_LIST);
        // Rows are built in the same order as beans, so row i holds beans[i]. This view is passed
        // to each row as its download listener.
        rows=new FiefSelectRow[beans.length];
        
        for (int i = 0; i < rows.length; i++) {
            rows[i]=new FiefSelectRow(beans[i]);
            rows[i].init(listCom.getContentWidth(), uiTable,this);

        }
        
        // The model is attached only after every row exists, so the list's calls to getRowNum and
        // getRowHeight find rows filled.
        listCom.setModel(this);
    }

    public void paintListContent(ListComponent listCom, Graphics g, int index,boolean hasFocus, int x, int y, int width, int height) {
        // Skips any index at or past the row count.
        if(index<rows.length){
            rows[index].paint(g, x, y,hasFocus);
        }
    }
    
    protected void pointerDragged(int x, int y) {
        // An offset of (0, 0) is passed, so the list receives the raw pointer coordinates.
        listCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        listCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        listCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }
    
    protected void touchAction(Object object){
        if(object instanceof ButtonComponent){
            ButtonComponent button=(ButtonComponent)object;
            if(button.getLabel()!=null
                    &&button.getLabel().equals(LABEL_BUTTON_CLOSE)){
                
                getParent().removeView(this);
            }
        }else if(object instanceof Row){
            Row row=(Row)object;
            // A row index beyond the array is ignored.
            if(row.getIndex()<rows.length){
                FiefDataBean selectedFief= rows[row.getIndex()].getBean();
                int battleHeroCount=rows[row.getIndex()].getBattleHeroCount();
                // A count of 0 means no hero with troops, status 0 and strength of at least 5, so
                // taps on such rows do nothing.
                if(selectedFief!=null && battleHeroCount>0){
                    if(selectedFief.getFief().getFiefId()!=FieldManager.getInstance().getLastId()){
                        MapView mapView=new MapView(selectedFief,selectedFief.getFief().getX(),selectedFief.getFief().getY());
                        // Recording this id means that picking the same fief on a later visit
                        // takes the else branch below. If index is negative and mission is null,
                        // this record is the only effect.
                        FieldManager.getInstance().setLastId(selectedFief.getFief().getFiefId());
                        if(index>=0){    //打开目标选择界面
                            // The parent is cleared, then the map is added and the target view is
                            // placed on top of it; action(index) is called only after the view has
                            // been added.
                            getParent().removeAll();
                            getParent().addView(mapView);
                            BattleTargetView battleTargetView=new BattleTargetView();
                            getParent().addView(battleTargetView);
                            battleTargetView.action(index);
                        }else if(mission!=null){  //定位到任务目标并选择将领
                            getParent().removeAll();
                            getParent().addView(mapView);
                            // The map is moved to the mission's coordinates before the hero
                            // selection is stacked above it.
                            mapView.setViewToCity(mission.getX(),mission.getY());
                            getParent().addView(new HeroSelectListView(mission));
                        }
                    }else{
                        // Removes whatever view is current in the parent, then opens the hero view
                        // for the fief looked up again by the last id, passing 0.
                        getParent().removeView(getParent().getCurrentView());
                        FiefDataBean lastFiefDataBean=FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
                        
                        HeroViewManager.getInstance().openHerosView(lastFiefDataBean, getParent(),0);
                    }
                }
            }
        }
    }
}
