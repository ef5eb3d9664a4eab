/*
 * Lazily created singleton that loads two UTF-8 property files from the language path and answers
 * display lookups for city types. Names come from `city.properties` and product and scale labels
 * from `language_city.properties`. Icons are built from the `icon.bin` animation group. If loading
 * throws, the error is printed and the instance is still kept and reused.
 */
package com.lorlevo.city.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class CityInfo {
  private static CityInfo instance;
  private Properties server;
  private Properties language;

  private CityInfo() {
    try {
      server = Properties.create(GameMIDlet.getLanguagePath() +
                                 "city.properties", "utf-8");
      language = Properties.create(GameMIDlet.getLanguagePath() +
                                   "language_city.properties", "utf-8");
      System.out.println(server.getProperties("city.1.name"));
    }
    catch (IOException ex) {
      ex.printStackTrace();

    }
  }

  public static CityInfo getInstance() {
    // Built on first use; every later call returns the same object.
    if (instance == null) {
      instance = new CityInfo();
    }
    return instance;
  }

  public Animation getIcon(int type, Hashtable resource) {
    AnimationGroupData group = Load.getInstance().getAni(
        GameMIDlet.getGroupPath() + "icon.bin");
    int index = group.getAnimationIndex("城池_"+type);
    // A type with no animation of its own falls back to the default city animation.
    if (index == -1) {
      index = group.getAnimationIndex("城池默认");
    }
    return new Animation(index, group, resource);
  }

  public String getName(int type) {
    // Type 3, for example, is looked up under the key "city.3.name".
    return server.getProperties("city." + type + ".name");
  }

  public String getProduct(int type) {
    return language.getProperties("城市生产类型." + type);
  }

  public String getScaleName(int type) {
    return language.getProperties("城市规模." + type);
  }
}
