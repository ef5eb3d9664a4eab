/*
 * Builds one list row showing a nation's icon, name and city count from the "nation_power_row.bin"
 * layout. init must run before paint. It loads the layout, stretches the root component to the
 * given width and adds the icon's frame images to the shared table. It then binds one model that
 * draws the icon and one that supplies both texts. paint sets the row's focus state and draws it.
 */
package com.lorlevo.login.view;

import com.common.valueObject.NationBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationPowerRow {

	final private String LABEL_COM = "势力行";
	final private String LABEL_CLIP_ICON = "图标";
	final private String LABEL_TEXT_NATION = "国家";
	final private String LABEL_TEXT_CITY_COUNT = "城池数";
	
	private Component rootComponent;
	
	private UI ui;
	
	private NationBean nationBean;
	
	/**
	 * Built once in init from the bean, e.g. current 3 and max 10 give "3/10", so later changes to
	 * the bean show only after init runs again.
	 */
	private String cityCount;
	
	public NationPowerRow( NationBean bean ){
		nationBean = bean;
	}
	
	public void init( Hashtable hs , int width
			, DownloadListener downloadLister ){
		try {
			// The same table hs is handed to the UI, the resource loader and the icon lookup, so
			// images added below are visible through it.
			ui = new UI( GameMIDlet.getUiPath() + "nation_power_row.bin" , hs , PixelFontUtil.getBuffer() );
			LoadUtil.LoadUIResources( ui , hs );
			rootComponent = ui.getComponent(LABEL_COM);
			rootComponent.setAllWidth(width);
			cityCount = nationBean.getCurrCityCount() + "/" + nationBean.getMaxCityCount();
			final Animation ani = NationInfo.getInstance().getChooseNationIcon(nationBean.getNationId(), hs );
			// Each image name in the icon animation is mapped in hs to the image Load returns for
			// that PNG path, with the download listener passed along.
			for( int i = 0 ;i < ani.getImageList().length ; i ++ ){
				hs.put( ani.getImageList()[i] , Load.getInstance().getImage( GameMIDlet.getPngPath() + ani.getImageList()[i] , downloadLister ));
			}
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel( new ComponentModel(){
				public void paintOnComponent( Component com , boolean focus , Graphics g , int x , int y , int w , int h ){
					// Centres frame 0 in the clip area, e.g. w 40 and icon width 24 give x+8.
					ani.paint(g,x+((w-ani.getWidth(0))/2),y+((h-ani.getHeight(0))/2), 0);
				}
			});
			TextModel textModel = new TextModel(){
				public String getText( TextComponent com ) {
					// One model serves both text components and tells them apart by label, so the
					// label constants must match the layout's labels.
					if( LABEL_TEXT_NATION.equals(com.getLabel())){
						return nationBean.getName();
					}else if( LABEL_TEXT_CITY_COUNT.equals(com.getLabel()) ){
						return cityCount;
					}
					// Any other label gets an empty string rather than null.
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(textModel);
		} catch ( IOException e ) {
			// The exception is only printed; init returns normally with whatever was set before
			// the failure.
			e.printStackTrace();
		}	
	}
	
	public void paint( Graphics g , int x , int y , boolean isFocused ){
		if( isFocused ){
			rootComponent.getFocused();
		}else{
			rootComponent.loseFocused();
		}
		// Passes x minus the component's own layout x (e.g. x 50 and component x 10 give 40),
		// offsetting the position stored in the layout; y works the same way.
		rootComponent.paint( g , x - rootComponent.getX() , y - rootComponent.getY() );
	}
}
