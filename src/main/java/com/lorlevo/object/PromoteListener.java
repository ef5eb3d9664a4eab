/*
 * Reports promotion updates to the platform plugin, tagged with the server id from the most recent
 * successful login. The handler is registered on the first getInstance call, so a report made
 * before any login passes a null id.
 */
package com.lorlevo.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PromoteUpdate;
import com.lorlevo.net.ClientEventHandler;
import com.plugin.PluginFactory;

public class PromoteListener {

	private static PromoteListener instance;
	private String serverId;
	
	private PromoteListener() {
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static PromoteListener getInstance() {
		if (instance == null) {
			instance = new PromoteListener();
		}
		
		return instance;
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			// Create-player responses are routed here too, so the server id of a newly created
			// role is also recorded.
			if (response.get_ok() == 1 && !response.getNeedCreatePlayer()) {
				serverId = response.getServerId();
			}
		}
		
		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		
		@Override
		public void onPromoteUpdate(PromoteUpdate e) {
			PluginFactory.getPlugin().doPromoteReport(serverId);
		}
	};
	
	
}
