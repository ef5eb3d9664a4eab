/*
 * Base class for the ranking list rows. init(Hashtable, int) loads the subclass's UI file and lets
 * the subclass bind its own text models through the abstract hook. It then takes the row
 * component, stretches it to the given width, shows the matching rank clip and binds the rank
 * number. paint sets focus and draws the component.
 */
package com.lorlevo.practise.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class PractiseRankRow{
	private Component rowComponent;
	
	private final String LABEL_TEXT_RANK		= "排名";
	private final String[] LABEL_CLIP			= {"第一","第二","第三","普通"};
	private final String LABEL_COM				= "行";
	
	private int rank;
	private String uiFile;

	public PractiseRankRow(int rank,String uiFile){
		this.rank	= rank;
		this.uiFile	= uiFile;
	}
	
	/**
	 * Valid only after init has set rowComponent.
	 */
	public int getHeight(){
		return this.rowComponent.getHeight();
	}
	
	protected abstract void init(UI ui ,Hashtable commonResources);

	public void init(Hashtable commonResources,int width) {
		try {
			UI ui	= new UI(GameMIDlet.getUiPath() + this.uiFile,commonResources,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, commonResources);
			this.init(ui, commonResources);			
			this.rowComponent	= ui.getComponent(LABEL_COM);
			// PractiseRankView passes its list's content width here.
			this.rowComponent.setAllWidth(width);
			// Ranks 1 to 3 show the matching first three clips, and any rank of 4 or more shows
			// the last. For example, rank 2 shows only LABEL_CLIP[1], and rank 0 or below shows
			// none.
			for(int i = 0; i < this.LABEL_CLIP.length; i++){
				if(i < this.LABEL_CLIP.length - 1){
					ui.getComponent(this.LABEL_CLIP[i]).setVisiable(this.rank == i + 1);
				}else{
					ui.getComponent(this.LABEL_CLIP[i]).setVisiable(this.rank >= LABEL_CLIP.length);
				}
			}
			TextModel textModel	= new TextModel(){
				public String getText(TextComponent textComponent) {
					if(LABEL_TEXT_RANK.equals(textComponent.getLabel())){
						return String.valueOf(rank);
					}
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g,int x, int y,boolean focus) {
		if(focus){
			rowComponent.getFocused();
		}else{
			rowComponent.loseFocused();
		}
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());			
	}
}
