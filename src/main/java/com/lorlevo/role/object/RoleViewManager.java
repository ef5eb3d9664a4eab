/*
 * Singleton that opens one of five role tabs in a given ViewManager, remembering the manager, the
 * view being replaced and the chosen tab index.
 */
package com.lorlevo.role.object;

import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.role.view.RoleArmyView;
import com.lorlevo.role.view.RoleBuildingView;
import com.lorlevo.role.view.RoleInformationView;
import com.lorlevo.role.view.RoleResourceView;
import com.lorlevo.role.view.RoleStatusView;

public class RoleViewManager {
	private static RoleViewManager instance;
	private ViewManager manager;
	private View view;
	public int index = -1;
	private RoleViewManager(){
		
	}
	public static RoleViewManager getInstance(){
		if(instance == null){
			instance = new RoleViewManager();
		}
		return instance;
	}
	
	public void open(ViewManager manager,int index){
		switchTo(manager,null,index);
	}
	
	/**
	 * Removes the outgoing view before adding the new one; open passes null, so nothing is
	 * removed. An index outside 0–4 adds no view but is still stored in index.
	 */
	public void switchTo(ViewManager manager,View view,int newIndex){
		this.manager = manager;
		this.view = view;
		this.index = newIndex;
		if(view != null){
			manager.removeView(view);
		}
		switch(newIndex){
		case 0:
			manager.addView(new RoleInformationView());
			break;
		case 1:
			manager.addView(new RoleResourceView());
			break;
		case 2:
			manager.addView(new RoleBuildingView());
			break;
		// RoleArmyView.TAB_INDEX is 3, so this fills the slot between 2 and 4.
		case RoleArmyView.TAB_INDEX:
			manager.addView(new RoleArmyView());
			break;
		case 4:
			manager.addView(new RoleStatusView());
			break;
		}
	}
	
}
