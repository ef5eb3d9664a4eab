/*
 * Checks BitUtils' rotation of a byte array as one bit string, and the reading of the ok and
 * message header that ControllerResponse.read takes.
 */
package framework.server.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ProtocolBaseTest {

	@Test
	public void shiftLeftRotatesTheWholeBitStringAndShiftRightUndoesIt() {
		// 0x80 0x01 is 10000000 00000001; rotating left by 1 wraps the top bit to the bottom,
		// giving 00000000 00000011, which is 0x00 0x03.
		byte[] data = { (byte) 0x80, 0x01 };
		BitUtils.shiftLeft(data, 1);
		assertArrayEquals(new byte[] { 0x00, 0x03 }, data);
		byte[] body = { 0, 0, 1, 34, 5, -7, 127, -128, 9 };
		// The shifts cover zero, part of a byte, a whole byte, exactly 72 (9 bytes × 8 bits), one
		// bit either side of 72, a very large value and a negative one; each must round-trip.
		int[] shifts = { 0, 3, 8, 71, 72, 73, 999999, -5 };
		for (int i = 0; i < shifts.length; i++) {
			// A clone, so that each shift starts from the same bytes.
			byte[] copy = (byte[]) body.clone();
			BitUtils.shiftLeft(copy, shifts[i]);
			BitUtils.shiftRight(copy, shifts[i]);
			assertArrayEquals("shift " + shifts[i], body, copy);
		}
		byte[] empty = new byte[0];
		// An empty array must go through both calls without an exception.
		BitUtils.shiftLeft(empty, 17);
		BitUtils.shiftRight(empty, 17);
		assertEquals(0, empty.length);
	}

	@Test
	public void readTakesTheHeaderWithAndWithoutAnErrorMessage() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		// Header layout: int ok, a boolean for whether a message is present, then the UTF message
		// if it is. The trailing int 7 shows that read stops after the header.
		dos.writeInt(1);
		dos.writeBoolean(false);
		dos.writeInt(30);
		dos.writeBoolean(true);
		dos.writeUTF("队列已满");
		dos.writeInt(7);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bos.toByteArray()));
		ControllerResponse ok = new ControllerResponse();
		ControllerResponse.read(ok, dis);
		assertEquals(1, ok.get_ok());
		assertNull(ok.get_errorMsg());
		ControllerResponse failed = new ControllerResponse();
		ControllerResponse.read(failed, dis);
		assertEquals(30, failed.get_ok());
		assertEquals("队列已满", failed.get_errorMsg());
		assertEquals(7, dis.readInt());
	}
}
