/*
 * Declares ten login-server reply callbacks. The six sign-in and register variants receive a
 * SignInResponse, the version check a VersionResponse, and the other three a CommonResponse;
 * PlatHandlerManager implements it to broadcast each reply.
 */
package com.ixlaRo.plat;

import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;

/**
 * Callbacks of the login (plat) server.
 */
public interface IPlatEventHandler {
	void onPlatChangePasswordRes(CommonResponse resp);
	void onPlatLoginRes(SignInResponse resp);
	void onPlatLoginWithIdentityRes(SignInResponse resp);
	void onPlatQuickRegisterRes(SignInResponse resp);
	void onPlatRegisterRes(SignInResponse resp);
	void onPlatRegisterWithMobileRes(SignInResponse resp);
	void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse resp);
	void onPlatTestConnectRes(CommonResponse resp);
	void onPlatTwRegisterRes(SignInResponse resp);
	void onPlatVersionRes(VersionResponse resp);
}
