/*
 * Fetches images and animation group data through the game's resource network factory. When a
 * successful content response arrives for a URL under the PNG path, it decodes the bytes into an
 * Image and passes it to imageDownloadedNotify. Responses reach the handler only after the
 * constructor has registered it.
 */
package com.lorlevo.net;

import com.ixlaRo.resource.ResourceHandlerManager;
import com.common.controller.res.ContentResponse;
import com.lorlevo.GameMIDlet;

import javax.microedition.lcdui.Image;

public class Download extends com.framework.load.Download
{
	private ResourceEventHandler handler = new ResourceEventHandler()
	{
		public void onResGetContentRes(ContentResponse response)
		{
			// Only responses whose ok flag equals 1 are handled. Successful responses for URLs
			// outside the PNG path, such as animation data, are ignored here.
			if (response.get_ok() == 1)
			{
				if (response.getUrl().startsWith(GameMIDlet.getPngPath()))
				{
					Image image = Image.createImage(response.getContent(), 0, response.getContent().length);
					imageDownloadedNotify(response.getUrl(), image);
				}
			}
		}
	};

	public Download()
	{
		ResourceHandlerManager.getInstance().addHandler(handler);
	}

	public void downloadAnimationGroupData(String url)
	{
		GameMIDlet.getResourcesNet().getFactory().bytes_getContent(url, GameMIDlet.version);
	}

	public void downloadImage(String url)
	{
		GameMIDlet.getResourcesNet().getFactory().bytes_getContent(url, GameMIDlet.version);
	}
}
