/*
 * Info view loaded from battle_city_info.bin through DefaultView; both its init and touch hooks
 * are empty, so it adds no behaviour of its own.
 */
package com.lorlevo.battle.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class BattleCityInfoView extends DefaultView {

	public BattleCityInfoView() {
		super("battle_city_info.bin");
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
	}

	protected void touchAction(Object obj) {
		
	}
	
}
