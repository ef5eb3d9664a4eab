/*
 * Specializes the item list for march speedup items, supplying a title and a button caption read
 * from the language properties. init registers an event handler with the global manager and
 * release removes it, so the two calls must stay paired.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.Interface;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 行军加速的道具列表界面
 * 
 */
public class MarchSpeedupListView extends ItemListView{
	/**标题*/
	private String useItemTitle;
	/**按钮 使用*/
	private String buttonStr;

	public MarchSpeedupListView(ItemType[] itemTypes) {
		super(itemTypes);
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		
		public void exec(Interface command, Object bean, int type) {
		}

		public ClientEventHandler[] getNextHandlers() {
			return null;
		}
		
	};

	@Override
	public void action(ItemType itemType) {
		
	}
	

	@Override
	protected void init(UI ui, Hashtable dataBuffer, int width,
			int height) {
		super.init(ui, dataBuffer, width, height);
		
		// Registered after the base init; release removes it before calling the base release.
		EventHandlerManager.getInstance().addHandler(handler);
		// If the properties file fails to load, the title and the button text stay null.
		try {
			Properties p = Properties.create(
					GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
			useItemTitle = p.getProperties("道具列表标题");
			buttonStr = p.getProperties("使用按钮");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected String getTitle() {
		return useItemTitle;
	}
	
	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	
	
	public String getButtonText() {
		return buttonStr;
	}
}
