/*
 * Logs in through the plugin from PluginFactory, then hands the plugin's session id to the login
 * server. A touch on LABEL_BUTTON_LOGIN shows a LoadingView, arms a 2000 ms timer and calls the
 * plugin's login. The plugin callbacks and the timer change no views themselves; they store a
 * Runnable in the inherited task field, which the base update() runs once on its next tick. On
 * success the id goes into sId and the login server is connected. After the base class's version
 * check, connectAndVersionSuccess sends plat_login. The platEventHandler, added in init and
 * removed in release, turns the plat login reply into an update prompt, automatic entry to a game
 * server, or the server list.
 */
package com.lorlevo.login.view;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.plat.SignInResponse;
import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.plugin.Plugin;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

public class LoginPluginView extends LoginServerView implements TextModel {

    /**
     * Response code from the plugin's successful login, set in the success task and sent in
     * plat_login by connectAndVersionSuccess.
     */
    private String sId;
    private final String LABEL_TEXT_VERSION = "版本号";
    private final String LABEL_BUTTON_LOGIN = "登陆";

    public LoginPluginView() {
        super("login_plugin.bin");
    }

    /**
     * Both outcomes only assign task, so the view changes run later inside update(), not inside
     * the plugin's callback. An assignment replaces any task not yet run.
     */
    private void login() {
        PluginFactory.getPlugin().login(new PluginCallBack() {

            public void fail(final String message) {
                task = new Runnable() {

                    public void run() {
                        // The loading view from touchAction may already be gone if the timer's
                        // task removed it, so it is removed only while still current.
                        if (getParent().getCurrentView() instanceof LoadingView) {
                            getParent().removeView(getParent().getCurrentView());
                        }
                        getParent().addView(new InfoDialogView(message));
                    }
                };
            }

            public void success(final String responseCode) {
                task = new Runnable() {

                    public void run() {
                        sId = responseCode;
                        Plugin plugin = PluginFactory.getPlugin();
                        // When the plugin names a server, its "host:port" string overrides the ip
                        // and port read from ip.txt. For example, "host:7000" gives ip "host" and
                        // port 7000, while a non-numeric port makes parseInt throw.
                        if (plugin.isSpecifyServer()) {
                            System.out.println("到指定的服务器，"
                                    + plugin.getServerIp());
                            String[] ss = TextUtil.split(
                                    plugin.getServerIp(), ":");
                            ip = ss[0];
                            port = Integer.parseInt(ss[1]);
                        }
                        // connectLoginServer sets the login-server flag, so connectionSuccess
                        // answers with plat_version, and the base handler for its reply leads to
                        // connectAndVersionSuccess.
                        connectLoginServer();
                    }
                };
            }
        });
    }

    /**
     * Runs from the base class once the version check passes or a recommended update is declined.
     * sId fills both of the first two arguments, and when isSupportNewOldAccount holds, the first
     * one gets the suffix, so "abc" becomes "abc#azOld".
     */
    protected void connectAndVersionSuccess() {
        String azOldAccount = "#azOld";
        if (PluginFactory.getPlugin().isSupportNewOldAccount()) {
            GameMIDlet.getLoginNet().getFactory().plat_login(sId + azOldAccount, sId, GameMIDlet.version, cpId, phoneType);
        } else {
            GameMIDlet.getLoginNet().getFactory().plat_login(sId, sId, GameMIDlet.version, cpId, phoneType);
        }
    }

    public String getText(TextComponent textComponent) {
        if (textComponent.getLabel().equals(LABEL_TEXT_VERSION)) {
            return "1.02.00";
        } else {
            return null;
        }
    }

