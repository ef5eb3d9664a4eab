package com.ixlaRo.bean.reader;

import com.common.valueObject.Dialogue;

import java.io.DataInputStream;
import java.io.IOException;

public class DialogueReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(Dialogue bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setContent(dis.readUTF());
		}
	}
}
