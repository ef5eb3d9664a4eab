// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: reads big-endian values from bytes.
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class IPR {

	private DataInputStream in;

	public IPR(byte[] data) {
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	public int readI32() throws IOException {
		return in.readInt();
	}

	/** A UTF-8 string after its byte length, which takes lengthSize (2 or 4) bytes. */
	public String readUTF8AsStringWithLength(int lengthSize) throws IOException {
		byte[] b = new byte[lengthSize == 2 ? in.readUnsignedShort() : in.readInt()];
		in.readFully(b);
		return new String(b, "UTF-8");
	}
}
