// Stand-in for MIDP 2.0 javax.microedition.rms.RecordFilter (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.rms;

public interface RecordFilter {

	boolean matches(byte[] candidate);
}
