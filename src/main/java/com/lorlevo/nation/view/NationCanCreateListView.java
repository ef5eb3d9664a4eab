/*
 * Lists the cities where the player may found a nation and handles the create request. The view
 * acts as the list's model. It builds one CreateNationCityRow per city and passes row height,
 * painting and press/release to it. Rows call back createNation, which asks for confirmation and
 * then sends the request. The reply arrives through the handler registered in init and removed in
 * release.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.CreateNationResponse;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NationCanCreateListView extends DefaultView implements ListModel, NationCityRowModel {

    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_LIST = "列表";

    private ListComponent listCom;
    /**
     * CreateNationCityRow objects in the same order as cityBeans; list indexes refer to this
     * vector.
     */
    private Vector rows = new Vector();
    private SimpleCityBean[] cityBeans;

    /**
     * Removes the top view first. On success, if this list is then on top it is removed too, so
     * the success dialog appears over whatever was beneath it.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onNationCreateRes(CreateNationResponse response) {
            getParent().removeView(getParent().getCurrentView());
            if (response.get_ok() == 1) {
                if (getParent().getCurrentView() instanceof NationCanCreateListView) {
                    getParent().removeView(getParent().getCurrentView());
                }
                getParent().addView(new InfoDialogView(nationCreateSuccess));
            } else {
                getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }
    };
    private String nationCreateSuccess;
    private String nationCreateConfirm;

    public NationCanCreateListView(SimpleCityBean[] cityBeans) {
        super("nation_create_list.bin");
        this.cityBeans = cityBeans;
    }

    /**
     * Rebuilds rows from scratch and needs listCom, since each row is sized to the list width. A
     * null array leaves the list empty and skips the reset.
     */
    private void setCityList() {
        this.rows.removeAllElements();
        if (this.cityBeans != null) {

            for (int i = 0; i < this.cityBeans.length; i++) {
                CreateNationCityRow row = new CreateNationCityRow(this.cityBeans[i], this);
                // This view is passed as the download listener for the row icon images.
                row.init(getImages(), this.listCom.getWidth(), this);
                this.rows.addElement(row);
            }

            // Resets the list after the rows exist, so it picks up the new row count.
            this.listCom.reset();
        }
    }

    public void createNation(final SimpleCityBean bean) {
        // The request is sent only from confirmAction, after the player accepts the dialog.
        this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
            public void confirmAction(ConfirmDialogView confirm) {
                NationCanCreateListView.this.getParent().addView(new LoadingView());
                // The city id tells the server where the nation is created; the reply is handled
                // by handler.
                GameMIDlet.getGameNet().getFactory().nation_create(bean.getId());
            }

            public String getTip() {
                String name = NationInfo.getInstance().getName(bean.getNationId());
                // Fills the ${nation} placeholder of the confirm text with the city's nation name.
                return TextUtil.replace(nationCreateConfirm, "${nation}", name);
            }
        }));
    }

    public int getRowHeight(ListComponent listcomponent, int row) {
        // Indexes past the built rows report a height of 0.
        return row < this.rows.size() ? ((CreateNationCityRow) this.rows.elementAt(row)).getHeight() : 0;
    }

    public int getRowNum(ListComponent listcomponent) {
        return this.rows.size();
    }

    protected void init(UI ui, Hashtable images, int w, int h) {
        try {
            EventHandlerManager.getInstance().addHandler(this.handler);
            ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
            this.listCom = (ListComponent) ui.getComponent(LABEL_LIST);
            this.setCityList();
            // Texts load after the rows are built. A read failure leaves them null and only prints
            // the error.
            Properties nationCreatePro = Properties.create(
                    GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
            this.nationCreateSuccess = nationCreatePro.getProperties("nation_create.申请建国成功");
            this.nationCreateConfirm = nationCreatePro.getProperties("nation_create.申请建国确认");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void paintListContent(ListComponent list, Graphics g, int index, boolean focus, int x, int y, int w, int h) {
        if (index < this.rows.size()) {
            ((CreateNationCityRow) this.rows.elementAt(index)).paint(g, x, y, focus);
        }
    }

    protected void pointerDragged(int x, int y) {
        // Gestures go to the list with a 0,0 origin, then to the default handling.
        this.listCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        this.listCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        this.listCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);

    }

    protected void pressOn(Object obj) {
        if (obj instanceof Row) {
            Row row = (Row) obj;
            // Forwards the press to the row under the pointer using the Row's coordinates, and
            // ignores indexes beyond the built rows.
            if (this.rows != null && row.getIndex() < this.rows.size()) {
                ((CreateNationCityRow) this.rows.elementAt(row.getIndex())).pointerPressed(row.getX(),
                        row.getY());
            }
        }
        super.pressOn(obj);
    }

    protected void release() {
        EventHandlerManager.getInstance().removeHandler(this.handler);
        super.release();
    }

    protected void releaseFrom(Object obj) {
        if (obj instanceof Row) {
            Row row = (Row) obj;
            // Release uses the same row lookup; the row then decides whether its create button was
            // clicked.
            if (this.rows != null && row.getIndex() < this.rows.size()) {
                ((CreateNationCityRow) this.rows.elementAt(row.getIndex())).pointerReleased(row.getX(),
                        row.getY());
            }
        }
        super.releaseFrom(obj);
    }

    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() == null)
                return;
            // Close removes this view; other buttons do nothing here.
            if (this.LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
                this.getParent().removeView(this);
            }
        }
    }
}
