package com.belteria.android.lcdui;

import static org.junit.Assert.assertSame;

import com.app.lszb.LSZBActivity;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class TmpH1Test {
	@Test
	public void t() throws Exception {
		LSZBActivity a = Robolectric.buildActivity(LSZBActivity.class).create().start().resume().get();
		System.out.println("font h=" + Font.getDefaultFont().getHeight() + " " + Font.class.getClassLoader() + " " + LSZBActivity.class.getClassLoader());
		Thread.sleep(2000);
		assertSame(a, MIDlet.DEFAULT_ACTIVITY);
	}
}
