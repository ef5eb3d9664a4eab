/*
 * Shows one tower stage before a challenge: its name and mission name, up to three reward lines, a
 * scrolling list of hero rows and up to two cleared-player report entries. init registers a
 * ReportContentHandler, builds one DefenceHeroRowView per hero and binds the text and list
 * components to this object as their model; release unregisters the handler. A report button
 * pushes a LoadingView and requests the report content, and the handler turns the reply into a
 * replay. The challenge button replaces this view with a hero selection view for a TowerMission.
 */
package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TowerNpc;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.TowerMission;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TowerDefenceListView extends DefaultView implements TextModel, ListModel {
   /**
    * Reward lines for the three item labels, filled in init; slots beyond the number of drops stay
    * null.
    */
   private String[] items;
   private ListComponent listCom;
   /**
    * One row per hero, in the same order as heros; only built in init.
    */
   private DefenceHeroRowView[] rows;
   private final String LABEL_TEXT_EXER_NAME = "关卡名";
   private final String LABEL_TEXT_HERO_NAME = "部队名";
   private final String LABEL_TEXT_ITEM_1 = "道具1";
   private final String LABEL_TEXT_ITEM_2 = "道具2";
   private final String LABEL_TEXT_ITEM_3 = "道具3";
   private final String LABEL_LIST = "列表";
   private final String LABEL_TEXT_REPORT_NAME_1 = "通关玩家1";
   private final String LABEL_TEXT_REPORT_BUTTON_1 = "攻略1";
   private final String LABEL_TEXT_REPORT_NAME_2 = "通关玩家2";
   private final String LABEL_TEXT_REPORT_BUTTON_2 = "攻略2";
   private final String LABEL_BUTTON_CHANLENGE = "挑战";
   private final String LABEL_BUTTON_CLOSE = "关闭";
   /**
    * Created with the view but only receives events between init, which registers it, and release,
    * which removes it.
    */
   private ClientEventHandler handler = new ReportContentHandler(this);
   private TowerNpc towerNpc;
   private SimpleHeroBean[] heros;
   private PlayerReportBean[] reports;
   /**
    * Not used here; only handed on to the hero selection view when challenging.
    */
   private boolean showReplay;

   public TowerDefenceListView(TowerNpc towerNpc, SimpleHeroBean[] heros,
         PlayerReportBean[] playerReports, boolean showReplay) {
      // Only stores the data; components are looked up and bound later in init.
      super("tower_defence_list.bin");
      this.towerNpc = towerNpc;
      this.heros = heros;
      this.reports = playerReports;
      this.showReplay = showReplay;
   }

   @Override
   public int getRowHeight(ListComponent component, int index) {
      // Row heights come from rows, so the list must not query this model before init has built
      // them.
      return rows[index].getHeight();
   }

   @Override
   public int getRowNum(ListComponent component) {
      return rows.length;
   }

   @Override
   public String getText(TextComponent component) {

      // Picks the text by comparing the component's label against each constant in turn; an
      // unmatched label gets null. reports[1] is reached only for the second report name, which
      // init binds to this model only when at least two reports exist.
      return component.getLabel().equals(LABEL_TEXT_EXER_NAME) ? towerNpc
            .getName() : component.getLabel().equals(LABEL_TEXT_HERO_NAME) ? towerNpc
            .getMissionName() : component.getLabel().equals(LABEL_TEXT_ITEM_1) ? items[0]
            : component.getLabel().equals(LABEL_TEXT_ITEM_2) ? items[1] : component.getLabel()
                  .equals(LABEL_TEXT_ITEM_3) ? items[2] : component.getLabel().equals(
                  LABEL_TEXT_REPORT_NAME_1) ? reports[0].getName() : component.getLabel().equals(
                  LABEL_TEXT_REPORT_NAME_2) ? reports[1].getName() : null;
   }

   @Override
   protected void init(UI ui, Hashtable variables, int densityWidth, int densityHeight) {
      EventHandlerManager.getInstance().addHandler(handler);
      listCom = (ListComponent) ui.getComponent(LABEL_LIST);
      // Row widths depend on the list's content width, so the list component is looked up first.
      rows = new DefenceHeroRowView[heros.length];
      for (int i = 0; i < rows.length; i++) {
         rows[i] = new DefenceHeroRowView(heros[i]);
         rows[i].init(variables, listCom.getContentWidth());
      }
      items = new String[3];
      PlayerItem[] playerItems = towerNpc.getDrop().getItems();
      int itemCount = 0;
      // Items fill the reward slots first; the loop stops once all three slots are used.
      for (int i = 0; playerItems != null && i < playerItems.length; i++) {
         ItemType itemType = ItemTypeManager.getInstance().getType(playerItems[i].getItemId());
         items[itemCount++] = itemType.getName() + "x" + playerItems[i].getCount();
         if (itemCount >= items.length) {
            break;
         }
      }
      KeyValueBean[] equips = towerNpc.getDrop().getEquips();
      // Equipment only fills slots the items left free. With 2 items and 4 equips, slots 0 and 1
      // get items, slot 2 the first equip, and the loop then ends.
      for (int i = 0; itemCount < items.length && equips != null && i < equips.length; i++) {
         EquipType equipType = EquipManager.getInstance().getType(equips[i].getId());
         items[itemCount++] = equipType.getBean().getName() + "x" + equips[i].getValue();
         if (itemCount >= items.length) {
            break;
         }
      }
      // With one report only the first name is bound and the second hidden; with two both are
      // bound.
      if (reports != null && reports.length >= 1) {
         if (reports.length < 2) {
            ((TextComponent) ui.getComponent(LABEL_TEXT_REPORT_NAME_1)).setModel(this);
            ui.getComponent(LABEL_TEXT_REPORT_NAME_2).setVisiable(false);
         } else {
            ((TextComponent) ui.getComponent(LABEL_TEXT_REPORT_NAME_1)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_REPORT_NAME_2)).setModel(this);
         }
      } else {
         // No reports: the first name is hidden.
         ui.getComponent(LABEL_TEXT_REPORT_NAME_1).setVisiable(false);
      }
      ((TextComponent) ui.getComponent(LABEL_TEXT_EXER_NAME)).setModel(this);
      ((TextComponent) ui.getComponent(LABEL_TEXT_HERO_NAME)).setModel(this);
      ((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_1)).setModel(this);
      ((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_2)).setModel(this);
      ((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_3)).setModel(this);
      // The list model is set last, after rows exist, because the list reads row count and heights
      // through it.
      listCom.setModel(this);
   }

   @Override
   public void paintListContent(ListComponent component, Graphics g, int index, boolean focused,
         int x, int y, int width, int height) {

      rows[index].paint(g, x, y, focused);
   }

   @Override
   protected void pointerDragged(int x, int y) {
      // Touch events go to the list first, with a zero origin, so it can scroll and select before
      // the base view handles them.
      listCom.pointerDragged(0, 0, x, y);
      super.pointerDragged(x, y);
   }

   @Override
   protected void pointerPressed(int x, int y) {
      listCom.pointerPressed(0, 0, x, y);
      super.pointerPressed(x, y);
   }

   @Override
   protected void pointerReleased(int x, int y) {
      listCom.pointerReleased(0, 0, x, y);
      super.pointerReleased(x, y);
   }

   @Override
   protected void release() {
      // Unregistering stops report replies from reaching this view after it is gone.
      EventHandlerManager.getInstance().removeHandler(handler);
      super.release();
   }

   @Override
   protected void touchAction(Object source) {
      if (source instanceof Component) {
         Component com = (Component) source;
         // Components without a label cannot match any button, so they are ignored.
         if (com.getLabel() == null) {
            return;
         }
         if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
            getParent().removeView(this);
         } else if (LABEL_TEXT_REPORT_BUTTON_1.equals(com.getLabel()) && reports != null
               && reports.length >= 1) {
            // Each report button works only if that report exists; the LoadingView shown here is
            // what the handler removes when the reply arrives.
            getParent().addView(new LoadingView());
            GameMIDlet.getGameNet().getFactory().battle_getReportContent(reports[0].getReportUrl());
         } else if (LABEL_TEXT_REPORT_BUTTON_2.equals(com.getLabel()) && reports != null
               && reports.length >= 2) {
            getParent().addView(new LoadingView());
            GameMIDlet.getGameNet().getFactory().battle_getReportContent(reports[1].getReportUrl());
         } else if (com.getLabel().equals(LABEL_BUTTON_CHANLENGE)) {
            // The mission is built from the field manager's last id, this stage and the heroes
            // shown in the list.
            TowerMission mission = new TowerMission(FieldManager.getInstance().getLastId(),
                  towerNpc, heros);
            // This view is removed before the hero selection view is added, so the selection view
            // takes its place on the parent.
            getParent().removeView(this);
            HeroSelectListView listView = new HeroSelectListView(mission, showReplay);
            getParent().addView(listView);
         }
      }
   }
}
