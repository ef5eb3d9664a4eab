/*
 * Guide brush that draws the main quest's name through one QuestGuideUtil, initialised in the
 * constructor and again by init with IOExceptions only printed. paint refreshes the helper's
 * offset before each draw. QuestViewManager must hold a main quest bean, since paint reads its
 * name on every call.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.quest.object.QuestGuideUtil;
import com.lorlevo.quest.object.QuestViewManager;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DialogGuideBrush extends GuideBrushBase {

    private QuestGuideUtil questGuideUtil;

    public DialogGuideBrush() {
        questGuideUtil = new QuestGuideUtil();
        try {
            questGuideUtil.init();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        try {
            questGuideUtil.init();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadResources(Hashtable imgHashtable) {
        questGuideUtil.loadResources(imgHashtable);
    }

    @Override
    public void paint(Graphics g, int x, int y) {
        questGuideUtil.refreshOffset();
        questGuideUtil.paint(g, QuestViewManager.getInstance().getMainQuestBean().getQuestName(),
            x, y);
    }
}
