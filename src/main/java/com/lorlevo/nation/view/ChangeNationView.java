/*
 * Shows the nation list from a change-nation response and lets the player pick a nation to switch
 * to. Selecting a grid cell opens a join prompt for that nation. The server's answer comes back
 * through the event handler registered in toInit and removed in release. On success the view stack
 * goes back to the map view or, failing that, the field view, and a success message is shown.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.ChangeNationResponse;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.login.view.JoinNationPromptView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class ChangeNationView extends com.lorlevo.login.view.NationListView {
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private ChangeNationResponse response;
    /**
     * Handles the change-nation reply. It first drops the top view, then either returns to a main
     * view and shows success, or shows the server's error text.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onNationChangeRes(ChangeNationResponse response) {
            getParent().removeView(getParent().getCurrentView());
            if (response.get_ok() == 1) {
                // View classes are resolved by name once and cached in the static fields. The map
                // view is preferred. If neither is in the parent, no back navigation happens, but
                // the success dialog is still added.
                View view = getParent().getView(mapViewClass != null ? mapViewClass : (mapViewClass = loadClass("com.lorlevo.map.view.MapView")));
                if (view != null) {
                    getParent().backToView(view);
                } else {
                    view = getParent().getView(fieldViewClass != null ? fieldViewClass : (fieldViewClass = loadClass("com.lorlevo.building.view.FieldView")));
                    if (view != null) {
                        getParent().backToView(view);
                    }
                }
                getParent().addView(new InfoDialogView(nationChangeSuccess));
            } else {
                getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }
    };
    private String nationChangeSuccess;

    static Class mapViewClass;
    static Class fieldViewClass;

    public ChangeNationView(ChangeNationResponse response) {
        super("change_nation_list.bin");
        this.response = response;
    }

    // Looks up a view class by name, failing like a missing class reference would
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected void release() {
        EventHandlerManager.getInstance().removeHandler(this.handler);
        super.release();
    }

    public void toInit(UI ui, Hashtable images, int w, int h) {
        EventHandlerManager.getInstance().addHandler(this.handler);
        try {
            Properties nationChangeSuccessPro = Properties.create(
                    GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
            this.nationChangeSuccess = nationChangeSuccessPro.getProperties("nation_change.换国成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The nation array comes from the response given to the constructor; setNationBeans then
        // fills the inherited list from it.
        this.nationBeans = this.response.getNationBeans();
        setNationBeans();
    }

    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            if (LABEL_BUTTON_CLOSE.equals(((ButtonComponent) obj).getLabel())) {
                this.getParent().removeView(this);
            }
        } else if (obj instanceof Grid) {
            Grid grid = (Grid) obj;
            // Maps the touched cell to a flat index into nationBeans. Indexes past the end of the
            // array are ignored, as is a null array.
            int index = getIndex(grid.getParent(), grid.getColumn(), grid.getRow(), grid.getPage());
            if (this.nationBeans != null && index < this.nationBeans.length) {
                getParent().addView(new JoinNationPromptView(this.response, this.nationBeans[index]));
            }
        }
        // The inherited handler still receives every touch, including close and grid touches.
        super.touchAction(obj);
    }

}
