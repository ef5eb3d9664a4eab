package com.belteria.android.io;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * Writes each line it is given to the Android log under a tag (System.out and System.err).
 */
public class LogOutputStream extends OutputStream {

	private String tag;
	private ByteArrayOutputStream line = new ByteArrayOutputStream();

	public LogOutputStream(String tag) {
		this.tag = tag;
	}

	public synchronized void write(int b) {
		if (b == '\n') {
			flush();
		} else {
			line.write(b);
		}
	}

	public synchronized void flush() {
		if (line.size() > 0) {
			try {
				Log.i(tag, line.toString("UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
			}
			line.reset();
		}
	}
}
