/*
 * Draws a single player head icon as a button, using the "player_head.bin" layout. The constructor
 * parses the head id, so a non-numeric string throws NumberFormatException there. init must run
 * before paint. It loads the layout and adds the icon's frame images to the shared table. It then
 * sets a model that centres frame 0 and shows no text, and makes that icon button the
 * width-stretched root. paint sets the focus state and draws the root.
 */
package com.lorlevo.login.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleHeadView {

	private Component rootComponent;
	
	private UI ui;
	
	private String LABEL_CLIP_ICON = "头像";
	
	private int headId;
	
	public RoleHeadView( String headId ){
		this.headId = Integer.parseInt(headId);
	}
	
	public void setBean( Hashtable hs , DownloadListener downlaodLister ){
		
	}
	
	public void init( final DownloadListener downloadLister , Hashtable hs , int width ){
		try {
			ui  = new UI( GameMIDlet.getUiPath() + "player_head.bin" , hs , PixelFontUtil.getBuffer() );
			LoadUtil.LoadUIResources( ui , hs );
			final Animation ani = RoleIconUtil.getInstance().getIcon(headId, hs);
			for( int i = 0 ;i < ani.getImageList().length ; i ++ ){
				// Each animation image name is mapped in hs to the image Load returns for its PNG
				// path, using the given download listener.
				hs.put( ani.getImageList()[i] , Load.getInstance().getImage( GameMIDlet.getPngPath() + ani.getImageList()[i] , downloadLister ));
			}
			((ButtonComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel( new ButtonModel(){
				public void paintOnComponent( Component com , boolean focus , Graphics g , int x , int y , int w , int h ){
					// Centres frame 0 in the button area, e.g. h 30 and icon height 20 give y+5.
					ani.paint(g,x+((w-ani.getWidth(0))/2),y+((h-ani.getHeight(0))/2), 0);
				}
				public String getButtonText(ButtonComponent com) {
					// Returning null leaves the button without a caption.
					return null;
				}
			});
			// The root is the icon button itself, fetched after its model is set.
			this.rootComponent = ui.getComponent(LABEL_CLIP_ICON);
			rootComponent.setAllWidth(width);
		} catch ( IOException e ) {
			// The exception is only printed; init returns normally with whatever was set before
			// the failure.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g , int x , int y , boolean isFocused ){
		if( isFocused ){
			rootComponent.getFocused();
		}else{
			rootComponent.loseFocused();
		}
		rootComponent.paint( g, x - rootComponent.getX() , y - rootComponent.getY() );
	}
}
