/*
 * Lets the player pick exactly one hero from the current fief for a segment upgrade, then opens
 * HeroUpgradeView for that hero. Two lists are shown, the candidates and the selection, and
 * tapping a row moves its hero from one to the other. Each bean vector is mirrored by a vector of
 * HeroAdjustPositionRow objects at the same indices, which the list components read for row
 * heights and painting. Confirm is enabled only while a hero is selected.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Serves as the model for both lists and both texts, telling the two lists apart by object
 * identity.
 */
public class HeroUpgradeSelectView extends DefaultView implements ListModel,TextModel{
	private final String LABEL_HERO_LIST="武将列表";
	private final String LABEL_ADJUST_HERO_LIST="将位列表";
	private final String LABEL_BUTTON_CLOSE="关闭";
	private final String LABEL_BUTTON_CONFIRM="确定";
	private final String LABEL_TEXT_TITLE="标题";
	private final String LABEL_TEXT_SELECT="选定";
	
	private String title;
	private String selectStr;
	private ListComponent heroListCom;
	private ListComponent adjustHeroListCom;
	/**
	 * The row at index i draws the bean at index i of the matching bean vector, so every move must
	 * update both vectors together.
	 */
	private Vector heroRows=new Vector();
	private Vector heroBeans=new Vector();
	private Vector adjustHeroRows=new Vector();
	private Vector adjustHeroBeans=new Vector();
	
	public HeroUpgradeSelectView() {
		super("hero_position_adjust_view.bin");
	}

	/**
	 * An unknown list or an index past the end reports a height of 0.
	 */
	public int getRowHeight(ListComponent component, int index) {
		if(component==heroListCom){
			return index<heroRows.size()?((HeroAdjustPositionRow)heroRows.elementAt(index)).getHeight():0;
		}else{
			if(component==adjustHeroListCom){
				return index<adjustHeroRows.size()?((HeroAdjustPositionRow)adjustHeroRows.elementAt(index)).getHeight():0;
			}
		}
		return 0;
	}

	public int getRowNum(ListComponent component) {
		if(component==heroListCom){
			return heroRows.size();
		}else{
			if(component==adjustHeroListCom){
				return adjustHeroRows.size();
			}
		}
		return 0;
	}

	/**
	 * Returns a blank string, not null, for any other label.
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_TITLE)){
			return title;
		}else{
			if(component.getLabel().equals(LABEL_TEXT_SELECT)){
				return selectStr;
			}
		}
		return "";
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// A failed load only prints the trace; title and selectStr then stay null and the view
		// still opens.
		try {
			Properties pr=Properties.create(
					new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-hero.properties").toString(), "utf-8");
			title=pr.getProperties("hero_upgrade_title.标题");
			selectStr=pr.getProperties("hero_upgrade_select.列表");
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SELECT)).setModel(this);
		
		heroListCom=(ListComponent)ui.getComponent(LABEL_HERO_LIST);
		heroListCom.setModel(this);
		adjustHeroListCom=(ListComponent)ui.getComponent(LABEL_ADJUST_HERO_LIST);
		adjustHeroListCom.setModel(this);
		
		// Candidates come from the fief last recorded by FieldManager; if there is no such fief,
		// both lists start empty.
		FiefDataBean field=FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		if(field!=null){
			for(int i=0;i<field.getHeros().length;i++){
				// Status 5 is filtered out first, but the inner check lets only status 0 through.
				if(field.getHeros()[i].getStatus()!=5){
					// status 0 heroes that have not reached the maximum segment count
					if(field.getHeros()[i].getStatus()==0){
						if(field.getHeros()[i].getSegmentCount()==
							HeroUpgradeDataManager.getInstance().getMaxUpgradeNum()){
							continue;
						}
						heroBeans.addElement(field.getHeros()[i]);
					}
				}
			}
		}
		setList();
	}
	
	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean hasFocus, int x, int y, int w, int h) {
		if(component==heroListCom){
			if(index<heroRows.size()){
				((HeroAdjustPositionRow)heroRows.elementAt(index)).paint(g, x, y,hasFocus);
			}
		}
		if(component==adjustHeroListCom){
			if(index<adjustHeroRows.size()){
				((HeroAdjustPositionRow)adjustHeroRows.elementAt(index)).paint(g, x, y,hasFocus);
			}
		}
	}
	
	/**
	 * 设置列表
	 *
	 */
	private void setList(){
		// Rebuilds both row vectors from the bean vectors, resets both components, then enables
		// confirm only when a hero is selected.
		heroRows.removeAllElements();
		for(int i=0;i<heroBeans.size();i++){
			HeroAdjustPositionRow row=new HeroAdjustPositionRow((HeroBean)heroBeans.elementAt(i));
			row.init(getImages(), heroListCom.getContentWidth(), this);
			heroRows.addElement(row);
		}
		heroListCom.reset();
		
		adjustHeroRows.removeAllElements();
		for(int i=0;i<adjustHeroBeans.size();i++){
			HeroAdjustPositionRow row=new HeroAdjustPositionRow((HeroBean)adjustHeroBeans.elementAt(i));
			row.init(getImages(), adjustHeroListCom.getContentWidth(), this);
			adjustHeroRows.addElement(row);
		}
		adjustHeroListCom.reset();
		
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(adjustHeroBeans.size()>0?true:false);
	}

