/*
 * Creates a guide judge from a ClassName_data string by reflection in this package and passes the
 * data piece to its init. A missing data piece, an unknown class or an exception in init is
 * printed and yields null.
 */
package com.lorlevo.quest.guide.object;

import com.util.text.TextUtil;

public class GuideJudgeFactory {

    private static final int CLASS_NAME = 0;

    private static final int DATA = 1;

    public static GuideViewJudge createGuideJudge(String location) {
        String[] params = TextUtil.split(location, "_");
        String judgeName = params[CLASS_NAME];
        GuideViewJudge judge = null;
        try {
            judge = (GuideViewJudge)Class.forName("com.lorlevo.quest.guide.object." + judgeName)
                .newInstance();
            judge.init(params[DATA]);
        }
        catch(Exception e) {
            e.printStackTrace();
            judge = null;
        }
        return judge;
    }
}
