/*
 * Walks a new account from the first screen through role creation to the fief screen with
 * Launcher.toField, then checks that the HUD's player-name label shows the typed name.
 */
package com.app.lszb;

import static org.junit.Assert.assertEquals;

import com.brinefen.component.TextComponent;
import com.lorlevo.building.view.FieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LoginTest
{
	@Test
	public void newAccountReachesFieldShowingItsRoleName() throws Exception
	{
		FieldView field = Launcher.toField("张文远");
		assertEquals("张文远", field.getText((TextComponent) field.getLabel("玩家名称")));
	}
}
