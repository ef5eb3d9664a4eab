/*
 * Handles the reply to a battle report request by removing the view on top of the parent, which is
 * the LoadingView that TowerDefenceListView pushes before asking. It then opens a battlefield
 * replay or shows an error.
 */
package com.lorlevo.practise.view;

import com.common.controller.battle.BattleReportResponse;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;

class ReportContentHandler extends ClientEventHandler {
   final TowerDefenceListView view;

   ReportContentHandler(TowerDefenceListView view) {
      this.view = view;
   }

   @Override
   public void onBattleGetReportContentRes(BattleReportResponse response) {
      view.getParent().removeView(view.getParent().getCurrentView());
      // Only an ok value of 1 counts as success; any other value shows the server's error text in
      // a dialog instead.
      if (response.get_ok() == 1) {
         // The report arrives split into pieces, which are joined in array order into one string
         // for the replay.
         StringBuffer content = new StringBuffer();
         for (int j = 0; j < response.getContents().length; j++) {
            content.append(response.getContents()[j]);
         }
         view.getParent().addView(new BattleFieldView(content.toString(), true));
      } else {
         view.getParent().addView(new InfoDialogView(response.get_errorMsg()));

      }

   }

}
