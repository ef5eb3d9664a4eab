/*
 * Declares the two resource-server reply callbacks, connection test and content fetch, that
 * ResourceHandlerManager broadcasts.
 */
package com.ixlaRo.resource;

import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

/**
 * Callbacks of the resource server.
 */
public interface IResourceEventHandler {
	void onResTestConnectRes(CommonResponse resp);
	void onResGetContentRes(ContentResponse resp);
}
