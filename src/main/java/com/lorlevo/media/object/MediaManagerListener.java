package com.lorlevo.media.object;

import com.util.media.MediaPlayer;
import com.util.media.MediaPlayerListener;

/**
 * Returns a finished player to the manager's pool; a finished background track starts the
 * countdown after which update() plays it again.
 */
public class MediaManagerListener implements MediaPlayerListener {

	private MediaManager manager;

	public MediaManagerListener(MediaManager manager) {
		this.manager = manager;
	}

	public void endOfMedia(MediaPlayer player) {
		manager.sounds.removeElement(player);
		manager.recycle(player);
		if (player == manager.bg) {
			manager.timeCount = 0;
		}
	}
}
