/*
 * Item list filled with the strength items from ItemTypeManager that applies the chosen item to
 * one hero. action pushes a LoadingView and sends hero_addStrength with the hero's fief id, hero
 * id and item id. The handler is registered in init and removed in release, so it only reacts
 * while this view is set up.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class StrengthItemListView extends ItemListView
{
	private HeroBean bean;
	
	private 	ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroAddStrengthRes(CommonResponse res) {
			// The first removal pops the LoadingView from action. On success a second removal pops
			// whichever view is then on top, normally this list. On failure the list stays under
			// an error dialog.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		};
	
	public StrengthItemListView(HeroBean bean){
		super(ItemTypeManager.getInstance().getStrengthItems());
		this.bean = bean;
	}
	
	protected void init(UI arg0, Hashtable arg1, int arg2, int arg3) {
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(arg0, arg1, arg2, arg3);
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	public void action( ItemType item){
		 getParent().addView(new LoadingView());
		 GameMIDlet.getGameNet().getFactory().hero_addStrength(bean.getFiefId(), bean.getId(),item.getItemId());
	}
	
	protected String getTitle(){
		return null;
	}

}
