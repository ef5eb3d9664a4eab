/*
 * Draws one row of the settings list from a single UI layout that is reused for every row. Each
 * paint call stores the row's data in fields and then paints the icon button; the model callbacks
 * read those fields during that paint, so the fields must be set first. On a small-screen device
 * (isMinMachineType) the button shows buttonText. Otherwise it shows a plugin-supplied icon for
 * the more-games, about and help rows, falling back to the normal or pressed animation. init must
 * run before either paint overload, because icon is set there.
 */
package com.lorlevo.setting.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.plugin.PluginFactory;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SettingRow {
	private UI ui;
	/**
	 * buttonText, normal, pressed, type and name hold the row currently being painted and are
	 * overwritten on each paint call.
	 */
	private String buttonText;
	private ButtonComponent icon;
	private Animation normal;
	private Animation pressed;
	private String type;
	private String name;
	private final String LABEL_BUTTON_ICON="图标";
	private final String LABEL_TEXT_NAME="名称";
	
	private String moreGameType="更多游戏";
	private String helpType="帮助";
	private String aboutType="关于";
	
	
	public void init(Hashtable res) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+ "setting_row.bin", res,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, res);
			icon=(ButtonComponent) ui.getComponent(LABEL_BUTTON_ICON);
			// Both callbacks check isMinMachineType, so on small devices only the text shows and
			// nothing is drawn over the button.
			icon.setModel(new ButtonModel(){
				public String getButtonText(ButtonComponent button) {
					if(GameMIDlet.isMinMachineType){
						return buttonText;
					}
					return null;
				}
				public void paintOnComponent(Component c, boolean isSelect,
						Graphics g, int x, int y, int w, int h) {
					if(GameMIDlet.isMinMachineType){
						return;
					}
					// A new stream and image are fetched from the plugin each time the icon
					// paints.
					InputStream is = null;
					Image image = null;
					if(moreGameType.equals(type)){
						if(PluginFactory.getPlugin().haveMoreMenu()){
							is = PluginFactory.getPlugin().getMoreMenuIcon();
							if(is!=null){
								try {
									image=Image.createImage(is);
								} catch (IOException e) {
									e.printStackTrace();
								}								
							}
						}
					}else if(aboutType.equals(type)){
						if(PluginFactory.getPlugin().haveAboutMenu()){
							is = PluginFactory.getPlugin().getAboutIcon();
							if(is!=null){
								try {
									image=Image.createImage(is);
								} catch (IOException e) {
									e.printStackTrace();
								}								
							}
						}
					}else if(helpType.equals(type)){
						if(PluginFactory.getPlugin().haveHelpMenu()){
							is = PluginFactory.getPlugin().getHelpIcon();
							if(is!=null){
								try {
									image=Image.createImage(is);
								} catch (IOException e) {
									e.printStackTrace();
								}								
							}
						}
					}
					// Closes the stream whichever branch opened it, even if decoding it failed.
					if(is!=null){
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					//如果有图片则显示图片，否则显示动画
					if(image!=null){
						// Centres the image in the component; for example, w 60 and an image width
						// of 40 give x + 10.
						g.drawImage(image, x + (w - image.getWidth()) / 2, y + (h - image.getHeight()) / 2, 0);
					}else{
						Animation ani;
						// Used when no icon image exists, so normal and pressed must be non-null
						// for such rows.
						if(!isSelect){
							ani = normal;
						}else{
							ani = pressed;
						}
						ani.paint(g, x + (w - ani.getAniWidth(0)) / 2, 
								y + (h - ani.getAniHeight(0)) / 2, 0);
					}
				}
				
			});
			// On small devices the name text keeps no model, since only the button text is shown.
			if(!GameMIDlet.isMinMachineType){
				((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(new TextModel(){
					
					public String getText(TextComponent text) {
						if(LABEL_TEXT_NAME.equals(text.getLabel())){
							return name;
						}
						return null;
					}
				});
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Used for full rows. It sets the data the callbacks read, then paints the icon and the name.
	 */
	public void paint(Graphics g, int x, int y, Animation normal, Animation pressed,
			String type,String name, boolean isSelect){
		this.normal = normal;
		this.pressed = pressed;
		this.type = type;
		this.name = name;
		if(isSelect){
			icon.getFocused();
		}else{
			icon.loseFocused();
		}
		
		// Subtracting the icon's layout position places the icon at (x, y). The name text gets the
		// same shift, so it keeps its layout offset from the icon.
		icon.paint(g, x - icon.getX(), y - icon.getY());
		// The name text has its model but was never painted.
		ui.getComponent(LABEL_TEXT_NAME).paint(g, x - icon.getX(), y - icon.getY());
	}
	
	/**
	 * Used on small devices. It paints only the button, whose text comes from buttonText.
	 */
	public void paint(Graphics g,int x,int y,String buttonText,boolean isSelect){
		this.buttonText=buttonText;
		if(isSelect){
			icon.getFocused();
		}else{
			icon.loseFocused();
		}
		
		icon.paint(g, x - icon.getX(), y - icon.getY());
	}
}
