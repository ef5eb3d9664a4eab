/*
 * Registers a device id handed in by the plugin with the platform server over the login
 * connection. register() stores the id, attaches this object as a connection listener and
 * platHandler as a platform handler, then reads ip, port and cp from ip.txt. It connects the login
 * net, or calls connectionSuccess() directly if it is already connected. Success sends a version
 * request; a version reply that is not a strong update sends the saved id, and an ok reply of 1
 * makes destroy() detach both listeners.
 */
package com.lorlevo;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.user.VersionResponse;
import com.lorlevo.net.NetListener;
import com.lorlevo.net.PlatEventHandler;
import com.plugin.ReceiveCallBack;
import com.util.properties.Properties;

import java.io.IOException;

public class DataReceive implements ReceiveCallBack, NetListener{
	private static final String TAG = "DataReceive";
	
	/**
	 * Parsed from the "cp" key of ip.txt; it stays 0 if reading the file throws IOException.
	 */
	private int cpId;
	private String ip;
	private int port;
	private String registerId;
	
	
	/**
	 * Receives replies routed through PlatHandlerManager, and only while register() has added it
	 * and destroy() has not removed it.
	 */
	private PlatEventHandler platHandler = new PlatEventHandler() {
		
		@Override
		public void onPlatVersionRes(VersionResponse res) {
			if(!res.getStrongUpdate()){
				// A null or empty id is never sent, so the flow stops after the version reply.
				if(registerId != null && registerId.length() > 0){
					System.out.println(TAG + "----------------------onPlatVersionRes() success");
					GameMIDlet.getLoginNet().getFactory().plat_saveUserDeviceRegsiterId("", registerId);
				}
			}
		}

		@Override
		public void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse res) {
			// Only an ok value of 1 detaches the listeners; on failure they stay attached, so
			// later connection or version events run the same steps again.
			if(res.get_ok() == 1){
				DataReceive.this.destroy();
				System.out.println(TAG + "----------------------Google RegisterId Success");
			}else{
				StringBuffer buff = new StringBuffer();
				buff.append(TAG).append("----------------------Google RegisterId Fail,").append(res.get_errorMsg());
				System.out.println(buff.toString());
			}
		}
	};
	
	/**
	 * 发送注册Id
	 */
	@Override
	public void register(String registerId) {
		System.out.println(TAG + "----------------------registerId:" + registerId);
		this.registerId = registerId;
		GameMIDlet.getLoginNet().addListener(this);
		PlatHandlerManager.getInstance().addHandler(platHandler);
		
		try {
			// On IOException, ip stays null and port and cpId stay 0, and register() still goes on
			// to connect. A non-numeric port or cp throws NumberFormatException, which is not
			// caught here.
			Properties properties = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
			ip = properties.getProperties("ip");
			port = Integer.parseInt(properties.getProperties("port"));
			cpId = Integer.parseInt(properties.getProperties("cp"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An existing connection raises no new success event, so the version request is started by
		// calling the callback directly.
		if(GameMIDlet.getLoginNet().isConnect()){
			System.out.println(TAG + "----------------------connect success");
			connectionSuccess();
		}else{
			System.out.println(TAG + "----------------------connect to server");
			GameMIDlet.getLoginNet().connect(ip, port);
		}
		
	}

	/**
	 * 取消注册Id
	 */
	@Override
	public void unregister(String tag) {
		
	}


	@Override
	public void connectionBroken() {
		System.out.println(TAG + "----------------------connectionBroken()");
	}

	@Override
	public void connectionFail() {
		System.out.println(TAG + "----------------------connectionFail()");
	}

	@Override
	public void connectionSuccess() {
		// cpId is read from ip.txt in register before this is reached; its current value is
		// sent.
		GameMIDlet.getLoginNet().getFactory().plat_version(GameMIDlet.version, cpId);
		System.out.println(TAG + "----------------------connectionSuccess()");
	}

	@Override
	public void destroy() {
		// Removes the same handler and listener objects that register() added.
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		GameMIDlet.getLoginNet().removeListener(this);
	}

	@Override
	public void init() {
		
	}

}
