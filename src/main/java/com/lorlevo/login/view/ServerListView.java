/*
 * Lists the game servers and logs the player into the one they pick, including a shortcut for the
 * most recently used server. Choosing a server checks its status, pushes a LoadingView and opens a
 * socket. The NetListener callbacks then take over: a successful connect sends a version request,
 * and the handler's version response either forces an update dialog or sends the login request.
 * The login response opens role creation or the player's field. The view also acts as the text
 * model for the server and status labels and as the list model for the rows built in init. init
 * registers both the listener and the handler, and release removes them, so the two must stay
 * paired.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.VersionResponse;
import com.common.valueObject.ServerBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.net.NetListener;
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
import com.plugin.Plugin;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 选择服务器
 */
public class ServerListView extends DefaultView implements TextModel, ListModel, NetListener {
    /**
     * These strings must match component labels in server_list.bin; getText and touchAction
     * dispatch on them.
     */
    private final String LABEL_BUTTON_SHORTCUT = "最近登录";
    private final String LABEL_TEXT_SERVER = "服务器";
    private final String LABEL_TEXT_STATUS = "状态";

    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_LIST = "列表";

    /**
     * May be null, in which case the shortcut button does nothing and the header shows
     * noLoginMark.
     */
    private ServerBean lastServerBean;
    private ServerBean[] serverBeans;
    private String nickName;
    private String account;
    private String passToken;
    private boolean testAccount;

    /**
     * serverName and serverStatus back the two header text components through getText and are set
     * once in init.
     */
    private String serverName;

    private String serverStatus;

    private String noLoginMark;

    private ListComponent listCom;

    /**
     * Holds one row view per entry of serverBeans, at the same index; it stays null when
     * serverBeans is null, so the list reports zero rows.
     */
    private ServerRowView[] rows;

    private Properties properties;

    private String vandicateTip;

    private String fullTip;

    private String brokenTip;

    private String failTip;

    /**
     * versionTime and loginTime record System.currentTimeMillis() at the moment the version and
     * login requests are sent.
     */
    private long versionTime;

    private long loginTime;

    /**
     * Set by selectServer before connecting; the handler reads its id and name, so responses rely
     * on a server having been selected first.
     */
    private ServerBean selectServerBean;

    /**
     * Registered with EventHandlerManager in init and removed in release; it receives the
     * responses to the requests this view sends.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onUserVersionRes(VersionResponse response) {
            response.getServerVersion();
            response.getStrongUpdate();
            response.getUpdateAdvice();

            // Any get_ok other than 1 leaves the view stack unchanged.
            if (response.get_ok() == 1) {

                // A forced update replaces the current view with a dialog naming the server
                // version; otherwise login is sent with the phoneType read in init.
                if (response.getStrongUpdate()) {
                    getParent().removeView(getParent().getCurrentView());
                    StringBuffer sBuffer = new StringBuffer();
                    sBuffer.append("请更新版本到").append(response.getServerVersion());
                    getParent().addView(new InfoDialogView(sBuffer.toString()));
                } else {
                    GameMIDlet.getGameNet().getFactory().user_newLogin(account, nickName, passToken, phoneType, selectServerBean.getId());
                    loginTime = System.currentTimeMillis();
                }
            }
        }

        public void onUserNewLoginRes(LoginInfoResponse response) {
            // The current top view is removed for every result, before get_ok is checked.
            getParent().removeView(getParent().getCurrentView());
            if (response.get_ok() == 1) {
                // 登录成功。
                getParent().removeView(getParent().getCurrentView());
                // A new account goes to role creation with the chosen server's name and id;
                // otherwise the player enters their field.
                if (response.getNeedCreatePlayer() == true) {
                    getParent().addView(new CreateRoleView(selectServerBean.getName(), selectServerBean.getId()));
                } else {
                    // 进入领地
                    if (PluginFactory.getPlugin().isInitJodoPay()) {
                        // The payment plugin is initialised only when isInitJodoPay is true, and
                        // the server id is passed in two argument positions.
                        PluginFactory.getPlugin().init(false, response.getAccountName(), response.getServerId(), response.getServerId(),
                                response.getPlayerInfo().getPlayerName(), response.getPlayerInfo().getLevel());
                    }

                    MainView.CHARGE_FLICKER = true;

                    // The response's last viewed fief id picks the field from FieldManager, the
                    // welcome uses the server name, and background track 1 starts.
                    int fiefId = response.getLastviewFiefId();
                    FieldView fieldView = new FieldView(FieldManager.getInstance().getField(fiefId));
                    getParent().addView(fieldView);
                    fieldView.welcome(selectServerBean.getName());
                    MediaManager.getInstance().playBGMusic(1);
                }
            } else {
                // On failure, the server's own error message is shown.
                getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }

        }
    };

    /**
     * Parsed in init from the phoneType entry of ip.txt; it stays 0 if an IOException is thrown
     * before that point.
     */
    private int phoneType;

