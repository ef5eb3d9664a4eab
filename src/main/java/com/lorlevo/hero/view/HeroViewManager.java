/*
 * Keeps one shared instance that opens hero views for a status code and tracks the hire-hero list
 * sent by the server. getInstance builds the instance on first use. Its constructor registers the
 * anonymous handler with EventHandlerManager, and getInstance then loads the storage tip text.
 * switchHerosView stores the field, manager and view it is given. For most status codes it removes
 * the passed view and adds the matching new view to the manager. The handler callbacks write
 * hireHeros, refreshTime and time, which getRefreshTime turns into a countdown.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.HireHerosResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.util.properties.Properties;

import java.io.IOException;

public class HeroViewManager {

	/**
	 * Seconds left as reported by the last successful hire or refresh response.
	 */
	private int refreshTime;
	/**
	 * Wall-clock milliseconds of the last successful hire response; the refresh callback does not
	 * update it.
	 */
	private long time;
	
	private HeroBean[] hireHeros;

	private View view;
	private FiefDataBean field;
	private ViewManager manager;

	private static HeroViewManager instance;

	/**
	 * Both callbacks ignore responses whose ok flag is not 1, so the previous list and countdown
	 * stay in place.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		
		public void onHeroHireHeroRes(HireHerosResponse res) {
			if(res.get_ok() == 1) {
				time = System.currentTimeMillis();
				refreshTime = res.getSeconds();
				hireHeros = res.getHeros();
			}
		}
		
		// A refresh replaces the list and seconds but keeps time, so getRefreshTime still measures
		// elapsed time from the last hire response.
		public void onHeroRefreshHireHerosRes(HireHerosResponse res) { 
			if(res.get_ok() == 1) {
				hireHeros = res.getHeros();
				refreshTime = res.getSeconds();
			}
		}
	};

	private HeroViewManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	// True if any hero in any fief has a status other than 5 or 1
	private boolean checkCanTrainHero() {
		boolean isFound = false;
		FiefDataBean[] fields = FieldManager.getInstance().getFields();
		if (fields != null) {
			// The !isFound condition on both loops stops the scan at the first matching hero.
			for (int i = 0; !isFound && i < fields.length; i++) {
				HeroBean[] heros = fields[i].getHeros();
				if (heros != null) {
					for (int j = 0; !isFound && j < heros.length; j++) {
						if (heros[j].getStatus() != 5 &&
								heros[j].getStatus() != 1)
							isFound = true;
					}
				}
			}
		}
		return isFound;
	}
	
	public static HeroViewManager getInstance() {
		if(instance == null) {
			instance = new HeroViewManager();
			try {
				Properties pp = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
				// Set only when the instance is first created; if the properties file fails to
				// load, storageTips stays null and case 1 shows a dialog built from null.
				storageTips = pp.getProperties("hero_storage.标签按钮提示");
			} catch (IOException e1) {
				e1.printStackTrace();
			} 
		}
		return instance;
	}
	
	private static String storageTips; 
	
	private int getRefreshTime() {
		 // Elapsed whole seconds are subtracted from refreshTime. For example, 60 seconds with
		 // 25,400 ms elapsed gives 60 - 25 = 35. The integer division truncates, and the result
		 // goes negative once the time has passed.
		 return (int) (refreshTime - (System.currentTimeMillis() - time)/1000);
	 }
	
	public void openHerosView(FiefDataBean field,ViewManager manager, int status) {
		switchHerosView(field, manager, null,status);
	}
	
	public void switchHerosView(FiefDataBean field,ViewManager manager, View view, int status) {
		this.field = field;
		this.manager = manager;
		this.view = view;
		
		// A status outside 0 to 5 matches no case, so only the three fields above are updated.
		switch(status) {
			case 0: {
				if(view != null)
					this.manager.removeView(view);
				this.manager.addView(new HeroManageView(field));		
			}
			break;
			case 1: {
				// Storage opens only for the first fief; otherwise the passed view stays and a tip
				// dialog is stacked on top of it.
				if(field.getFief().getFiefId() == FieldManager.getInstance().getFirstId()) {
					if(view != null)
						this.manager.removeView(view);
					this.manager.addView(new HeroStorageView(field));	
				} else {
					this.manager.addView(new InfoDialogView(storageTips));
				}
			}
			break;
			case 2: {
				if(view != null)
					this.manager.removeView(view);
				// On the small machine type, the list view is shown without checking whether any
				// hero can train.
				if (GameMIDlet.isMinMachineType ) {
					this.manager.addView(new HeroTrainListView(field));
				} else {
						// checkCanTrainHero looks at heroes in every fief, not only the one passed
						// in.
						if (checkCanTrainHero()) {
							this.manager.addView(new HeroTrainView(field));
						}
						else {
							this.manager.addView(new HeroTrainNullView(field));
						}
				}
			}
			break;
			case 3: {
				if(view != null)
					this.manager.removeView(view);
				// Capture view only if some hero in this fief has status 5
				boolean isFound = false;
				// Like checkCanTrainHero, a null field.getHeros() finds nothing.
				for (int i = 0; !isFound && field.getHeros() != null && i < field.getHeros().length; i++) {
					if (field.getHeros()[i].getStatus() == 5) {
						isFound = true;
					}
				}
				if (isFound)
					this.manager.addView(new HeroCaptureView(field));
				else
					this.manager.addView(new HeroCaptureNullView(field));
			}
			break;
			case 4: {
				if(view != null)
					this.manager.removeView(view);
				this.manager.addView(new HeroIdleView(field));
			}
			break;
			case 5: {
				if(view != null)
					this.manager.removeView(view);
				this.manager.addView(new HeroInjureView(field));
			}
			break;
		}
		
	}
}
