/*
 * Untitled item list whose action closes it, shows a LoadingView and asks the server to refresh
 * hireable heroes using the chosen item's id.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.LoadingView;

public class HeroIncludingItemView extends ItemListView{
	
	public HeroIncludingItemView(ItemType[] types){
		super(types);
	}
	
	protected String getTitle(){
		return null;
	}

	public void action(ItemType type) {
		getParent().removeView(this);
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().hero_refreshHireHeros(type.getItemId());
	}
}
