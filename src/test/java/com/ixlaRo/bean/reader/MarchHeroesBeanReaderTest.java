/*
 * Builds by hand the byte layout that MarchHeroesBeanReader.read consumes, then checks the bean it
 * fills. The layout is an optional hero array whose elements each carry their own presence flag,
 * then optional player info, then two int sums.
 */
package com.ixlaRo.bean.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.valueObject.MarchHeroesBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class MarchHeroesBeanReaderTest {

	@Test
	public void readsAnArrayOfTwoHeroesAndAnAbsentPlayer() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		// The array's presence flag and its length of 2 come first; each element then starts with
		// its own presence flag.
		dos.writeBoolean(true);
		dos.writeInt(2);
		dos.writeBoolean(true);
		// The second true marks the name as present, as every optional string is written: a flag,
		// then UTF.
		dos.writeBoolean(true);
		dos.writeUTF("关羽");
		dos.writeInt(12);
		// Only 12 and 500 are asserted, but all four ints must be here so that the flags and sums
		// after them line up.
		dos.writeInt(3);
		dos.writeInt(2);
		dos.writeInt(500);
		// This false makes the second element null, and the next false leaves the player info
		// null.
		dos.writeBoolean(false);
		dos.writeBoolean(false);
		dos.writeInt(1);
		dos.writeInt(500);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bos.toByteArray()));
		MarchHeroesBean bean = new MarchHeroesBean();
		MarchHeroesBeanReader.read(bean, dis);
		assertEquals(2, bean.getHeroes().length);
		assertEquals("关羽", bean.getHeroes()[0].getName());
		assertEquals(12, bean.getHeroes()[0].getLevel());
		assertEquals(500, bean.getHeroes()[0].getTroopCount());
		assertNull(bean.getHeroes()[1]);
		assertNull(bean.getPlayerInfo());
		assertEquals(1, bean.getHeroSum());
		assertEquals(500, bean.getTroopSum());
		// -1 shows that the reader consumed every byte written, no more and no fewer.
		assertEquals(-1, dis.read());
	}
}
