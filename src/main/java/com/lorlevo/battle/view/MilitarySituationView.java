/*
 * Shows the player's current marches as a list inside a tabbed screen and lets the player inspect
 * a march's heroes, recall a march or speed it up with an item. The constructor only stores the
 * marches and properties. init registers the event handler, makes this view the model of the tab
 * strip and the list, loads the dialog texts and builds one row view per march. recall and speed
 * each push a view, send a request, and receive the reply in the handler, which replaces the
 * current view with a result dialog. A march update reloads all marches from
 * BattleSituationManager and rebuilds the rows, and release unregisters the handler.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.MarchUpdate;
import com.common.valueObject.MarchBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.role.view.ArmyGarrisonListView;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MilitarySituationView extends DefaultView implements ListModel,TabModel, MilitarySituationModel{
    /**
     * These labels are matched against component labels from the layout file, so changing them
     * breaks the lookups in init and touchAction.
     */
    private String LABEL_BUTTON_CLOSE = "关闭";    
    private String LABEL_TAB = "标签";
    private String LABEL_LIST = "列表";
    
    /**
     * Position of this view in the tab strip that BattleSituationViewManager shares between views;
     * getSelectedIndex always reports it so this tab stays highlighted.
     */
    public static final int TAB_INDEX = 1;
    
	private ListComponent listCom;
    private MilitarySituationRowView[] rows;
    private MarchBean[] marches;
    /**
     * Both prompt texts are loaded in init and are null before it runs.
     */
    private String recallConfirm;
    private String recallSuccess;    
    private Properties properties;
    
    
    /**
     * Registered in init and removed in release. Each reply handler first removes the current
     * view, which is the one pushed while the request was pending, and then shows the outcome.
     */
    private ClientEventHandler handler = new ClientEventHandler(){

		public void onHeroCallBackMarchRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			// An ok value of 1 means success; any other value shows the server's error message.
			if (response.get_ok() == 1){
				getParent().addView(new InfoDialogView(recallSuccess));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onHeroSpeedUpMarchRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1){
				getParent().addView(new InfoDialogView("行军加速成功"));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

    	public void onMarchUpdate(MarchUpdate up){
    		if (up != null){
    			// Only the null check uses the event itself; the full march list is re-read from
    			// the manager.
    			marches=BattleSituationManager.getInstance().getMilitarySituation();
            	setMarchList();
            	// Called after the rows are rebuilt so the list works on the new row array.
            	listCom.reset();
    		}
    	}
    	
    };
    
    /**
     * Rows are not built here, because building them needs the list component's content width,
     * which exists only after init.
     */
    public MilitarySituationView(MarchBean[] marches, Properties properties) {
        super("battle_situation.bin");
        this.marches = marches;
        this.properties = properties;
	}
        
    /**
     * Needs listCom to be set, so it may only run after init. A null march array leaves rows null,
     * which the model methods treat as an empty list.
     */
    private void setMarchList(){
    	if (marches != null){
    		rows = new MilitarySituationRowView[marches.length];
            for (int i = 0; i < marches.length; i++) {
                rows[i] = new MilitarySituationRowView(this, marches[i]);
                rows[i].init(getImages(), listCom.getContentWidth());
            }
    	} else {
    		rows = null;
    	}
    }
    
	public int getRowHeight(ListComponent list, int index) {
		// The index is assumed to be within rows, as the list takes its count from getRowNum.
		return rows != null && rows.length > 0 ? rows[index].getHeight() : 0;
	}

	public int getRowNum(ListComponent list) {
		return rows != null ? rows.length : 0;
	}

	public int getSelectedIndex(TabComponent list) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent list) {
		// The tab names come from the manager so every situation view shows the same strip.
		return BattleSituationViewManager.getInstance().getTabNames().length;

	}

	public String getTabText(TabComponent list, int index) {
	    return BattleSituationViewManager.getInstance().getTabNames()[index];
	}

	protected void init(UI ui, Hashtable parameters, int screenWidth, int screenHeight) {        
		EventHandlerManager.getInstance().addHandler(handler);
        
	    
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
        ((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);        
        
        // listCom must be assigned before setMarchList, because each row's init reads its content
        // width.
        this.listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
        
        //提示框提示信息
        recallConfirm = properties.getProperties("battle_situation.部队召回确认");
        recallSuccess = properties.getProperties("battle_situation.召回成功");
        setMarchList();
    }

	public boolean isPaintByDefault() {
		return true;
	}

	public void lookup(MarchBean march) {
		getParent().addView(new ArmyGarrisonListView("march_army.bin", march.getHeroes()));
	}

	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean isFocus, int x, int y, int w, int h) {
		if (rows != null) {
			rows[index].paint(g, x, y, isFocus);
			rows[index].refreshTime();
		}
	}

	public void paintTabContent(TabComponent list, Graphics g, int index,
			int x, int y, int w, int h) {

	}

	protected void pointerDragged(int x, int y) {
		// Pointer events go to the list first, with a zero origin, and then to the default
		// handling.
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

	protected void pressOn(Object obj) {
		if (rows != null) {
			if (obj instanceof Row) {
				Row row = (Row) obj;
				// The bounds check drops a press on a row index beyond the current rows array.
				if (row.getIndex() < rows.length) {
					rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
				}
			}
		}

		super.pressOn(obj);
	}

	/**
	 * The march is final so the dialog model can capture it. Confirming pushes a LoadingView and
	 * sends the start fief id and march id. The reply reaches onHeroCallBackMarchRes.
	 */
	public void recall(final MarchBean march) {
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

			public void confirmAction(ConfirmDialogView view) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_callBackMarch(march.getStartFief().getFiefId(), march.getId());
			}

			public String getTip() {
				return recallConfirm;
			}
			
		}));
	}

	protected void release() {
		super.release();

		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void releaseFrom(Object obj) {
		if (rows != null) {
			if (obj instanceof Row) {
				Row row = (Row) obj;
				if (row.getIndex() < rows.length) {
					rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
				}
			}
		}

		super.releaseFrom(obj);
	}

	/**
	 * The list offers the march speed-up items. Choosing one removes the list, pushes a
	 * LoadingView and sends the fief, march and item ids. The reply reaches onHeroSpeedUpMarchRes.
	 */
	public void speed(final MarchBean march) {
		getParent().addView(new ItemListView(ItemTypeManager.getInstance().getMarchSpeedupItems()){

			public void action(ItemType item) {
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				
				GameMIDlet.getGameNet().getFactory().hero_speedUpMarch(march.getStartFief().getFiefId(), march.getId(), item.getItemId());
			}
			
		});
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}else if(obj instanceof Tab){
            int index= ((Tab)obj).getIndex();
            // A tab touch passes its index to the manager, which opens the view for that tab from
            // this one.
            BattleSituationViewManager.getInstance().open(getParent(),this,index);
        }
	}
}
