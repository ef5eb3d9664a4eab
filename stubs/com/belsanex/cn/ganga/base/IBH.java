// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project. It decodes nothing: the data is returned unchanged, so the caller's defaults apply.
package com.belsanex.cn.ganga.base;

public class IBH {

	public static byte[] decodeXorVB1(byte[] data, int key) {
		return data;
	}
}
