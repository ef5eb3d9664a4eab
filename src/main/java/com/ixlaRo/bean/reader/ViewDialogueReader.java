/*
 * Fills a ViewDialogue from a stream: an optional UTF view id, then an optional array of
 * dialogues, each delegated to DialogueReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.Dialogue;
import com.common.valueObject.ViewDialogue;

import java.io.DataInputStream;
import java.io.IOException;

public class ViewDialogueReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ViewDialogue bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setViewId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			// A present array is an int length followed by one presence flag per slot. A negative
			// length throws NegativeArraySizeException.
			Dialogue[] dialogue = new Dialogue[dis.readInt()];
			for (int i = 0; i < dialogue.length; i++) {
				// A slot whose flag is false stays null, so users of getDialogue must allow null
				// entries.
				if (dis.readBoolean()) {
					dialogue[i] = new Dialogue();
					DialogueReader.read(dialogue[i], dis);
				}
			}
			bean.setDialogue(dialogue);
		}
	}
}
