/*
 * Dialog that dismisses wounded troops on top of the general hero dismiss dialog. dismiss shows a
 * loading view, keeps the troop name and count, and sends the request. The handler, registered in
 * init and removed in release, closes the loading view, and on success also this dialog, then
 * shows a message from ui-hero.properties or the server's error text.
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

public class HeroInjureDismissDialogView extends HeroDismissDialogView {

	private String successTip;
	private String troopName;
	private int count;

	public HeroInjureDismissDialogView(int heroId, PlayerTroop info) {
		super(heroId, info);
	}

	protected void dismiss(int heroId, int troopId, int count) {
		getParent().addView(new LoadingView());
		// Name and count are kept here because the response handler builds its message from them.
		troopName = BarracksTypeManager.getInstance().getTroopType(troopId).getName();
		this.count = count;
		GameMIDlet.getGameNet().getFactory().troop_dismissInjureTroops(heroId, troopId, count);
	}

	private ClientEventHandler handler = new ClientEventHandler(){
		public void onTroopDismissInjureTroopsRes(CommonResponse res) {
			// This first removal takes off the LoadingView pushed in dismiss.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				// On success a second removal closes this dialog as well.
				getParent().removeView(getParent().getCurrentView());
				String info = TextUtil.replace(successTip, "${troop}", troopName);
				// Example: troop name "Archers" and count 50 turn ${troop} and ${count} into
				// "Archers" and "50".
				info = TextUtil.replace(info, "${count}", String.valueOf(count));
				getParent().addView(new InfoDialogView(info));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	protected void init(UI ui, Hashtable resources, int w, int h) {
		// Registered before super.init, so the handler is in place before any dismiss request can
		// be sent.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
    		successTip = p.getProperties("hero_injure_dialog.遣散成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.init(ui, resources, w, h);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
