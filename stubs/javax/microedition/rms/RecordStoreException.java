// Stand-in for MIDP 2.0 javax.microedition.rms.RecordStoreException (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.rms;

public class RecordStoreException extends Exception {

	public RecordStoreException() {
	}

	public RecordStoreException(String s) {
		super(s);
	}
}
