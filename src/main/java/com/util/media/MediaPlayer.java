package com.util.media;

import android.content.Context;

/**
 * Plays one of the game's sounds (a raw resource) by its id. The Android player is made on start
 * and released on stop or at the end of the sound.
 */
public class MediaPlayer implements android.media.MediaPlayer.OnCompletionListener {

	private Context context;
	private int media;
	private int resId;
	private boolean loop;
	private android.media.MediaPlayer player;
	private MediaPlayerListener listener;

	MediaPlayer(Context context, int media, int resId) {
		this.context = context;
		this.media = media;
		this.resId = resId;
	}

	public int getMedia() {
		return media;
	}

	public synchronized boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public synchronized void setLoop(boolean loop) {
		this.loop = loop;
	}

	/** Plays from the start; throws IllegalStateException if the sound can't be opened. */
	public synchronized void start() {
		if (player == null) {
			player = android.media.MediaPlayer.create(context, resId);
			if (player == null) {
				throw new IllegalStateException("sound " + media);
			}
			player.setOnCompletionListener(this);
		}
		player.setLooping(loop);
		player.start();
	}

	public synchronized void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public void setMediaPlayerListener(MediaPlayerListener listener) {
		this.listener = listener;
	}

	public void onCompletion(android.media.MediaPlayer mp) {
		stop();
		if (listener != null) {
			listener.endOfMedia(this);
		}
	}
}
