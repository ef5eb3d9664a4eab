/*
 * Draws one payment-channel row as a button from charge_channel_row.bin, and the button's text
 * comes from a model. The channel name is not fixed at init: paint stores the name it is given
 * before drawing, so one instance can draw a different channel on each call.
 */
package com.lorlevo.charge.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChannelRow {
	private UI ui;
	private final String LABEL_COM = "行";
	private ButtonComponent rowComponent;

	public int getHeight() {
		return this.rowComponent.getHeight();
	}
	
	private String channelName;

	/**
	 * Must run before getHeight or paint; load errors are passed to the caller instead of being
	 * caught here.
	 */
	public void init(int width,Hashtable images) throws IOException {
		this.ui = new UI(GameMIDlet.getUiPath() + "charge_channel_row.bin",images,PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui,images);
		this.rowComponent = (ButtonComponent)this.ui.getComponent("行");
		this.rowComponent.setModel(new ButtonModel() {
			public String getButtonText(ButtonComponent component) {
				String label = component.getLabel();
				if ("行".equals(label)) {
					return channelName;
				}
				return null;
			}

			// Adds no drawing beyond the button's own text.
			public void paintOnComponent(Component component, boolean focused, Graphics g, int x, int y, int width, int height) {
			}
		});
		this.rowComponent.setAllWidth(width); 
	}
	
	public void paint(Graphics g,int x, int y,String channelName,boolean selected) {
		this.channelName = channelName;
		if(selected){
			this.rowComponent.getFocused();
		}
		else{
			this.rowComponent.loseFocused();
		}
		this.rowComponent.paint(g,x-this.rowComponent.getX(),y-this.rowComponent.getY());
	}

}
