/*
 * Static helpers for the app. They launch the camera or gallery with request codes, shrink a
 * chosen photo to fit 320x240 and compress it to JPEG, save a cropped screenshot as PNG, check
 * connectivity and scale images. For photo compression, compressImage calls getSizeOpt, which
 * takes a first sample size from getOptRatio and raises it until the bounds fit, then decodes with
 * the resulting options. A screenshot runs in two steps: dotakeScreenShot fills the private
 * shotBitmap and posts takeScreenShot to the activity's handler, which saves the bitmap and clears
 * the field.
 */
package com.belteria.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.app.lszb.LSZBActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class Tool {

  public final static String TAB = "WORLD";


  /**
   * Request code for the camera intent; the result of that launch comes back to the activity under
   * the same code.
   */
  public final static int SELECT_PICTURE_FROM_CAMERA = 600;
  /**
   * Set by every enterCamera call and kept until the next one; nothing in this class clears it.
   */
  public static CameraListener cameraLister = null;
  /**
   * Both path fields are null when external storage was not mounted at launch. Otherwise they hold
   * the folder and the camera.jpg path the camera was asked to write to.
   */
  public static String cameraPhotoPath = null;
  public static String cameraPhotoFileName = null;


  public static final int QQ_LOGIN_RESULT = 700;
  public static final int QQ_PAY_QB = 701;
  public static final int QQ_PAY_QBCARD = 702;
  public static final int QQ_PAY_SZF = 703;
  public static final int QQ_PAY_SMS = 704;
  public static final int JIFENG_PAY = 800;
  public static final int JIFENG_CHARGE = 801;
  public static final int UC_LOGIN = 900;

  public static GameListener gameListener = null;

  static ConnectivityManager manager = null;
  /**
   * Bounds for a landscape photo; getOptRatio and getSizeOpt swap them for portrait images, giving
   * 240x320.
   */
  public static final int PHOTO_MAX_WIDTH = 320;
  public static final int PHOTO_MAX_HEIGHT = 240;
  
  public static final int SELECT_PICTURE_FROM_FILE = 605;
  public static byte[] compressImage(Context context, Uri photoUri) {
    byte[] compressData = null;
    try {
      BitmapFactory.Options options = getSizeOpt(photoUri);
      System.out.println("compressImage() (80)options.inSampleSize = " + options.inSampleSize);
      System.out.println("compressImage() (80)options.outWidth = " + options.outWidth);
      System.out.println("compressImage() (80)options.outHeight = " + options.outHeight); 
      // A fresh stream is needed because getSizeOpt read and closed its own streams.
      InputStream imageStream = context.getContentResolver().openInputStream(photoUri);
      Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
      imageStream.close();

      if (bitmap != null) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 80 of 100. The method returns null when the stream cannot be opened or decoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        byte[] imageData = baos.toByteArray();
        if (imageData != null) {
          compressData = imageData;
          System.out.println("compressImage() " + imageData.length);
        }

      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return compressData;
  }

  public static void distoryBitmap(Image image) {
    // Only the backing bitmap is freed; the Image object remains, but its bitmap can no longer be
    // used.
    if (image != null && image.getBitmap() != null) {
      if (!image.getBitmap().isRecycled()) {
        image.getBitmap().recycle();
      }
    }
  }

  public static void dotakeScreenShot(Image bg, int x, int y) {
    if (bg != null) {
      int bgHeight = bg.getHeight();
      int bgWidth = bg.getWidth();

      // Crops from the top-left corner to the smaller of the image size and the requested size.
      // For example, a 480x800 background with x=320 and y=1000 gives a 320x800 shot.
      int screenHeight = bgHeight < y ? bgHeight : y;
      int screenWidth = bgWidth < x ? bgWidth : x;
      shotBitmap = Bitmap.createBitmap(bg.getBitmap(), 0, 0, screenWidth, screenHeight);
      // shotBitmap is set before the post so takeScreenShot finds it when the handler runs it
      // later.
      LSZBActivity.DEFAULT_ACTIVITY.getHandler().post(new Runnable() {
        public void run() {
          takeScreenShot();
        }
      });
     
    }
  }

  public static void drawZoomImage(Graphics g, Image image, int maxWidth, int maxHeight,
      boolean keepRatio) {
    g.drawZoomImage(image, maxWidth, maxHeight, keepRatio);
  }

  public static boolean enterCamera(CameraListener camerList) {
    boolean ret = false;
    try {
      cameraLister = camerList;
      // With storage mounted, the camera app is told to write the full photo to shijie/camera.jpg.
      // An old copy is deleted first, so a file found there afterwards comes from this capture.
      if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
    	  cameraPhotoPath = Environment.getExternalStorageDirectory().getPath()+"/shijie/";
	      cameraPhotoFileName = cameraPhotoPath + "camera.jpg";
	      File dir = new File(cameraPhotoPath);   
	      if(!dir.exists()){   
	          dir.mkdirs();   
	      }  
	      File file = new File(cameraPhotoFileName);   
	      if(file.exists()){
    	    file.delete();
	      }
	      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));   
	      LSZBActivity.DEFAULT_ACTIVITY.startActivityForResult(intent ,SELECT_PICTURE_FROM_CAMERA);
      }else { 
    	  // Without storage no EXTRA_OUTPUT is given, so the camera app returns only its own small
    	  // result in the reply intent.
    	  cameraPhotoPath = null;
    	  cameraPhotoFileName = null;
          
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          LSZBActivity.DEFAULT_ACTIVITY.startActivityForResult(intent ,SELECT_PICTURE_FROM_CAMERA);
      } 

      ret = true;
    }
    catch (Exception e) {
      ret = false;
      e.printStackTrace();
    }
    return ret;
  }
  
  public static boolean enterPictureDir() {
    boolean ret = false;
    try {
      // Lets the user pick any image; the chosen content Uri comes back under
      // SELECT_PICTURE_FROM_FILE.
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("image/*");
      LSZBActivity.DEFAULT_ACTIVITY.startActivityForResult(intent, SELECT_PICTURE_FROM_FILE);
      ret = true;
    }
    catch (Exception e) {
      ret = false;
      e.printStackTrace();
    }
    return ret;
  }

  public static double getOptRatio(InputStream is) {
    int displayWidth;
    int displayHeight;

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // Reads only the header. A failed decode leaves outWidth and outHeight at -1, which fit the
    // bounds and yield 0. The stream is closed here, so it cannot be reused.
    BitmapFactory.decodeStream(is, null, options);
    try {
      is.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }


    int optionWidth = options.outWidth;
    int optionHeight = options.outHeight;

    // Portrait images get a portrait bound, landscape ones a landscape bound
    if (optionHeight > optionWidth) {
      displayWidth = Tool.PHOTO_MAX_HEIGHT;
      displayHeight = Tool.PHOTO_MAX_WIDTH;
    }
    else {
      displayWidth = Tool.PHOTO_MAX_WIDTH;
      displayHeight = Tool.PHOTO_MAX_HEIGHT;
    }

    System.out.println("compressImage() displayWidth = " + displayWidth + ", displayHeight="
        + displayHeight);
    System.out.println("compressImage() optionWidth = " + optionWidth + ", optionHeight="
        + optionHeight);
    
    
    double ratio = 0;
    
    if (optionWidth > displayWidth || optionHeight > displayHeight) {
          if (optionWidth > optionHeight) {
            // Integer division, so the ratio is whole. For example, 2000x1500 gives 2000/320 = 6,
            // and 1500x2000 gives 2000/320 = 6. The result is 0 when the image already fits.
            ratio = optionWidth / displayWidth;
          }
          else {
            ratio = optionHeight / displayHeight;
          }
      }
    return ratio;
  }

  public static BitmapFactory.Options getSizeOpt(Uri uri) throws IOException {
    Context context = (Context) LSZBActivity.DEFAULT_ACTIVITY.getApplicationContext();
    InputStream optIs = context.getContentResolver().openInputStream(uri);
    BitmapFactory.Options options = new BitmapFactory.Options();
    // BitmapFactory treats a sample size of 0 or 1 as no subsampling. Example: a 640x480 photo
    // gives 640/320 = 2, its sampled bounds are 320x240, and the loop below never runs.
    options.inSampleSize = (int) getOptRatio(optIs);
    options.inJustDecodeBounds = true;

    int displayWidth;
    int displayHeight;
    // A new stream is opened because getOptRatio closed the first one. Orientation below is judged
    // from these sampled bounds.
    InputStream is2 = context.getContentResolver().openInputStream(uri);
    BitmapFactory.decodeStream(is2, null, options);
    is2.close();
    if (options.outHeight > options.outWidth) {
      displayWidth = Tool.PHOTO_MAX_HEIGHT;
      displayHeight = Tool.PHOTO_MAX_WIDTH;
    }
    else {
      displayWidth = Tool.PHOTO_MAX_WIDTH;
      displayHeight = Tool.PHOTO_MAX_HEIGHT;
    }
    // Raise the sample size until the decoded bounds fit
    while (options.outWidth > displayWidth || options.outHeight > displayHeight) {
      options.inSampleSize++;
      InputStream is3 = context.getContentResolver().openInputStream(uri);
      BitmapFactory.decodeStream(is3, null, options);
      is3.close();
    }
    // Cleared so compressImage, which decodes with these options, gets pixels and not just bounds.
    options.inJustDecodeBounds = false;
    return options;
  }
  
  public static boolean isConnectAble(){
    boolean isMobile,isWifi;
    // The ConnectivityManager is cached in a static field after the first lookup.
    if(manager == null){
    	manager = (ConnectivityManager)LSZBActivity.DEFAULT_ACTIVITY.getSystemService(Context.CONNECTIVITY_SERVICE);
    	if(manager == null)
    	    return false;
    }
    // Mobile info is null-checked because devices without a mobile radio report none. Networks
    // that are still connecting count as available.
    isMobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
        && manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();	 
    isWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
    Log.d(TAB,"Tool.isConnectAble() isMobile="+isMobile+" isWifi="+isWifi);
    if(isMobile || isWifi){
      return true;
    }
    return false;
  }
  /**
   * Filled by dotakeScreenShot, then read and cleared by takeScreenShot.
   */
  private static Bitmap shotBitmap;
  /**
   * Evaluated once, when the class loads.
   */
  public static String filePath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/";
  public static void takeScreenShot(){
    try{
      LSZBActivity activity = LSZBActivity.DEFAULT_ACTIVITY;
      if(activity != null){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",Locale.US);
        // The name is the current time to the second plus .png, so two shots within one second
        // share a name.
        String fileName = sdf.format(new Date())+".png";
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
          if(savePic(shotBitmap,filePath,fileName)){
            // Duration 1 is Toast.LENGTH_LONG. Success, failure and missing storage each show
            // their own message, and only the success message includes the folder path.
            Toast.makeText(activity, "\ufffd\ufffd\u037c\ufffd\u0279\ufffd(\u00b7\ufffd\ufffd:"+filePath+")",1).show();
          }else{
            Toast.makeText(activity, "\ufffd\ufffd\u037c\u02a7\ufffd\ufffd",1).show();
          }
        }else{
          Toast.makeText(activity, "\ufffd\ufffd\u037c\u01f0\ufffd\ufffd\ufffd\ufffd\ufffdSD\ufffd\ufffd",1).show();
        }
        // Cleared whatever the outcome so the bitmap can be reclaimed; only an exception skips
        // this.
        shotBitmap = null;
      }
    }catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private static boolean savePic(Bitmap bm, String bmDir,String fileName) {
        File foder = new File(bmDir);
        // mkdir makes one level only, so the parent is created first and then the folder itself.
        if (!foder.getParentFile().exists()) {
                foder.getParentFile().mkdir();
        }
        if (!foder.exists()) {
                foder.mkdir();
        }
        try {
                FileOutputStream fos = new FileOutputStream(bmDir+File.separator+fileName);
                // PNG is lossless and ignores the quality argument.
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
        } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
        } catch (IOException e) {
                e.printStackTrace();
                return false;
        }
        return true;
}

  public static Image zoomImage(Image image, int width, int height, boolean keepRatio) {
    Bitmap originalImage = null;

    if (image == null) {
      return null;
    }

    originalImage = image.getBitmap();

    if (originalImage == null) {
      return null;
    }
    Bitmap newbm = null;

    int w = originalImage.getWidth();
    int h = originalImage.getHeight();
    int newWidth = width;
    int newHeight = height;
    Matrix matrix = new Matrix();
    // Each axis gets its own factor, and with keepRatio both take the smaller one. Example:
    // 640x480 into 320x320 gives 0.5 and 0.667, so both become 0.5 and the result is 320x240.
    float scaleWidth = ((float) newWidth) / w;
    float scaleHeight = ((float) newHeight) / h;
    if (keepRatio) {
      if (scaleWidth > scaleHeight) {
        scaleWidth = scaleHeight;
      }
      if (scaleHeight > scaleWidth) {
        scaleHeight = scaleWidth;
      }
    }
    matrix.postScale(scaleWidth, scaleHeight);

    // Creates a new bitmap and leaves the source Image untouched; the filter flag smooths the
    // scaled pixels.
    newbm = Bitmap.createBitmap(originalImage, 0, 0, w, h, matrix, true);
    return new Image(newbm);

  }

  public static void setGameListener(GameListener gameListener) {
    Tool.gameListener = gameListener;
  }

  public static void setTextField(TextField t, String s){
    // A null field is ignored.
    if(t != null){
      t.setThreadString(s);
    }
  }
  
}
