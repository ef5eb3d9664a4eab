// Stand-in for MIDP 2.0 javax.microedition.rms.RecordEnumeration (part of the MIDP-on-Android
// bridge, written for this project).
package javax.microedition.rms;

public interface RecordEnumeration {

	boolean hasNextElement();

	int nextRecordId() throws InvalidRecordIDException;
}
