/*
 * Panel for the idle troops of one fief, shown as tab 4 of the inherited troop-info view, with a
 * dismiss button for the chosen troop. Tapping a grid cell sets currentIndex, and the dismiss
 * button opens HeroIdleDismissDialogView for beans[currentIndex]. Troop updates for the same fief
 * replace the beans, and a successful dismiss response clears the selection. Both refresh the
 * button.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.PlayerTroopsUpdate;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.net.ClientEventHandler;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

/**
 * 空闲部队信息面板
 * 
 *
 */
public class HeroIdleView extends HeroAmryInfoView{
	
	public static final int TAB_INDEX = 4;
	private final String LABEL_BUTTON_DISMISS = "遣散";
	/**
	 * -1 means no troop is chosen; otherwise this is an index into beans.
	 */
	private int currentIndex = -1;
	private ButtonComponent button;
	
	public HeroIdleView(FiefDataBean fieldBean){
		super("hero_idle_list.bin",fieldBean,fieldBean.getPlayerTroops());
	}
	
	protected void clearChooseRecord(){
		// Also resets the inherited row and column, then refreshes the button so that it ends up
		// disabled.
		row = -1;
		column = -1;
		currentIndex = -1;
		updateButtonStatus();
	}
	
	protected int getTabIndex(){
		return TAB_INDEX;
	}
	
	protected void init(UI ui, Hashtable uiProperties,int screenWidth,int screenHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(ui, uiProperties,screenWidth,screenHeight);
		button = (ButtonComponent)ui.getComponent(LABEL_BUTTON_DISMISS);
		// Must come after button is looked up, since updateButtonStatus dereferences it.
		updateButtonStatus();
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onPlayerTroopsUpdate(PlayerTroopsUpdate event){
			// Updates for other fiefs are ignored.
			if(HeroIdleView.this.fieldBean.getFief().getFiefId() == event.getFiefId()){
				setBeans(event.getPlayerTroops());
				updateButtonStatus();
			}
		}
		
		public void onTroopDismissTroopsRes(CommonResponse res){
			if(res.get_ok() == 1){
				clearChooseRecord();
			}
		}
	};
	
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	protected void touchAction(Object target) {
		super.touchAction(target);
		if(target instanceof ButtonComponent){
			ButtonComponent comp = (ButtonComponent)target;
			if(comp.getLabel() != null && comp.getLabel().equals(LABEL_BUTTON_DISMISS)){
				// Without a selection the tap does nothing.
				if(currentIndex >= 0){
					getParent().addView(new HeroIdleDismissDialogView(fieldBean.getFief().getFiefId(),beans[currentIndex]));
				}
			}
		}
		else if(target instanceof Grid){
			Grid grid = (Grid)target;
			int index = getIndex(grid.getParent(),grid.getColumn(),grid.getRow(),grid.getPage());
			// For example, with rows.length 5, index 7 sets currentIndex to -1 and the button
			// becomes disabled.
			if(index < rows.length){
				currentIndex = index;
			}
			else{
				currentIndex = -1;
			}
			updateButtonStatus();
		}
	}

	protected void updateButtonStatus(){
		// With troops present, the button is shown but enabled only while a troop is chosen; with
		// none, it is hidden.
		if(beans != null && beans.length > 0){
			button.setVisiable(true);
			button.setEnable(currentIndex < 0 ? false : true);
		}
		else{
			button.setVisiable(false);
		}
	}
}
