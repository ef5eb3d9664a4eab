/*
 * Load.imageDownloaded calls the Image overload once for each listener registered for that path.
 */
package com.framework.load;

import com.bralavio.animation.AnimationGroupData;

import javax.microedition.lcdui.Image;

/**
 * 资源下载完成的通知
 */
public interface DownloadListener {
	void notifySucess(String filename, AnimationGroupData data);

	void notifySucess(String filename, Image image);
}
