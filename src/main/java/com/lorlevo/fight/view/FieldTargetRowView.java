/*
 * Builds one row that shows the name of a field type. init loads the row layout, looks up the
 * type's name once from FieldInfo and binds it to the text component. paint sets the row's focus
 * state and then draws the row at the given position. getFieldType returns the type the row was
 * built with, and getHeight and paint need init to have run first.
 */
package com.lorlevo.fight.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldTargetRowView {
    private final String LABEL_COM="目标行";
    private final String LABEL_TEXT_FIELD_TARGET="野地目标";

    private final String LABEL_COM_COVER="面";
    
    
    private UI ui;
    
    private Component rowComponent;
    private Component cover;
    
    
    private String fieldTarget;
    private int fieldType;
    
    public FieldTargetRowView(int fieldType){
        this.fieldType=fieldType;
    }
    
    public int getFieldType(){
        return fieldType;
    }
    
    
    public int getHeight(){
        // Depends on rowComponent, which init sets.
        return rowComponent.getHeight();
    }
    
    public void init(Hashtable uiTable, int width){ 
        try {
            ui=new UI(GameMIDlet.getUiPath()+"field_target_row.bin",uiTable,PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, uiTable);
            
            // The name is fetched once here, and the model returns this same string for any label.
            fieldTarget=FieldInfo.getInstance().getName(fieldType);
            
            TextModel model=new TextModel(){

                public String getText(TextComponent component) {
                    return fieldTarget;
                }
                
            };
            
            ((TextComponent)ui.getComponent(LABEL_TEXT_FIELD_TARGET)).setModel(model);
            
            cover=ui.getComponent(LABEL_COM_COVER);
            
            rowComponent=ui.getComponent(LABEL_COM);
            rowComponent.setAllWidth(width);
            
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void paint(Graphics g, int x, int y, boolean hasFocus){
        // Focus is toggled on the whole row component, not on the cover.
        if(hasFocus){
            rowComponent.getFocused();
        }else{
            rowComponent.loseFocused();
        }
        
        // The row's layout offset is subtracted so that (x, y) becomes its drawn origin.
        rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
    }
}
