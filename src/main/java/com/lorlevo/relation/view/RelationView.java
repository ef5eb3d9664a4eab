/*
 * Shows a player's relation lists as a paged grid under tabs, and sends add, delete and profile
 * requests to the game server. The view is its own grid, tab, page and row model, so paint and
 * touch callbacks all read the same state: the tab index, the last FriendRelationBean array and
 * the row views built from it. Each request pushes a LoadingView and goes out through the network
 * factory. The anonymous ClientEventHandler, registered in init and removed in release, pops that
 * top view when the response arrives. On success it stores the returned beans, rebuilds the rows
 * with setRelationList and may show an InfoDialogView; on failure it shows the error text.
 */
package com.lorlevo.relation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.friend.FriendRelationResponse;
import com.common.controller.user.PlayerInfoResponse;
import com.common.valueObject.FriendRelationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.relation.object.RelationViewManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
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
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class RelationView extends DefaultView implements GridModel, TabModel, RelationRowModel, PageModel {
    private GridComponent gridCom;

    private final String LABEL_TAB = "标签";
    private final String LABEL_GRID = "网格";
    private final String LABEL_PAGE = "页号";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_ADD_FRIEND = "增加好友";

    /**
     * Selected tab index. It picks the relation type for delete requests, the add-friend button's
     * visibility and the wording of the success message.
     */
    private int index;
    /**
     * Beans from the latest successful response. While this is null the row list stays empty.
     */
    private FriendRelationBean[] relationBeans;
    /**
     * Page count derived by setRelationList. When it changes, the grid is reset.
     */
    private int maxPage;
    private Vector rows = new Vector();

    /**
     * The last pressed grid cell, reported back to the grid as its selection. Both this and column
     * stay -1 until the first press.
     */
    private int row = -1;
    private int column = -1;

    private Properties properties;

    public RelationView(Properties properties) {
        super("relation_view.bin");
        this.properties = properties;
    }

    private ClientEventHandler handler = new ClientEventHandler() {

        @Override
        public void onFriendAddOrUpdatePlayerRelationRes(FriendRelationResponse res) {
            // Each callback first removes the current top view, which is expected to be the
            // LoadingView pushed before the request.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // switch to the first tab after a relation was added
                index = 0;
                // Stores the tab in the manager too, so a later list response, which reads the tab
                // from there, restores tab 0.
                RelationViewManager.getInstance().setCurrentTab(index);
                refreshButtonVisible();
                relationBeans = res.getBeans();
                setRelationList();
                getParent().addView(new InfoDialogView(addFriendSuccess));
            }
            else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onFriendDeletePlayerRelationRes(FriendRelationResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                relationBeans = res.getBeans();
                setRelationList();
                // On tab 3 the message names the removed player, taken from delRelationBean as set
                // by deleteRelation. On other tabs the message gets the current tab's relation
                // type label from relationTypes.
                String success = index == 3 ? TextUtil.replace(removeBlackSuccess,
                        "${name}",
                        delRelationBean.getPlayerName()) : TextUtil.replace(relieveSuccess,
                        "${relation.type}",
                        relationTypes[index]);
                // Only for tab 3, the player's name is also dropped from the blacklist held by
                // RelationManager.
                if (index == 3) {
                    RelationManager.getInstance().removeFromBlackList(delRelationBean.getPlayerName());
                }
                getParent().addView(new InfoDialogView(success));
            }
            else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        public void onFriendGetRelationListRes(FriendRelationResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // The tab comes from RelationViewManager, not from the response.
                index = RelationViewManager.getInstance().getCurrentTab();
                refreshButtonVisible();
                relationBeans = res.getBeans();
                setRelationList();
            }
            else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        @Override
        public void onUserGetPlayerInfoRes(PlayerInfoResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // The edit option is offered only when the profile was opened from tab 0.
                boolean showEdit = index == 0;
                getParent().addView(new PlayerInfoView(res.getBean(), showEdit));
            }
            else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
    private String addFriendSuccess;
    private String relieveSuccess;
    private String removeBlackSuccess;
    private String[] relationTypes;

    /**
     * Rebuilds one RelationRowView per bean and recomputes the page count by ceiling division over
     * columns times rows. Example: 7 beans in a 3x2 grid gives 7 / 6 = 1 with remainder 1, so 2
     * pages. With no beans the count is 0. It needs gridCom from init and a grid with at least one
     * row and one column, because pageSize is a divisor.
     */
    private void setRelationList() {
        rows.removeAllElements();
        if (relationBeans == null) {
            return;
        }

        for (int i = 0; i < relationBeans.length; i++) {
            RelationRowView view = new RelationRowView(relationBeans[i], this);
            view.init(getImages(), gridCom.getGridWidth(), properties, this);
            rows.addElement(view);
        }

        int pageSize = gridCom.getColumn() * gridCom.getRow();
        int maxPageNum = rows.size() / pageSize;

        if (rows.size() % pageSize != 0) {
            maxPageNum++;
        }
        // The grid is reset only when the page count changes, so refreshes that keep the same
        // count leave the grid's position alone.
        if (this.maxPage != maxPageNum) {
            gridCom.reset();
        }
        this.maxPage = maxPageNum;
    }

    private FriendRelationBean delRelationBean;

    /**
     * A null bean is ignored. The bean is kept so the delete response can name the player, and the
     * tab index is mapped to the server's relation type.
     */
    public void deleteRelation(FriendRelationBean bean) {
        if (bean != null) {
            delRelationBean = bean;
            int friendType = RelationViewManager.getInstance().getRelationType(index);
            getParent().addView(new LoadingView());
            GameMIDlet.getGameNet().getFactory().friends_deletePlayerRelation(bean.getPlayerId(), friendType);
        }
    }

    // --------------------------- 页号
    @Override
    public int getCurrentPage(PageComponent component) {
        // The page indicator reads the focused page from the grid, and its page count is the same
        // maxPage the grid uses.
        return gridCom.getFocusPage();
    }

    @Override
    public int getMaxPage(GridComponent panel) {
        return maxPage;
    }

    @Override
    public int getPageNum(PageComponent component) {
        return getMaxPage(gridCom);
    }

    // --------------------------- 网格组件
    @Override
    public int getSelectedColumn(GridComponent gc) {
        return column;
    }

    // ------------------------------- 标签组件
    @Override
    public int getSelectedIndex(TabComponent component) {
        return index;
    }

    @Override
    public int getSelectedRow(GridComponent gc) {
        return row;
    }

    @Override
    public int getTabNum(TabComponent component) {
        return RelationViewManager.getInstance().getTabNames().length;
    }

    @Override
    public String getTabText(TabComponent component, int row) {
        return RelationViewManager.getInstance().getTabNames()[row];
    }

    @Override
    protected void init(UI model, Hashtable res, int width, int height) {
        // Registered here and removed in release, so responses reach this view only between those
        // two calls.
        EventHandlerManager.getInstance().addHandler(handler);
        ((TabComponent) model.getComponent(LABEL_TAB)).setModel(this);
        gridCom = (GridComponent) model.getComponent(LABEL_GRID);
        gridCom.setModel(this);
        ((PageComponent) model.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());

        addFriendSuccess = properties.getProperties("ui_relation.添加好友成功");
        relieveSuccess = properties.getProperties("ui_relation.解除关系成功");
        removeBlackSuccess = properties.getProperties("ui_relation.移除黑名单成功");

        // One relation type label per tab, read from keys indexed 0 to n-1, so
        // relationTypes[index] always lines up with the tab order.
        relationTypes = new String[RelationViewManager.getInstance().getTabNames().length];
        for (int i = 0; i < relationTypes.length; i++) {
            relationTypes[i] = properties.getProperties("ui_relation." + i + ".关系类型");
        }

        // Before any list response relationBeans is null, so the grid starts empty until the
        // server answers.
        setRelationList();
    }

    @Override
    public boolean isPaintByDefault() {
        return true;
    }

    @Override
    public void paintContent(GridComponent panel, Graphics g, int page, int row, int column, boolean selected,
            int x, int y, int width, int height) {
        // GridUtil turns page, row and column into a flat row index. Cells past the last row view,
        // as on a partly filled last page, are left unpainted.
        int index = GridUtil.getIndex(panel, page, row, column);
        if (index < rows.size()) {
            ((RelationRowView) rows.elementAt(index)).paint(g, x, y, selected);
        }
    }

    @Override
    public void paintTabContent(TabComponent tabCom, Graphics g, int left, int top, int right, int bottom,
            int indexTab) {
    }

    @Override
    protected void pointerDragged(int x, int y) {
        // Pointer events go to the grid, with zero offsets, before the base class handles them.
        gridCom.pointerDragged(true, 0, 0, x, y);
        super.pointerDragged(x, y);
    }

    @Override
    protected void pointerPressed(int x, int y) {
        gridCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    @Override
    protected void pointerReleased(int x, int y) {
        gridCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    @Override
    protected void pressOn(Object obj) {
        // Records the pressed cell as the selection, then passes the press to that cell's row view
        // at the cell's coordinates.
        if (obj instanceof Grid) {
            Grid g = (Grid) obj;
            row = g.getRow();
            column = g.getColumn();
            int rowIndex = GridUtil.getIndex(g.getParent(), g.getPage(), g.getRow(), g.getColumn());
            if (rowIndex < rows.size()) {
                ((RelationRowView) rows.elementAt(rowIndex)).pointerPressed(g.getX(), g.getY());
            }
        }
        super.pressOn(obj);
    }

    public void refreshButtonVisible() {
        // The add-friend button is shown only on tab 0.
        getUI().getComponent("增加好友").setVisiable(index == 0);
    }

    @Override
    protected void release() {
        super.release();
        // Removes the handler added in init, so later responses no longer update this view.
        EventHandlerManager.getInstance().removeHandler(handler);
    }

    @Override
    protected void releaseFrom(Object obj) {
        // Does the same as pressOn for the release, except that the selected cell is not changed.
        if (obj instanceof Grid) {
            Grid g = (Grid) obj;
            int rowIndex = GridUtil.getIndex(g.getParent(), g.getPage(), g.getRow(), g.getColumn());
            if (rowIndex < rows.size()) {
                ((RelationRowView) rows.elementAt(rowIndex)).pointerReleased(g.getX(), g.getY());
            }
        }
        super.releaseFrom(obj);
    }

    @Override
    protected void touchAction(Object object) {
        if (object instanceof ButtonComponent) {
            ButtonComponent buttonCom = (ButtonComponent) object;
            if (buttonCom.getLabel() != null) {

                // Buttons are told apart by their label text.
                if (buttonCom.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                }
                else if (buttonCom.getLabel().equals(LABEL_BUTTON_ADD_FRIEND)) {
                    getParent().addView(new PlayerSearchView());
                }
            }
        }
        else if (object instanceof Tab) {
            // Choosing a tab does not change index here. The parent and the tab number go to
            // RelationViewManager.open.
            int index = ((Tab) object).getIndex();
            RelationViewManager.getInstance().open(getParent(), index);
        }
    }

    @Override
    public void viewPlayerInfo(FriendRelationBean res) {
        // A null bean is ignored. The lookup uses the player's name, and onUserGetPlayerInfoRes
        // opens the profile with the result.
        if (res != null) {
            getParent().addView(new LoadingView());
            GameMIDlet.getGameNet().getFactory().user_getPlayerInfo(res.getPlayerName());
        }
    }
}
