/*
 * Shows the heroes of one fief as a paged grid of row views and keeps that grid in step with
 * server events. The constructor stores the fief; init registers the event handler, loads label
 * texts, filters the fief's heroes into the beans vector and builds one HeroManageRowView per bean
 * in the parallel rows vector. The handler then inserts, replaces or removes entries in both
 * vectors at the same index and recomputes the page count. Touches open hiring, help, position
 * adjustment, a hero's details or another tab, and release unregisters the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.HireHerosResponse;
import com.common.events.EquipUpdate;
import com.common.events.HeroUpdate;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroManageView extends DefaultView implements GridModel, TabModel, TextModel, PageModel {
    public final static int TAB_INDEX = 0;

    private final String LABEL_TAB = "标签";
    private final String LABEL_GRID = "网格";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_INCLUDING = "招募将领";
    private final String LABEL_TEXT_TOTAL_NUM = "玩家将领数";
    private final String LABEL_BUTTON_EXPLAIN = "说明";
    private final String LABEL_PAGE = "页号";
    private final String LABEL_BUTTON_ADJUST_POSITION = "将位调整";

    private GridComponent gridCom;
    private int maxPage;
    private String[] tabNames;
    private String totalNum;
    private Properties properties;
    private String heroDesc;
    private String heroBusyTip;
    private String heroAdjustCondition;

    private Vector beans = new Vector();
    private Vector rows = new Vector();

    private int row = -1;
    private int column = -1;

    /**
     * Maps a grid cell to a position in beans and rows by counting whole pages, then whole rows,
     * then columns; with 2 columns and 4 rows, page 1, row 2, column 1 gives 2*4*1 + 2*2 + 1 = 13.
     */
    private int getIndex(GridComponent grid, int column, int row, int page) {
        return grid.getColumn() * grid.getRow() * page + grid.getColumn() * row + column;
    }

    /**
     * Rebuilds the "current/max" text shown by the total-number label and derives the page count
     * from how many heroes are listed.
     */
    private void setHeroNum() {
        totalNum = new StringBuffer().append(HeroInfo.getInstance().getCurrentHeroNum()).append("/").append(HeroInfo.getInstance().getMaxHeroNum()).toString();

        int column = gridCom.getColumn();
        // Holds the number of cells on one page, not a row count; 2 columns by 4 rows gives 8.
        int row = gridCom.getRow() * column;
        int maxHeroNum = beans.size() / row;
        // Rounds up so a partly filled last page still counts: 17 heroes at 8 per page give 2 full
        // pages plus 1, so 3 pages, while an empty list gives 0.
        if (beans.size() % row != 0) maxHeroNum++;

        // The grid is reset only when the page count actually changes, so a plain replacement
        // keeps the current focus.
        if (maxPage != maxHeroNum) gridCom.reset();
        maxPage = maxHeroNum;
    }

    private FiefDataBean field;
    private ClientEventHandler handler = new ClientEventHandler() {

        public void onEquipUpdate(EquipUpdate event) {

            // Only update type 2 with a positive management bonus affects the troop figures shown
            // in the rows; other equipment events are ignored.
            if (event != null
                    && event.getPlayerEquip() != null
                    && event.getUpdateType() == 2
                    && event.getPlayerEquip().getManageAdd() > 0) {
                // A hero id of 0 refreshes every row; otherwise only the row at the matching
                // bean's index is refreshed, which relies on rows and beans sharing indexes.
                if (event.getPlayerEquip().getHeroId() == 0) {
                    if (rows.size() > 0) {
                        for (int i = 0; i < rows.size(); i++) {
                            ((HeroManageRowView) rows.elementAt(i)).updateTroop();
                        }
                        return;
                    }
                } else if (beans != null) {
                    int index = -1;
                    // Stops at the first bean whose id matches, leaving index at -1 when the hero
                    // is not listed here.
                    for (int i = 0; index == -1 && i < beans.size(); i++) {
                        index = ((HeroBean) beans.elementAt(i)).getId() == event.getPlayerEquip().getHeroId() ? i : index;
                    }
                    if (index != -1) {
                        ((HeroManageRowView) rows.elementAt(index)).updateTroop();
                    }
                }
            }

        }

        public void onHeroGetHireHerosRes(HireHerosResponse event) {
            // Drops whatever view is on top, which after the hire button is the LoadingView pushed
            // before the request, and replaces it with the hiring view or an error dialog.
            getParent().removeView(getParent().getCurrentView());
            if (event.get_ok() == 1) getParent().addView(new HeroIncludingView(event.getSeconds(), field, event.getHeros()));
            else getParent().addView(new InfoDialogView(event.get_errorMsg()));
        }

        public void onHeroUpdate(HeroUpdate event) {
            // Events for other fiefs are ignored, so the lists only hold this fief's heroes.
            if (event.getFiefId() == field.getFief().getFiefId()) {
                switch (event.getUpdateType()) {
                    case 1: {
                        HeroManageRowView row = new HeroManageRowView(event.getHerBean());
                        row.init(getImages(), properties, gridCom.getGridWidth(), getInstance());

                        // keep the list ordered by hero id
                        int index = beans.size();
                        // Finds the first bean with a larger id so the new hero lands before it;
                        // with ids 3, 7, 9 and a new id 5 the index is 1, and when none is larger
                        // it is appended.
                        for (int i = 0; i < beans.size(); i++) {
                            if (((HeroBean) beans.elementAt(i)).getId() > event.getHerBean().getId()) {
                                index = i;
                                break;
                            }
                        }

                        // The row view and the bean are inserted at the same index so both vectors
                        // stay aligned for painting and touch lookups.
                        rows.insertElementAt(row, index);
                        beans.insertElementAt(event.getHerBean(), index);
                        break;
                    }

                    // Replaces the stored bean and rebinds its row view in place; an unknown id
                    // changes nothing.
                    case 2: {
                        int index = -1;
                        for (int i = 0; index == -1 && i < beans.size(); i++) {
                            index = ((HeroBean) beans.elementAt(i)).getId() == event.getHerBean().getId() ? i : index;
                        }

                        if (index != -1) {
                            beans.setElementAt(event.getHerBean(), index);
                            ((HeroManageRowView) rows.elementAt(index)).setBean(event.getHerBean(), getImages(), instance);
                        }
                        break;
                    }

                    // Removes the hero from both vectors at once; an unknown id changes nothing.
                    case 3: {
                        int index = -1;
                        for (int i = 0; index == -1 && i < beans.size(); i++) {
                            index = ((HeroBean) beans.elementAt(i)).getId() == event.getHerBean().getId() ? i : index;
                        }

                        if (index != -1) {
                            beans.removeElementAt(index);
                            rows.removeElementAt(index);
                        }
                        break;
                    }
                }
                // Runs after every update type so the counter text and page count follow the new
                // list size.
                setHeroNum();
            }
        }
    };

    /**
     * Kept so the anonymous handler can hand the outer view to row views, since this inside the
     * handler refers to the handler.
     */
    private HeroManageView instance;
    public HeroManageView(FiefDataBean field) {
        super("hero_manage.bin");
        this.field = field;
        this.instance = this;
    }

    public int getCurrentPage(PageComponent page) {
        return gridCom.getFocusPage();
    }

    public int getMaxPage(GridComponent grid) {
        return maxPage;
    }

    public int getPageNum(PageComponent page) {
        return getMaxPage(gridCom);
    }

    public int getSelectedColumn(GridComponent grid) {
        return column;
    }

    public int getSelectedIndex(TabComponent tab) {
        return TAB_INDEX;
    }

    public int getSelectedRow(GridComponent grid) {
        return row;
    }

    public int getTabNum(TabComponent tab) {
        return tabNames.length;
    }

    public String getTabText(TabComponent tab, int index) {
        return tabNames[index];
    }

    public String getText(TextComponent text) {
        if (text.getLabel().equals(LABEL_TEXT_TOTAL_NUM)) {
            return totalNum;
        } else return null;
    }

    /**
     * The handler is registered before any loading, so it is in place even if reading the
     * properties fails; on an IOException the rest of init is skipped and the lists stay empty.
     */
    protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
        EventHandlerManager.getInstance().addHandler(handler);
        try {
            gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
            gridCom.setModel(this);
            ((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_TOTAL_NUM)).setModel(this);

            properties = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-hero.properties").toString(), "utf-8");
            tabNames = TextUtil.split(properties.getProperties("将领列表.标签"), ",");
            heroDesc = properties.getProperties("hero_manage.武将说明");
            heroBusyTip = properties.getProperties("hero_adjust.将领忙");
            heroAdjustCondition = properties.getProperties("hero_adjust.将位调整条件");

            // Heroes with status 5 or 10 are left out of the list; the order of the fief's array
            // is kept.
            for (int i = 0; field.getHeros() != null && i < field.getHeros().length; i++) {
                if (field.getHeros()[i].getStatus() != 5
                        && field.getHeros()[i].getStatus() != 10) {
                    beans.addElement(field.getHeros()[i]);
                }
            }

            // Builds one row view per listed bean in the same order, which fixes the index pairing
            // the event handler depends on.
            for (int i = 0; i < beans.size(); i++) {
                HeroManageRowView row = new HeroManageRowView(((HeroBean) beans.elementAt(i)));
                row.init(images, properties, gridCom.getGridWidth(), instance);
                rows.addElement(row);
            }

            ((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
            // Called last, once beans are filled and the grid is known, because the page count is
            // derived from both.
            setHeroNum();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPaintByDefault() {
        return true;
    }

    /**
     * The grid passes the row as j and the column as i, so they are swapped into getIndex's
     * column-then-row order; cells past the last hero stay blank.
     */
    public void paintContent(GridComponent parent, Graphics g, int page, int j, int i, boolean isSelect, int x, int y, int width, int height) {
        int index = getIndex(parent, i, j, page);

        if (index < rows.size()) {
            ((HeroManageRowView) rows.elementAt(index)).paint(g, x, y, isSelect);
        }
    }

    public void paintTabContent(TabComponent tab, Graphics g, int index, int x, int y, int width, int height) {
    }

    /**
     * Pointer events go to the grid first, with a zero offset, before the default handling.
     */
    protected void pointerDragged(int x, int y) {
        gridCom.pointerDragged(true, 0, 0, x, y);
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        gridCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        gridCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    /**
     * Remembers the pressed cell so getSelectedRow and getSelectedColumn can report it; both stay
     * -1 until a cell is pressed.
     */
    protected void pressOn(Object o) {
        super.pressOn(o);
        if (o instanceof Grid) {
            Grid g = (Grid) o;
            this.column = g.getColumn();
            this.row = g.getRow();
        }
    }

    protected void release() {
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    protected void touchAction(Object o) {
        if (o instanceof ButtonComponent) {
            ButtonComponent b = (ButtonComponent) o;
            if (b.getLabel() != null) {
                if (b.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                } else if (b.getLabel().equals(LABEL_BUTTON_INCLUDING)) {
                    // The loading view is shown before the request so the response handler can
                    // remove it when the reply arrives.
                    getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().hero_getHireHeros();
                } else if (b.getLabel().equals(LABEL_BUTTON_EXPLAIN)) {
                    if (heroDesc != null) getParent().addView(new LongInfoDialogView(heroDesc));
                } else if (b.getLabel().equals(LABEL_BUTTON_ADJUST_POSITION)) {
                    // Position adjustment needs the listed heroes to be at least the count
                    // reported by HeroInfo and every listed hero to have status 0; otherwise a tip
                    // dialog explains which condition failed.
                    int maxHeroNum = HeroInfo.getInstance().getCurrentHeroNum();
                    int currentNum = beans != null ? beans.size() : 0;
                    if (currentNum >= maxHeroNum) {
                        boolean allRest = true;
                        for (int i = 0; i < beans.size(); i++) {
                            if (((HeroBean) beans.elementAt(i)).getStatus() != 0) {
                                allRest = false;
                                break;
                            }
                        }

                        if (allRest) getParent().addView(new HeroAdjustPositionView());
                        else getParent().addView(new InfoDialogView(heroBusyTip));
                    } else {
                        getParent().addView(new InfoDialogView(heroAdjustCondition));
                    }
                }
            }
        } else if (o instanceof Grid) {
            Grid g = (Grid) o;
            // Resolves the touched cell to a bean with the same page arithmetic as painting; cells
            // beyond the list open nothing.
            int index = getIndex(g.getParent(), g.getColumn(), g.getRow(), g.getPage());
            if (index < beans.size()) getParent().addView(new HeroInfoView(((HeroBean) beans.elementAt(index))));
        } else if (o instanceof Tab) {
            Tab tab = (Tab) o;
            // Tab touches hand the fief, the parent and this view to HeroViewManager to switch to
            // the chosen hero list.
            HeroViewManager.getInstance().switchHerosView(field, getParent(), this, tab.getIndex());
        }
    }

}
