/*
 * Shows the pending join applications as a paged grid of LegionVerifyRowView rows, and serves as
 * the grid, tab and page model and as the LegionVerifyModel that rows call back. A button on a row
 * first sets selectionPlayer in releaseFrom, and then agree or refuse opens a confirm dialog.
 * Confirming pushes a LoadingView and sends the accept or refuse request. The handler registered
 * in init gets the response, removes the top view, and either drops the selected player and
 * rebuilds the rows or shows the error message. release unregisters that handler.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionVerifyView extends DefaultView implements GridModel, TabModel, LegionVerifyModel, PageModel {

    /**
     * Position of this screen in the LegionViewManager tab list; getSelectedIndex always returns
     * it.
     */
    public static final int TAB_INDEX = 3;
    private final String LABEL_TAB = "标签", LABEL_GRID = "网格", LABEL_PAGE = "页号", LABEL_BUTTON_CLOSE = "关闭";
    private GridComponent gridCom;
    private int maxPage;
    /**
     * Both are -1 until the first press on the grid, and are then reported to the grid as the
     * selected cell.
     */
    private int row = -1, column = -1;
    private ClientEventHandler handler = new ClientEventHandler() {

        //接受某个玩家申请
        public void onLegionAcceptApplyRes(CommonResponse res) {
            // Removes whatever view is on top, which is expected to be the LoadingView pushed in
            // confirmAction.
            getParent().removeView(getParent().getCurrentView());//删除转圈等待
            // get_ok equal to 1 means success; any other value shows the server's error message in
            // a dialog.
            if (res.get_ok() == 1) {
                flushPlayerList();
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        //拒绝某个玩家申请
        public void onLegionRefuseApplyRes(CommonResponse res) {
            getParent().removeView(getParent().getCurrentView());//删除转圈等待
            if (res.get_ok() == 1) {
                flushPlayerList();
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
    private PlayerInfoBean[] playerBeans;

    /**
     * Copies every entry except the one identical by reference to selectionPlayer into an array
     * one shorter; for example, 5 players with index 2 selected leave 4, and the old entries at 3
     * and 4 move to 2 and 3.
     */
    private void flushPlayerList() {
        if (playerBeans != null && playerBeans.length > 0 && selectionPlayer != null) {
            PlayerInfoBean[] beanTmp = new PlayerInfoBean[playerBeans.length - 1];
            for (int i = 0, j = 0; i < playerBeans.length; i++) {
                if (playerBeans[i] != selectionPlayer) {
                    beanTmp[j] = playerBeans[i];
                    j++;
                }
            }
            playerBeans = beanTmp;
            setApplyList();
        }
    }
    private String agreeJoinTmp,  refuseJoinTmp;
    private Properties properties;

    private int getIndex(GridComponent gridCom, int page, int row, int column) {
        // Page-major, then row-major indexing; with 1 column and 4 rows, page 1, row 2, column 0
        // gives 1*1*4 + 1*2 + 0 = 6.
        return gridCom.getColumn() * page * gridCom.getRow() + gridCom.getColumn() * row + column;
    }

    public LegionVerifyView(PlayerInfoBean[] playerBeans, Properties properties) {
        super("Legion_verify_member.bin");
        this.playerBeans = playerBeans;
        this.properties = properties;
    }

    /**
     * Recreates and reloads every row view, so it depends on gridCom already being set by init.
     */
    private void setApplyList() {
        if (playerBeans != null) {
            //初始化各个申请行界面
            rows = new LegionVerifyRowView[playerBeans.length];
            for (int i = 0; i < playerBeans.length; i++) {
                rows[i] = new LegionVerifyRowView(playerBeans[i], this);
                rows[i].init(getImages(), gridCom.getGridWidth(), this);
            }
            // Page count is a ceiling division; 9 rows at 4 per page give 2 full pages plus a
            // remainder, so 3 pages, and an empty list gives 0.
            int maxNumInOnePage = gridCom.getColumn() * gridCom.getRow();
            int maxPage = rows.length / maxNumInOnePage;
            if (rows.length % maxNumInOnePage != 0) {
                maxPage += 1;
            }
            // The grid is reset only when the page count changes, so removing a player that leaves
            // the page count the same keeps the current grid state.
            if (this.maxPage != maxPage) {
                gridCom.reset();
            }
            this.maxPage = maxPage;

        }
    }

    public int getSelectedIndex(TabComponent tabCom) {
        return TAB_INDEX;
    }

    public String getTabText(TabComponent tabCom, int index) {
        return LegionViewManager.getInstance().getTabNames()[index];
    }

    public int getTabNum(TabComponent tabCom) {
        return LegionViewManager.getInstance().getTabNames().length;
    }

    public int getMaxPage(GridComponent grid) {
        return maxPage;
    }

    public int getSelectedRow(GridComponent grid) {
        return row;
    }

    public int getSelectedColumn(GridComponent grid) {
        return column;
    }

    public void paintTabContent(TabComponent tabCom, Graphics g, int x, int y, int col_width, int row_height, int index) {
    }
    private PlayerInfoBean selectionPlayer;
    private LegionVerifyRowView[] rows;

    public void paintContent(GridComponent grid, Graphics g, int page, int row, int column,
            boolean selected, int x, int y, int col_width, int row_height) {

        if (rows != null) {
            int index = getIndex(grid, page, row, column);
            // Cells past the last row on a partly filled final page paint nothing.
            if (index < rows.length) {
                rows[index].paint(g, x, y, selected);
            }
        }
    }

    protected void init(UI ui, Hashtable images, int width, int height) {
        // Registered on every init and removed in release so that network responses reach this
        // view only while it is open.
        EventHandlerManager.getInstance().addHandler(handler);
        ((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
        gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
        gridCom.setModel(this);
        ((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this,
                gridCom.getWidth());
        setApplyList();
        // Prompt texts for the agree and refuse confirm dialogs, read once from the properties
        // passed to the constructor.
        agreeJoinTmp = properties.getProperties("legion_verify_row.同意加入军团提示");
        refuseJoinTmp = properties.getProperties("legion_verify_row.拒绝加入军团提示");
    }

    protected void touchAction(Object action) {
        if (action instanceof ButtonComponent) {
            Component btnCom = ((ButtonComponent) action);
            if (btnCom.getLabel() != null) {
                if (btnCom.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(LegionVerifyView.this);
                    // Closing this screen also clears the legion view manager.
                    LegionViewManager.getInstance().clear();
                }
            }
        } else if (action instanceof Tab) {
            Tab tab = (Tab) action;
            int index = tab.getIndex();
            // Any tab press, including this screen's own tab, is passed to the manager to open the
            // view for that index.
            LegionViewManager.getInstance().open(getParent(), this, index);
        }
    }

    protected void pressOn(Object obj) {
        if (rows != null) {
            if (obj instanceof Grid) {
                Grid grid = (Grid) obj;//选中网格中的行
                // Saved so that getSelectedRow and getSelectedColumn report the pressed cell to
                // the grid.
                row = grid.getRow();
                column = grid.getColumn();
                int index = getIndex(((GridComponent) grid.getParent()),
                        grid.getPage(), grid.getRow(), grid.getColumn());
                if (index < rows.length) {
                    rows[index].pointerPressed(grid.getX(), grid.getY());
                }
            }
        }
        super.pressOn(obj);
    }

    protected void releaseFrom(Object obj) {
        if (rows != null) {
            if (obj instanceof Grid) {
                Grid grid = (Grid) obj;//选中网格中的行
                int index = getIndex(((GridComponent) grid.getParent()),
                        grid.getPage(), grid.getRow(), grid.getColumn());
                if (index < rows.length) {
                    // selectionPlayer is set before the row handles the release, because the row
                    // may call agree or refuse right away and those read selectionPlayer.
                    selectionPlayer = playerBeans[index];
                    rows[index].pointerReleased(grid.getX(), grid.getY());
                }
            }
        }
        super.releaseFrom(obj);
    }

    public boolean isPaintByDefault() {
        return true;
    }

    protected void pointerDragged(int x, int y) {
        // Raw pointer events go to the grid with a zero offset so it can scroll and track touches
        // before the default handling runs.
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

    public int getCurrentPage(PageComponent pageCom) {
        return gridCom.getFocusPage();
    }

    public int getPageNum(PageComponent pageCom) {
        return getMaxPage(gridCom);
    }

    /**
     * @see com.lorlevo.legion.view.LegionVerifyModel#agree()
     */
    public void agree() {
        // Nothing happens until a row has been released on, because selectionPlayer stays null
        // until then.
        if (selectionPlayer != null) {
            //询问通过申请入盟
            getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

                public String getTip() {
                    return agreeJoinTmp;
                }

                public void confirmAction(ConfirmDialogView ui) {
                    getParent().addView(new LoadingView());//操作执行中转圈等待
                    // The player id is read when the user confirms, so it uses whichever player is
                    // selected at that moment.
                    GameMIDlet.getGameNet().getFactory().legion_acceptApply(
                            selectionPlayer.getPlayerId());
                }
            }));
        }
    }

    /**
     * @see com.lorlevo.legion.view.LegionVerifyModel#refuse()
     */
    public void refuse() {
        if (selectionPlayer != null) {
            //询问拒绝申请
            getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

                public String getTip() {
                    return refuseJoinTmp;
                }

                public void confirmAction(ConfirmDialogView ui) {
                    getParent().addView(new LoadingView());//操作执行中转圈等待
                    GameMIDlet.getGameNet().getFactory().legion_refuseApply(
                            selectionPlayer.getPlayerId());
                }
            }));
        }
    }

    protected void release() {
        super.release();
        // Unregisters the handler so that responses arriving after close no longer change this
        // view.
        EventHandlerManager.getInstance().removeHandler(handler);
    }
}
