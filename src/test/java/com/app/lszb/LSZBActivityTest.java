/*
 * Drives the activity through create, start and resume under Robolectric, then checks the splash
 * text it shows and the static references it keeps.
 */
package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LSZBActivityTest
{
	@Test
	public void startShowsSplash()
	{
		LSZBActivity a = Robolectric.buildActivity(LSZBActivity.class).create().start().resume().get();
		TextView t = (TextView) a.findViewById(com.renvato.asbz.mi.R.id.splash_text);
		// assertSame compares identity, so the static field must hold the very view inflated into
		// this activity.
		assertSame(t, LSZBActivity.splash_text);
		assertEquals(a.getString(com.renvato.asbz.mi.R.string.wait_info), t.getText().toString());
		assertSame(a, LSZBActivity.DEFAULT_ACTIVITY);
	}
}
