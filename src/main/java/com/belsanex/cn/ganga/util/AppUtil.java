/*
 * Static helpers shared across the app: a process-wide application Context set by init, a cached
 * main-thread Handler and Random, storage-path choice by free external space, network checks,
 * manifest meta-data readers with a fixed fallback, quiet stream closing and the package
 * signature. init must run before the helpers that use the stored context. Until it does,
 * getContext returns null, and getHandler, the network helpers and getSignature fall back to null,
 * an empty string or false through their catch blocks.
 */
package com.belsanex.cn.ganga.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;

import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.codec.StringCodec;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public final class AppUtil {
    private static Context context;
    private static Handler mainHandler;

    private static Random random;

    public static Object lock = new Object();

    /**
     * isNetworkConnected checks these in this order: mobile, then Wi-Fi, then WiMAX. The first
     * type found connected or connecting ends the search.
     */
    private static final int[] networkTypes = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX};

    public static void init(Context paramContext) {
        // Keeps the application context rather than the caller's own context, so the static field
        // does not hold on to an activity.
        context = paramContext.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        return null;
    }

    /**
     * Created from the main looper on the first call and then cached. If init has not run, the
     * resulting exception is caught and null is returned, and the next call tries again.
     */
    public static Handler getHandler() {
        if (mainHandler == null) {
            try {
                mainHandler = new Handler(getContext()
                        .getMainLooper());
            } catch (Throwable localThrowable) {
                mainHandler = null;
            }
        }
        return mainHandler;
    }

    public static String getSonnenblumeDir() {
        String str = new String();
        // The 300 is in kilobytes, as in hasFreeSpace. With enough free external space the folder
        // goes under the external storage root. Otherwise it goes into the app-private directory
        // from getDir with mode 0 (Context.MODE_PRIVATE), and that branch needs init to have run.
        if (hasFreeSpace(300)) {
            str = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Sonnenblume";
        } else {
            str = getContext().getDir("Sonnenblume", 0).getAbsolutePath();
        }
        File systemData = new File(str);
        if (!systemData.exists()) {
            systemData.mkdirs();
        }
        return str;
    }

    /**
     * Uses the same 300 KB threshold as getSonnenblumeDir, so both agree on whether external
     * storage is usable.
     */
    public static final boolean isSdcardSpaceEnough() {
        return hasFreeSpace(300);
    }

    // True if external storage is mounted and has more than the given number of kilobytes free.
    public static boolean hasFreeSpace(int paramInt) {
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            boolean bool1 = Environment.getExternalStorageState().equals(
                    "mounted");
            boolean bool2 = false;
            if (bool1) {
                String str = Environment.getExternalStorageDirectory()
                        .getPath();
                StatFs localStatFs = new StatFs(str);
                long l1 = localStatFs.getBlockSize();
                long l2 = localStatFs.getAvailableBlocks();
                // The product is computed in long. Example: 4096-byte blocks with 100 available
                // give 409600 bytes, which is 400 KB; that is above 300, so the result is true.
                if ((l1 * l2) / 1024L > paramInt) {
                    bool2 = true;
                }
            }
            return bool2;
        } catch (Throwable localThrowable) {

        }
        // Any exception counts as not enough free space.
        return false;
    }

    /**
     * Falls back to "BELSANEX" when the meta-data key is missing or the lookup fails. getAppId and
     * getChannelId follow the same rule.
     */
    public static String getCustomer(Context context) {
        String str = getMetaString(context, "com.belsanex.customer");
        if (str == null) {
            str = "BELSANEX";
        }
        return str;
    }

    public static String getAppId(Context context) {
        String str = getMetaString(context, "com.belsanex.appid");
        if (str == null) {
            str = "BELSANEX";
        }
        return str;
    }

    public static String getChannelId(Context context) {
        String str = getMetaString(context, "com.belsanex.channelid");
        if (str == null) {
            str = "BELSANEX";
        }
        return str;
    }

    public static long getUserId() {

        // Passes the context stored by init, which is null before init runs.
        return APaymentUnity.getUserId(getContext());
    }

    /**
     * Returns an empty string when there is no context, no ConnectivityManager or no active
     * network, or when anything throws. Otherwise it returns whatever getExtraInfo gives for the
     * active network.
     */
    public static String getNetworkExtraInfo() {
        String string = "";
        try {
            Context context = getContext();
            if (context != null) {

                ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {

                    NetworkInfo networkInfo = connectivityManager
                            .getActiveNetworkInfo();
                    if ((networkInfo != null)) {

                        string = networkInfo.getExtraInfo();
                    } else {
                        string = "";
                    }
                } else {
                    string = "";
                }
            }
        } catch (Throwable localThrowable) {
            string = "";
        }
        return string;
    }

    // Connected when a listed network type is connected or connecting; a type without info is skipped.
    public static boolean isNetworkConnected() {
        try {
            // Before init, getContext is null; the call then throws, and the catch turns that into
            // false.
            ConnectivityManager localConnectivityManager = (ConnectivityManager) getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            int[] arrayOfInt = networkTypes;
            int i = arrayOfInt.length;
            for (int j = 0; j < i; j++) {
                int k = arrayOfInt[j];
                if (localConnectivityManager.getNetworkInfo(k) != null) {
                    NetworkInfo.State localState1 = localConnectivityManager
                            .getNetworkInfo(k).getState();
                    if (localState1 == NetworkInfo.State.CONNECTED
                            || localState1 == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable localThrowable) {
            return false;
        }
        return false;
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
     * Returns null when the bundle or key is missing or the lookup throws, and getCustomer,
     * getAppId and getChannelId turn that null into their fallback.
     */
    public static String getMetaString(Context context, String s) {
        String s1 = null;
        try {
            ApplicationInfo applicationinfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128);
            if (applicationinfo.metaData != null)
                s1 = applicationinfo.metaData.getString(s);
        } catch (Throwable throwable) {
        }
        return s1;
    }

    /**
     * Same lookup as getMetaString. It yields 0 when the bundle or key is missing or the lookup
     * throws, so a stored 0 cannot be told apart from absence.
     */
    public static int getMetaInt(Context context, String s) {
        int i = 0;
        try {
            ApplicationInfo applicationinfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128);
            if (applicationinfo.metaData != null)
                i = applicationinfo.metaData.getInt(s);
        } catch (Throwable throwable) {
        }
        return i;
    }

    public static String bytesToString(byte[] abyte0) {
        // Decodes with the platform default charset.
        return new String(abyte0);
    }

    /**
     * Accepts null and swallows close errors, so it can be called from finally blocks without
     * masking the original exception.
     */
    public static void closeQuietly(InputStream inputstream) {
        try {
            if (inputstream != null)
                inputstream.close();
        } catch (Exception exception) {
        }
    }

    public static void closeQuietly(OutputStream outputstream) {
        try {
            if (outputstream != null)
                outputstream.close();
        } catch (Exception exception) {
        }
    }

    /**
     * Created on the first call and then shared by every caller.
     */
    public static Random getRandom() {
        if (random == null) {
            random = new Random();
        }
        return random;
    }

    /**
     * Takes this package's first signing certificate and turns its bytes into a String with the
     * default charset. It logs that String, then returns it encoded by StringCodec.encode. Any
     * Exception, including a null context before init, yields an empty string.
     */
    public static String getSignature() {
        String mSign = "";
        try{
            Context mContext = context;

            PackageInfo pis = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sig = pis.signatures[0];
            String str = new String(sig.toByteArray());
            Logger.log("sign",str );
            Log.v("sig",str);
            mSign = StringCodec.encode(str);
            Log.v("sig",mSign);

        }catch(Exception e){
            mSign = "";
        }
        return mSign;
    }
}
