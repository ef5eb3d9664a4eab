/*
 * Recolors a PNG in place: it finds the palette (PLTE) chunk, lets a ColorChanger edit the palette
 * bytes, then recomputes and stores that chunk's CRC-32 so the file stays valid. One lazily
 * created instance holds the CRC table built by its constructor.
 */
package com.util.png;

public class PngUtil {
    private int[] crc_table = new int[256];
    private static PngUtil instance;

    private PngUtil() {
        for (int n = 0; n < 256; n++) {
            long c;
            int k;

            // Entry n is the CRC of the single byte n: eight shifts, XORing in the reflected
            // polynomial whenever the bit shifted out is 1.
            for (c = n, k = 8; --k >= 0;)
                if ( (c & 1) != 0)
                    c = 0xedb88320L ^ (c >>> 1);
                else
                    c = c >>> 1;

            crc_table[n] = (int) c;
        }
    }

    private long calc_crc(byte[] buf, int offset, int len) {
        // Starts at all ones and inverts at the end, as PNG's CRC-32 does.
        int c = 0xffffffff;
        int n;

        for (n = len; --n >= 0; )
            c = crc_table[ (int) ( (c ^ buf[offset++]) & 0xff)] ^ (c >>> 8);
        return c ^ 0xffffffff;
    }

    private int findPLTE(byte[] srcBytes) {
        // Starts past the 8-byte signature and returns the first index of the bytes "PLTE", which
        // is the chunk type; the chunk's length field sits in the 4 bytes before it.
        for(int i=8; i<srcBytes.length-4; i++)
            if(srcBytes[i] == 'P' && srcBytes[i+1] == 'L' && srcBytes[i+2] == 'T' && srcBytes[i+3] == 'E')
                return i;
        return -1;
    }

    public static PngUtil getInstance() {
        if(instance == null)
            instance = new PngUtil();
        return instance;
    }

    private void writeCRC( byte[] buf, long c, int offset) {
        buf[offset++] = (byte) ( (c >>> 24) & 0xff);
        buf[offset++] = (byte) ( (c >>> 16) & 0xff);
        buf[offset++] = (byte) ( (c >>> 8) & 0xff);
        buf[offset++] = (byte) (c & 0xff);
    }

    public byte[] change(byte[] srcBytes, ColorChanger changer) {
        int colorOffset;
        if((colorOffset = findPLTE(srcBytes)) != -1) {
            int colorPlateLen = 0;
            // Big-endian data length, which counts neither the type nor the CRC.
            colorPlateLen |= (srcBytes[colorOffset - 4] & 0xFF) << 24;
            colorPlateLen |= (srcBytes[colorOffset - 3] & 0xFF) << 16;
            colorPlateLen |= (srcBytes[colorOffset - 2] & 0xFF) << 8;
            colorPlateLen |= (srcBytes[colorOffset - 1] & 0xFF);

            changer.change(srcBytes, colorOffset + 4, colorPlateLen);
            // Update CRC
            long c = calc_crc(srcBytes, colorOffset, colorPlateLen + 4);
            writeCRC(srcBytes, c, colorOffset + 4 + colorPlateLen);
        }
        return srcBytes;
    }
}
