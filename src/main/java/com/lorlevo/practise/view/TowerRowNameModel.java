/*
 * Supplies a tower row's text labels: the chapter name label gets the npc name, the stage name
 * label gets its mission name, and any other label gets null.
 */
package com.lorlevo.practise.view;

import com.brinefen.component.TextComponent;
import com.brinefen.component.model.TextModel;

class TowerRowNameModel implements TextModel {
   final TowerRow row;

   TowerRowNameModel(TowerRow row) {
      this.row = row;
   }

   @Override
   public String getText(TextComponent component) {

      return "章节名".equals(component.getLabel()) ? row.getTowerNpc().getName()
            : "关卡名".equals(component.getLabel()) ? row.getTowerNpc().getMissionName() : null;
   }

}
