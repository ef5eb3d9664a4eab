/*
 * Shows one server page of legion members, as a scrolling list on small-screen devices
 * (GameMIDlet.isMinMachineType) or otherwise as a grid with its own local pages. The view is the
 * model for its tab, button, list and grid components, and setMemberList rebuilds the drawable
 * rows from playerBeans, then recomputes grid pages and page-button states. Page buttons call
 * doRequest, which pushes a LoadingView and asks the server for a page. The anonymous handler
 * takes the replies to page loads, kicks, promotions and leader transfers: it removes the parent's
 * current view, copies the returned page into the shared fields, rebuilds the rows and shows a
 * dialog. Tapping a member stores selectionPlayer and opens a detail view, and the later success
 * messages use that player's name.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionMembersResponse;
import com.common.valueObject.LegionBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.PageRequestModel;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class LegionMemberView extends DefaultView implements GridModel, ListModel, TabModel, ButtonModel, PageRequestModel {

    /**
     * Position of this view among the tabs listed by LegionViewManager; getSelectedIndex returns
     * the same value 2 as a literal.
     */
    public static final int TAB_INDEX = 2;
    /**
     * These labels name components in the loaded layout; getComponent and touchAction match on
     * them, so they must equal the layout's labels exactly.
     */
    private String LABEL_TAB           = "标签";
    private final String LABEL_BUTTON_CLOSE   = "关闭";
    private final String LABEL_GRID           = "网格";
    private String LABEL_LIST          = "列表";

    /**
     * Page-navigation button labels; LABEL_BUTTON_PAGE_COUNT also picks out the one button whose
     * text getButtonText fills with pageNumber.
     */
    private String LABEL_BUTTON_FIRST_PAGE    = "第一页";
    private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
    private String LABEL_BUTTON_NEXT_PAGE     = "下一页";
    private String LABEL_BUTTON_LAST_PAGE     = "最末页";
    private String LABEL_BUTTON_PAGE_COUNT    = "页码";

    /**
     * Selected grid cell, where -1 means none; cleared after a kick because the old cell may now
     * hold another member or nothing.
     */
    private int    row                        = -1;
    private int    column                     = -1;
    /**
     * Grid pages needed for the rows of the current server page; it stays 0 in list mode, which
     * also keeps pointer events from reaching the grid.
     */
    private int    gridMaxPage;

    /**
     * One LegionMemberRowView per playerBeans entry, in the same order, so an index into rows is
     * also an index into playerBeans.
     */
    private Vector rows                       = new Vector();

    /**
     * Registered in init and removed in release, so replies are handled only while the view is set
     * up. Each method first removes the parent's current view.
     */
    private ClientEventHandler handler = new ClientEventHandler() {

        // On success the server returns the refreshed page and the list is rebuilt in place.
        // selectionPlayer must still hold the member tapped earlier, since its name fills
        // ${member}.
        public void onLegionKickRes(LegionMembersResponse event) {
            getParent().removeView(getParent().getCurrentView());
            if (event.get_ok() == 1) {
                String msg = TextUtil.replace(kickMemberSuccess, "${member}",
                        selectionPlayer.getPlayerName());
                currentPage = event.getCurrPage();
                maxPage = event.getMaxPage();
                // Built as "current/max", e.g. page 2 of 5 gives "2/5", shown on the page-count
                // button.
                pageNumber = new StringBuffer(String.valueOf(currentPage)).append(
                        "/").append(maxPage).toString();
                playerBeans = event.getMembers();
                titleBeans = event.getLegionTitleBeans();
                setMemberList();
                row = -1;
                column = -1;
                getParent().addView(new InfoDialogView(msg));
            } else {
                getParent().addView(new InfoDialogView(event.get_errorMsg()));
            }
        }

        public void onLegionMembersRes(LegionMembersResponse event) {
            // Only replies to this view's own doRequest are handled. The flag is cleared first so
            // a second reply is ignored, and the LoadingView pushed by doRequest is removed.
            if (getMemberList) {
                getMemberList = false;
                getParent().removeView(getParent().getCurrentView());
                if (event.get_ok() == 1) {
                    currentPage = event.getCurrPage();
                    maxPage = event.getMaxPage();
                    pageNumber = new StringBuffer(String.valueOf(currentPage)).append(
                            "/").append(maxPage).toString();
                    playerBeans = event.getMembers();
                    titleBeans = event.getLegionTitleBeans();
                    setMemberList();
                } else {
                    getParent().addView(new InfoDialogView(event.get_errorMsg()));
                }
            }
        }

        // The message fills ${member} with the selected name, ${title} with the selected player's
        // stored title and ${newtitle} with the title in the returned bean, so it shows the rank
        // before and after.
        public void onLegionPromoteRes(LegionMembersResponse event) {
            getParent().removeView(getParent().getCurrentView());
            if (event.get_ok() == 1) {
                if (event != null && event.getBean() != null) {
                    String msg = TextUtil.replace(TextUtil.replace(TextUtil
                            .replace(legionPromoteSuccess, "${member}",
                                    selectionPlayer.getPlayerName()), "${title}",
                            String.valueOf(LegionTextInfo.getInstance()
                                    .getLegionTitle(
                                            selectionPlayer.getLegionTitle()))),
                            "${newtitle}",
                            String.valueOf(LegionTextInfo.getInstance()
                                    .getLegionTitle(
                                            event.getBean().getLegionTitle())));
                    playerBeans = event.getMembers();
                    titleBeans = event.getLegionTitleBeans();
                    currentPage = event.getCurrPage();
                    maxPage = event.getMaxPage();
                    pageNumber = new StringBuffer(String.valueOf(currentPage)).append(
                            "/").append(maxPage).toString();
                    setMemberList();
                    getParent().addView(new InfoDialogView(msg));
                }
            } else {
                getParent().addView(new InfoDialogView(event.get_errorMsg()));
            }

        }

        // Unlike the other handlers, the success dialog is added before the page fields are
        // refreshed and the rows rebuilt.
        public void onLegionTransferLeaderRes(LegionMembersResponse event) {
            getParent().removeView(getParent().getCurrentView());
            if (event.get_ok() == 1) {
                String msg = TextUtil.replace(transferLeaderSuccess,
                        "${member}", selectionPlayer.getPlayerName());
                getParent().addView(new InfoDialogView(msg));
                currentPage = event.getCurrPage();
                maxPage = event.getMaxPage();
                pageNumber = new StringBuffer(String.valueOf(currentPage)).append(
                        "/").append(maxPage).toString();
                playerBeans = event.getMembers();
                titleBeans = event.getLegionTitleBeans();
                setMemberList();
            } else {
                getParent().addView(new InfoDialogView(event.get_errorMsg()));
            }
        }
    };

    private ListComponent     listCom;

    private GridComponent     gridCom;

    private LegionBean        legion;

    /**
     * Members of the current server page; every successful reply replaces the whole array.
     */
    private PlayerInfoBean[]  playerBeans;

    private MemberTitleBean[] titleBeans;

    private int               currentPage;

    private int               maxPage;

    private String            pageNumber;

    /**
     * Set by doRequest and cleared by the first members reply that follows.
     */
    private boolean           getMemberList;

    private String            transferLeaderSuccess;

    private String            legionPromoteSuccess;

    private String            kickMemberSuccess;

    /**
     * Member last tapped in the grid or list; read by the handler's success messages.
     */
    private PlayerInfoBean    selectionPlayer;
    private Properties properties;

    /**
     * Only stores the data. setMemberList cannot run yet because listCom, gridCom and the UI
     * buttons exist only after init.
     */
    public LegionMemberView(LegionBean bean, PlayerInfoBean[] playerBeans,
            MemberTitleBean[] titleBeans, int currentPage, int maxPage, Properties properties) {
        super("legion_member_list.bin");
        this.legion = bean;
        this.playerBeans = playerBeans;
        this.titleBeans = titleBeans;
        this.currentPage = currentPage;
        this.maxPage = maxPage;
        pageNumber = new StringBuffer(String.valueOf(currentPage)).append("/")
                .append(maxPage).toString();
        this.properties = properties;
    }

    /**
     * Builds a row view per member, sized to the list width or the grid cell width. In grid mode
     * the page count is rounded up: a 3x2 grid holds 6, so 14 rows give 14/6 = 2 plus 1 for the
     * remainder of 2, which is 3 pages. With null playerBeans, rows stays empty and gridMaxPage
     * keeps its old value, but the buttons are still refreshed.
     */
    private void setMemberList() {
        rows.removeAllElements();
        if (playerBeans != null) {
            int width = GameMIDlet.isMinMachineType ? listCom.getWidth()
                    : gridCom.getGridWidth();
            for (int i = 0; i < playerBeans.length; i++) {
                LegionMemberRowView row = new LegionMemberRowView(
                        playerBeans[i]);
                row.init(getImages(), width, this);
                rows.addElement(row);
            }
            if (GameMIDlet.isMinMachineType) {
                // The list is reset after its rows change; the grid instead reads the new page
                // count through getMaxPage.
                listCom.reset();
            } else {
                int pageContent = gridCom.getColumn() * gridCom.getRow();
                gridMaxPage = rows.size() / pageContent;
                if ((rows.size() % pageContent) != 0) {
                    gridMaxPage++;
                }
            }
        }
        refreshBtnStatus();
    }

    /**
     * Adjacent-swap sort that moves members with lower legion title values toward the front,
     * changing playerBeans in place.
     */
    private void sortMemberList() {
        for (int i = playerBeans.length - 1; i > 1; i--) {
            for (int j = 0; j < i; j++) {
                if (playerBeans[j].getLegionTitle() > playerBeans[j + 1]
                        .getLegionTitle()) {
                    PlayerInfoBean bean = playerBeans[j];
                    playerBeans[j] = playerBeans[j + 1];
                    playerBeans[j + 1] = bean;
                }
            }
        }
    }

    /**
     * request is a server page number: touchAction passes 1, currentPage minus or plus 1, or
     * maxPage. The LoadingView pushed here is removed by onLegionMembersRes.
     */
    public void doRequest(int request) {
        getMemberList = true;
        getParent().addView(new LoadingView());
        GameMIDlet.getGameNet().getFactory().legion_members(request);
    }

    /**
     * Every button but the page counter gets empty text from this model.
     */
    public String getButtonText(ButtonComponent com) {
        if (LABEL_BUTTON_PAGE_COUNT.equals(com.getLabel())) {
            return pageNumber;
        }
        return "";
    }

    /**
     * The grid pages through the local rows, not server pages.
     */
    public int getMaxPage(GridComponent com) {
        return gridMaxPage;
    }

    /**
     * Indexes past the rows get height 0.
     */
    public int getRowHeight(ListComponent com, int i) {
        if (i < rows.size()) {
            return ((LegionMemberRowView) rows.elementAt(i)).getHeight();
        }
        return 0;
    }

    public int getRowNum(ListComponent com) {
        return rows.size();
    }

    public int getSelectedColumn(GridComponent com) {
        return column;
    }

    public int getSelectedIndex(TabComponent com) {
        return 2;
    }

    public int getSelectedRow(GridComponent com) {
        return row;
    }

    /**
     * Tab names come from LegionViewManager, so the tab count follows its array.
     */
    public int getTabNum(TabComponent com) {
        return LegionViewManager.getInstance().getTabNames().length;
    }

    public String getTabText(TabComponent com, int index) {
        return LegionViewManager.getInstance().getTabNames()[index];
    }

    /**
     * Order matters: the handler is registered and the list or grid field assigned before
     * setMemberList, which reads listCom or gridCom and the page buttons from the UI.
     */
    protected void init(UI ui, Hashtable images, int canvasWidth,
            int canvasHeight) {

        // component init
        EventHandlerManager.getInstance().addHandler(handler);
        ((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_PAGE_COUNT))
                .setModel(this);
        if (GameMIDlet.isMinMachineType) {
            ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
            listCom = (ListComponent) ui.getComponent(LABEL_LIST);
        } else {
            gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
            gridCom.setModel(this);
        }

        // resource init
        setMemberList();
        // Message templates with ${member}; the promotion one also uses ${title} and ${newtitle}.
        transferLeaderSuccess = properties
                .getProperties("legion_member.转让团长成功提示");
        legionPromoteSuccess = properties
                .getProperties("legion_member.提升官职成功提示");
        kickMemberSuccess = properties
                .getProperties("legion_member.请出军团成功提示");
    }

    public boolean isPaintByDefault() {
        return true;
    }

    /**
     * GridUtil turns page, row and column into a flat index into rows; cells past the last member
     * stay blank.
     */
    public void paintContent(GridComponent com, Graphics g, int page, int row,
            int column, boolean isActive, int x, int y, int width, int height) {
        int index = GridUtil.getIndex(com, page, row, column);
        if (index < rows.size()) {
            ((LegionMemberRowView) rows.elementAt(index)).paint(g, x, y,
                    isActive);
        }
    }

    public void paintListContent(ListComponent com, Graphics g, int index,
            boolean isActive, int x, int y, int width, int height) {
        if (index < rows.size()) {
            ((LegionMemberRowView) rows.elementAt(index)).paint(g, x, y,
                    isActive);
        }
    }

    public void paintOnComponent(Component com, boolean isBefore, Graphics g,
            int w, int h, int rw, int rh) {
    }

    public void paintTabContent(TabComponent com, Graphics g, int tabIndex,
            int w, int h, int cw, int ch) {
    }

    /**
     * Drags go to the list whenever it exists, but to the grid only when it has more than one
     * page, then on to DefaultView.
     */
    protected void pointerDragged(int x, int y) {
        if (listCom != null) {
            listCom.pointerDragged(0, 0, x, y);
        }
        if (gridMaxPage > 1 && gridCom != null) {
            gridCom.pointerDragged(true, 0, 0, x, y);
        }
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        if (listCom != null) {
            listCom.pointerPressed(0, 0, x, y);
        }
        if (gridMaxPage > 1 && gridCom != null) {
            gridCom.pointerPressed(0, 0, x, y);
        }
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        if (listCom != null) {
            listCom.pointerReleased(0, 0, x, y);
        }
        if (gridMaxPage > 1 && gridCom != null) {
            gridCom.pointerReleased(0, 0, x, y);
        }
        super.pointerReleased(x, y);
    }

    /**
     * Button states follow the server pages: with currentPage 1 of 3, first and previous are off
     * and next and last are on; with maxPage 1 all four are off.
     */
    public void refreshBtnStatus() {
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_FIRST_PAGE))
                .setEnable(maxPage > 1 && currentPage != 1);
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE))
                .setEnable(currentPage > 1);
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_NEXT_PAGE))
                .setEnable(maxPage > 1 && currentPage != maxPage);
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_LAST_PAGE))
                .setEnable(currentPage < maxPage);
    }

    /**
     * Unregisters the handler so replies no longer touch this closed view.
     */
    protected void release() {
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    /**
     * Sorts the touched item by type: buttons by label, then grid cells, list rows and tabs.
     */
    protected void touchAction(Object component) {
        // 按钮事件处理
        if (component instanceof ButtonComponent) {
            ButtonComponent com = (ButtonComponent) component;
            String label = com.getLabel();
            if (label == null)
                return;
            // Closing removes this view and also clears LegionViewManager.
            if (LABEL_BUTTON_CLOSE.equals(label)) {
                getParent().removeView(this);
                LegionViewManager.getInstance().clear();
            } else if (LABEL_BUTTON_FIRST_PAGE.equals(label)) {
                doRequest(1);
            } else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(label)) {
                doRequest(currentPage - 1);
            } else if (LABEL_BUTTON_NEXT_PAGE.equals(label)) {
                doRequest(currentPage + 1);
            } else if (LABEL_BUTTON_LAST_PAGE.equals(label)) {
                doRequest(maxPage);
            }
        }
        // 玩家成员列表网格处理
        else if (component instanceof Grid) {
            // Keeps the tapped cell for getSelectedRow and getSelectedColumn, then maps it to a
            // member with the same GridUtil formula used when painting.
            Grid grid = (Grid) component;
            row = grid.getRow();
            column = grid.getColumn();
            int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid
                    .getRow(), grid.getColumn());
            if (playerBeans != null && index < playerBeans.length) {
                selectionPlayer = playerBeans[index];
                getParent().addView(
                        new LegionMemberInfoView(playerBeans[index], legion,
                                titleBeans, currentPage,properties));
            }
        }
        // 玩家成员列表处理
        else if (component instanceof Row) {
            // A row index works for playerBeans too, since rows were built in the same order.
            int index = ((Row) component).getIndex();
            if (index < playerBeans.length) {
                selectionPlayer = playerBeans[index];
                getParent().addView(
                        new LegionMemberInfoView(playerBeans[index], legion,
                                titleBeans, currentPage,properties));
            }
        }
        // 切换标签处理
        else if (component instanceof Tab) {
            // Switching tabs is handed to LegionViewManager with the parent and this view.
            Tab tab = (Tab) component;
            int index = tab.getIndex();
            LegionViewManager.getInstance().open(getParent(), this, index);
        }
    }
}
