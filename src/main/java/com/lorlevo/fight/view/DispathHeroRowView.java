/*
 * Builds and paints one fief row for a list. init loads a row layout and fills two text components
 * with a "name and level" label and the city name. It also points an icon clip at the fief's level
 * animation and queues that animation's images for download. init must run before getHeight or
 * paint, since both use the row component it looks up. paint sets the cover's focus state from the
 * list's flag and then draws the row at the requested spot.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DispathHeroRowView{

	private final String LABEL_COM = "封地行";
	private final String LABEL_TEXT_FIEF = "封地";
	private final String LABEL_TEXT_CITY = "城池";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM_COVER = "面";
	
	/**
	 * Root of this row's layout, set in init; getHeight and paint dereference it, so both need a
	 * successful init first.
	 */
	private Component rowComponent;
	private Component cover;
	private UI ui;
	private FiefDataBean fiefBean;
	private String fiefName;
	private String cityName;
	
	public DispathHeroRowView(FiefDataBean fiefBean){
		this.fiefBean = fiefBean;
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}

	public void init(Hashtable images, Properties proper, int width, DownloadListener listener){
		try{
			// Each row loads its own UI, so every row owns a separate component tree and text
			// model.
			ui = new UI(GameMIDlet.getUiPath() + "dispatch_fief_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The template's ${name} and ${level} placeholders are filled in two passes; for
			// example, "${name} Lv${level}" with name "Oak" and level 3 gives "Oak Lv3".
			fiefName = TextUtil.replace(proper.getProperties("ui_fight.名称等级"), "${name}", fiefBean.getFief().getFiefName());
			fiefName = TextUtil.replace(fiefName, "${level}", String.valueOf(fiefBean.getFief().getLevel()));
			cityName = CityInfo.getInstance().getName(fiefBean.getFief().getCityId());
			
			//文本模板
			TextModel tm = new TextModel(){
				// One model serves both text components and picks the text by component label; any
				// other label gets an empty string.
				public String getText(TextComponent tc){
					return tc.getLabel().equals(LABEL_TEXT_FIEF) ? fiefName : (tc.getLabel().equals(LABEL_TEXT_CITY) ?
							cityName : "");
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(tm);
			((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(tm);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// The row is stretched to the width the list passes in.
			rowComponent.setAllWidth(width);
			
			//加载每个封地图标
			final Animation icon = FiefInfo.getInstance().getIcon(fiefBean.getFief().getLevel(), images);
			// Each image name of the animation is loaded from the PNG path and stored in the
			// shared images table under that same name, with the listener passed through to the
			// loader.
			for(int j=0; j<icon.getImageList().length; j++){
				images.put(icon.getImageList()[j], Load.getInstance().getImage(GameMIDlet.getPngPath() +
						icon.getImageList()[j], listener));
			}
			//图标模板
			ComponentModel cm = new ComponentModel(){
				public void paintOnComponent(Component com, boolean lostFocused, Graphics g, final int x,
						final int y, final int width, final int height){
					// Centres the icon horizontally and aligns its bottom to the clip; for
					// example, x 10, width 60 and icon width 40 draw at x 20, and y 0, height 50
					// and icon height 30 draw at y 20.
					icon.paint(g, x + (width - icon.getWidth(0)) / 2, y + height - icon.getHeight(0),
							0);
				}
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(cm);
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean lostFocused){
		if(lostFocused){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// The row component's own layout position is subtracted so that its top-left lands on x,
		// y; a component laid out at (5, 8) and painted at (0, 100) gets origin (-5, 92).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
