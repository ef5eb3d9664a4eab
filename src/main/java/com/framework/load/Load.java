/*
 * Caches images, animation groups and pixel fonts in three size-bounded buffers behind a
 * singleton; getInstance returns null until init runs. Animation groups and fonts are parsed from
 * classpath resources on a miss. A missing image requested with a Download present is fetched
 * once, its listeners kept in waiting until imageDownloaded caches it and notifies them. Missing
 * images resolve to one shared grey placeholder.
 */
package com.framework.load;

import com.bralavio.animation.AnimationGroupData;
import com.util.text.PixelFont;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 资源加载器：图片、动画组与点阵字体的缓存
 */
public class Load {
	private static Load instance;

	private ImageBuffer imageBuffer;
	private ObjectBuffer aniBuffer;
	private ObjectBuffer fontBuffer;
	private Download download;
	// 等待下载的图片路径 -> 监听者
	private Hashtable waiting = new Hashtable();
	// 缺少的图片用它代替
	private Image blank;

	/**
	 * @param imageCount 最多缓存的图片数
	 * @param aniCount 最多缓存的动画组数
	 * @param fontCount 最多缓存的字体数
	 * @param download 下载器，可为null
	 */
	public static void init(int imageCount, int aniCount, int fontCount, Download download) {
		// Calling init again replaces the singleton and its caches; a Download still working on a
		// request reports through getInstance, so the image lands in the new instance.
		instance = new Load(imageCount, aniCount, fontCount, download);
	}

	public static Load getInstance() {
		return instance;
	}

	private Load(int imageCount, int aniCount, int fontCount, Download download) {
		this.download = download;
		imageBuffer = new ImageBuffer(this, imageCount);
		// On a miss the animation data is parsed from the resource of that name; a missing
		// resource or an IOException yields null, which ObjectBuffer does not cache, so the load
		// is retried on the next request.
		aniBuffer = new ObjectBuffer(aniCount) {
			protected Object createObject(String name) {
				InputStream in = Load.class.getResourceAsStream(name);
				if (in == null) {
					System.out.println("WARNING---no animation group " + name);
					return null;
				}
				try {
					return new AnimationGroupData(new DataInputStream(in));
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				} finally {
					close(in);
				}
			}
		};
		// Unlike the animation buffer, a runtime exception thrown while reading the font is not
		// caught here and reaches the caller of getPixelFont; the stream is still closed.
		fontBuffer = new ObjectBuffer(fontCount) {
			protected Object createObject(String name) {
				InputStream in = Load.class.getResourceAsStream(name);
				if (in == null) {
					return null;
				}
				try {
					return PixelFont.getPixelFont(new DataInputStream(in));
				} finally {
					close(in);
				}
			}
		};
	}

	/**
	 * Close failures are swallowed so they cannot replace the result or exception of the read that
	 * used the stream.
	 */
	private static void close(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Never null: a missing image gives a small grey placeholder, since callers put the result
	 * straight into a Hashtable.
	 */
	public Image getImage(String path) {
		Image image = (Image) imageBuffer.get(path);
		return image != null ? image : getBlank();
	}

	/**
	 * Like getImage(String); when the image is missing and there is a downloader, it is also
	 * downloaded and the listener is told once it arrives.
	 */
	public Image getImage(String path, DownloadListener listener) {
		Image image = (Image) imageBuffer.get(path);
		if (image != null) {
			return image;
		}
		if (download != null) {
			synchronized (waiting) {
				// Only the first request for a path starts a download; later requests just join
				// its listener list, and a listener already listed is skipped, so each is notified
				// once per download.
				Vector listeners = (Vector) waiting.get(path);
				if (listeners == null) {
					listeners = new Vector();
					waiting.put(path, listeners);
					download.downloadImage(path);
				}
				if (listener != null && !listeners.contains(listener)) {
					listeners.addElement(listener);
				}
			}
		}
		return getBlank();
	}

	/**
	 * 下载器取得图片后调用
	 */
	void imageDownloaded(String path, Image image) {
		// Listeners are taken out under the lock but called after it is released, so other threads
		// asking for images are not held up by listener callbacks.
		imageBuffer.put(path, image);
		Vector listeners;
		synchronized (waiting) {
			listeners = (Vector) waiting.remove(path);
		}
		for (int i = 0; listeners != null && i < listeners.size(); i++) {
			((DownloadListener) listeners.elementAt(i)).notifySucess(path, image);
		}
	}

	public AnimationGroupData getAni(String path) {
		return (AnimationGroupData) aniBuffer.get(path);
	}

	public PixelFont getPixelFont(String path) {
		return (PixelFont) fontBuffer.get(path);
	}

	/**
	 * 释放表中图片的缓存
	 */
	public void release(Hashtable images) {
		// Each value of the table, not its key, is handed to the image buffer for removal, so the
		// keys the caller chose do not matter.
		if (images == null) {
			return;
		}
		for (Enumeration e = images.elements(); e.hasMoreElements();) {
			imageBuffer.removeObject(e.nextElement());
		}
	}

	public void clear() {
		imageBuffer.clear();
		aniBuffer.clear();
		fontBuffer.clear();
	}

	/**
	 * The 16x16 grey placeholder is built once and shared by every caller, so drawing onto it
	 * would change every missing image; synchronized so two threads cannot build it twice.
	 */
	private synchronized Image getBlank() {
		if (blank == null) {
			blank = Image.createImage(16, 16);
			Graphics g = blank.getGraphics();
			g.setColor(0x808080);
			g.fillRect(0, 0, 16, 16);
		}
		return blank;
	}
}
