/*
 * Checks the bridge's RecordStore under one store name. A record written, closed and reopened
 * reads back with the same bytes; an overwrite survives another reopen; and opening a store that
 * was never made, without create, throws.
 */
package com.belteria.android.lcdui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.app.lszb.MidpTestRunner;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The bridge's RecordStore keeps its records in the files dir across close and reopen. */
@RunWith(MidpTestRunner.class)
public class RecordStoreTest {

	@Test
	public void keepsRecordAcrossReopen() throws Exception {
		// Each test sets the activity before its first openRecordStore, since the store keeps its
		// files in that activity's files dir.
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).get();
		RecordStore rs = RecordStore.openRecordStore("LSZB", true, RecordStore.AUTHMODE_PRIVATE, false);
		// Offset 1 and length 3 store only {1, 2, 3}, skipping the leading 9, and the first record
		// added gets id 1.
		assertEquals(1, rs.addRecord(new byte[] { 9, 1, 2, 3 }, 1, 3));
		rs.closeRecordStore();

		rs = RecordStore.openRecordStore("LSZB", false);
		// With no filter and no comparator, the single record is the enumeration's only element.
		RecordEnumeration re = rs.enumerateRecords(null, null, false);
		int id = re.nextRecordId();
		assertFalse(re.hasNextElement());
		assertArrayEquals(new byte[] { 1, 2, 3 }, rs.getRecord(id));
		// setRecord replaces the whole record with the one byte, and the next reopen must still
		// read exactly that.
		rs.setRecord(id, new byte[] { 4 }, 0, 1);
		rs.closeRecordStore();
		assertArrayEquals(new byte[] { 4 }, RecordStore.openRecordStore("LSZB", false).getRecord(id));
	}

	@Test(expected = RecordStoreNotFoundException.class)
	public void missingStoreIsNotCreated() throws Exception {
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).get();
		// With create false, a name never opened before must not be made into a new store.
		RecordStore.openRecordStore("none", false);
	}
}
