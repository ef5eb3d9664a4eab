package com.util.media;

/**
 * Told when a MediaPlayer has played its sound to the end.
 */
public interface MediaPlayerListener {

	void endOfMedia(MediaPlayer player);
}
