/*
 * Gives both resource callbacks empty bodies, so a subclass overrides only the replies it needs.
 */
package com.lorlevo.net;

import com.ixlaRo.resource.IResourceEventHandler;
import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

public class ResourceEventHandler implements IResourceEventHandler {

	@Override
	public void onResTestConnectRes(CommonResponse response) {
		
	}

	@Override
	public void onResGetContentRes(ContentResponse response) {
		
	}

}
