/*
 * Supplies the number for a tower row's chapter label as the npc id in decimal text; any other
 * label gets null.
 */
package com.lorlevo.practise.view;

import com.brinefen.component.NumberComponent;
import com.brinefen.component.model.NumberModel;

class TowerRowNumberModel implements NumberModel {
   final TowerRow row;

   TowerRowNumberModel(TowerRow row) {
      this.row = row;
   }

   @Override
   public String getValue(NumberComponent component) {
      return "章节".equals(component.getLabel()) ? String.valueOf(row.getTowerNpc().getId()) : null;
   }

}
