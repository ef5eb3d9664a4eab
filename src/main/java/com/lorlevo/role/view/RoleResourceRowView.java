/*
 * Draws one row of a role list for a single fief. The constructor stores the fief bean and a tab
 * number. init loads the row UI, builds the fief name and two bonus texts whose content depends on
 * that tab, then binds a text model and an icon painter. paint toggles the cover's focus and draws
 * the row. init must run before getHeight or paint, because the row component and the cover are
 * set only there.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.map.object.Map;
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

/**
 * 角色资源行 view
 */
public class RoleResourceRowView {
	/**
    * 资源行
    */
   private String LABEL_COM = "资源行"; 	//行背景
   /**
    * Component labels looked up in the row UI and compared in the text model.
    */
   private String LABEL_TEXT_FIEF = "封地名";	//封地名称
   private final String LABEL_TEXT_TYPE1 = "加成1";	//加成1
   private final String LABEL_TEXT_TYPE2 = "加成2";	//加成2
   private final String LABEL_CLIP_ICON = "图标";	//图标
   private final String LABEL_COM_COVER = "面";
   
   /**
    * Row background, measured by getHeight and drawn by paint.
    */
   private Component rowComponent;	//行背景
   /**
    * Overlay whose focus state paint switches to mark the selected row.
    */
   private Component cover;
   private UI       ui;
   private String fiefName;
   private String type1;
   private String type2;
   
   private FiefDataBean fiefBean;
   /**
    * Tab 1 shows copper and food output, tab 2 the build queue and tab 3 the city effect; any
    * other value leaves both bonus texts null.
    */
   private int tab;

    /**
     * 构造方法
     */
    public RoleResourceRowView (FiefDataBean fiefDataBean, int tab) {
    	this.fiefBean = fiefDataBean;
    	this.tab = tab;
    }
    
    
    /**
     * 得到建筑物队列
     */
	private String getBuildingQueue() {
		// Builds "in progress/slots", for example 1 building in progress with 2 queue slots gives
		// "1/2".
		int buildingNum = FieldInfoUtil.getCurrentBuildNum(fiefBean);
		int buildQueueSize = FieldInfoUtil.getBuildQueueSize(fiefBean);
		return new StringBuffer().
			append(buildingNum).
			append("/"). 
			append(buildQueueSize).toString();
	}

