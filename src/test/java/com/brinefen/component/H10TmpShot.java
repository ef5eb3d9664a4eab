package com.brinefen.component;

import com.app.lszb.MidpTestRunner;
import java.io.*;
import java.util.Hashtable;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

// throwaway (h10): renders every /ui/*.bin named in /tmp/h10/shots.txt into /tmp/h10/shots/
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H10TmpShot {
	@Test
	public void shots() throws Exception {
		new File("/tmp/h10/shots").mkdirs();
		BufferedReader r = new BufferedReader(new FileReader("/tmp/h10/shots.txt"));
		for (String s; (s = r.readLine()) != null;) {
			Hashtable t = new Hashtable();
			UI ui = new UI("/ui/" + s + ".bin", t, null);
			String[] im = ui.getImageList();
			for (int i = 0; i < im.length; i++) {
				t.put(im[i], Image.createImage(new FileInputStream("/work/main/src/main/resources/png/" + im[i])));
			}
			Image img = Image.createImage(800, 480);
			Graphics g = img.getGraphics();
			g.setColor(0x505a30);
			g.fillRect(0, 0, 800, 480);
			ui.getRoot().setWidth(Math.min(800, ui.getRoot().getWidth()));
			ui.getRoot().paint(g, 0, 0);
			FileOutputStream o = new FileOutputStream("/tmp/h10/shots/" + s + ".png");
			img.getBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
			o.close();
		}
	}
}