    public ServerListView(ServerBean[] serverBeans, ServerBean lastServerBean, String account, String nickName, String passToken, boolean testAccount) {
        super("server_list.bin");
        this.serverBeans = serverBeans;
        this.lastServerBean = lastServerBean;
        this.account = account;
        this.nickName = nickName;
        this.passToken = passToken;
        this.testAccount = testAccount;
    }

    /**
     * Status 1 (maintenance) and status 2 (full) block ordinary accounts. For example, status 2
     * with testAccount false shows fullTip and returns without connecting, while the same status
     * with testAccount true connects.
     */
    private void selectServer(ServerBean serverBean) {
        this.selectServerBean = serverBean;
        // 状态2为爆满，状态1为维护；测试账号不受限制
        if (selectServerBean.getStatus() == 2 || selectServerBean.getStatus() == 1) {
            if (testAccount == false) {
                if (selectServerBean.getStatus() == 2) {
                    getParent().addView(new InfoDialogView(fullTip));
                } else if (selectServerBean.getStatus() == 1) {
                    getParent().addView(new InfoDialogView(vandicateTip));
                }
                return;
            }
        }

        String ip = selectServerBean.getIp();
        int port = selectServerBean.getPort();

        Plugin plugin = PluginFactory.getPlugin();

        // Only the host part of the plugin's "host:port" string replaces ip; the port still comes
        // from the server bean.
        if (plugin.isSpecifyServer()) {
            String[] arrIp = TextUtil.split(plugin.getServerIp(), ":");
            ip = arrIp[0];
            System.out.println("到指定的服务器，" + ip + ":" + port);
        }

        // The LoadingView is pushed before connecting so that connectionFail can pop it.
        getParent().addView(new LoadingView());

        GameMIDlet.getGameNet().connect(ip, port);
    }

    /**
     * Shows the dialog on top without removing any view.
     */
    public void connectionBroken() {
        getParent().addView(new InfoDialogView(brokenTip));
    }

    public void connectionFail() {
        // The top view is popped only when it is the LoadingView, so a failure never removes some
        // other view.
        if (getParent().getCurrentView() instanceof LoadingView) {
            getParent().removeView(getParent().getCurrentView());
        }
        getParent().addView(new InfoDialogView(failTip));
    }

    public void connectionSuccess() {

        // The version check is the first request on a new connection; its reply arrives in
        // handler.onUserVersionRes.
        GameMIDlet.getGameNet().getFactory().user_version(GameMIDlet.version);
        versionTime = System.currentTimeMillis();

    }

    /**
     * The index is not bounds-checked and is expected to be below getRowNum.
     */
    public int getRowHeight(ListComponent component, int index) {
        return rows != null ? rows[index].getHeight() : 0;
    }

    public int getRowNum(ListComponent component) {
        return rows != null ? rows.length : 0;
    }

    public String getText(TextComponent component) {
        // Any label other than the server or status label gets an empty string.
        return component.getLabel().equals(LABEL_TEXT_SERVER) ? serverName : component.getLabel().equals(LABEL_TEXT_STATUS) ? serverStatus : "";
    }

