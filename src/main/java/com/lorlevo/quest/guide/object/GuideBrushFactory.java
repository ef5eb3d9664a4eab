/*
 * Creates a guide brush by reflection from a simple class name in this package; any exception is
 * printed and null is returned.
 */
package com.lorlevo.quest.guide.object;

public class GuideBrushFactory {

    public static GuideBrushBase createGuideBrush(String name) {
        GuideBrushBase brush = null;
        try {
            brush = (GuideBrushBase)Class.forName("com.lorlevo.quest.guide.object." + name)
                .newInstance();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return brush;
    }
}
