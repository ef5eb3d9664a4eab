/*
 * Keeps the player's copper and food locally and advances them between server updates. A handler,
 * registered with EventHandlerManager when the singleton is built, passes the resource bean from
 * resource-update and login responses to update(ResourceBean). That method resets the totals and
 * works out the gain per tick from the hourly amounts. The no-argument update() is then called
 * repeatedly, adds one tick's gain each time its counter passes the threshold, and writes the
 * truncated totals back into the shared bean.
 */
package com.lorlevo.resources.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.valueObject.ResourceBean;
import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.net.ClientEventHandler;

public class Resources{
	private static Resources instance;
	private ClientEventHandler handler;
	private ResourceBean bean;
	private double food;
	private double copper;
	private int timeCount;
	private double copperRate;
	private double foodRate;
	private Resources(){
		handler = new ClientEventHandler(){
			public void onResourceUpdate(ResourceUpdate resourceUpdate) {
				if(resourceUpdate != null){
					update(resourceUpdate.getResource());
				}
			}

			public void onUserNewCreatePlayerRes(
					LoginInfoResponse loginInfoResponse) {
				onUserNewLoginRes(loginInfoResponse);
			}

			public void onUserNewLoginRes(LoginInfoResponse _loginInfoResponse) {
				if(_loginInfoResponse != null){
					// Only a successful login for an existing player carries resources; new-player
					// responses take this same path.
					if (_loginInfoResponse.get_ok() == 1 && ! _loginInfoResponse.getNeedCreatePlayer()) {
						update(_loginInfoResponse.getResource());
					}
				}
			}
		};
		EventHandlerManager.getInstance().addHandler(handler);
	}
	public static Resources getInstance(){
		if(instance == null){
			instance = new Resources();
		}
		return instance;
	}
	public static void init(){
		instance = new Resources();
	}
	private void update(ResourceBean bean){
		if(bean != null){
			this.bean = bean;
			copper = bean.getCopper();
			food = bean.getFood();
			// An hourly copper of 7200 gives 2.0 per tick, and 900 gives 0.25.
			copperRate = ((double)bean.getHourCopper())/3600;
			foodRate = ((double)bean.getHourFood())/3600;
			timeCount = 1;
		}
		
	}
	public ResourceBean getBean(){
		return bean;
	}
	public void update(){
		if(bean != null){
			// The counter climbs from 0 to the threshold, so a gain lands once every threshold+1
			// calls; with a threshold of 20 that is every 21st call.
			if(timeCount >= 1000/FrameworkCanvas.rate){
				timeCount = 0;
				copper += copperRate;
				food += foodRate;
				// The totals stay in doubles so fractional gains build up; only the bean's copy is
				// truncated.
				bean.setCopper((int)copper);
				bean.setFood((int)food);
			}
			else {
				timeCount ++;
			}
		}
	}
}
