/*
 * Draws one list row, a centered icon animation and a name, from a layout loaded out of
 * build_row.bin, reusing a single component tree for every row. init must run first: it loads the
 * layout, looks up the row and cover components, and attaches the text and paint models. Each
 * paint call stores the icon and name in fields that those models read back while the row
 * component paints. The stored values therefore only hold for the row currently being drawn.
 */
package com.lorlevo.build.view;

import com.lorlevo.GameMIDlet;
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

public class BuildRowUtil {
    
    private UI ui;
    private Component rowComponent;
    private Component coverCom;
    private Hashtable images;
    private Animation icon;
    private String name;
    
    private String LABEL_COM = "行";
    private String LABEL_COM_COVER = "面";
    private String LABEL_ICON = "图标";
    private String LABEL_TEXT_NAME = "名称";

    /**
     * Returns the current name only for the component carrying the name label; every other text
     * component gets null.
     */
    private TextModel textModel = new TextModel() {
        @Override
        public String getText(TextComponent tc) {
            if (tc.getLabel().equals(LABEL_TEXT_NAME))
                return name;
            return null;
        }
    };
    
    private ComponentModel comModel = new ComponentModel() {
        @Override
        public void paintOnComponent(Component c, boolean isFocused,
                Graphics g, int x, int y, int w, int h) {
            // Centers the icon in the clip area while correcting for the animation's own left and
            // top offsets. With w 60, frame width 40 and left -20, the anchor goes to x + 10 + 20
            // = x + 30, so the frame's left edge lands at x + 10.
            if(icon != null)
                icon.paint(g,(w-icon.getAniWidth(0))/2 + x - icon.getAniLeft(0),
                        (h-icon.getAniHeight(0))/2 + y - icon.getAniTop(0),0,images);
        }
    };
    
    public int getHeight(){
        return rowComponent.getHeight();
    }
    
    public int getWidth(){
        return rowComponent.getWidth();
    }
    
    public void init(Hashtable images) throws IOException{
        this.images = images;
        ui = new UI(GameMIDlet.getUiPath() + "build_row.bin",images,PixelFontUtil.getBuffer());
        LoadUtil.LoadUIResources(ui, images);
        rowComponent = ui.getComponent(LABEL_COM);
        coverCom = ui.getComponent(LABEL_COM_COVER);
        ((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
        ((ClipComponent)ui.getComponent(LABEL_ICON)).setModel(comModel);
    }
    
    public void paint(Graphics g,int x,int y,Animation icon,String name,boolean isFocused){
        this.icon = icon;
        this.name = name;
        // Focus is set or cleared on both the row and its cover on every call, because focused and
        // unfocused rows share the same components.
        if(isFocused){
            rowComponent.getFocused();
            coverCom.getFocused();
        }
        else{
            rowComponent.loseFocused();
            coverCom.loseFocused();
        }
        // Subtracting the component's own layout position makes its top-left corner land exactly
        // at (x, y).
        rowComponent.paint(g,x - rowComponent.getX(), y - rowComponent.getY());
    }
    
    public void setWidth(int width){
        rowComponent.setAllWidth(width);
    }

}
