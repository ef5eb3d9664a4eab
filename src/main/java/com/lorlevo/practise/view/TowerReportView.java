/*
 * Displays progress of automatic tower climbing: a scrolling report field, a time text and a stop
 * message. The constructor keeps the page response and report text; init loads localized messages,
 * binds the components to this view and calls initData. initData copies the response flags, shows
 * a dialog for finishing, a lost battle or missing copper, and stops auto climbing when it cannot
 * go on. setReport and setTimeText let callers push updates, and closing tells an underlying
 * TowerView to drop this view.
 */
package com.lorlevo.practise.view;

import com.common.controller.tower.TowerPageResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 自动爬塔战况显示界面
 */
public class TowerReportView extends DefaultView implements TextModel, TextFieldModel {
   /**
    * Stays null until init binds it, so the pointer handlers check it first.
    */
   private TextFieldComponent towerReportCom;
   
   private final String LABEL_TEXT_TOWER = "征战";
   private final String LABEL_CLIP_TIME = "时间切片";
   private final String LABEL_TEXT_TOWER_TIME = "时间";
   private final String LABEL_TEXT_TOWER_REPORT= "战况";
   private final String LABEL_BUTTON_CLOSE = "关闭";

   private String autoTowerStop;
   private String haveFinishedTip;
   private String autoTowerFailed;
   private String copperNotEnough;
   private String autoTowerReport;
   /**
    * Starts true and is only ever cleared; once false, the time label stays hidden and the tower
    * label shows the stop message.
    */
   private boolean autoTowerFlag = true;
   private String timeText = "";
   private boolean haveFinished;
   /**
    * A negative value is treated as not enough copper to cure injuries.
    */
   private int cureCostCopper;
   private TextComponent autoTowerTextCom;
   private boolean havePreBattle;
   private boolean havePreWin;
   private TowerPageResponse response;
   private Properties properties;

   public TowerReportView(TowerPageResponse towerPageResponse, StringBuffer towerReport, Properties properties) {
      super("auto_tower_report.bin");
      // The response is only read once init calls initData; the properties passed here are
      // replaced by the file init loads.
      this.response = towerPageResponse;
      if(towerReport != null){
         autoTowerReport = towerReport.toString();
      }
      this.properties = properties;
   }
  
   private void initAutoTowerData(){
      // Auto climbing stops when the tower is finished, there was no previous battle, it was lost,
      // or the cure cost is negative.
      if (haveFinished || !havePreBattle || !havePreWin || cureCostCopper < 0) {
         getUI().getComponent(LABEL_TEXT_TOWER_TIME).setVisiable(false);
         autoTowerFlag = false;
      }
   }

   @Override
   public String getContent(TextFieldComponent component) {
      if (LABEL_TEXT_TOWER_REPORT.equals(component.getLabel())&& autoTowerReport != null) {
         return autoTowerReport;
      }
      return "";
   }

   @Override
   public String getText(TextComponent component) {
      // Tower label: null while auto climbing runs, the stop message after it ends. Time label:
      // the current time text. Any other label: an empty string.
      return LABEL_TEXT_TOWER.equals(component.getLabel()) ? (autoTowerFlag) ? null
            : autoTowerStop : LABEL_TEXT_TOWER_TIME
            .equals(component.getLabel()) ? timeText : "";
   }

   @Override
   protected void init(UI ui, Hashtable variables, int densityWidth, int densityHeight) {
      try{
         // If loading the messages throws, the rest of this block is skipped, so no component is
         // bound and initData is not called.
         properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-practise.properties","utf-8");
         autoTowerStop = properties.getProperties("tower_view.自动征战停止");
         haveFinishedTip = properties.getProperties("tower_view.通关提示");
         autoTowerFailed =  properties.getProperties("tower_view.征战失败");
         copperNotEnough = properties.getProperties("tower_view.铜钱不足");
         autoTowerTextCom =  (TextComponent)ui.getComponent(LABEL_TEXT_TOWER);
         autoTowerTextCom.setModel(this);
         ((TextComponent)ui.getComponent(LABEL_TEXT_TOWER_TIME)).setModel(this);
         towerReportCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TOWER_REPORT);
         towerReportCom.setModel(this);
         this.initData(response);
      }catch (IOException e) {
         e.printStackTrace();
      }
   }
  
   /**
    * Can be called again with each new page response to refresh the state and messages.
    */
   public void initData(TowerPageResponse towerPageResponse){
      response = towerPageResponse;
      if(response != null){
         haveFinished = response.getFinish();
         havePreBattle = response.getPrebattle();
         havePreWin = response.getPreWin();
         cureCostCopper = response.getCureInjureCopper();
         // Dialogs appear only when the view on top is a TowerReportView. They are checked before
         // initAutoTowerData, using the flag from earlier calls: a lost battle shows the failure
         // message once, then clearing the flag stops it from showing again.
         if (getParent().getCurrentView() instanceof TowerReportView) {
            if (haveFinished) {
                getParent().addView(new InfoDialogView(haveFinishedTip));
             } else if (autoTowerFlag) {
                if (!havePreWin) {
                    getParent()
                          .addView(new InfoDialogView(autoTowerFailed));
                } else if (cureCostCopper < 0) {
                    getParent().addView(new InfoDialogView(copperNotEnough));
                }
            }
         }
         this.initAutoTowerData();
      }else{
         // Without a response, auto climbing counts as stopped and the tower label shows the stop
         // message.
         haveFinished = false;
         cureCostCopper = -1;
         havePreBattle = false;
         autoTowerFlag = false;
      }
   }

   @Override
   protected void pointerDragged(int x,int y){
      if(towerReportCom != null){
         towerReportCom.pointerDragged(0, 0, x, y);
      }
      super.pointerDragged(x, y);
   }
   
   @Override
   protected void pointerPressed(int x,int y){
      if(towerReportCom != null){
         towerReportCom.pointerPressed(0, 0, x, y);
      }
      super.pointerPressed(x, y);
   }
   
   @Override
   protected void pointerReleased(int x,int y){
      if(towerReportCom != null){
         towerReportCom.pointerReleased(0, 0, x, y);
      }
      super.pointerReleased(x, y);
   }
   
   public void setReport(StringBuffer towerReport){
      if(towerReport != null){
         autoTowerReport = towerReport.toString();
      }
      if(towerReportCom != null){
         // Shift is field height minus content height, e.g. 200 - 500 = -300, applied after each
         // report update.
         towerReportCom.setShiftY(towerReportCom.getHeight() - towerReportCom.getContentHeight());
      }
   }

   public void setTimeText(String timeText) {
      this.timeText = timeText;
   }

   /**
    * Only buttons are handled; other touch sources are ignored.
    */
   @Override
   protected void touchAction(Object source) {
      if(source instanceof ButtonComponent){
         Component buttonCom = (ButtonComponent)source;
         if(buttonCom.getLabel() == null){
            return;
         }
         if(LABEL_BUTTON_CLOSE.equals(buttonCom.getLabel())){
            getParent().removeView(this);
            // After removal the view below is on top; if it is a TowerView it is told to forget
            // this report view.
            if(getParent().getCurrentView() instanceof TowerView){
               ((TowerView)getParent().getCurrentView()).setTowerReportView(null);
            }
         }
      }
   }
}
