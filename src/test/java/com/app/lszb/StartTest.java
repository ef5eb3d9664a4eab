/*
 * Starts the app through Launcher and checks the first screen it shows. That screen is the sound
 * setting, and a tap on its 否 button turns sound off and moves on to the SlashView.
 */
package com.app.lszb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.Component;
import com.framework.view.ViewManager;
import com.lorlevo.login.view.SoundSettingView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.SlashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest
{
	@Test
	public void startShowsSoundSettingAndNoTurnsSoundOff()
	{
		ViewManager vm = Launcher.start().getViewManager();
		assertTrue(vm.getCurrentView() instanceof SoundSettingView);
		// the buttons lie in the layout's full-screen dialog at (0, 0)
		Component no = ((DefaultView) vm.getCurrentView()).getLabel("否");
		// Sound is on before the tap, so the false read afterwards is the tap's doing.
		assertTrue(MediaManager.getInstance().isSoundOn());
		// This taps the button's centre, at its x plus half its width and its y plus half its
		// height, so the touch lands inside it whatever its size.
		Launcher.tap(no.getX() + no.getWidth() / 2, no.getY() + no.getHeight() / 2);
		assertFalse(MediaManager.getInstance().isSoundOn());
		assertTrue(vm.getCurrentView() instanceof SlashView);
	}
}
