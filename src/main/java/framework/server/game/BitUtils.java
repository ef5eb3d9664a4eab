package framework.server.game;

/**
 * The frame scramble: the whole array is rotated in place as one bit string (bit 7 of byte 0
 * first), so the length stays and shiftRight undoes shiftLeft by the same count. Any count is
 * taken modulo the bit length; an empty array stays as it is.
 */
public final class BitUtils {

	public static void shiftLeft(byte[] data, int bits) {
		int n = data.length * 8;
		if (n > 0) {
			rotate(data, Math.floorMod(bits, n));
		}
	}

	public static void shiftRight(byte[] data, int bits) {
		int n = data.length * 8;
		if (n > 0) {
			rotate(data, (n - Math.floorMod(bits, n)) % n);
		}
	}

	// Rotates left by k bits, 0 <= k < 8 * data.length.
	private static void rotate(byte[] data, int k) {
		int len = data.length;
		int byteShift = k / 8;
		int bitShift = k % 8;
		byte[] src = (byte[]) data.clone();
		for (int i = 0; i < len; i++) {
			int a = src[(i + byteShift) % len] & 0xff;
			int b = src[(i + byteShift + 1) % len] & 0xff;
			data[i] = (byte) ((a << bitShift) | (b >>> (8 - bitShift)));
		}
	}
}
