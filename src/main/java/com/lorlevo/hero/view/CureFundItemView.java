/*
 * Item list for cure fund items: picking an item swaps this list for a loading view and sends that
 * item's id as a cure fund addition request.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.LoadingView;

public class CureFundItemView extends ItemListView {

	public CureFundItemView(ItemType[] itemtypes) {
		super(itemtypes);
	}
	
	public void action(ItemType type){
		getParent().removeView(this);
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().troop_addCureFund(type.getItemId());
	}

}
