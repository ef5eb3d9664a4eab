package com.app.lszb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.framework.view.ViewManager;
import com.lorlevo.login.view.SoundSettingView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.SlashView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(MidpTestRunner.class)
@Config(qualifiers = "land")
public class StartTest
{
	@Test
	public void startShowsSoundSettingAndNoTurnsSoundOff() throws Exception
	{
		ViewManager vm = Launcher.start().getViewManager();
		assertTrue(vm.getCurrentView() instanceof SoundSettingView);
		DefaultView v = (DefaultView) vm.getCurrentView();
		Method getUI = DefaultView.class.getDeclaredMethod("getUI");
		getUI.setAccessible(true);
		Component root = ((UI) getUI.invoke(v)).getRoot(), no = v.getLabel("否");
		// the button's centre on the screen: the middle of the points that touch it
		int x = 0, y = 0, n = 0;
		for (int i = 0; i < root.getWidth(); i += 2)
			for (int j = 0; j < root.getHeight(); j += 2)
				if (root.getTouchOn(0, 0, i, j) == no)
				{
					x += i;
					y += j;
					n++;
				}
		assertTrue(MediaManager.getInstance().isSoundOn());
		Launcher.tap(x / n, y / n);
		assertFalse(MediaManager.getInstance().isSoundOn());
		assertTrue(vm.getCurrentView() instanceof SlashView);
	}
}
