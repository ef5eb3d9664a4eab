/*
 * Base for login screens: init reads connection settings and message templates, and the view
 * connects first to a login server and then to a game server, reacting to network events.
 * Subclasses supply connectAndVersionSuccess, which runs after the login server's version check.
 * Two flags record which connect method ran last, so connectionSuccess sends the matching version
 * request. The game server's version reply sends user_newLogin with data stored by
 * setFastLoginData, and its reply opens CreateRoleView or FieldView. Work from other threads goes
 * through the task field and runs once in update(). Listeners and handlers added in init are
 * removed in release.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.VersionResponse;
import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.net.NetListener;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * 服务器通用数据
 */
abstract public class LoginServerView extends DefaultView implements NetListener {

    protected final int FORCE_UPDATE = 0;//强制更新
    protected final int RECOMMAND_UPDATE = 1;//建议更新
    protected final int NO_UPDATE = -1;//不需要更新

    /**
     * Login server address, read from ip.txt in init; a subclass may override it before
     * connectLoginServer.
     */
    protected String ip;
    protected int port;
    protected int cpId;
    protected int phoneType;
    protected int checkResult = NO_UPDATE;
    /**
     * Work queued for update(), which runs it once and clears it. Each assignment replaces any
     * earlier task not yet run.
     */
    protected Runnable task;
    protected String updateTip;

    /**
     * Both start false, and each connect method sets one true and the other false.
     */
    private boolean isConnectLoginServer = false;//连接登录服务器
    private boolean isConnectGameServer = false;//连接游戏服务器
    /**
     * Messages read from ui_login.properties in init; they stay null if the read fails.
     * strongFormat and adviceFormat are templates with ${client} and ${server}.
     */
    private String brokenTip;
    private String failTip;
    private String strongFormat;
    private String adviceFormat;

    public LoginServerView(String resurceName) {
        super(resurceName);
    }

    /**
     * 连接并登陆（快速登陆或账户登陆）成功
     */
    protected abstract void connectAndVersionSuccess();

    /**
     * 连接登录服务器
     */
    protected void connectLoginServer() {
        isConnectLoginServer = true;
        isConnectGameServer = false;
        GameMIDlet.getLoginNet().connect(ip, port);
    }

    /**
     * 连接游戏服务器
     */
    protected void connectGameServer(String ip, int port) {
        isConnectLoginServer = false;
        isConnectGameServer = true;
        GameMIDlet.getGameNet().connect(ip, port);
    }

    /**
     * 连接中断
     */
    public void connectionBroken() {
        // Any LoadingView on top is dropped before brokenTip is shown, so the dialog replaces the
        // loading screen.
        if (getParent().getCurrentView() instanceof LoadingView) {
            getParent().removeView(getParent().getCurrentView());
        }
        getParent().addView(new InfoDialogView(brokenTip));
    }

    /**
     * 连接失败
     */
    public void connectionFail() {
        if (getParent().getCurrentView() instanceof LoadingView) {
            getParent().removeView(getParent().getCurrentView());
        }
        getParent().addView(new InfoDialogView(failTip));
    }

    /**
     * 连接成功
     */
    public void connectionSuccess() {
        System.out.println("服务器连接成功");
        // Both checks run on their own, but the connect methods leave at most one flag set.
        if (isConnectLoginServer) {
            GameMIDlet.getLoginNet().getFactory().plat_version(GameMIDlet.version, cpId);
        }
        if (isConnectGameServer) {
            GameMIDlet.getGameNet().getFactory().user_version(GameMIDlet.version);
        }
    }

    /**
     * A listed server is entered straight away unless it is missing or its status is 1 or 2.
     */
    protected static boolean canEnter(ServerBean server) {
        return server != null && server.getStatus() != 2 && server.getStatus() != 1;
    }

    /**
     * Fills the template for the update kind. For example, the template "${client} -> ${server}"
     * with server version "1.03.00" gives "1.02.00 -> 1.03.00".
     */
    protected String getUpdateTip(String serverVersion, boolean mustUpdate) {
        String tmp = mustUpdate ? strongFormat : adviceFormat;
        tmp = TextUtil.replace(tmp, "${client}", "1.02.00");
        tmp = TextUtil.replace(tmp, "${server}", serverVersion);
        return tmp;
    }

