package com.plugin;

import android.app.Activity;

/**
 * Holds the one plugin of this build (YJPlugin), created by the activity's onCreate.
 */
public class PluginFactory {

	private static Plugin plugin;

	public static Plugin create(Activity activity) {
		plugin = new YJPlugin(activity);
		return plugin;
	}

	public static Plugin getPlugin() {
		return plugin;
	}
}
