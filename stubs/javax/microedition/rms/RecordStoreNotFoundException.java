// Stand-in for MIDP 2.0 javax.microedition.rms.RecordStoreNotFoundException (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException() {
	}

	public RecordStoreNotFoundException(String s) {
		super(s);
	}
}
