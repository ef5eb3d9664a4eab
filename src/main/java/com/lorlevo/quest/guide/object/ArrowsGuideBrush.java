/*
 * Guide brush that draws quest arrows through one QuestArrowsUtil, created and initialised in the
 * constructor and initialised again by init; an IOException is only printed. loadResources passes
 * images to the helper, and paint refreshes its offset before each draw at x, y.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.quest.object.QuestArrowsUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArrowsGuideBrush extends GuideBrushBase {

    private QuestArrowsUtil questArrowsUtil;

    public ArrowsGuideBrush() {
        questArrowsUtil = new QuestArrowsUtil();
        try {
            questArrowsUtil.init();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        try {
            questArrowsUtil.init();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadResources(Hashtable imgHashtable) {
        questArrowsUtil.loadResources(imgHashtable);
    }

    @Override
    public void paint(Graphics g, int x, int y) {
        questArrowsUtil.refreshOffset();
        questArrowsUtil.paint(g,x,y);
    }

}
