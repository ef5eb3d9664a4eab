package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.plugin.PluginFactory;

/**
 * Builds the login screen: the plugin (SDK) login when the plugin supports one, otherwise the
 * account login.
 */
public class LoginViewFactory {

	public static DefaultView createLoginView() {
		if (PluginFactory.getPlugin() != null && PluginFactory.getPlugin().isSupportLoginView()) {
			return new LoginPluginView();
		}
		return new LoginView();
	}
}
