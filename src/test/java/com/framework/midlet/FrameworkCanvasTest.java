/*
 * Runs a FrameworkCanvas at 80×60 with one view that counts its updates and paints and records a
 * pointer press, along with the threads those calls ran on, then calls hideNotify. A second test
 * checks that Load hands back the cached Image for a repeated path and a non-null image for a path
 * with no file.
 */
package com.framework.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.lszb.LSZBActivity;
import com.app.lszb.MidpTestRunner;
import com.framework.load.Load;
import com.framework.view.View;
import com.util.key.Key;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidpTestRunner.class)
public class FrameworkCanvasTest {

	/**
	 * These are volatile because the canvas's thread writes them while the test thread polls them.
	 */
	private volatile int updates, paints, pressedAt;
	private volatile Thread updateThread, pressThread;

	@Test
	public void loopUpdatesPaintsAndDeliversPointer() throws Exception {
		// The static screen size is set before the canvas is built.
		LSZBActivity.screenWidth = 80;
		LSZBActivity.screenHeight = 60;
		FrameworkCanvas canvas = new FrameworkCanvas(null, new Key(), null);
		canvas.getViewManager().addView(new View() {
			protected void init(int w, int h) {
			}

			protected void paint(Graphics g) {
				paints++;
			}

			protected void update() {
				updateThread = Thread.currentThread();
				updates++;
			}

			protected void release() {
			}

			protected void pointerPressed(int x, int y) {
				pressThread = Thread.currentThread();
				pressedAt = x * 100 + y;
			}
		});
		canvas.pointerPressed(7, 5);
		// Each loop updates the views before it paints them, so the seventh paint may still be
		// under way when the first update is seen.
		for (int i = 0; i < 50 && (updates == 0 || paints <= 6 || pressedAt == 0); i++) {
			Thread.sleep(100);
		}
		canvas.hideNotify();
		assertTrue(updates > 0);
		// The whole stack is painted six times before views update.
		assertTrue(paints > 6);
		// The press is encoded as x*100+y, so (7,5) reads back as 705.
		assertEquals(705, pressedAt);
		// The press reached the view on the same thread that runs updates, not on the thread that
		// called pointerPressed.
		assertSame(updateThread, pressThread);
	}

	@Test
	public void loadCachesImagesAndStandsInForMissingOnes() {
		Load.init(2, 1, 1, null);
		Image mask = Load.getInstance().getImage("/mengban.png");
		// A second request for the same path returns the very same Image object from the cache.
		assertSame(mask, Load.getInstance().getImage("/mengban.png"));
		// A path with no file still yields an image, both with and without the second argument.
		assertNotNull(Load.getInstance().getImage("/png/无此图.png"));
		assertNotNull(Load.getInstance().getImage("/png/无此图.png", null));
	}
}
