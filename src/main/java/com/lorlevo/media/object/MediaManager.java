/*
 * Plays background music and one-shot sounds, reusing stopped MediaPlayer objects from a pool
 * keyed by media id. getMediaPlayer takes a player from the pool or builds one, and stop and
 * recycle put it back. The background player is held in bg, and each started sound is kept in
 * sounds. update, called once per tick, replays the background track when timeCount climbs to
 * time.
 */
package com.lorlevo.media.object;

import com.framework.midlet.FrameworkCanvas;
import com.plugin.PluginFactory;
import com.util.media.MediaPlayer;
import com.util.media.MediaPlayerFactory;
import com.util.media.MediaPlayerListener;

import java.util.Hashtable;
import java.util.Vector;

public class MediaManager {

	private static MediaManager instance;
	
	private boolean soundOn = true;
	MediaPlayer bg;
	/**
	 * Maps the media id, as a String, to a Vector of idle players for that id; either lookup
	 * creates the Vector on first use.
	 */
	private Hashtable buffer = new Hashtable();
	Vector sounds = new Vector();
	private MediaPlayerListener listener = new MediaManagerListener(this);
	
	// 30 seconds expressed in update ticks; background music is replayed once timeCount reaches it
	private int time = (1000 * 30) / FrameworkCanvas.rate;
	/**
	 * A value equal to time means idle: update only counts while it is below time, and each reset
	 * here sets it back to time. With a rate of 100, time is 300 ticks.
	 */
	int timeCount = time;
	
	public static MediaManager getInstance() {
		if (MediaManager.instance == null) {
			MediaManager.instance = new MediaManager();
		}
		return MediaManager.instance;
	}
	
	private MediaPlayer getMediaPlayer(int media) {
		MediaPlayer mp;
		if(media == -1){
			return null;
		}else{
			Vector s;
			String key = String.valueOf(media);
			if(buffer.containsKey(key)){
				s = (Vector)buffer.get(key);
			}else{
				s = new Vector();
				buffer.put(key, s);
			}
			// Only new players get the listener attached, since pooled ones got it when they were
			// created; a null from the factory is passed on.
			if(s.isEmpty()){
				mp = MediaPlayerFactory.create(media);
				if(mp != null)
					mp.setMediaPlayerListener(listener);
			}else{
				mp = (MediaPlayer)s.firstElement();
				s.removeElementAt(0);
			}
		}
		return mp;
	}
	
	void recycle(MediaPlayer mp){
		Vector s;
		String key = String.valueOf(mp.getMedia());
		if(buffer.containsKey(key)){
			s = (Vector)buffer.get(key);
		}else{
			s = new Vector();
			buffer.put(key, s);
		}
		// The check stops a player that is recycled twice from entering the pool twice and being
		// handed to two callers.
		if(!s.contains(mp)){
			s.addElement(mp);
		}
	}
	
	private void stop(MediaPlayer mp){
		if(mp.isPlaying()){
			// A failing stop is ignored so the player still returns to the pool.
			try{
				mp.stop();
			}catch(Exception e){
			}
		}
		recycle(mp);
	}
	
	public boolean isSoundOn() {
		return soundOn;
	}
	
	public void playBGMusic(int media) {
		timeCount = time;
		if(bg == null){
			bg = getMediaPlayer(media);
		}
		if (soundOn) {
			if (bg == null || bg.getMedia() != media || !bg.isPlaying()) {
				if (bg != null) {
					stop(bg);
				}
				bg = getMediaPlayer(media);
				bg.setLoop(false);
				try {
					bg.start();
				} catch (Exception e) {
					e.printStackTrace();;
				}
			}
		} else {
			// With sound off, the player for the requested track is only prepared, not started, so
			// setSoundOn(true) can start it later.
			if (bg == null || bg.getMedia() != media) {
				if (bg != null && bg.getMedia() != media) {
					stop(bg);
				}
				bg = getMediaPlayer(media);
				bg.setLoop(false);
			}
		}
	}
	
	public void playSound(int media) {
		if (soundOn) {
			MediaPlayer mp = getMediaPlayer(media);
			if(mp != null){
				sounds.addElement(mp);
				mp.setLoop(false);
				try {
					mp.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void setSoundOn(boolean soundOn) {
		if(!MediaPlayerFactory.isSupportVoice()){
			this.soundOn = false;
		}else if(PluginFactory.getPlugin() != null && !PluginFactory.getPlugin().isSupportVoice()){
			this.soundOn = false;
		}else{
			this.soundOn = soundOn;
			timeCount = time;
			if (this.soundOn) {
				if (bg != null) {
					bg = getMediaPlayer(bg.getMedia());
					try {
						bg.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				try{
					if(bg != null && bg.isPlaying()){
						stop(bg);
					}
					MediaPlayer[] ps = new MediaPlayer[sounds.size()];
					sounds.copyInto(ps);
					MediaPlayer t;
					for(int i = 0; i < ps.length; i++){
						t = ps[i];
						if(t.isPlaying()){
							stop(t);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	public void stopBGMusic(){
		timeCount = time;
		if(bg != null && bg.isPlaying()){
			stop(bg);
		}
	}
	
	public void update(){
		if(timeCount  < time){
			timeCount++;
			if(timeCount == time&&bg != null){
				playBGMusic(bg.getMedia());
			}
		}
	}
	
}
