/*
 * Implements every platform callback as an empty method. A listener can therefore be an anonymous
 * subclass that overrides only the responses it handles.
 */
package com.lorlevo.net;

import com.ixlaRo.plat.IPlatEventHandler;
import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;

/**
 * LoginNet overrides only onPlatTestConnectRes, so all other platform replies are ignored by its
 * internal handler.
 */
public class PlatEventHandler implements IPlatEventHandler
{
	public void onPlatChangePasswordRes(CommonResponse response)
	{
	}

	public void onPlatLoginRes(SignInResponse response)
	{
	}

	public void onPlatLoginWithIdentityRes(SignInResponse response)
	{
	}

	public void onPlatQuickRegisterRes(SignInResponse response)
	{
	}

	public void onPlatRegisterRes(SignInResponse response)
	{
	}

	public void onPlatRegisterWithMobileRes(SignInResponse response)
	{
	}

	public void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse response)
	{
	}

	public void onPlatTestConnectRes(CommonResponse response)
	{
	}

	public void onPlatTwRegisterRes(SignInResponse response)
	{
	}

	public void onPlatVersionRes(VersionResponse response)
	{
	}

}
