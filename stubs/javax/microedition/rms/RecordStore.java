// Stand-in for MIDP 2.0 javax.microedition.rms.RecordStore (part of the MIDP-on-Android bridge,
// written for this project). Each store is one file under the activity's files dir
// (rms/<url-encoded name>), written again after every change.
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class RecordStore {

	public static final int AUTHMODE_PRIVATE = 0;
	public static final int AUTHMODE_ANY = 1;

	/** Open stores by name; opening an open store again gives the same one. */
	private static Hashtable open = new Hashtable();

	private String name;
	private File file;
	private int openCount;
	private int nextId = 1;
	/** Record ids in the order they were added. */
	private Vector ids = new Vector();
	private Hashtable records = new Hashtable();

	private RecordStore(String name, File file) {
		this.name = name;
		this.file = file;
	}

	public static RecordStore openRecordStore(String name, boolean create) throws RecordStoreException {
		synchronized (open) {
			RecordStore rs = (RecordStore) open.get(name);
			if (rs == null) {
				File dir = new File(MIDlet.DEFAULT_ACTIVITY.getFilesDir(), "rms");
				try {
					rs = new RecordStore(name, new File(dir, URLEncoder.encode(name, "UTF-8")));
					if (rs.file.exists()) {
						rs.load();
					} else if (create) {
						dir.mkdirs();
						rs.save();
					} else {
						throw new RecordStoreNotFoundException(name);
					}
				} catch (IOException e) {
					throw new RecordStoreException(e.toString());
				}
				open.put(name, rs);
			}
			rs.openCount++;
			return rs;
		}
	}

	public static RecordStore openRecordStore(String name, boolean create, int authmode, boolean writable) throws RecordStoreException {
		// authmode and writable are ignored here, whereas MIDP applies them when the store is
		// created.
		return openRecordStore(name, create);
	}

	/** Only the owning MIDlet exists here, so the mode changes nothing. */
	public void setMode(int authmode, boolean writable) {
	}

	public void closeRecordStore() throws RecordStoreException {
		synchronized (open) {
			// Closing more often than the store was opened throws nothing here, whereas MIDP
			// throws RecordStoreNotOpenException.
			if (--openCount <= 0) {
				open.remove(name);
			}
		}
	}

	/** The filter and comparator are not applied (this program passes null for both). */
	public synchronized RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated) {
		// keepUpdated is ignored here: the enumeration walks a copy of the ids taken at this call,
		// so later adds do not show up in it.
		final Vector list = (Vector) ids.clone();
		return new RecordEnumeration() {
			private int index;

			public boolean hasNextElement() {
				return index < list.size();
			}

			public int nextRecordId() throws InvalidRecordIDException {
				if (index >= list.size()) {
					throw new InvalidRecordIDException();
				}
				return ((Integer) list.elementAt(index++)).intValue();
			}
		};
	}

	public synchronized byte[] getRecord(int recordId) throws RecordStoreException {
		byte[] data = (byte[]) records.get(Integer.valueOf(recordId));
		if (data == null) {
			throw new InvalidRecordIDException(String.valueOf(recordId));
		}
		// A record holding no data comes back as an empty array in this stub; MIDP returns null
		// for it.
		return (byte[]) data.clone();
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		int id = nextId++;
		ids.addElement(Integer.valueOf(id));
		records.put(Integer.valueOf(id), copy(data, offset, numBytes));
		save();
		return id;
	}

	public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreException {
		if (!records.containsKey(Integer.valueOf(recordId))) {
			throw new InvalidRecordIDException(String.valueOf(recordId));
		}
		records.put(Integer.valueOf(recordId), copy(newData, offset, numBytes));
		save();
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] b = new byte[numBytes];
		if (numBytes > 0) {
			System.arraycopy(data, offset, b, 0, numBytes);
		}
		return b;
	}

	/** File layout: next id, record count, then per record its id, length and bytes. */
	private void load() throws IOException {
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			nextId = in.readInt();
			int n = in.readInt();
			for (int i = 0; i < n; i++) {
				Integer id = Integer.valueOf(in.readInt());
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				ids.addElement(id);
				records.put(id, data);
			}
		} finally {
			in.close();
		}
	}

	private void save() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(nextId);
				out.writeInt(ids.size());
				for (int i = 0; i < ids.size(); i++) {
					Integer id = (Integer) ids.elementAt(i);
					byte[] data = (byte[]) records.get(id);
					out.writeInt(id.intValue());
					out.writeInt(data.length);
					out.write(data);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}