    protected void init(UI ui, Hashtable imageCache, int bgIndex, int type) {
        // The listener and handler are registered before the UI is bound; release removes both.
        GameMIDlet.getGameNet().addListener(this);

        EventHandlerManager.getInstance().addHandler(handler);
        // If an IOException is thrown, the strings not yet loaded stay null, but UI binding below
        // still runs.
        try {
            properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_login.properties", "utf-8");
            noLoginMark = properties.getProperties("最近无登陆信息提示");
            vandicateTip = properties.getProperties("维护提示");
            fullTip = properties.getProperties("爆满提示");
            brokenTip = properties.getProperties("连接错误");
            failTip = properties.getProperties("连接失败");

            if (lastServerBean != null) {
                serverName = lastServerBean.getName();
                // The status text key is built from the status number, so status 2 looks up
                // "服务器状态.2".
                serverStatus = properties.getProperties("服务器状态." + lastServerBean.getStatus());
            } else {
                serverName = noLoginMark;
                serverStatus = "";
            }

            // phoneType comes from a separate script-path file rather than the language
            // properties.
            Properties p = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "UTF-8");
            String phoneTypeStr = p.getProperties("phoneType");
            phoneType = Integer.parseInt(phoneTypeStr);

        } catch (IOException e) {
            e.printStackTrace();
        }

        ((TextComponent) ui.getComponent(LABEL_TEXT_SERVER)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(this);
        ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);

        // Kept so that pointer events can be forwarded to the list.
        listCom = ((ListComponent) ui.getComponent(LABEL_LIST));

        if (serverBeans != null) {
            rows = new ServerRowView[serverBeans.length];

            for (int i = 0; i < rows.length; i++) {
                rows[i] = new ServerRowView(serverBeans[i]);
                // Each row gets the list width and the shared properties for its status text.
                rows[i].init(getImages(), listCom.getWidth(), properties);
            }
        }

        // The background effect is set up here and advanced in update().
        BgEffectUtil.getInstance().init(ui, bgIndex);

    }

    public void paintListContent(ListComponent component, Graphics graphics, int index, boolean isFocused, int x, int y, int width, int height) {
        if (rows != null) {
            rows[index].paint(graphics, x, y, isFocused);
        }
    }

    protected void pointerDragged(int px, int py) {
        // Pointer events go to the list with a zero offset before the default view handling.
        listCom.pointerDragged(0, 0, px, py);

        super.pointerDragged(px, py);
    }

    protected void pointerPressed(int px, int py) {

        listCom.pointerPressed(0, 0, px, py);

        super.pointerPressed(px, py);
    }

    protected void pointerReleased(int px, int py) {

        listCom.pointerReleased(0, 0, px, py);

        super.pointerReleased(px, py);
    }

    public void release() {
        // Besides unregistering, this clears the shared Load instance.
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
        GameMIDlet.getGameNet().removeListener(this);
        Load.getInstance().clear();
    }

    protected void touchAction(Object object) {
        if (object instanceof ButtonComponent) {
            ButtonComponent buttonComponent = (ButtonComponent) object;

            if (buttonComponent.getLabel() != null) {
                // Close swaps this view for a fresh login view from LoginViewFactory.
                if (buttonComponent.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                    getParent().addView(LoginViewFactory.createLoginView());
                } else if (buttonComponent.getLabel().equals(LABEL_BUTTON_SHORTCUT)) {
                    // With no last server, the shortcut does nothing.
                    if (lastServerBean != null) {
                        selectServer(lastServerBean);
                    }
                }
            }
        } else if (object instanceof Row) {
            Row row = (Row) object;
            int index = row.getIndex();

            // The check guards rows; serverBeans has the same length because rows was built from
            // it.
            if (rows != null && index < rows.length) {

                ServerBean serverBean = serverBeans[index];

                selectServer(serverBean);
            }
        }

    }

    protected void update() {
        // The background effect advances each frame before the default update.
        BgEffectUtil.getInstance().update();

        super.update();
    }
}
