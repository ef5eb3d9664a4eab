package com.lorlevo.quest.dialog.object;

import com.common.valueObject.Dialogue;
import com.common.valueObject.ViewDialogue;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.quest.dialog.view.DialogView;
import com.lorlevo.quest.dialog.view.DialogViewListener;

/**
 * 管理dialog的出现
 */
public class DialogControl implements DialogViewListener {

    private static DialogControl instance;

    private DialogView showView;

    private DialogView hideView;

    private ViewDialogue dialog;

    private ViewManager manager;

    private Dialogue[] dialogs;

    private int index;

    private int lastSpeakId;

    private final int PLAYER = 1;

    private final int NPC_GRIL = 3;

    private final int NPC_BOY = 2;

    private DialogControl() {
    }

    /**
     * Maps a speaker id to the clip id used for the dialog layout file: 1 becomes 2 when the
     * player's icon id is below 200 and otherwise stays 1; 2 becomes 3; 3 becomes 4; other ids
     * pass through.
     */
    private int getHead(int speakId) {
        switch(speakId) {
            case PLAYER: {
                if(Player.getInstance().getBean().getIconId() < 200) {
                    speakId = NPC_BOY;
                }
                else {
                    speakId = PLAYER;
                }
                break;
            }
            case NPC_BOY: {
                speakId = NPC_GRIL;
                break;
            }
            case NPC_GRIL: {
                speakId = 4;
                break;
            }
        }
        return speakId;
    }

    public static DialogControl getInstance() {
        if(instance == null) {
            instance = new DialogControl();
        }
        return instance;
    }

    private void showDialog(int speakId, String content) {
        // -1 means no one has spoken yet, so the first line gets no silent view beneath it.
        if(lastSpeakId != -1) {
            hideView = new DialogView(getHead(lastSpeakId), null, null);
            manager.addView(hideView);
        }
        showView = new DialogView(getHead(speakId), content, this);
        manager.addView(showView);
        lastSpeakId = speakId;
    }

    @Override
    public void closed(DialogView dv) {
        if(dv == showView && hideView != null) {
            manager.removeView(hideView);
        }
        if(index < dialogs.length - 1) {
            index++;
            showDialog(Integer.parseInt(dialogs[index].getId()), dialogs[index].getContent());
        }
        else {
            if(dialog != null) {
                GameMIDlet.getGameNet().getFactory().view_getPlayerView(dialog.getViewId());
                dialog = null;
            }
        }
    }

    public void startDialog(ViewManager manager1, ViewDialogue viewDialog) {
        startDialog(manager1, viewDialog.getDialogue());
        // Set after the inner call, since that call resets dialog to null; set before it, the view
        // request after the last line would never run.
        dialog = viewDialog;
    }

    public void startDialog(ViewManager manager1, Dialogue[] dialogues) {
        manager = manager1;
        dialogs = dialogues;
        dialog = null;
        lastSpeakId = -1;
        index = 0;
        // An empty array throws here, and every id must parse as an integer.
        showDialog(Integer.parseInt(dialogs[index].getId()), dialogs[index].getContent());
    }

}
