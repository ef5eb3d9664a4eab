/*
 * Offers to restore a lost game session, and replays the last login when the user accepts. The
 * constructor loads dialog texts and phoneType, then registers a connection listener and a
 * ClientEventHandler. When the connection breaks, the user sees either the disconnect reason over
 * the login screen or a reconnect prompt. Confirming the prompt sets reconnecting and reconnects;
 * a successful connection sends a version request, and the version reply sends user_newLogin with
 * the cached account, player, token and serverId. The login reply then opens the field view or the
 * role creation view, and outside reconnection successful login replies refresh that cache.
 */
package com.lorlevo.net;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.VersionResponse;
import com.common.events.DisconnectEvent;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.login.view.CreateRoleView;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;

import java.io.IOException;

public class Reconnector {
	
	private static Reconnector instance;
	private String failTip;//连接失败
	private String reconnectTip;//重连确认
	private String forbidTip;//封账号
	private String kickTip;//挤下线
	private String maintainTip;//服务器维护
	
	private ViewManager manager;
	private int phoneType;
	private String accountName;
	private String playerName;
	private String token;
	/**
	 * True from the moment the user confirms reconnection until a failure, a missing serverId or
	 * the login reply ends it; the net and event callbacks act on reconnection only while it is
	 * set.
	 */
	private boolean reconnecting;
	private String serverId;
	/**
	 * Set by onDisconnectEvent before the break arrives; a non-null value means the server ended
	 * the session for a stated reason, so no reconnect is offered.
	 */
	private String tip;
	
	private Reconnector(ViewManager manager) {
		this.manager=manager;
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-net.properties", "utf-8");
			failTip=properties.getProperties("连接失败");
			reconnectTip=properties.getProperties("重连确认");
			forbidTip=properties.getProperties("封账号");
			kickTip=properties.getProperties("挤下线");
			maintainTip=properties.getProperties("服务器维护");
			
			Properties ipProperties = Properties.create(GameMIDlet.getScriptPath()+"ip.txt", "UTF-8");
			// phoneType is sent with each reconnect login; if a file can't be read, the texts stay
			// null and phoneType stays 0.
			phoneType = Integer.parseInt(ipProperties.getProperties("phoneType"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		GameMIDlet.getGameNet().addListener(new NetListener() {
			
			@Override
			public void connectionSuccess() {
				if (reconnecting) {
					GameMIDlet.getGameNet().getFactory().user_version(GameMIDlet.version);
				}
			}
			
			@Override
			public void connectionFail() {
				if (reconnecting) {
					manager.removeAll();
					manager.addView(LoginViewFactory.createLoginView());
					manager.addView(new InfoDialogView(
							failTip
							));
					
					reconnecting = false;
				}
			}

			@Override
			public void connectionBroken() {
				// A loading view left over from a reconnect attempt is dropped before the next
				// dialog is shown.
				if (manager.getCurrentView() instanceof LoadingView) {
					manager.removeView(manager.getCurrentView());
				}
				
				if (tip == null) {
					ConfirmDialogModel model=new ConfirmDialogModel() {
						
						@Override
						public void confirmAction(ConfirmDialogView view) {
							manager.addView(new LoadingView());
							
							reconnecting = true;
							GameMIDlet.getGameNet().reconnect();
						}
						
						@Override
						public String getTip() {
							return reconnectTip;
						}
						
						@Override
						public void cancel(ConfirmDialogView view) {
							manager.removeAll();
							manager.addView(LoginViewFactory.createLoginView());
						}
					};
					
					manager.addView(new ConfirmDialogView(model));
				} else {
					manager.removeAll();
					manager.addView(LoginViewFactory.createLoginView());
					manager.addView(new InfoDialogView(tip));
				}
				// Cleared so that one disconnect reason shapes only the break that follows it.
				tip = null;
			}
		});
		
		// handler is assigned by its field initializer, which runs before this constructor body,
		// so it is non-null here.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onUserVersionRes(VersionResponse response) {
			if (reconnecting) {
				// No successful login has been cached, so there is nothing to log back into.
				if (serverId == null) {
					reconnecting = false;
					manager.removeAll();
					manager.addView(LoginViewFactory.createLoginView());
					manager.addView(new InfoDialogView(failTip));
					return;
				}
				GameMIDlet.getGameNet().getFactory().user_newLogin(accountName, playerName, token, phoneType, Integer.parseInt(serverId));
			}
		}

		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if (reconnecting) {
				reconnecting = false;
				
				manager.removeAll();
				if (response.get_ok() == 1) {
					token = response.getPassToken();
					// A fresh account goes to role creation; accountName and playerName keep their
					// cached values.
					if (response.getNeedCreatePlayer()) {
						manager.addView(new CreateRoleView());
					} else {
						accountName = response.getAccountName();
						token = response.getPassToken();
						if (response.getPlayerInfo() != null) {
							playerName = response.getPlayerInfo().getPlayerName();
						}
						
						int lastviewFiefId = response.getLastviewFiefId();
						manager.addView(new FieldView(FieldManager.getInstance().getField(lastviewFiefId)));
					}
				} else {
					manager.addView(LoginViewFactory.createLoginView());
					manager.addView(new InfoDialogView(response.get_errorMsg()));
				}
			} else {
				// Normal logins feed the cache used by reconnection; responses that still need a
				// role are ignored.
				if (response.get_ok() == 1 && !response.getNeedCreatePlayer()) {
					accountName = response.getAccountName();
					token = response.getPassToken();
					serverId = response.getServerId();
					
					if (response.getPlayerInfo() != null) {
						playerName = response.getPlayerInfo().getPlayerName();
					}
				}
			}
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			// Handled as a login, so a role created during reconnection ends it and caches the
			// credentials.
			onUserNewLoginRes(response);
		}

		@Override
		public void onDisconnectEvent(DisconnectEvent event) {
			// Reasons other than 1 to 3 leave tip unchanged, so the next break offers
			// reconnection.
			switch (event.getReason()) {
			case 1:
				tip = maintainTip;
				break;
			case 2:
				tip = forbidTip;
				break;
			case 3:
				tip = kickTip;
				break;
			}
		}
	};
	
	/**
	 * Only the first call builds the instance; later calls ignore their manager.
	 */
	public static void init(ViewManager manager) {
		if (instance == null) {
			instance = new Reconnector(manager);
		}
	}
	
}
