/*
 * Keeps one shared mail manager that asks the server for a page of mail for a chosen tab and shows
 * the reply in a mail view. open records the view manager, the view to replace and the tab index,
 * then shows a loading view and sends a page request. The anonymous handler registered in the
 * constructor later reads that same index field to pick which list to refill and which view to
 * build, and resets it to -1 on success. The new-mail tab skips the server and opens the compose
 * view directly. The handler also keeps the unread-mail count from count-update events.
 */
package com.lorlevo.mail.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.mail.MailPageResponse;
import com.common.events.MailCountUpdate;
import com.common.valueObject.MailBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.view.CreateMailView;
import com.lorlevo.mail.view.MailView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.CalendarHelper;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Vector;

public class MailManager{

    /**
     * Tab indexes used by open and by the page-response handler; MAIL_NEW_MAIL opens the compose
     * view instead of a list.
     */
    public static final int MAIL_MAIN_TAB = 0;
    
    public static final int MAIL_BATTLE = 1;
    
    public static final int MAIL_PLAYER = 2;
    
    public static final int MAIL_SYSTEM = 3;
    
    public static final int MAIL_NEW_MAIL = 4;
        
    private static MailManager instance;
    
    private Properties properties;
    
    private String[] tabNames;
    
    /**
     * Page number sent with every request from open; nothing here changes it, so each tab opens at
     * page 1.
     */
    private int initPage = 1;
    
    /**
     * Capacities are only initial sizes; each list is cleared and refilled with exactly the mails
     * of one reply.
     */
    private Vector allMail = new Vector(ALL_MAIL_MAX);
    
    private Vector battleMail = new Vector(MAIL_COUNT_MAX);
    
    private Vector playerMail = new Vector(MAIL_COUNT_MAX);
    
    private Vector gmMail = new Vector(MAIL_COUNT_MAX);
    
    private Vector systemMail = new Vector(MAIL_COUNT_MAX);
    
    
    /**
     * 新邮件数
     */
    private int unreadCount;
    
    /**
     * Field initialisers run before this body, so handler is already built when it is registered.
     */
    private MailManager() {
        EventHandlerManager.getInstance().addHandler(handler);
        
        try {
            properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_mail.properties", "utf-8");
            // Tab names come from one comma-separated property; if the file fails to load, both
            // properties and tabNames stay null.
            tabNames = TextUtil.split(properties.getProperties("ui_mail.标签"), ",");
        }catch (IOException exception) {
            exception.printStackTrace();
        }
    }
    
    public static MailManager getInstance() {
        if (instance == null) {
            instance = new MailManager();
        }
        
        return instance;
    }
    
    /**
     * Unlike getInstance, this always builds a new instance, which reloads the properties,
     * registers its own handler and starts with empty lists, a zero unread count and index -1.
     */
    public static void init() {
        instance = new MailManager();
    }
    
    public String getSendTime(MailBean mail) {
        CalendarHelper cal = CalendarHelper.getInstance();
        return cal.format(mail.getServerTime());
    }
    
    public final static int ALL_MAIL_MAX = 120;//所有邮件最大邮件数
    
    public final static int MAIL_COUNT_MAX = 30;//分类邮件最大邮件数
    
    private ViewManager manager;
    
    private View view;
    
    /**
     * Tab whose page reply is awaited, or -1 when none is pending; open writes it and the handler
     * clears it after a successful reply.
     */
    public int index = -1;
    