    /**
     * 初始化
     */
    protected void init(UI ui, Hashtable args, int w, int h) {
        // super.init must run first, because it reads ip, port, cpId and phoneType, which login
        // and plat_login need, and it registers the base handlers.
        super.init(ui, args, w, h);
        // A second plat handler next to the base class's own; this one answers the plat login
        // reply.
        PlatHandlerManager.getInstance().addHandler(platEventHandler);
        // The UI must hold a TextComponent with the label LABEL_TEXT_VERSION, or the cast or
        // setModel fails. Its text then comes from getText.
        TextComponent textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_VERSION);
        textComponent.setModel(this);
    }

    /**
     * 释放资源
     */
    protected void release() {
        // Removed before super.release so that neither plat handler outlives the view.
        PlatHandlerManager.getInstance().removeHandler(platEventHandler);
        super.release();
    }

    /**
     * 触屏处理
     */
    protected void touchAction(Object o) {
        if (o instanceof Component) {
            Component sender = (Component) o;
            if (LABEL_BUTTON_LOGIN.equals(sender.getLabel())) {
                // The timer takes this loading view off after 2000 ms if it is still on top, so a
                // login that never answers does not leave it up. The removal is handed to
                // update() as the next task, after any task still pending.
                final LoadingView loadingView = new LoadingView();
                getParent().addView(loadingView);
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    public void run() {
                        // Cancelling inside the one-shot run stops the timer's thread once the
                        // wrapper task has been queued.
                        timer.cancel();
                        final Runnable pending = task;
                        task = new Runnable() {

                            public void run() {
                                if (pending != null) {
                                    pending.run();
                                }
                                // The identity test leaves any other LoadingView alone, such as
                                // the one added before connecting to a game server.
                                if (getParent().getCurrentView() == loadingView) {
                                    getParent().removeView(loadingView);
                                }
                            }
                        };
                    }
                }, 2000);
                login();
            }
        }
    }

    /**
     * Handles the reply to plat_login sent from connectAndVersionSuccess.
     */
    private PlatEventHandler platEventHandler = new PlatEventHandler() {

        public void onPlatLoginRes(final SignInResponse res) {
            boolean isAssignServer = false;
            ServerBean serverBean = null;
            // A required update shows a confirm dialog and returns. Confirming opens
            // res.getNewApkUrl through the plugin and calls finishACT, and either answer clears a
            // LoadingView on top.
            if (res.getUpdateVersion()) {
                getParent().addView(
                        new ConfirmDialogView(
                        new ConfirmDialogModel() {

                            public String getTip() {
                                return "发现新版本，需更新后才能继续游戏！是否立即更新？";
                            }

                            public void confirmAction(ConfirmDialogView view) {
                                PluginFactory.getPlugin().startUrl(
                                        res.getNewApkUrl());
                                PluginFactory.getPlugin().finishACT();
                                if (getParent().getCurrentView() instanceof LoadingView) {
                                    getParent().removeView(
                                            getParent().getCurrentView());
                                }
                            }

                            public void cancel(ConfirmDialogView view) {
                                if (getParent().getCurrentView() instanceof LoadingView) {
                                    getParent().removeView(
                                            getParent().getCurrentView());
                                }
                            }
                        }));
                return;
            }
            // The loading view for the plat login is cleared before the code decides where to go
            // next.
            if (getParent().getCurrentView() instanceof LoadingView) {
                getParent().removeView(getParent().getCurrentView());
            }
            // A get_ok of 1 is success. saveSystem runs before any server is chosen.
            if (res.get_ok() == 1) {
                RmsUtil.saveSystem();
                // Automatic entry is tried only when no last server is recorded. It uses the first
                // listed server, or the second where the first can't be entered.
                if ((res.getLastServer() == null) && (res.getServers() != null) && (res.getServers().length >= 1) && ((res.getServers().length == 1) || canEnter(res.getServers()[0]))) {
                    //没有最后一次登陆信息，从服务器返回码中取
                    serverBean = res.getServers()[0];
                    // A lone server that is null or has status 1 or 2 skips automatic entry and shows the
                    // server list instead.
                    if ((serverBean == null) || (serverBean.getStatus() == 2) || (serverBean.getStatus() == 1)) {
                        isAssignServer = false;
                    } else {
                        isAssignServer = true;
                        setFastLoginData(res);
                        setFastLoginData(serverBean);
                    }
                } else if ((res.getLastServer() == null) && (res.getServers() != null) && (res.getServers().length >= 2)) {
                    //没有最后一次登陆信息，从服务器返回码中取
                    serverBean = res.getServers()[1];
                    // The second server gets the same null and status test as the first. For
                    // example, with no last server and servers [status 1, status 0], the first
                    // branch fails canEnter, so this branch picks the second server and enters it
                    // automatically.
                    if ((serverBean == null) || (serverBean.getStatus() == 2) || (serverBean.getStatus() == 1)) {
                        isAssignServer = false;
                    } else {
                        isAssignServer = true;
                        setFastLoginData(res);
                        setFastLoginData(serverBean);
                    }
                }

                // serverBean is non-null here, because isAssignServer becomes true only after its
                // null check.
                if (isAssignServer) {
                    String serverIp = serverBean.getIp();
                    int port = serverBean.getPort();
                    Plugin plugin = PluginFactory.getPlugin();
                    // A plugin-specified server replaces only the host, and the port stays the
                    // chosen ServerBean's.
                    if (plugin.isSpecifyServer()) {
                        serverIp = TextUtil.split(plugin.getServerIp(), ":")[0];
                        System.out.println("到指定的服务器，" + serverIp + ":" + port);
                    }
                    // This LoadingView covers the game connection. connectGameServer sets the game
                    // flag, so connectionSuccess sends user_version and the base gameHandler
                    // continues with the data stored by setFastLoginData.
                    getParent().addView(new LoadingView());
                    connectGameServer(serverIp, port);
                } else {
                    // Removes whatever view is current, shows ServerListView with the reply's data
                    // and closes the login connection.
                    getParent().removeView(getParent().getCurrentView());
                    getParent().addView(new ServerListView(res.getServers(), res.getLastServer(), res.getAccount(), res.getNickname(), res.getPassToken(), res.getTest()));
                    GameMIDlet.getLoginNet().close();
                }
                // Runs after both branches of a successful reply, passing the account and nickname
                // to the plugin.
                PluginFactory.getPlugin().setGameSDKDate(res.getAccount(), res.getNickname());
            } else {
                System.out.println("登陆服务器失败，" + res.get_errorMsg());
                // On failure only the server's error message is shown, and this view stays
                // underneath.
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
}
