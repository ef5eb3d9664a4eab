// Stand-in for MIDP 2.0 javax.microedition.rms.InvalidRecordIDException (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.rms;

public class InvalidRecordIDException extends RecordStoreException {

	public InvalidRecordIDException() {
	}

	public InvalidRecordIDException(String s) {
		super(s);
	}
}