    private ClientEventHandler handler = new ClientEventHandler() {
        
        
        public void onMailCountUpdate(MailCountUpdate event) {
            if (event != null) {
                // A null event leaves the previous count in place.
                unreadCount= event.getNewMailCount();
            }
        }
        
        public void onMailGetMailPageRes(MailPageResponse event) {
            // While a request is pending, the current view is removed first, on failure as well as
            // on success; after open this is the loading view it added.
            if (index != -1) {
                manager.removeView(manager.getCurrentView());
            }
            if (event.get_ok() == 1) {
                // The view passed to open is removed and forgotten so a later reply does not
                // remove it again.
                if (view != null) {
                    manager.removeView(view);
                    view = null;
                }
                MailBean[] mails = event.getMails();
                // The pending index picks the list to refill; with MAIL_NEW_MAIL no case matches
                // and no list view is added.
                switch(index) {
                
                case MAIL_MAIN_TAB://总邮箱
                    allMail.removeAllElements();
                    if (mails != null) {
                        for (int i = 0; i < mails.length; i++) {
                            MailBean mail = mails[i];
                            allMail.addElement(mail);
                        }
                    }
                    manager.addView(new MailView(index, MAIL_MAIN_TAB, event.getPageNo(), 
                            event.getTotalPage(), event.getUnReadCount(), event.getTotalCount(),
                            allMail, properties));
                    
                    break;
                case MAIL_BATTLE:
                    battleMail.removeAllElements();
                    if (mails != null) {
                        for (int i = 0; i < mails.length; i++) {
                            MailBean mail = mails[i];
                            battleMail.addElement(mail);
                        }
                    }
                    // The second argument for the battle list is MAIL_PLAYER, the player list
                    // passes MAIL_SYSTEM and the system list passes MAIL_BATTLE.
                    manager.addView(new MailView(index, MAIL_PLAYER, event.getPageNo(), event.getTotalPage(), 
                            event.getUnReadCount(), event.getTotalCount(), battleMail,
                            properties));
                    break;
                case MAIL_PLAYER:
                    playerMail.removeAllElements();
                    if (mails != null) {
                        for (int i = 0; i < mails.length; i++) {
                            MailBean mail = mails[i];
                            playerMail.addElement(mail);
                        }
                    }
                    manager.addView(new MailView(index, MAIL_SYSTEM, event.getPageNo(), event.getTotalPage(), 
                            event.getUnReadCount(), event.getTotalCount(), playerMail,
                            properties));
                    break;
                case MAIL_SYSTEM:

                    systemMail.removeAllElements();
                    if (mails != null) {
                        for (int i = 0; i < mails.length; i++) {
                            MailBean mail = mails[i];
                            systemMail.addElement(mail);
                        }
                    }
                    manager.addView(new MailView(index, MAIL_BATTLE, event.getPageNo(), event.getTotalPage(), 
                            event.getUnReadCount(), event.getTotalCount(), systemMail,
                            properties));
                    break;
                }
                // Cleared only on success; after an error the index stays set, so the next reply
                // still removes the current view first.
                index = -1;
            } else {
                // The error dialog is added over the remaining views, and the view passed to open
                // is kept.
                manager.addView(new InfoDialogView(event.get_errorMsg()));
            }
        }
    };

    
    public int getUnreadCount() {
        return unreadCount;
    }

    public void open(ViewManager manager, View view, int index) {
        this.manager = manager;
        this.view = view;
        // A caller's -1 means the main tab, so switchTo(manager, -1) loads all mail.
        if (index == -1) {
            index = MAIL_MAIN_TAB;
        }
        this.index = index;
        // No request is sent for compose, so the index field stays MAIL_NEW_MAIL until open is
        // called again.
        if (index == MAIL_NEW_MAIL) {
            if (view != null) {
                manager.removeView(view);
            }
            manager.addView(new CreateMailView(index, properties));
        }else {
            switch(index) {
            case MAIL_MAIN_TAB:
                manager.addView(new LoadingView());
                // Server category codes differ from tab indexes: main sends 0, battle 2, player 3
                // and system 1.
                GameMIDlet.getGameNet().getFactory().mail_getMailPage(0, initPage);
                break;
            case MAIL_BATTLE:
                manager.addView(new LoadingView());
                GameMIDlet.getGameNet().getFactory().mail_getMailPage(2, initPage);
                break;
            case MAIL_PLAYER:
                manager.addView(new LoadingView());
                GameMIDlet.getGameNet().getFactory().mail_getMailPage(3, initPage);
                break;
            case MAIL_SYSTEM:
                manager.addView(new LoadingView());
                GameMIDlet.getGameNet().getFactory().mail_getMailPage(1, initPage);
                break;
            }    
        }
    }
   
    public String[] getTabNames() {
        return tabNames;
    }

    public void setTabNames(String[] tabNames) {
        this.tabNames = tabNames;
    }

    /**
     * Same as open with no view to replace, so a successful reply only adds the new list view.
     */
    public void switchTo(final ViewManager manager, final int index) {
        this.open(manager, null, index);
    }

}