	/**
	 * 得到高度
	 */
	public int getHeight() {
		// Needs init to have set the row component.
		return this.rowComponent.getHeight();
	}
	/**
	 * 初始化
	 */
	public void init(Hashtable images,int areaWidth,Properties properties,DownloadListener listener) {
		// An IOException from loading is printed and init stops; fields that had not been assigned
		// yet stay null.
		try {
			ui = new  UI(GameMIDlet.getUiPath()+"fief_resource_row.bin",
	               images,PixelFontUtil.getBuffer()
	               );
			LoadUtil.LoadUIResources(ui, images);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(areaWidth);
			
			//得到城级：类型为1的建筑的等级
    		int cityLevel = 0;
    		// City level is the level of a building of type 1; if there are several, the last one
    		// in the list wins, and with no list or no match it stays 0.
    		BuildingBean[] buildinglist = fiefBean.getBuildings();
    		if ( buildinglist != null) {
	    		for (int i = 0; i < buildinglist.length; i++) {
	    			if ( buildinglist[i].getType() == 1) {
	    				cityLevel = buildinglist[i].getLevel();
	    			}
	    		}
    		}
    		// The small machine type shows the bare fief name; other types fill the ${name} and
    		// ${level} placeholders of a property template.
    		if (GameMIDlet.isMinMachineType) {
    			fiefName  = fiefBean.getFief().getFiefName();
    		}else {
    			//拼装封地名称
    			fiefName = properties.getProperties("ui_role.封地名称");
    			fiefName =  TextUtil.replace(fiefName, "${name}",  fiefBean.getFief().getFiefName());
    			fiefName =  TextUtil.replace(fiefName, "${level}",  String.valueOf(cityLevel));
    		}
    		
    		String value = "";
    		//根据进入的界面的不同来显示不同数据
    		switch(tab) {
    			// Fills the per-hour copper and food output of this fief into their templates.
    			case 1:
    				//加成1的值 = 这个地区的铜钱产量：${copper}
    				type1 =  properties.getProperties("fief_resource_row.铜钱产量");
    				type1 =  TextUtil.replace( type1, "${copper}",  String.valueOf(FiefUtil.getCopperHour(fiefBean)));
    				
    				
    				//加成2的值 = 这个地区的粮食产量：${food}
    				type2 =  properties.getProperties("fief_resource_row.粮食产量");
    				type2 =  TextUtil.replace( type2, "${food}",  String.valueOf(FiefUtil.getFoodHour(fiefBean)));
    				
    				
    				
    				break;
    			case 2:
    				//加成1的值 = 这个地区的建筑队列：${building}
    				type1 =  properties.getProperties("fief_building_row.建筑队列数量");
    				// The ${building} placeholder receives the "in progress/slots" string.
    				value = getBuildingQueue();
    				type1 =  TextUtil.replace( type1, "${building}",  value);
    				type2 = "";
    				break;
    			case 3:
    				// The property key is formed from the rule's effect type, as
    				// "fief_resource_row.<type>.城市天赋".
    				CityRule clubRule = CityManager.getInstance().getRule(fiefBean.getFief().getCityId());
    				if (clubRule != null) {
    					String skey = new StringBuffer().append("fief_resource_row.").append(clubRule.getEffectType()).append(".城市天赋").toString();
    					type1 = properties.getProperties(skey);
    					int value_int = CityUtil.getEffectValue(
    							Map.getInstance().getCityNactionBean(fiefBean.getFief().getCityId()).getNationId(),
    							fiefBean.getCityType());
    					// Negative effect values are shown as 0, so -5 becomes "0".
    					value_int = Math.max(value_int, 0);
    					type1 = TextUtil.replace(type1, "${effect}", String.valueOf(value_int));
    				}else {
    					// With no rule for the city, the first bonus line is blank.
    					type1 = "";
    				}
    				type2 = "";
    				break;
    		}    		
    		//设置model
    		TextModel textModel = new TextModel(){
    			public String getText(TextComponent tc) {
    				// Labels other than the three row labels get null from this model.
    				return tc.getLabel().equals(LABEL_TEXT_FIEF)?
    						fiefName:
						tc.getLabel().equals(LABEL_TEXT_TYPE1)?
							type1:
						tc.getLabel().equals(LABEL_TEXT_TYPE2)?
							type2:
							null;
    			}
    		};
    		((TextComponent) ui.getComponent(LABEL_TEXT_FIEF)).setModel(textModel);
    		((TextComponent) ui.getComponent(LABEL_TEXT_TYPE1)).setModel(textModel);
    		((TextComponent) ui.getComponent(LABEL_TEXT_TYPE2)).setModel(textModel);
    		
    		
    		
			// The icon is chosen by fief level, and each of its frame images is loaded through the
			// listener and stored in the shared image table under its own name.
			final Animation icon = FiefInfo.getInstance().getIcon(fiefBean.getFief().getLevel(), images);
			for(int i = 0;i<icon.getImageList().length;i++) {
			    images.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+icon.getImageList()[i], listener));
			}
			
			ComponentModel componentModel = new ComponentModel(){
			    public void paintOnComponent(
			            Component component,boolean focused,
			            Graphics graphics,int x,int y,int w,int h){
			        // Centres the icon horizontally and rests it on the bottom edge; for a width
			        // of 100 and an icon 60 wide, it is drawn 20 pixels in from x.
			        icon.paint(graphics, (w-icon.getWidth(0))/2+x, h-icon.getHeight(0)+y, 0);
			    }
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(componentModel);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 简单画面绘制
	 */
	public void paint(Graphics g,int x,int y,boolean focus) {
		
		// The cover's focus is set before drawing so that the row is drawn in its focused or
		// unfocused state.
		if (focus) {
			cover.getFocused();
		}else {
			cover.loseFocused();
		}
		        
		// The row component's own position is subtracted from x and y before it is painted.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
