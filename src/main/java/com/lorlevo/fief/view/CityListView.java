/*
 * Lists the cities the given field can be moved to, and asks the server for an advanced move when
 * one is tapped; subclasses supply only the title. init registers the response handler, makes this
 * view the model of the title and the list, filters the beans and builds one CityRowView per
 * remaining city. The list then calls getRowNum, getRowHeight and paintListContent for those rows,
 * and pointer events are passed on to the list and the rows. A tap opens a confirm dialog whose
 * confirmation sends the request, and the handler, unregistered in release, reacts to the reply.
 */
package com.lorlevo.fief.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class CityListView extends DefaultView implements TextModel, ListModel  {

    private String LABEL_TEXT_TITLE = "标题";
    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_LIST = "列表";
    private ListComponent listCom;
    private CityRowView[] rows;
    /**
     * Holds the constructor's beans until init replaces them with the filtered array, so that its
     * indexes line up with rows.
     */
    private SimpleCityBean[] removeCityBeans;
    /**
     * Templates with ${fief} and ${city} placeholders; removeTip and removeSuccess hold them
     * filled in for the last tapped city, and are read later by the dialog and by the reply
     * handler.
     */
    private String removeConfirmFormat;
    private String removeSuccessFormat;
    private String removeTip;
    private String removeSuccess;
    private int fieldId;
    private Properties properties;

    protected abstract String getTitle();

    public CityListView(int fieldId, SimpleCityBean[] removeCityBeans, Properties properties) {
        super("item_list.bin");
        this.fieldId = fieldId;
        this.removeCityBeans = removeCityBeans;
        this.properties = properties;
    }

    @Override
    public int getRowHeight(ListComponent listComponent, int index) {
        return rows[index].getHeight();
    }

    @Override
    public int getRowNum(ListComponent listComponent) {
        return rows.length;
    }

    @Override
    public String getText(TextComponent textComponent) {
        return getTitle();
    }

    @Override
    protected void init(UI ui, Hashtable args, int width, int height) {
        EventHandlerManager.getInstance().addHandler(handler);
        ((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
        ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
        removeConfirmFormat = properties.getProperties("fief_lobby.高级迁移城池提示");
        removeSuccessFormat = properties.getProperties("fief_lobby.高级迁移成功提示");
        listCom = (ListComponent) ui.getComponent(LABEL_LIST);

        // Only cities of non-zero type that have no field yet are listed
        Vector v = new Vector();
        for (int i = 0; i < removeCityBeans.length; i++) {
            if (removeCityBeans[i].getType() != 0 &&
                    FieldManager.getInstance().getFieldInCity(removeCityBeans[i].getId()) == null) {
                v.addElement(removeCityBeans[i]);
            }
        }
        // Row views and the beans a tap sends are only those of the cities that passed the filter.
        v.copyInto(removeCityBeans = new SimpleCityBean[v.size()]);
        // With 5 beans of which 2 are dropped, both arrays get length 3 and row i shows bean i.
        rows = new CityRowView[v.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new CityRowView((SimpleCityBean) v.elementAt(i));
            // Each row loads its own UI sized to the list width and gets this view as its download
            // listener.
            rows[i].init(args, listCom.getWidth(), this);
        }
    }

    @Override
    public void paintListContent(ListComponent listComponent, Graphics g, int index, boolean isSelected, int x, int y, int w, int h) {
        rows[index].paint(g, x, y, isSelected);
    }

    @Override
    protected void pointerDragged(int x, int y) {
        // The list is given raw screen points with a 0,0 origin before the base view handles the
        // same event.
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
    protected void pressOn(Object value) {
        // Only indexes below rows.length are passed on; the press reaches that row's own UI so
        // that a button under it gets focus until release.
        if (value instanceof Row) {
            Row row = (Row) value;
            if (row.getIndex() < rows.length) {
                rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
            }
        }
        super.pressOn(value);
    }

    @Override
    protected void release() {
        // Pairs with the registration in init, so replies stop reaching this view once it is
        // released.
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    @Override
    protected void releaseFrom(Object value) {
        if (value instanceof Row) {
            Row row = (Row) value;
            if (row.getIndex() < rows.length) {
                rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
            }
        }
        super.releaseFrom(value);
    }

    @Override
    protected void touchAction(Object value) {
        if (value instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) value;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                }
            }
        } else if (value instanceof Row) {
            Row row = (Row) value;
            if (row.getIndex() >= 0) {
                // The row index selects from the filtered beans; both messages are built now from
                // the field's fief name and the row's display name, so the dialog and the reply
                // handler can use them later.
                final SimpleCityBean bean = removeCityBeans[row.getIndex()];
                if (bean != null) {
                    removeTip = TextUtil.replace(removeConfirmFormat, "${fief}", FieldManager.getInstance().getField(fieldId).getFief().getFiefName());
                    removeTip = TextUtil.replace(removeTip, "${city}", rows[row.getIndex()].cityName);
                    removeSuccess = TextUtil.replace(removeSuccessFormat, "${fief}", FieldManager.getInstance().getField(fieldId).getFief().getFiefName());
                    removeSuccess = TextUtil.replace(removeSuccess, "${city}", rows[row.getIndex()].cityName);
                    // Confirming shows a loading view and sends the field id with the tapped
                    // city's id; the reply arrives in handler.
                    getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
                        public void confirmAction(ConfirmDialogView view) {
                            CityListView.this.getParent().addView(new LoadingView());
                            GameMIDlet.getGameNet().getFactory().fief_advMoveFief(fieldId, bean.getId());
                        }

                        @Override
                        public String getTip() {
                            return removeTip;
                        }
                    }));
                }
            }
        }
    }

    /**
     * Created together with the instance, but it only gets events between init and release; the
     * move-cities callback does nothing here.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onFiefGetAdvMoveCitysRes(MoveCitysResponse res) {
        }

        public void onFiefAdvMoveFiefRes(CommonResponse res) {
            // Removes the parent's current view first. On get_ok() == 1 it opens the field view
            // for FieldManager's last id with the success message, and otherwise it shows the
            // server's error text.
            CityListView.this.getParent().removeView(CityListView.this.getParent().getCurrentView());
            if (res.get_ok() == 1) {
                CityListView.this.getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
                CityListView.this.getParent().addView(new InfoDialogView(removeSuccess));
            } else {
                CityListView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };

}
