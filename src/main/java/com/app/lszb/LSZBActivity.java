/*
 * Runs a Java ME MIDlet inside an Android activity and also serves as its toolkit. On the first
 * resume, a background thread reads jad.properties from the classpath and sizes a scaled screen
 * from its Screen-Width and Screen-Height. It then copies every entry into the system properties
 * and instantiates the class named by MIDlet-Class. Later Android lifecycle callbacks are
 * forwarded to the MIDlet's pause, start and destroy methods and to the plugin. The thread that
 * ran onCreate is recorded as the event thread, so that invokeAndWait can hand work to it from
 * other threads.
 */
package com.app.lszb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrinor.assg.yj.R;
import com.key.listener.KeyListener;
import com.belteria.android.io.LogOutputStream;
import com.belteria.android.lcdui.Toolkit;
import com.belteria.common.Tool;
import com.plugin.PluginFactory;
import com.util.media.MediaPlayerFactory;
import com.util.text.TextInputFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class LSZBActivity extends Activity implements Toolkit
{
	/**
	 * Assigned in the constructor, so it refers to the most recently constructed instance.
	 */
	public static LSZBActivity DEFAULT_ACTIVITY;
	public static boolean isActive;
	public static File baseDir;
	public static int maxVolume;
	private static final String JAD_PROPERTIES = "jad.properties";
	private static final String MIDLET_PROPERTY = "MIDlet-Class";
	private static final Font DEFAULT_FONT = Font.getDefaultFont();
	public static View defaultView;
	private static final String SYSTEM_OUT = "System.out";
	private static final String SYSTEM_ERR = "System.err";
	/**
	 * Assigned by setCurrentDisplay; onKeyDown checks it for a Form to decide how the back key is
	 * handled.
	 */
	public Displayable curDisplay;
	private Handler handler;
	private MIDlet midlet;
	private Menu menu;
	/**
	 * The thread that ran onCreate; invokeAndWait runs work directly when it is called on this
	 * thread, because waiting there would block the thread that must do the work.
	 */
	private Thread eventThread;
	/**
	 * Set before the loader thread starts, so a second resume cannot start another loader while
	 * createMIDlet is still running.
	 */
	private boolean loaderStarted;
	public static int orientation;
	public static int displayHeight;
	public static int screenHeight;
	public static int screenWidth;
	public static int displayWidth;
	private int targetWidth;
	private int targetHeight;
	public static TextView splash_text = null;
	/**
	 * Set by every configuration change; while it is true, onDestroy skips doDestroyApp and
	 * onResume does not start a loader.
	 */
	boolean screenChanged;
	private static String SCREEN_CHANGED = "screenChanged";
	/**
	 * The Bundle passed to onCreate; onRestart writes HasStart=false into it when it is non-null.
	 */
	private Bundle scicle;
	private static String HAS_START = "HasStart";

	public LSZBActivity()
	{
		DEFAULT_ACTIVITY = this;
	}

	/**
	 * Runs on the loader thread started by onResume and returns the new MIDlet, which that thread
	 * stores under the activity's monitor.
	 */
	private MIDlet createMIDlet()
	{
		Log.d("createMIDlet()", "-----------------------------------");
		Properties prop = new Properties();
		InputStream in = null;
		try
		{
			in = this.getClass().getResourceAsStream("/" + JAD_PROPERTIES);
			prop.load(in);
		}
		catch (Exception e)
		{
			// A missing resource also ends up here, because Properties.load rejects a null stream.
			throw new RuntimeException("error loading " + JAD_PROPERTIES, e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		// A missing Screen-Width or Screen-Height key makes parseInt throw, which aborts loading.
		targetWidth = Integer.parseInt(prop.getProperty("Screen-Width"));
		targetHeight = Integer.parseInt(prop.getProperty("Screen-Height"));
		initScreen(targetWidth, targetHeight);

		Properties map = System.getProperties();
		// Entries from jad.properties overwrite any system property that has the same key.
		for (Enumeration<Object> e = prop.keys(); e.hasMoreElements();)
		{
			Object key = e.nextElement();
			map.put(key, prop.get(key));
		}
		map.put("microedition.platform", "Android." + Build.MODEL + "-" + Build.VERSION.RELEASE);
		System.out.println("microedition.platform=" + map.getProperty("microedition.platform"));
		String midletClassName = prop.getProperty(MIDLET_PROPERTY);
		ClassLoader cl = getClassLoader();
		// These statics are set before the class is loaded and constructed, so they are already in
		// place when its static initializers and constructor run.
		MIDlet.DEFAULT_ACTIVITY = this;
		MIDlet.DEFAULT_TOOLKIT = this;
		MIDlet.DEFAULT_APPLICATION_PROPERTIES = prop;
		MIDlet midlet;
		try
		{
			// Passing true runs the class's static initializers; newInstance needs an accessible
			// no-argument constructor.
			midlet = (MIDlet) Class.forName(midletClassName, true, cl).newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException("unable to load class " + midletClassName, e);
		}
		// A menu built before the MIDlet existed was held by onCreateOptionsMenu and is handed
		// over here, or by the loader when it sets the field.
		synchronized (this)
		{
			if (menu != null)
			{
				midlet.setMenu(menu);
				menu = null;
			}
		}
		Log.v("createMIDlet()", "midletClassName=" + midletClassName);
		return midlet;
	}

	/**
	 * The ratio is the larger of target/display along each axis, clamped so that values below 0.5
	 * become 0.5 and values in [0.5, 0.8) become 0.8. A 2560-wide display always gets 0.43. For
	 * example, a 240x320 target on a 480x800 display gives max(0.5, 0.4) = 0.5, which is raised to
	 * 0.8 and yields 384x640.
	 */
	private void initScreen(int targetWidth2, int targetHeight2)
	{
		WindowManager m = ((WindowManager) getSystemService("window"));
		displayWidth = m.getDefaultDisplay().getWidth();
		displayHeight = m.getDefaultDisplay().getHeight();
		double ratio = Math.max((double) targetWidth2 / displayWidth, (double) targetHeight2 / displayHeight);
		if (ratio >= 0.5 && ratio < 0.8)
			ratio = 0.8;
		else if (ratio < 0.5)
			ratio = 0.5;
		if (displayWidth == 2560)
			ratio = 0.43;
		// Both sizes scale the display size rather than the target size, so the aspect ratio
		// follows the device, and the int cast truncates.
		screenHeight = (int) (displayHeight * ratio);
		screenWidth = (int) (displayWidth * ratio);
		Log.i("LSZBActivity", "scale " + screenWidth + "," + screenHeight + " to " + displayWidth + "," + displayHeight);
		orientation = m.getDefaultDisplay().getOrientation();
	}

	@SuppressWarnings("unused")
	private void list(String path, AssetManager ast) throws IOException
	{
		String[] l = ast.list(path);
		Log.v(getClass().getName(), "found " + l.length + " assets for " + path);
		for (int i = 0; i < l.length; i++)
		{
			String name = l[i];
			Log.v(getClass().getName(), "asset " + i + "=" + name);
			list(path + name, ast);
		}
	}

	public View getDefaultView()
	{
		return defaultView;
	}

	public Handler getHandler()
	{
		return handler;
	}

	public MIDlet getMIDlet()
	{
		return midlet;
	}

	/**
	 * Resolves a dotted name such as "layout.splash" to an R constant. "layout" selects the nested
	 * class R$layout, and the last segment "splash" is read as a static int field of it. Each
	 * non-last segment is looked up directly under R, not under the previous segment. If that
	 * lookup fails, clazz keeps its previous value.
	 */
	public int getResourceId(String name)
	{
		Log.d("PipActivity", "getResourceId(): " + name);
		Class<?> clazz = R.class;
		String[] l = name.split("\\.");
		int i = 0;
		while (i < l.length)
		{
			String n = l[i];
			if (i >= l.length - 1)
			{
				try
				{
					return clazz.getField(n).getInt(null);
				}
				catch (Exception e)
				{
					throw new RuntimeException("no field " + n + " in " + clazz.getName());
				}
			}
			else
			// child
			{
				try
				{
					clazz = Class.forName(R.class.getName() + "$" + n);
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
				System.out.println("to find child of " + clazz.getName());
				i++;
			}
		}
		// Reached only when the split yields no segments, for example for a name made only of
		// dots.
		throw new RuntimeException("no resource " + name);
	}

	@Override
	public int getScreenHeight()
	{
		return defaultView.getHeight();
	}

	@Override
	public int getScreenWidth()
	{
		return defaultView.getWidth();
	}

	public View inflate(int id)
	{
		return getLayoutInflater().inflate(id, null, false);
	}

	private Object lock = new Object();

	@Override
	public void invokeAndWait(final Runnable runnable)
	{
		if (Thread.currentThread() == eventThread)
		{
			runnable.run();
		}
		else
		{
			Runnable r = new Runnable()
			{
				public void run()
				{
					synchronized (lock)
					{
						runnable.run();
						lock.notify();
						System.out.println("unlock");
					}
				}
			};
			synchronized (lock)
			{
				handler.post(r);
				try
				{
					System.out.println("lock");
					lock.wait();
					System.out.println("lock off");
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		Log.d("CallBack", "onActivityResult: requestCode = " + requestCode + " resultCode=" + resultCode);
		PluginFactory.getPlugin().onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Every configuration change sets screenChanged, but only a change to landscape recomputes the
	 * scaled screen size.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		PluginFactory.getPlugin().onConfigurationChanged(newConfig);
		Log.d("PipActivity", "============ onConfigurationChanged() ==================");
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)// 当前为竖屏幕

		{

			Log.d("PipActivity", "********this is a portrait");

		}

		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)// 当前为横屏幕

		{

			Log.d("PipActivity", "this is a landscape *************");
			initScreen(targetWidth, targetHeight);
		}
		screenChanged = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.d("", "&&&&&&&&&&&&&&&&&&==== onCreate() =====&&&&&&&&&&&&&&&&&&&&&&");
		this.scicle = savedInstanceState;
		super.onCreate(savedInstanceState);
		handler = new Handler();
		eventThread = Thread.currentThread();
		baseDir = getBaseContext().getFilesDir();
		audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// 最大音量
		maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 设置当前音量，这里为最大音量的60%
		audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * 60 / 100, 0);

		// From here on, System.out and System.err output, including the lock trace printed by
		// invokeAndWait, is written through LogOutputStream.
		System.setErr(new PrintStream(new LogOutputStream(SYSTEM_ERR)));
		System.setOut(new PrintStream(new LogOutputStream(SYSTEM_OUT)));
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView, which is called
		// below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		defaultView = getLayoutInflater().inflate(com.renvato.asbz.mi.R.layout.splash, null, false);
		setContentView(defaultView);
		splash_text = (TextView) findViewById(com.renvato.asbz.mi.R.id.splash_text);
		MediaPlayerFactory.init(this);
		PluginFactory.create(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		synchronized (this)
		{
			if (midlet != null)
				midlet.setMenu(menu);
			else
				this.menu = menu;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		PluginFactory.getPlugin().onDestroy();
		Log.d("", "&&&&&&&&&&&&&&&&&&==== onDestroy() =====&&&&&&&&&&&&&&&&&&&&&&");
		try
		{
			if (midlet != null)
			{
				if (!screenChanged)
				{
					midlet.doDestroyApp(true);
					midlet = null;
				}
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException("unable to destroy", e);
		}
		super.onDestroy();
		Log.d("onDestroy()", "onDestroy(), screenChanged=" + screenChanged);
		System.exit(0);
	}

	/**
	 * The back key is handled by the first matching case: no MIDlet finishes the activity; a Form
	 * fires its first confirm or cancel command; a game UI gets its back listener; then the plugin
	 * is asked; otherwise an exit alert is shown.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				if (midlet == null)
				{
					finish();
					result = true;
				}
				else
				{
					if (curDisplay instanceof Form)
					{
						Form form = (Form) curDisplay;
						Vector commands = form.getCommands();
						for (int i = 0; i < commands.size(); i++)
						{
							String label = ((Command) commands.elementAt(i)).getLabel();
							if (label.equals(getString(com.renvato.asbz.mi.R.string.asbz_confirm)) || label.equals(getString(com.renvato.asbz.mi.R.string.asbz_cancel)))
							{
								CommandListener listener = form.getCommandListener();
								listener.commandAction((Command) commands.elementAt(i), form);
								return true;
							}
						}
						result = super.onKeyDown(keyCode, event);
					}
					else
					{
						if (Tool.gameListener != null && Tool.gameListener.isHasUI())
						{
							Tool.gameListener.setAndroidBackListener();
							result = true;
						}
						else
						{
							if (!PluginFactory.getPlugin().onKeyDown(keyCode, event))
							{
								Alert alert = new Alert(getString(com.renvato.asbz.mi.R.string.exit_title), getString(com.renvato.asbz.mi.R.string.exit_msg), null, AlertType.INFO);
								alert.setCommandListener(new CommandListener()
								{
									@Override
									public void commandAction(Command c, Displayable d)
									{
										String label = c.getLabel();
										if (getString(com.renvato.asbz.mi.R.string.asbz_confirm).equals(label))
										{
											// When the MIDlet is a KeyListener and backKeyAccess
											// returns true, the exit is skipped. Choosing cancel
											// does nothing here.
											if (midlet instanceof KeyListener)
											{
												if (!((KeyListener) midlet).backKeyAccess())
												{
													PluginFactory.getPlugin().exit();
													finish();

												}
											}
											else
											{
												PluginFactory.getPlugin().exit();
												finish();
											}
										}
									}
								});
								alert.addCommand(new Command(getString(com.renvato.asbz.mi.R.string.asbz_confirm), Command.OK, 0));
								alert.addCommand(new Command(getString(com.renvato.asbz.mi.R.string.asbz_cancel), Command.CANCEL, 0));
								javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(alert);
							}
							result = true;
						}
					}
				}
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	@Override
	protected void onPause()
	{
		Log.d("", "&&&&&&&&&&&=== onPause(), screenChanged = " + screenChanged);
		try
		{
			if (midlet != null)
			{
				midlet.doPauseApp();
				PluginFactory.getPlugin().onPause();
				Log.i("LSZBActivity", "midlet doPauseApp");
			}
			else
			{
				Log.w("LSZBActivity", "midlet is null to doPauseApp");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException("unable to freeze app", e);
		}
		super.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		Log.d("onRestart()", "&&&&&&&&&=======" + " onRestart(), screenChanged=" + screenChanged);
		// This changes only the in-memory Bundle kept from onCreate.
		if (scicle != null)
			scicle.putBoolean(HAS_START, false);
		Log.d("onRestart()", "===== onRestart() set has_start = false!!!!!!!");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		isActive = true;
		Log.d("onResume()", "----------------" + " onResume(), -------------------------------");

		// On the first resume, the MIDlet is created and started on a new thread. Later resumes
		// call doStartApp on the UI thread. While the loader is still running, midlet is null and
		// the else branch only logs a warning.
		if (midlet == null && !screenChanged && !loaderStarted)
		{
			loaderStarted = true;
			new Thread()
			{
				public void run()
				{
					final MIDlet m = createMIDlet();

					synchronized (LSZBActivity.this)
					{
						midlet = m;
						if (menu != null && m != null)
						{
							m.setMenu(menu);
							menu = null;
						}
					}
					if (m != null)
						try
						{
							m.doStartApp();

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

				}
			}.start();
		}
		else
		{
			try
			{
				if (midlet != null)
				{
					midlet.doStartApp();
					PluginFactory.getPlugin().onResume();
					Log.i("LSZBActivity", "midlet doStartApp");
				}
				else
				{
					Log.w("LSZBActivity", "midlet is null in resume");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException("couldn't start MIDlet");
			}
		}
	}

	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		Log.d("PipActivity", "&&&& ============== onSaveInstanceState(), screenChanged=" + screenChanged);
		// Both values are recorded for the next instance; HasStart is always saved as true.
		outState.putBoolean(SCREEN_CHANGED, screenChanged);
		outState.putBoolean(HAS_START, true);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		PluginFactory.getPlugin().onStart();
		Log.d("onStart()", "&&&&&&&&&============" + " onStart(), screenChanged=" + screenChanged);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		PluginFactory.getPlugin().onStop();
		Log.d("onStop()", "&&&&&&&&&&===========" + " onStop(), screenChanged=" + screenChanged + ",set isActive=false");
		isActive = false;
	}

	@Override
	public void sendBackKeyDown()
	{
		invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
				dispatchKeyEvent(event);
			}
		});
	}

	/**
	 * setContentView must run on the UI thread. Only a Canvas has text input set up for its view.
	 */
	public void setCurrentDisplay(Displayable d)
	{
		curDisplay = d;
		View v = d.getView();
		setContentView(v);
		if (d instanceof Canvas)
		{
			TextInputFactory.init(this, handler, v);
		}
	}

	public void setDefualTypeface(TextView tv)
	{
		tv.setTypeface(DEFAULT_FONT.getTypefacePaint().getTypeface());
		// TextView.setTextSize with a single float argument uses scaled-pixel units.
		tv.setTextSize(15);
	}

	/**
	 * Assigned in onCreate, which also sets the music stream to 60% of its maximum volume.
	 */
	public AudioManager audioMgr;

}
