/*
 * Confirms dismissal of an idle troop in a fief and reports the result. dismiss shows a
 * LoadingView, records the troop type's name and the count, and sends the dismiss request. The
 * handler then either builds a success message from a localized template or shows the server's
 * error text. The handler is registered in init and removed in release.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class HeroIdleDismissDialogView extends HeroDismissDialogView{
	
	private String successTip;
	private int count;
	private String troopName;
	
	public HeroIdleDismissDialogView(int fiefId,PlayerTroop troop) {
		super(fiefId,troop);
	}

	protected void dismiss(int fiefId,int troopTypeId,int count) {
		getParent().addView(new LoadingView());
		// The name and count are kept in fields because the handler below fills the success
		// message from them.
		this.troopName = BarracksTypeManager.getInstance().getTroopType(troopTypeId).getName();
		this.count = count;
		GameMIDlet.getGameNet().getFactory().troop_dismissTroops(fiefId, troopTypeId, count);
	}
	
	protected void init(UI ui,Hashtable uiProperties,int screenWidth,int screenHeight){
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// The template is loaded before super.init runs; if reading fails, successTip stays
			// null.
			successTip = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8").
			getProperties("hero_idle_dialog.遣散成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.init(ui, uiProperties,screenWidth,screenHeight);
	}

	private ClientEventHandler handler = new ClientEventHandler(){
		public void onTroopDismissTroopsRes(CommonResponse res){
			// This first removal drops the LoadingView pushed in dismiss.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// On success, the view that is then on top is removed as well before the result
				// dialog is added.
				getParent().removeView(getParent().getCurrentView());
				// For example, with count 50, "${count}" becomes "50", and "${troop}" becomes the
				// troop type's name.
				String text = TextUtil.replace(successTip,"${troop}",troopName);
				text = TextUtil.replace(text,"${count}",String.valueOf(count));
				getParent().addView(new InfoDialogView(text));
			}
			else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
