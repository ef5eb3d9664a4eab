/*
 * Builds one fief row for the selection list. The constructor counts the fief's heroes and
 * composes a status line from localized texts. init then loads the row layout and binds the
 * FULFILL component group when at least one hero is ready, or the DEFICIENCY group otherwise. Both
 * groups show the fief name, the status line and the city-type icon, but only the FULFILL branch
 * looks up a cover for focus highlighting. The list reads getBattleHeroCount and getBean to decide
 * whether a tap proceeds, and init must run before getHeight or paint.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FiefSelectRow {
    
    private final String LABEL_FULFILL_COM="达标行";
    
    private final String LABEL_TEXT_FULFILL_NAME="达标封地";
    private final String LABEL_TEXT_FULFILL_HERO="达标将领";


    private final String LABEL_FULFILL_COM_COVER="达标面";

    private final String LABEL_FULFILL_CLIP_ICON="达标图标";
    
    
    private final String LABEL_DEFICIENCY_COM="未达标行";
    
    private final String LABEL_TEXT_DEFICIENCY_NAME="未达标封地";
    private final String LABEL_TEXT_DEFICIENCY_HERO="未达标将领";


    private final String LABEL_DEFICIENCY_CLIP_ICON="未达标图标";
    
    private FiefDataBean fiefbean;
    
    private Component rowComponent;
    private Component cover;
    
    /**
     * allHeroCount counts heroes whose status is not 5; battleHeroCount counts those that also
     * have troops, status 0 and strength of at least 5.
     */
    private int allHeroCount=0;
    private int battleHeroCount=0;
    private String battleHeroes;
    
    public FiefSelectRow(FiefDataBean fiefDataBean){
        this.fiefbean=fiefDataBean;
        // The counts are ready before init, which picks its layout branch from battleHeroCount.
        initHeroData();
    }
    
    //统计将领数量，生成出征将领说明文字
    private void initHeroData(){
    	// Heroes with more than 0 troops, whatever their status or strength.
    	int canBattleHeroCount=0;//已配兵的将领数
        try {
        	//初始化string
        	Properties fightProperties=Properties.create(GameMIDlet.getLanguagePath()+"ui-fight.properties", "UTF-8");
        	
        	String noHeroText=fightProperties.getProperties("征战无将领");//无将领
        	String noTroopText=fightProperties.getProperties("征战将领未配兵");//将领未配兵
        	String heroCountText=fightProperties.getProperties("可出征将领数量");//可出将领数

            HeroBean[] heros=fiefbean.getHeros();
            // A null hero array is treated like an empty one.
            for (int k = 0; heros != null && k < heros.length; k++) {
                if(heros[k].getStatus()!=5){//状态为 5 的将领不计入
                	allHeroCount++;
                    if(heros[k].getCurrTroop()>0){
                        canBattleHeroCount++;
                        // Example: heroes (status 0, troops 100, strength 6), (status 1, troops
                        // 50, strength 8), (status 5) and (status 0, troops 0) give allHeroCount
                        // 3, canBattleHeroCount 2 and battleHeroCount 1.
                        if(heros[k].getStatus()==0
                                &&heros[k].getStrength()>=5){
                            battleHeroCount++;
                        }
                    }
                }
            }
            // With no counted heroes the no-hero text is used; with heroes but none holding
            // troops, the no-troop text is used; otherwise the count text is used.
            if(allHeroCount==0){
            	battleHeroes=noHeroText;//征战无将领
            }else if(canBattleHeroCount==0){
            	battleHeroes=noTroopText;//征战将领未配兵
            }else{
            	// "${hero.count}" is replaced with ready/all, which is "1/3" in the example above.
            	battleHeroes=TextUtil.replace(heroCountText, "${hero.count}", battleHeroCount+"/"+allHeroCount);// 可出征将领数量
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public int getBattleHeroCount(){
        return battleHeroCount;
    }
    
    public FiefDataBean getBean(){
        return fiefbean;
    }
    
    public int getHeight(){
        return rowComponent.getHeight();
    }
    
    public void init(int rowWidth,Hashtable uiTable,DownloadListener download){
		
		try {
			UI ui=new UI(GameMIDlet.getUiPath()+"fief_select_row.bin",uiTable,PixelFontUtil.getBuffer());

			LoadUtil.LoadUIResources(ui,uiTable);
			
			// Rows with at least one ready hero use the FULFILL components; all others use the
			// DEFICIENCY ones.
			if(battleHeroCount>0){
			    // Installs the city-type icon on the FULFILL clip component, passing the download
			    // listener along.
			    IconUtil.setToPaint(uiTable, ui, LABEL_FULFILL_CLIP_ICON, CityInfo.getInstance().getIcon(fiefbean.getCityType(), uiTable), download);
    			
    			// The model answers by label and returns an empty string for any other label.
    			TextModel model=new TextModel(){
                    public String getText(TextComponent component) {
                        if(component.getLabel().equals(LABEL_TEXT_FULFILL_NAME)){
                            return fiefbean.getFief().getFiefName();
                        }else if(component.getLabel().equals(LABEL_TEXT_FULFILL_HERO)){
                            return battleHeroes;
                        }else{
                            return "";
                        }
                    }
                };
                
                TextComponent fiefName=(TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_NAME);
                fiefName.setModel(model);
                
                TextComponent heroCount=(TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_HERO);
                heroCount.setModel(model);
                
    			// Only this branch sets cover, so DEFICIENCY rows keep it null.
    			cover=ui.getComponent(LABEL_FULFILL_COM_COVER);
    			
    			rowComponent=ui.getComponent(LABEL_FULFILL_COM);
    			rowComponent.setAllWidth(rowWidth);
			}else{
			    // Same icon setup as above, but on the DEFICIENCY clip component.
			    IconUtil.setToPaint(uiTable, ui, LABEL_DEFICIENCY_CLIP_ICON, CityInfo.getInstance().getIcon(fiefbean.getCityType(), uiTable), download);
    			
                TextModel model=new TextModel(){

                    public String getText(TextComponent component) {
                        if(component.getLabel().equals(LABEL_TEXT_DEFICIENCY_NAME)){
                            return fiefbean.getFief().getFiefName();
                        }else if(component.getLabel().equals(LABEL_TEXT_DEFICIENCY_HERO)){
                            return battleHeroes;
                        }else{
                            return "";
                        }
                    }
                    
                };
                
                TextComponent fiefName=(TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_NAME);
                fiefName.setModel(model);
                
                TextComponent heroCount=(TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_HERO);
                heroCount.setModel(model);

                // No cover is looked up here, which is why paint checks for null.
                rowComponent=ui.getComponent(LABEL_DEFICIENCY_COM);
                rowComponent.setAllWidth(rowWidth);                
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    public void paint(Graphics g, int x, int y, boolean hasFocus){
    	// The null check skips focus handling for DEFICIENCY rows, which have no cover.
    	if(cover!=null){
    		if(hasFocus){
    			cover.getFocused();
    		}else{
    			cover.loseFocused();
    		}
    	}	
		
		// The row's layout offset is subtracted so that (x, y) becomes its drawn origin, as in the
		// other row views.
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
}
