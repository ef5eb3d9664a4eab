package com.app.lszb;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.framework.midlet.FrameworkCanvas;
import com.framework.view.ViewManager;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.BattleResultView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.func.view.ActivityView;
import com.lorlevo.login.view.ChooseNationView;
import com.lorlevo.login.view.CreateRoleSuccessView;
import com.lorlevo.login.view.CreateRoleView;
import com.lorlevo.login.view.JoinNationPromptView;
import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.login.view.ServerListView;
import com.lorlevo.login.view.UserAgreementView;
import com.lorlevo.view.DefaultView;
import com.standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the program as its host does (LSZBActivity under Robolectric, with the stand-in servers),
 * keeps the main looper running beside the start and frame threads, then carries out the steps of
 * -Dsteps="a;b" or -Dsteps.file=PATH (one a line): "tap X Y" (game-screen coordinates), "drag X1 Y1 X2 Y2",
 * "type TEXT" (into the open input prompt, confirmed), "wait MS", "shot NAME" (target/shots/NAME.png), "drop"
 * (the game server closes the connection).
 * Run only by name: mvn test -Dtest=Launcher -Dsteps="wait 1000;shot first"
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launcher
{
	// onCreate sends System.out to the log: the pictures are reported on the stream it had before.
	private static final PrintStream OUT = System.out;
	private static LSZBActivity activity;
	/**
	 * The copper or food the client adds on its own (its hourly income, 1000 in the stand-in's data) over about a
	 * minute between two of the server's updates, which set the HUD to the server's value: a walk's exact sums are
	 * that far apart.
	 */
	static final double GROWTH = 20;

	@Test
	public void run() throws Exception
	{
		servers();
		start();
		String file = System.getProperty("steps.file");
		List<String> steps = file != null ? Files.readAllLines(Paths.get(file)) : Arrays.asList(System.getProperty("steps", "").split(";"));
		for (String step : steps)
		{
			String[] s = step.trim().split(" ", 2);
			if (s[0].equals("tap"))
			{
				String[] xy = s[1].trim().split("\\s+");
				tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			else if (s[0].equals("drag"))
			{
				String[] xy = s[1].trim().split("\\s+");
				drag(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), Integer.parseInt(xy[2]), Integer.parseInt(xy[3]));
			}
			else if (s[0].equals("drop"))
				StandInServer.drop();
			else if (s[0].equals("type"))
				type(s.length > 1 ? s[1] : "");
			else if (s[0].equals("wait"))
				idle(Long.parseLong(s[1].trim()));
			else if (s[0].equals("shot"))
				OUT.println("shot: " + shot(s[1].trim()));
			else if (s[0].length() > 0)
				throw new IllegalArgumentException("unknown step: " + step);
		}
	}

	/** Starts the stand-in login, game and resource servers in-process. */
	static void servers() throws Exception
	{
		try
		{
			StandInServer.start();
		}
		catch (BindException e)
		{
			OUT.println("stand-in servers: ports in use, the running ones serve");
		}
	}

	/** Builds the activity and idles until the MIDlet has shown its canvas with a first view. */
	static FrameworkCanvas start()
	{
		// the host plays the raw sounds: every one is playable media of a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(LSZBActivity.class).create().start().resume().visible().get();
		for (int t = 0; !(activity.curDisplay instanceof FrameworkCanvas) || canvas().getViewManager().getCurrentView() == null; t += 10)
		{
			if (t > 120000)
				throw new IllegalStateException("the MIDlet did not show its canvas");
			idle(10);
		}
		idle(300);
		return canvas();
	}

	static FrameworkCanvas canvas()
	{
		return (FrameworkCanvas) activity.curDisplay;
	}

	/** Runs the main looper for ms of real time, its clock kept in step. */
	static void idle(long ms)
	{
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;)
		{
			try
			{
				Thread.sleep(5);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		}
	}

	/** A touch at game-screen (x, y): down and up on the canvas view, scaled as the bridge scales. */
	static void tap(int x, int y)
	{
		drag(x, y, x, y);
	}

	/** A finger down at (x1, y1), moved in steps to (x2, y2) and lifted there. */
	static void drag(int x1, int y1, int x2, int y2)
	{
		long now = SystemClock.uptimeMillis();
		touch(now, MotionEvent.ACTION_DOWN, x1, y1);
		idle(200);
		for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++)
		{
			touch(now, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			idle(50);
		}
		touch(now, MotionEvent.ACTION_UP, x2, y2);
		idle(300);
	}

	private static void touch(long down, int action, int x, int y)
	{
		View v = canvas().getView();
		float vx = (x + 0.5f) * v.getWidth() / canvas().getWidth();
		float vy = (y + 0.5f) * v.getHeight() / canvas().getHeight();
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, vx, vy, 0));
	}

	/** Types text into the open input prompt and confirms it. */
	static void type(String text)
	{
		for (int t = 0; ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing(); t += 10)
		{
			if (t > 5000)
				throw new IllegalStateException("no input prompt is open");
			idle(10);
		}
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(text);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(300);
	}

	/** Saves the view as shown, laid out at the game-screen size, to target/shots/NAME.png. */
	static File shot(String name) throws Exception
	{
		View v = canvas().getView();
		Bitmap b = Bitmap.createBitmap(canvas().getWidth(), canvas().getHeight(), Bitmap.Config.ARGB_8888);
		int w = v.getWidth(), h = v.getHeight();
		v.layout(0, 0, b.getWidth(), b.getHeight());
		v.draw(new android.graphics.Canvas(b));
		v.layout(0, 0, w, h);
		File f = new File("target/shots/" + name + ".png").getAbsoluteFile();
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f))
		{
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f;
	}

	/** Idles until the top view is a c, shown and settled (at most 20 s), and returns it. */
	static <T> T waitFor(Class<T> c)
	{
		return c.cast(settled(c::isInstance, 800, "not a " + c.getSimpleName()));
	}

	/**
	 * Idles until the top view is one that ok accepts, its layout loaded and the stack painted since it last
	 * changed, and it has stayed on top so for still ms with no view (a LoadingView or other) above it; returns it.
	 */
	private static Object settled(Predicate<Object> ok, long still, String none)
	{
		Object seen = null;
		for (long start = System.currentTimeMillis(), since = start;; idle(50))
		{
			ViewManager m = canvas().getViewManager();
			Object v = m.getCurrentView();
			long now = System.currentTimeMillis();
			if (v != seen || !m.isBgRefreshed() || v instanceof DefaultView && ui((DefaultView) v) == null || !ok.test(v))
			{
				seen = v;
				since = now;
			}
			else if (now - since >= still)
				return v;
			if (now - start > 20000)
				throw new IllegalStateException("top view is " + v + ", " + none);
		}
	}

	private static Object ui(DefaultView v)
	{
		try
		{
			Method ui = DefaultView.class.getDeclaredMethod("getUI");
			ui.setAccessible(true);
			return ui.invoke(v);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Taps the top view, once it is shown and holds a component of that label, where a touch finds that component. */
	static void tapLabel(String label) throws Exception
	{
		Component c = ((DefaultView) settled(v -> v instanceof DefaultView && ((DefaultView) v).getLabel(label) != null, 150, "with no " + label)).getLabel(label);
		tapOn(o -> o == c, "no " + label);
	}

	/** Taps the top view where a touch finds an object that found accepts. */
	static void tapOn(Predicate<Object> found, String none) throws Exception
	{
		DefaultView v = (DefaultView) canvas().getViewManager().getCurrentView();
		Method touch = DefaultView.class.getDeclaredMethod("getTouchOn", int.class, int.class);
		touch.setAccessible(true);
		for (int y = 2; y < canvas().getHeight(); y += 4)
			for (int x = 2; x < canvas().getWidth(); x += 4)
				if (found.test(touch.invoke(v, x, y)))
				{
					tap(x + 2, y + 2);
					return;
				}
		throw new IllegalStateException(none + " to tap on " + v);
	}

	/** On the hero choice of a fight: the first hero goes, the battle plays to its result, which is returned; 退出 leaves it. */
	static String fight() throws Exception
	{
		waitFor(HeroSelectListView.class);
		tap(38 + 115, 44 + 64);
		tapLabel("出征");
		waitFor(BattleFieldView.class);
		idle(9000);
		BattleResultView result = waitFor(BattleResultView.class);
		String text = result.getText((TextComponent) result.getLabel("结果"));
		tapLabel("退出");
		return text;
	}

	/** From the first screen to the create-role screen, as the README's example does. */
	static CreateRoleView toCreateRole() throws Exception
	{
		servers();
		start();
		tapLabel("否");
		waitFor(UserAgreementView.class);
		tapLabel("协议选框");
		tapLabel("权益选框");
		tapLabel("下一步");
		waitFor(LoginPluginView.class);
		tapLabel("登陆");
		waitFor(ServerListView.class);
		tap(200, 129);
		return waitFor(CreateRoleView.class);
	}

	/** Creates the role (named so when a name is given), joins the first nation, and returns the fief screen. */
	static FieldView createRole(String name) throws Exception
	{
		if (name != null)
		{
			tapLabel("名称框");
			type(name);
		}
		tapLabel("创建");
		waitFor(CreateRoleSuccessView.class);
		tapLabel("确定");
		waitFor(ChooseNationView.class);
		tap(200, 110);
		waitFor(JoinNationPromptView.class);
		tapLabel("确定");
		// the fief screen opens the activity dialog once, when the activity list arrives
		waitFor(ActivityView.class);
		while (!(canvas().getViewManager().getCurrentView() instanceof FieldView))
		{
			tapLabel("关闭");
		}
		return waitFor(FieldView.class);
	}

	/** From the first screen to the fief screen. */
	static FieldView toField(String name) throws Exception
	{
		toCreateRole();
		return createRole(name);
	}
}
