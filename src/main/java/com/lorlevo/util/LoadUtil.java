/*
 * Fills a shared name-to-image table from an image list taken from a UI, an animation or a named
 * group of animation data. Every method skips names already present, so a table shared across
 * screens loads each image once.
 */
package com.lorlevo.util;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class LoadUtil {

	public static void LoadUIResources(UI ui, Hashtable images) {
		for (int i = 0; i < ui.getImageList().length; i++) {
			// The key is the bare image name, while the image is loaded from the PNG path joined
			// with that name.
			if (!images.containsKey(ui.getImageList()[i])) {
				images.put(ui.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + ui.getImageList()[i]));
			}
		}
	}

	public static void loadAnimationResources(Animation ani, Hashtable images) {
		String[] imageList = ani.getImageList();
		for (int i = 0; i < imageList.length; i++) {
			if (!images.containsKey(imageList[i])) {
				images.put(imageList[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + imageList[i]));
			}
		}
	}

	/**
	 * Same as the animation version, but the list comes from the group data for groupName.
	 */
	public static void loadAnimationResources(String groupName, AnimationGroupData aniGroupData, Hashtable images) {
		String[] imageList = aniGroupData.getImageList(groupName);
		for (int i = 0; i < imageList.length; i++) {
			if (!images.containsKey(imageList[i])) {
				images.put(imageList[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + imageList[i]));
			}
		}
	}

}
