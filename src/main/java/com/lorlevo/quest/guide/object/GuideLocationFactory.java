/*
 * Builds a guide location from a string such as GridGuideLocation_list%8. The piece before "_"
 * names a class in this package, created by reflection, and the next piece goes to its init. Any
 * exception is printed, and null is returned rather than a half-set object.
 */
package com.lorlevo.quest.guide.object;

import com.util.text.TextUtil;

public class GuideLocationFactory {

    private static final int CLASS_NAME = 0;

    private static final int LOCATION = 1;

    public static GuideLocationBase createGuideLocation(String location) {
        String[] params = TextUtil.split(location, "_");
        String locationName = params[CLASS_NAME];
        GuideLocationBase base = null;
        try {
            base = (GuideLocationBase)Class.forName("com.lorlevo.quest.guide.object." + locationName)
                .newInstance();
            base.init(params[LOCATION]);
        }
        catch(Exception e) {
            e.printStackTrace();
            base = null;
        }
        return base;
    }
}
