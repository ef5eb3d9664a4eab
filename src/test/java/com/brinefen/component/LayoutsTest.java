/*
 * Reads ui-labels.txt line by line and skips lines starting with #. Each line names a layout, then
 * labels, each label optionally followed by / and a one-letter class code. Every layout is loaded
 * through UI and every label is looked up. Misses are gathered into one report, so a single
 * assertion lists them all, and the number of layouts loaded is checked too.
 */
package com.brinefen.component;

import static org.junit.Assert.assertEquals;

import com.app.lszb.MidpTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Every layout the code loads (src/test/resources/ui-labels.txt) builds and loads through UI, and
 * every label the code looks up in it is there, of the class the code casts it to.
 */
@RunWith(MidpTestRunner.class)
public class LayoutsTest {
	/**
	 * The letter at index i of CODES stands for CLASSES[i]; for example 'L' at index 4 is
	 * ListComponent, so both must keep the same order and length.
	 */
	private static final String CODES = "BTFCLGAPXRNMS";
	private static final Class[] CLASSES = { ButtonComponent.class, TextComponent.class, TextFieldComponent.class,
			ClipComponent.class, ListComponent.class, GridComponent.class, TabComponent.class, PageComponent.class,
			CheckBoxComponent.class, ProgressBarComponent.class, NumberComponent.class, AnimationComponent.class,
			SliderComponent.class };

	@Test
	public void everyLayoutLoadsWithTheLabelsTheCodeLooksUp() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/ui-labels.txt"),
				"UTF-8"));
		StringBuffer wrong = new StringBuffer();
		int n = 0;
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("#")) {
				continue;
			}
			// Fields are split on single spaces, so a label must not contain a space.
			String[] s = line.split(" ");
			UI ui = new UI("/ui/" + s[0] + ".bin", new Hashtable(), null);
			n++;
			for (int i = 1; i < s.length; i++) {
				int slash = s[i].indexOf('/');
				String label = slash < 0 ? s[i] : s[i].substring(0, slash);
				Component c = ui.getComponent(label);
				// A label without a slash only has to exist; one with a slash must also be an
				// instance of its code's class. A letter missing from CODES gives index -1 and an
				// ArrayIndexOutOfBoundsException.
				if (c == null || slash >= 0 && !CLASSES[CODES.indexOf(s[i].charAt(slash + 1))].isInstance(c)) {
					wrong.append(s[0]).append(' ').append(s[i]).append(c == null ? " missing" : " is a "
							+ c.getClass().getName()).append('\n');
				}
			}
		}
		assertEquals("", wrong.toString());
		// This counts the non-comment lines; adding a layout to the list or dropping one from it
		// changes the expected count.
		assertEquals(331, n);
	}
}
