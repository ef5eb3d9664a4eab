/*
 * The first getInstance call creates the one shared instance. The anti-aliasing flag starts false
 * until it is set, and isSupportAntiAlias always answers true.
 */
package com.util.graphics;

/**
 * 画面设置：高清(抗锯齿)开关，由RmsUtil保存
 */
public class GraphicsUtil {
	private static GraphicsUtil instance;
	private boolean antiAliasOn;

	public static GraphicsUtil getInstance() {
		if (instance == null) {
			instance = new GraphicsUtil();
		}
		return instance;
	}

	public boolean isAntiAliasOn() {
		return antiAliasOn;
	}

	public void setAntiAliasOn(boolean antiAliasOn) {
		this.antiAliasOn = antiAliasOn;
	}

	/** Android draws with anti-aliasing, so the setting is offered. */
	public boolean isSupportAntiAlias() {
		return true;
	}
}