    /**
     * 初始化
     */
    protected void init(UI ui, Hashtable args, int w, int h) {
        // Registers on both nets, so connection callbacks from either one reach this view, and the
        // flags tell them apart.
        GameMIDlet.getLoginNet().addListener(this);
        PlatHandlerManager.getInstance().addHandler(platHandler);
        GameMIDlet.getGameNet().addListener(this);
        EventHandlerManager.getInstance().addHandler(gameHandler);

        // An IOException only prints a trace, leaving the tips null and ip, port, cpId and
        // phoneType as they were. A non-numeric value makes parseInt throw, and that is not caught
        // here.
        try {
            Properties ip = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
            Properties login = Properties.create(GameMIDlet.getLanguagePath() + "ui_login.properties", "utf-8");
            brokenTip = login.getProperties("连接错误");
            failTip = login.getProperties("连接失败");
            strongFormat = login.getProperties("强制更新");
            adviceFormat = login.getProperties("建议更新");
            updateTip = login.getProperties("更新提示");
            // this.ip is needed because the local Properties named ip hides the field.
            this.ip = ip.getProperties("ip");
            this.port = Integer.parseInt(ip.getProperties("port"));
            this.cpId = Integer.parseInt(ip.getProperties("cp"));
            this.phoneType = Integer.parseInt(ip.getProperties("phoneType"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        BgEffectUtil.getInstance().init(ui, w);
        MediaManager.getInstance().playBGMusic(0);
    }

    protected void update() {
        BgEffectUtil.getInstance().update();
        // Runs the queued task on this tick before super.update, then clears it.
        if (task != null) {
            task.run();
            task = null;
        }
        super.update();
    }

    protected void release() {
        // Mirrors init: every listener and handler is removed before super.release.
        PlatHandlerManager.getInstance().removeHandler(platHandler);
        GameMIDlet.getLoginNet().removeListener(this);
        EventHandlerManager.getInstance().removeHandler(gameHandler);
        GameMIDlet.getGameNet().removeListener(this);
        super.release();
    }

    /**
     * 安卓认证成功后，快速登陆会自动登陆游戏服务器
     */
    private String firstAccount;
    private String firstPassToken;
    private String firstNickName;
    private ServerBean firstServerBean;

    /**
     * Keeps the account, nickname and pass token for user_newLogin. A null response leaves the
     * earlier values.
     */
    protected void setFastLoginData(SignInResponse res) {
        if (res == null) {
            return;
        }
        firstAccount = res.getAccount();
        firstNickName = res.getNickname();
        firstPassToken = res.getPassToken();
    }

    protected void setFastLoginData(ServerBean serverBean) {
        firstServerBean = serverBean;
    }

    private PlatEventHandler platHandler = new PlatEventHandler() {

        public void onPlatVersionRes(final VersionResponse res) {
            // Either update kind removes a LoadingView and shows a confirm dialog with the filled
            // template. With neither kind, connectAndVersionSuccess goes on at once.
            if (res.getStrongUpdate() || res.getUpdateAdvice()) {
                if (getParent().getCurrentView() instanceof LoadingView) {
                    getParent().removeView(getParent().getCurrentView());
                }
                final String tip = getUpdateTip(res.getServerVersion(), res.getStrongUpdate());
                getParent().addView(
                        new ConfirmDialogView(
                        new ConfirmDialogModel() {

                            public String getTip() {
                                return tip;
                            }

                            // For both kinds, confirming opens the download URL and then ends the
                            // MIDlet. A URL that can't be handled only prints a trace before the
                            // exit.
                            public void confirmAction(ConfirmDialogView view) {
                                try {
                                    GameMIDlet.instance.platformRequest(res.getDownloadUrl());
                                } catch (ConnectionNotFoundException e) {
                                    e.printStackTrace();
                                }
                                GameMIDlet.instance.notifyDestroyed();
                            }

                            public void cancel(ConfirmDialogView view) {
                                // Declining a forced update does nothing more, so login stops
                                // there. Declining a recommended update shows a LoadingView and
                                // continues.
                                if (!res.getStrongUpdate()) {
                                    getParent().addView(new LoadingView());
                                    connectAndVersionSuccess();
                                }
                            }
                        }));
            } else {
                connectAndVersionSuccess();
            }
        }
    };

    private ClientEventHandler gameHandler = new ClientEventHandler() {

        // Reply to user_version, which connectionSuccess sends on the game server.
        public void onUserVersionRes(VersionResponse res) {
            String serverVersion = res.getServerVersion();
            boolean isUpdateForce = res.getStrongUpdate();
            boolean isUpdateSuggest = res.getUpdateAdvice();
            // A forced update removes the current view and shows the version message. Otherwise
            // login continues only if setFastLoginData stored a server. A get_ok other than 1 does
            // nothing here.
            if (res.get_ok() == 1) {
                if (isUpdateForce) {
                    getParent().removeView(getParent().getCurrentView());
                    getParent().addView(
                            new InfoDialogView("请更新版本到" + serverVersion));
                } else if (firstServerBean != null) {
                    GameMIDlet.getGameNet().getFactory().user_newLogin(firstAccount, firstNickName, firstPassToken, phoneType, firstServerBean.getId());
                }
            }
        }

        public void onUserNewLoginRes(final LoginInfoResponse res) {
            if (getParent().getCurrentView() instanceof LoadingView) {
                getParent().removeView(getParent().getCurrentView());
            }
            if (res.get_ok() == 1) {
                // The first removal takes off a LoadingView, and this one removes the view that is
                // now current before the next screen goes on.
                getParent().removeView(getParent().getCurrentView());
                if (res.getNeedCreatePlayer()) {
                    // A new player must create a role; without a stored server, no view is added.
                    if (firstServerBean != null) {
                        getParent().addView(new CreateRoleView(firstServerBean.getName(), firstServerBean.getId()));
                    }
                } else {
                    // The plugin's payment init runs only for existing players, with the server id
                    // given for two arguments.
                    if (PluginFactory.getPlugin().isInitJodoPay()) {
                        PluginFactory.getPlugin().init(false, res.getAccountName(), res.getServerId(), res.getServerId(), res.getPlayerInfo().getPlayerName(), res.getPlayerInfo().getLevel());
                    }
                    MainView.CHARGE_FLICKER = true;
                    int lastviewFiefId = res.getLastviewFiefId();
                    // The field view opens on the last viewed fief from the reply, and the welcome
                    // names the stored server.
                    FieldView fieldView = new FieldView(FieldManager.getInstance().getField(lastviewFiefId));
                    getParent().addView(fieldView);
                    if (firstServerBean != null) {
                        fieldView.welcome(firstServerBean.getName());
                    }
                    // Switches from track 0, started in init, to track 1.
                    MediaManager.getInstance().playBGMusic(1);
                }
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
}
