package com.util.properties;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 配置文件：每行一个 key=value，以第一个'='分开
 */
public class Properties {
	private Hashtable table = new Hashtable();

	private Properties() {
	}

	/**
	 * Reads the classpath resource at path in the given charset. Blank lines, lines without '='
	 * and lines starting with '#' are skipped.
	 * 
	 * @throws IOException when the resource is missing
	 */
	public static Properties create(String path, String encoding) throws IOException {
		Properties p = new Properties();
		String text = readFile(path, encoding);
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String line = text.substring(start, end);
			if (line.endsWith("\r")) {
				line = line.substring(0, line.length() - 1);
			}
			int eq = line.indexOf('=');
			if (eq > 0 && !line.startsWith("#")) {
				p.table.put(line.substring(0, eq).trim(), line.substring(eq + 1));
			}
			start = end + 1;
		}
		return p;
	}

	/**
	 * The whole text of a classpath resource, without a leading byte order mark.
	 * 
	 * @throws IOException when the resource is missing
	 */
	public static String readFile(String path, String encoding) throws IOException {
		InputStream in = Properties.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("no resource " + path);
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			String text = new String(out.toByteArray(), encoding);
			if (text.startsWith("\uFEFF")) {
				text = text.substring(1);
			}
			return text;
		} finally {
			in.close();
		}
	}

	/**
	 * The value of key, or null when it is missing.
	 */
	public String getProperties(String key) {
		return (String) table.get(key);
	}
}
