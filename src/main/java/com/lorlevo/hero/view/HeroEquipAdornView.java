/*
 * Shows one hero's equipped items in five part slots and opens a replace view when a slot is
 * touched. init registers the event handler, fills the equips table from the hero's current items
 * keyed by part number, and gives one shared painting model to all five slot buttons; release
 * unregisters the handler. The handler keeps that table in step with equip and hero events and
 * then calls refreshInfo, which toggles per-part indicators from the items held under id 0.
 * touchAction reads the same table to pass the slot's current item, or null, to
 * HeroEquipReplaceView.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.EquipUpdate;
import com.common.events.HeroUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroEquipAdornView extends DefaultView{

	private String LABEL_BUTTON_CLOSE = "关闭" ;
	private String LABEL_BUTTON_PART_1 = "装备1" ;
	private String LABEL_BUTTON_PART_2 = "装备2" ;
	private String LABEL_BUTTON_PART_3 = "装备3" ;
	private String LABEL_BUTTON_PART_4 = "装备4" ;
	private String LABEL_BUTTON_PART_5 = "装备5" ;
	
	
	/**
	 * Maps a part number as a String (part 3 gives key "3") to the HeroEquipGrid drawn in that
	 * slot; it holds at most one grid per part, and a later put for the same part replaces the
	 * earlier one.
	 */
	private Hashtable equips = new Hashtable() ;
	
	/**
	 * Receives events only while registered, between init and release; both callbacks read the
	 * bean field set in the constructor.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		
		public void onEquipUpdate(EquipUpdate event) {
			
			// Events of any update type other than 2 are ignored.
			if (event.getUpdateType() != 2){
				return ;
			}
			
			EquipType et = EquipManager.getInstance().getType(event.getPlayerEquip().getEquipId()) ;
			
			// Hero id 0 marks the item as on no hero. Its part's slot is cleared only if that slot
			// shows this same item, so a slot that already holds a newer item keeps it.
			if (event.getPlayerEquip().getHeroId() == 0){
				HeroEquipGrid heg = (HeroEquipGrid)equips.get(String.valueOf(et.getBean().getPart())) ;
				
				if (heg != null && heg.getBean().getId() == event.getPlayerEquip().getId()){
					equips.remove(String.valueOf(et.getBean().getPart())) ;
				}
			}else if (event.getPlayerEquip().getHeroId() == bean.getId()){
				
				// An item now on this hero gets a new grid built with this view's images and this
				// view as listener, replacing whatever that part's slot held.
				HeroEquipGrid heg = new HeroEquipGrid(event.getPlayerEquip()) ;
				heg.init(getImages(), getInstance()) ;
				equips.put(String.valueOf(et.getBean().getPart()), heg) ;
			}
			
			// Runs in every branch past the type check, including items that belong to other
			// heroes.
			refreshInfo() ;
			
		}
		
		public void onHeroUpdate(HeroUpdate hu){
			
			// Updates for other heroes are dropped; for this hero the new bean replaces the stored
			// one before the indicators are refreshed.
			if (hu.getHerBean().getId() != bean.getId()){
				return ;
			}
			
			bean = hu.getHerBean() ;
			
			refreshInfo();
			
		}
		
	} ;
	
	
	public HeroEquipAdornView(HeroBean bean) {
		super("hero_equip_adorn.bin");

		this.bean = bean ;
	}

	/**
	 * Read by the handler, init and touchAction; the handler may swap it for a newer bean with the
	 * same id.
	 */
	private HeroBean bean ;
	
	/**
	 * Counts the items returned for id 0 by part, 1 to 5, and shows either the has-item or the
	 * no-item component for each part; parts outside 1 to 5 are not counted.
	 */
	private void refreshInfo(){

		PlayerEquipBean[] pe = EquipManager.getInstance().getEquips(0) ;
		
		// count[p - 1] holds the number for part p.
		int[] count = new int[]{0, 0, 0, 0, 0} ;
		
		for (int i = 0; i < pe.length; i++) {
			
			EquipType et = EquipManager.getInstance().getType(pe[i].getEquipId()) ;
			
			switch(et.getBean().getPart()){
			case 1:
				count[0]++ ;
				break ;
			case 2:
				count[1]++ ;
				break ;
			case 3:
				count[2]++ ;
				break ;
			case 4:
				count[3]++ ;
				break ;
			case 5:
				count[4]++ ;
				break ;
			}
			
		}
		
		for (int i = 0; i < count.length; i++) {
			// Example: with two id 0 items of part 2, count[1] is 2, so "有装备2" is shown and "无装备2"
			// hidden.
			getUI().getComponent("有装备" + (i + 1)).setVisiable(count[i] > 0) ;
			getUI().getComponent("无装备" + (i + 1)).setVisiable(count[i] == 0) ;
		}
		
		
	}
	
	protected void init(final UI ui, Hashtable images, int width, int height) {
		
		// Registered first, so events that arrive during the rest of init also update the table;
		// release removes it again.
		EventHandlerManager.getInstance().addHandler(handler);
		
		// Builds one grid per item the hero holds; if two items share a part, only the last one
		// stays in the table.
		PlayerEquipBean[] pe = EquipManager.getInstance().getEquips(bean.getId()) ;
		
		for (int i = 0; i < pe.length; i++) {
			EquipType et = EquipManager.getInstance().getType(pe[i].getEquipId()) ;
			HeroEquipGrid heg = new HeroEquipGrid(pe[i]) ;
			heg.init(images, this) ; 
			equips.put(String.valueOf(et.getBean().getPart()), heg) ;
		}
		
		// One model serves all five buttons and tells them apart by label; it supplies no button
		// text.
		ButtonModel bm = new ButtonModel(){

			public String getButtonText(ButtonComponent com) {
				return null;
			}

			public void paintOnComponent(Component com, boolean focused, Graphics g, int x, int y, int width, int height) {
				
				// An unmatched label leaves i at -1, whose key "-1" is never in the table, so
				// nothing is painted; an empty slot also paints nothing.
				int i = -1 ;
				if (LABEL_BUTTON_PART_1.equals(com.getLabel())){
					i = 1 ;
				}else if (LABEL_BUTTON_PART_2.equals(com.getLabel())){
					i = 2 ;
				}else if (LABEL_BUTTON_PART_3.equals(com.getLabel())){
					i = 3 ;
				}else if (LABEL_BUTTON_PART_4.equals(com.getLabel())){
					i = 4 ;
				}else if (LABEL_BUTTON_PART_5.equals(com.getLabel())){
					i = 5 ;
				}

				if (equips.containsKey(String.valueOf(i))){
					HeroEquipGrid heg = (HeroEquipGrid)equips.get(String.valueOf(i)) ;
					heg.paint(g, x, y, width, height, focused);
				}
			}

		} ;
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_1)).setModel(bm);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_2)).setModel(bm);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_3)).setModel(bm);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_4)).setModel(bm);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_5)).setModel(bm);
		
		// Sets the indicator visibility once before any event arrives.
		refreshInfo();
		
	}
	
	protected void release() {
		// Unregisters before the parent release so the handler no longer touches this view's table
		// and components.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void touchAction(Object target) {
		
		PlayerEquipBean pe = null ;
		
		if (target instanceof Component){
			Component com = (Component)target ;
			
			// The close button removes this view; each part button opens a replace view for that
			// part with the slot's current item, or null when the slot is empty.
			if (LABEL_BUTTON_CLOSE.equals(com.getLabel())){
				getParent().removeView(this);
			}else if (LABEL_BUTTON_PART_1.equals(com.getLabel())){
				
				HeroEquipGrid heg = (HeroEquipGrid)equips.get(String.valueOf(1)) ;
				pe = heg == null ? null : heg.getBean() ;
				getParent().addView(new HeroEquipReplaceView(bean, pe, 1));
				
			}else if (LABEL_BUTTON_PART_2.equals(com.getLabel())){
				
				HeroEquipGrid heg = (HeroEquipGrid)equips.get(String.valueOf(2)) ;
				pe = heg != null ? heg.getBean() : pe ;
				getParent().addView(new HeroEquipReplaceView(bean, pe, 2));
				
			}else if (LABEL_BUTTON_PART_3.equals(com.getLabel())){
				
				HeroEquipGrid heg = (HeroEquipGrid)equips.get(String.valueOf(3)) ;
				pe = heg != null ? heg.getBean() : pe ;
				getParent().addView(new HeroEquipReplaceView(bean, pe, 3));
				
			}else if (LABEL_BUTTON_PART_4.equals(com.getLabel())){
				
				HeroEquipGrid heg = (HeroEquipGrid)equips.get(String.valueOf(4)) ;
				pe = heg != null ? heg.getBean() : pe ;
				getParent().addView(new HeroEquipReplaceView(bean, pe, 4));
				
			}else if (LABEL_BUTTON_PART_5.equals(com.getLabel())){
				
				HeroEquipGrid heg = (HeroEquipGrid)equips.get(String.valueOf(5)) ;
				pe = heg != null ? heg.getBean() : pe ;
				getParent().addView(new HeroEquipReplaceView(bean, pe, 5));
				
			}
			
		}
		
		
	}
	
}
