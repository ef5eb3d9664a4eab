/*
 * Builds and paints one tower stage row from the tower_row layout. The constructor decides whether
 * the stage is skipped by finding its npc id in skipIds. init loads the layout, binds chapter and
 * stage names to a TowerRowNameModel, binds the chapter number to a TowerRowNumberModel and shows
 * a skip or pass mark. paint draws the layout's cell component, focused or not, at the given
 * position.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.TowerNpc;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.NumberComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 爬塔关卡Item封装
 */
public class TowerRow {
   private TowerNpc towerNpc;
   private Component cellComponent;
   private final String LABEL_COM_ENABLE="格";
   private final String LABEL_TEXT_SKIP="跳过";
   private final String LABEL_TEXT_PASS="通过";
   private final String LABEL_NUM_CHAPTER="章节";
   private final String LABEL_TEXT_CHAPTER_NAME="章节名";
   private final String LABEL_TEXT_LEVEL_NAME="关卡名";
   private int[] skipIds;
   private boolean isLastNpc;
   private boolean haveFinished;
   private boolean isSkip;
   
   public TowerRow(TowerNpc towerNpc, int[] skipIds, boolean isLastNpc, boolean haveFinished) {
      this.towerNpc = towerNpc;
      this.skipIds = skipIds;
      this.isLastNpc = isLastNpc;
      this.haveFinished = haveFinished;
      isSkip = isTowerSkip(skipIds);
   }

   /**
    * A null npc or id array means not skipped; otherwise a linear search stops at the first
    * matching id.
    */
   private boolean isTowerSkip(int[] skipIds) {
      boolean isSkip = false;
      if(towerNpc == null || skipIds == null){
         return isSkip;
      }
      for(int i = 0;i < skipIds.length;i++){
         if(towerNpc.getId() == skipIds[i]){
            isSkip = true;
            break;
         }
      }
      return isSkip;
   }

   public TowerNpc getTowerNpc() {
      return towerNpc;
   }
   
   public void init(int width, int height,Hashtable variables){
      try {
         UI ui = new UI(GameMIDlet.getUiPath() + "tower_row.bin", variables,PixelFontUtil.getBuffer());
         LoadUtil.LoadUIResources(ui, variables);
         TowerRowNameModel nameModel = new TowerRowNameModel(this);
         ((TextComponent)ui.getComponent(LABEL_TEXT_CHAPTER_NAME)).setModel(nameModel);
         ((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL_NAME)).setModel(nameModel);
         TowerRowNumberModel towerRowNumberModel = new TowerRowNumberModel(this);
         ((NumberComponent)ui.getComponent(LABEL_NUM_CHAPTER)).setModel(towerRowNumberModel);
         // A finished tower shows exactly one mark per row: skip if skipped, otherwise pass. An
         // unfinished tower does the same except on the last npc's row, which shows neither.
         if(haveFinished){//若已通关
            ui.getComponent(LABEL_TEXT_SKIP).setVisiable(isSkip);
            ui.getComponent(LABEL_TEXT_PASS).setVisiable(isSkip ? false : true);
         }else{//若未通关
            if(isLastNpc){
               ui.getComponent(LABEL_TEXT_SKIP).setVisiable(false);
               ui.getComponent(LABEL_TEXT_PASS).setVisiable(false);
            }else{
               ui.getComponent(LABEL_TEXT_SKIP).setVisiable(isSkip);
               ui.getComponent(LABEL_TEXT_PASS).setVisiable(isSkip ? false : true);
            }
         }
         // Only the cell component is kept for painting; it stays null if loading the layout
         // throws.
         cellComponent = ui.getComponent(LABEL_COM_ENABLE);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
   
   public boolean isFinished(){
      return haveFinished;
   }
   
   public boolean isLastNpc(){
      return isLastNpc;
   }
   
   public void paint(Graphics g,int x, int y, boolean isSelected) {
      if(isSelected){
         cellComponent.getFocused();
      }else{
         cellComponent.loseFocused();
      }
      // The cell's own layout coordinates are subtracted from the requested position; a cell at
      // (10, 5) drawn at (0, 120) gets offsets (-10, 115).
      cellComponent.paint(g, x-cellComponent.getX(),y-cellComponent.getY());
   }
}
