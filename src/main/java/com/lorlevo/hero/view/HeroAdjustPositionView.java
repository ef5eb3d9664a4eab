/*
 * Lets the player set the order of a field's heroes. The view acts as the list model for two
 * lists: the available heroes on one side and the picked heroes, in their new order, on the other.
 * Tapping a row moves that hero to the end of the other list. Confirm sends the picked ids,
 * comma-separated, for the field with the last id. The response handler closes the loading view,
 * and then either re-sorts the field's heroes and reopens the heroes view or shows the error. The
 * handler is registered in init and removed in release.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroAdjustPositionView extends DefaultView implements ListModel {

	private ListComponent heroListCom;
	private ListComponent adjustHeroListCom;
	private final String LABEL_HERO_LIST = "武将列表";
	private final String LABEL_ADJUST_HERO_LIST = "将位列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	
	/**
	 * heroRows and heroBeans run in parallel: the row at an index is built from the bean at the
	 * same index, and every move removes from both at that index.
	 */
	private Vector heroRows = new Vector();
	private Vector heroBeans = new Vector();
	
	/**
	 * The picked order, which is the order sent on confirm.
	 */
	private Vector adjustHeroRows = new Vector();
	private Vector adjustHeroBeans = new Vector();

	/**
	 * The id string of the last confirm, kept so that the response handler can re-sort the field's
	 * heroes to match it.
	 */
	private String heroIds;

	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroPositionAlterRes(CommonResponse res) {
			// This first removal takes off the loading view added by confirm, in both the success
			// and the error case.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// An empty id string skips the local re-sort, but the views are still closed and
				// reopened.
				if(heroIds != null && !"".equals(heroIds)) {
					FieldManager.getInstance().sortHeros(FieldManager.getInstance().getLastId(), heroIds);
				}
				// On success the next view is removed as well, and if a HeroManageView lies under
				// it that is removed too, before the heroes view is reopened.
				getParent().removeView(getParent().getCurrentView());
				if(getParent().getCurrentView() instanceof HeroManageView)
					getParent().removeView(getParent().getCurrentView());
				FiefDataBean data = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		        HeroViewManager.getInstance().openHerosView(data, getParent(),0);
			}else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	public HeroAdjustPositionView() {
		super("hero_position_adjust_view.bin");
	}

	
	/**
	 * Rebuilds every row from both bean vectors and resets both lists. Confirm is enabled only
	 * while at least one hero has been picked.
	 */
	private void setList() {
		heroRows.removeAllElements();
		for (int i = 0; i < heroBeans.size(); i++) {
			HeroAdjustPositionRow row = new HeroAdjustPositionRow((HeroBean) heroBeans.elementAt(i));
			row.init(getImages(), this.heroListCom.getContentWidth(), this);
			heroRows.addElement(row);
		}
		heroListCom.reset();
		
		adjustHeroRows.removeAllElements();
		for (int i = 0; i < adjustHeroBeans.size(); i++) {
			HeroAdjustPositionRow row = new HeroAdjustPositionRow((HeroBean) adjustHeroBeans.elementAt(i));
			row.init(getImages(), this.adjustHeroListCom.getContentWidth(), this);
			adjustHeroRows.addElement(row);
		}
		adjustHeroListCom.reset();
		
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(adjustHeroBeans.size() > 0 ? true : false);
	}
	
	/**
	 * Both lists share this model, so the asking component picks the row vector; an index past the
	 * end, or any other component, gives height 0.
	 */
	public int getRowHeight(ListComponent com, int index) {
        int height = 0;
		if(com == heroListCom){
			if(index < heroRows.size()){
				height = ((HeroAdjustPositionRow)heroRows.elementAt(index)).getHeight();
			}
		}else if(com == adjustHeroListCom){
			if(index < adjustHeroRows.size()){
				height = ((HeroAdjustPositionRow)adjustHeroRows.elementAt(index)).getHeight();
			}
		}
		return height;
	}

	public int getRowNum(ListComponent com) {
		if(com == heroListCom){
			return heroRows.size();
		}else if(com == adjustHeroListCom){
			return adjustHeroRows.size();
		}
		return 0;
	}

	/**
	 * Only heroes of the field with the last id are loaded; with no such field both lists start
	 * empty.
	 */
	protected void init(UI ui, Hashtable images, int x, int y) {
		EventHandlerManager.getInstance().addHandler(handler);
		heroListCom = (ListComponent) ui.getComponent(LABEL_HERO_LIST);
		heroListCom.setModel(this);
		
		adjustHeroListCom = (ListComponent) ui.getComponent(LABEL_ADJUST_HERO_LIST);
		adjustHeroListCom.setModel(this);

		FiefDataBean fiefBean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		if (fiefBean != null) {
			// Heroes with status 5 or 10 are left out of the list
			for (int i = 0; i < fiefBean.getHeros().length; i++) {
				if(fiefBean.getHeros()[i].getStatus() != 5 && fiefBean.getHeros()[i].getStatus() != 10){
					heroBeans.addElement(fiefBean.getHeros()[i]);
				}
			}
		}
		setList();
		
	}

	public void paintListContent(ListComponent com, Graphics g, int index, boolean onFocused,
			int x, int y, int rowWidth, int rowHeight) {
		if(com == heroListCom){
			if(index < heroRows.size()){
				((HeroAdjustPositionRow) heroRows.elementAt(index)).paint(g, x, y, onFocused);
			}
		}
		if(com == adjustHeroListCom){
			if(index < adjustHeroRows.size()){
				((HeroAdjustPositionRow) adjustHeroRows.elementAt(index)).paint(g, x, y, onFocused);
			}
		}
		
	}

	/**
	 * Each pointer event goes to both lists with a zero offset and then to the base view.
	 */
	protected void pointerDragged(int x, int y) {
		heroListCom.pointerDragged(0, 0, x, y);
		adjustHeroListCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		heroListCom.pointerPressed(0, 0, x, y);
		adjustHeroListCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		heroListCom.pointerReleased(0, 0, x, y);
		adjustHeroListCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}


	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			Component com = (ButtonComponent) obj;
			if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if(LABEL_BUTTON_CONFIRM.equals(com.getLabel())){
				// Comma-separated ids of the heroes in their new order
				StringBuffer sb = new StringBuffer();
				if(adjustHeroBeans.size() > 0){
					// Picked ids 7, 3 and 12 give "7,3,12"; no comma follows the last id.
					for (int j = 0; j < adjustHeroBeans.size(); j++) {
						HeroBean bean = (HeroBean)adjustHeroBeans.elementAt(j);
						sb.append(bean.getId());
						if(j != adjustHeroBeans.size() - 1){
							sb.append(',');
						}
					}
				}
				heroIds = sb.toString();
				// The loading view goes up before the request is sent, so that the response
				// handler's first removal takes it down.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_positionAlter(FieldManager.getInstance().getLastId(), heroIds);
			}
		} else if(obj instanceof Row){
			Row row = (Row)obj;
			Component parent = row.getParent();
			// A hero tapped in the available list is added to the end of the picked list with a
			// new row sized to that list, then removed from both available vectors at the tapped
			// index.
			if(parent.getLabel().equals(LABEL_HERO_LIST)){
				int index = row.getIndex();
				if(index < heroBeans.size()){
					adjustHeroBeans.addElement(heroBeans.elementAt(index));
					HeroAdjustPositionRow heroPositionAdjustRow = new HeroAdjustPositionRow((HeroBean)heroBeans.elementAt(index));
					heroPositionAdjustRow.init(getImages(), adjustHeroListCom.getContentWidth(), this);
					adjustHeroRows.addElement(heroPositionAdjustRow);
					
					heroBeans.removeElementAt(index);
					heroRows.removeElementAt(index);

					heroListCom.reset();
					// Uses the first row's height as the height of every row. With content height
					// 200, row height 40 and index 5, 200 < 240, so the shift becomes -40. If the
					// list is now empty, the height is 0 and nothing shifts.
					if(heroListCom.getContentHeight() < this.getRowHeight(heroListCom, 0) * (index + 1)){
						heroListCom.setShift(heroListCom.getContentHeight() - this.getRowHeight(heroListCom, 0) * (index + 1));
					}
					
					((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(adjustHeroBeans.size() > 0 ? true : false);
				}
			} else if(parent.getLabel().equals(LABEL_ADJUST_HERO_LIST)){
				int index = row.getIndex();
				if(index < adjustHeroBeans.size()){
					// The reverse move returns the hero to the end of the available list, not to
					// its earlier place there.
					heroBeans.addElement(adjustHeroBeans.elementAt(index));
					HeroAdjustPositionRow heroPositionAdjustRow = new HeroAdjustPositionRow((HeroBean)adjustHeroBeans.elementAt(index));
					heroPositionAdjustRow.init(getImages(), heroListCom.getContentWidth(), this);
					heroRows.addElement(heroPositionAdjustRow);
					
					adjustHeroBeans.removeElementAt(index);
					adjustHeroRows.removeElementAt(index);

					adjustHeroListCom.reset();
					if(adjustHeroListCom.getContentHeight() < this.getRowHeight(adjustHeroListCom, 0) * (index + 1)){
						adjustHeroListCom.setShift(adjustHeroListCom.getContentHeight() - this.getRowHeight(adjustHeroListCom, 0) * (index + 1));
					}
					
					((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(adjustHeroBeans.size() > 0 ? true : false);
				}
			}
		}
	}
}
