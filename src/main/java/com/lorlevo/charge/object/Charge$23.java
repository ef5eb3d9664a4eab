/*
 * A platform event handler that the Charge constructor registers; on a platform login response it
 * stores the access token as the charge's passToken, which later pay calls pass on.
 */
package com.lorlevo.charge.object;

import com.common.controller.plat.SignInResponse;
import com.lorlevo.net.PlatEventHandler;

class Charge$23 extends PlatEventHandler {
	final Charge charge;

	Charge$23(Charge charge) {
		this.charge = charge;
	}

	@Override
	public void onPlatLoginRes(SignInResponse response) {
		Charge.setPassToken(charge, response.getAccessToken());
	}
}
