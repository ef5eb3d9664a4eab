/*
 * Subclasses fetch missing resources; imageDownloadedNotify hands each image to the current Load
 * singleton, which caches it and informs waiting listeners, so Load.init must have run first.
 */
package com.framework.load;

import javax.microedition.lcdui.Image;

/**
 * 下载本地没有的资源，下载完成后交给Load
 */
public abstract class Download {
	public abstract void downloadImage(String url);

	public abstract void downloadAnimationGroupData(String url);

	protected void imageDownloadedNotify(String url, Image image) {
		Load.getInstance().imageDownloaded(url, image);
	}
}
