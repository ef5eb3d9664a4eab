/*
 * Plays one audio file per instance through a MediaPlayer, and keeps a static registry of started
 * players so all sound can be paused and resumed together. The constructor resolves the file and
 * hands its descriptor to the player. A name with a leading slash is used as an absolute path; any
 * other name is a class resource copied out by getFile. play prepares, starts and registers the
 * instance, and close releases the player and unregisters it. Each MediaPlayer callback forwards
 * to notifyVM with an event name and two integers.
 */
package com.belteria.android.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.app.lszb.LSZBActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class SoundPlayer implements MediaPlayer.OnBufferingUpdateListener,
MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
{ 
  public MediaPlayer mediaPlayer;
  
  File file;
  
  /**
   * Holds each instance whose play() has completed, without duplicates. pauseAll and resumeAll
   * walk it by index, and in this class only close() removes an entry.
   */
  public static Vector playerMrg = new Vector();
  
  
  public SoundPlayer(String fileName) {
    Log.d("--New SoundPlayer","fileName="+fileName);
    File file = null;
    // getFile may return null for a resource name.
    if(fileName.startsWith("/")){
      file = new File(fileName);
    }else{
      file = getFile(fileName);    
    }
    FileInputStream fis = null;
    // If the file is null or cannot be opened, the exception is caught before the MediaPlayer is
    // created, so mediaPlayer stays null.
    try { 
        fis = new FileInputStream(file);
        mediaPlayer = new MediaPlayer();
        // The descriptor may be closed once setDataSource returns, which is why the finally block
        // closes the stream right after setup.
        mediaPlayer.setDataSource(fis.getFD());
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnBufferingUpdateListener(this);
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setOnPreparedListener(this);
      } catch (Exception e) { 
      
        e.printStackTrace(); 
      } finally {
        try {
          if(fis != null){
            fis.close();
          }
        } catch (Exception e) {
        }
      }
  }
  
  public static void pauseAll(){
    int size = playerMrg.size();
    for(int i=0;i<size;i++){
      SoundPlayer player = (SoundPlayer)playerMrg.elementAt(i);
      player.pause();
    }
  }
  
  public static void resumeAll(){
    int size = playerMrg.size();
    for(int i=0;i<size;i++){
      SoundPlayer player = (SoundPlayer)playerMrg.elementAt(i);
      player.resume();
    }
  } 
  
  
  
  public void notifyVM(String s, int i, int j){
    
  }
  
  public void close() {
    // The null check makes a second close do nothing. The instance leaves playerMrg before
    // release, so pauseAll and resumeAll no longer reach it.
    if(mediaPlayer != null){
    	playerMrg.remove(this);
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  public int getCurrentPosition(){
    return mediaPlayer.getCurrentPosition();
  }
  
  public int getDuration()  {
    return mediaPlayer.getDuration();
  }
  
  // Copies the bundled resource out on first use; null if it is missing or the copy fails
  public File getFile(String filePath){
    InputStream is = null;
    FileOutputStream fos = null;
    BufferedOutputStream out = null;
    // Relative names resolve under LSZBActivity.baseDir. When that file already exists it is
    // returned without reading the resource again.
    File file = new File(LSZBActivity.baseDir, filePath);
    if(!file.exists()){
      try 
      {
        is = getClass().getResourceAsStream("/"+filePath);
        if(is != null)
        {
          file.createNewFile();
          fos = MIDlet.DEFAULT_ACTIVITY.openFileOutput(filePath, Context.MODE_PRIVATE);
          out = new BufferedOutputStream(fos);
          byte[] buf = new byte[8192];
          int readLen = 0;
          while((readLen = is.read(buf)) > 0)
          {
            out.write(buf,0, readLen);
            out.flush();
          }
        }
        else
        {
          file = null;
        }
      } catch(Exception e){
        e.printStackTrace();
        // Any failure removes the partly written file, so the next call retries the copy instead
        // of finding a truncated file.
        file.delete();
        return null;
      }finally{
        try {
          if(out != null){
            out.close();
          }
        } catch (Exception e2) {
        }
        try {
          if(fos != null){
            fos.close();
          }
        } catch (Exception e2) {
        }
        try {					
          if(is != null){
            is.close();
          }
        } catch (Exception e) {
        }		  
      }
    }
    
    return file;
  }
  
  public boolean isLooping(){
    return mediaPlayer.isLooping();
  }
  
  public boolean isPlaying() {
    return mediaPlayer.isPlaying();
  }
  
  public void onBufferingUpdate(MediaPlayer player, int percent) {
    
    notifyVM("OnBufferingUpdate", percent, 0);
    
  }
  
  public void onCompletion(MediaPlayer player) {
    notifyVM("OnCompletion", 0, 0);

  }
  
  /**
   * Returning true tells MediaPlayer the error was handled, so it does not go on to call
   * onCompletion.
   */
  public boolean onError(MediaPlayer player, int what, int extra) {
    
    notifyVM("OnError",what, extra);
    return true;
    
  }
  
  public void onPrepared(MediaPlayer player) {
    
    notifyVM("onPrepared", 0,0);
    
  }
  
  public void pause(){
    mediaPlayer.pause();	
  }
  
  /**
   * prepare() is synchronous and must come before start(). The first successful call adds this to
   * playerMrg; close() removes it.
   */
  public void play(boolean isLoop) throws IllegalArgumentException,IllegalStateException, IOException 
  {
    mediaPlayer.setLooping(isLoop);
    mediaPlayer.prepare();
    mediaPlayer.start(); 
    if(!playerMrg.contains(this)){
      playerMrg.add(this);
    }
  }
  
  public void reset(){
    mediaPlayer.reset();	
  }
  
  /**
   * start() on a paused player continues from the position where it was paused.
   */
  public void resume(){
    mediaPlayer.start();
  }
  
  public void seekTo(int mSec){
    mediaPlayer.seekTo(mSec);
  }
  
  public void setVolume(int percent) {
    
  }
  
  public void stop() {
    mediaPlayer.stop();
  }
  
}