	/**
	 * Every pointer event goes to both lists before it reaches the base view.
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
		super.release();
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com=(ButtonComponent)obj;
			if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}else{
				if(LABEL_BUTTON_CONFIRM.equals(com.getLabel())){
					// Relies on confirm being enabled only while the selection holds a hero, so
					// element 0 exists here.
					getParent().addView(new HeroUpgradeView((HeroBean)adjustHeroBeans.elementAt(0)));
					getParent().removeView(this);
				}
			}
		}else{
			if(obj instanceof Row){
				Row row=(Row)obj;
				Component com=row.getParent();
				if(com.getLabel().equals(LABEL_HERO_LIST)){
					int index=row.getIndex();
					if(index<heroBeans.size()){
						// The selection holds at most one hero; a second pick shows a message
						// instead.
						if(adjustHeroBeans.size()>=1){
							getParent().addView(new InfoDialogView("只能选择一个武将进行升段"));
						}else{
							// The bean and its row move together: they are appended to the
							// selection, then removed at the same index from the candidates.
							adjustHeroBeans.addElement(heroBeans.elementAt(index));
							HeroAdjustPositionRow r=new HeroAdjustPositionRow((HeroBean)heroBeans.elementAt(index));
							r.init(getImages(), adjustHeroListCom.getContentWidth(), this);							
							adjustHeroRows.addElement(r);
							heroBeans.removeElementAt(index);
							heroRows.removeElementAt(index);
							heroListCom.reset();
							// If the removed slot lay below the visible height, the list scrolls
							// back by the overflow, measured with the first row's height. For
							// example, a height of 200 with 50-high rows and index 5 gives 300, so
							// the shift becomes -100. An empty list reports a row height of 0 and
							// skips this step.
							if(heroListCom.getContentHeight()<getRowHeight(heroListCom, 0)*(index+1)){
								heroListCom.setShift(heroListCom.getContentHeight()-getRowHeight(heroListCom, 0)*(index+1));
							}							
						}
						((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(adjustHeroBeans.size()>0?true:false);
					}
				}else{
					if(com.getLabel().equals(LABEL_ADJUST_HERO_LIST)){
						int index=row.getIndex();
						if(index<adjustHeroBeans.size()){
							// A deselected hero goes back to the end of the candidate list, not to
							// its old place.
							heroBeans.addElement(adjustHeroBeans.elementAt(index));
							HeroAdjustPositionRow r=new HeroAdjustPositionRow((HeroBean)adjustHeroBeans.elementAt(index));
							r.init(getImages(), heroListCom.getContentWidth(), this);
							heroRows.addElement(r);
							adjustHeroBeans.removeElementAt(index);
							adjustHeroRows.removeElementAt(index);
							adjustHeroListCom.reset();
							// Applies the same scroll correction as for the candidate list.
							if(adjustHeroListCom.getContentHeight()<getRowHeight(adjustHeroListCom, 0)*(index+1)){
								adjustHeroListCom.setShift(adjustHeroListCom.getContentHeight()-getRowHeight(adjustHeroListCom, 0)*(index+1));
							}							
							((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(adjustHeroBeans.size()>0?true:false);
						}
					}
				}
			}
		}
	}
}
