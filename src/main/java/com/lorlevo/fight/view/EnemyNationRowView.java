/*
 * Builds and draws one list row for a nation. The row layout is loaded from a UI binary, and two
 * text components are bound to the held NationBean's name and current city count. A paint model
 * draws the nation's icon animation centred horizontally and bottom-aligned in its clip area. The
 * constructor only stores the bean, so init must run before getHeight or paint, because both use
 * the row component that init looks up.
 */
package com.lorlevo.fight.view;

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

public class EnemyNationRowView {
    
    /**
     * Labels that pick parts out of the loaded layout through ui.getComponent; each must equal a
     * label stored in the layout file.
     */
    private final String LABEL_COM="国家行";
    
    private final String LABEL_TEXT_NATION_NAME="国家名称";
    private final String LABEL_TEXT_CITY_COUNT="城池数";


    private final String LABEL_CLIP_ICON="图标";

    private final String LABEL_COM_COVER="面";
    
    private UI ui;
    
    private Component rowComponent;
    private Component cover;
    private NationBean nationBean;
    
    /**
     * Only stores the bean; the text model reads the bean again on every getText call.
     */
    public EnemyNationRowView(NationBean nationBean){
        this.nationBean=nationBean;
    }
    
    /**
     * Depends on rowComponent, which is set only inside init.
     */
    public int getHeight(){
        return rowComponent.getHeight();
    }
    
    public void init(Hashtable uiTable, int width, DownloadListener download){
        try {
            // If loading the layout throws, the IOException is caught at the end and printed, and
            // every field assigned after that point stays unset.
            ui=new UI(GameMIDlet.getUiPath()+"enemy_nation_row.bin",uiTable,PixelFontUtil.getBuffer());
            
            LoadUtil.LoadUIResources(ui, uiTable);
            
            // One model serves both text components and answers by label; any other label gets
            // null.
            TextModel model=new TextModel(){

                public String getText(TextComponent component) {
                    if(component.getLabel().equals(LABEL_TEXT_NATION_NAME)){
                        return nationBean.getName();
                    }else if(component.getLabel().equals(LABEL_TEXT_CITY_COUNT)){
                        return String.valueOf(nationBean.getCurrCityCount());
                    }else{
                        return null;
                    }
                }
                
            };
            
            ((TextComponent)ui.getComponent(LABEL_TEXT_NATION_NAME)).setModel(model);
            ((TextComponent)ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(model);
            
            cover=ui.getComponent(LABEL_COM_COVER);
            
            rowComponent=ui.getComponent(LABEL_COM);
            rowComponent.setAllWidth(width);

            
            // Each image named by the icon animation is fetched through Load with the download
            // listener and stored in uiTable under its file name.
            final Animation icon=NationInfo.getInstance().getIcon(nationBean.getNationId(),uiTable);
            for (int i = 0; i < icon.getImageList().length; i++) {
                uiTable.put(icon.getImageList()[i],Load.getInstance().getImage(GameMIDlet.getPngPath()+icon.getImageList()[i],download));
            }
            
            ComponentModel iconModel=new ComponentModel(){

                public void paintOnComponent(Component component, boolean focused,Graphics g, int w, int h, int w_num, int h_num){
                    // Example: clip at w=10, h=5 with size 60 by 50, and a 40 by 30 icon, gives x
                    // = 10 + (60-40)/2 = 20 and y = 5 + 50 - 30 = 25, so the icon's bottom sits on
                    // the clip's bottom at 55.
                    icon.paint(g, w+(w_num-icon.getWidth(0))/2, h + h_num-icon.getHeight(0), 0);
                }
            
            };
            
            ((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(iconModel);
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void paint(Graphics g, int x, int y, boolean hasFocus){
        if(hasFocus){
            // The cover's focus state is set before painting, so the highlight drawn this frame
            // matches hasFocus.
            cover.getFocused();
        }else{
            cover.loseFocused();
        }
        
        // Subtracting the row's own layout offset makes (x, y) its drawn origin; a row at layout
        // (8, 4) painted for (100, 200) receives (92, 196).
        rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
    }
}
