/*
 * Overwrites the palette range with the table, copying the smaller of length and the table size;
 * any palette bytes beyond that stay unchanged.
 */
package com.util.png;

/**
 * 用.act颜色表(RGB三元组)替换调色板
 */
public class ColorTableChanger implements ColorChanger {
	private byte[] table;

	public ColorTableChanger(byte[] table) {
		this.table = table;
	}

	public void change(byte[] buf, int offset, int length) {
		System.arraycopy(table, 0, buf, offset, Math.min(length, table.length));
	}
}
