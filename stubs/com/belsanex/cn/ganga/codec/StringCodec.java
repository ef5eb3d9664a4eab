// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project. It encodes nothing: the text is returned unchanged.
package com.belsanex.cn.ganga.codec;

public class StringCodec {

	public static String encode(String s) {
		return s;
	}
}
