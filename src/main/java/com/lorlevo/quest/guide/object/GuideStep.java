/*
 * Builds one guide step from a script, then uses it to test a view and draw a marker on it. The
 * script splits on "^" into three parts: judges joined by "&", then a location, then a brush, each
 * built by its factory. init and loadResources pass straight to the brush.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class GuideStep {
	
	private GuideViewJudge[] guideJudge;
	private GuideLocationBase guideLocation;
	private GuideBrushBase guidePaint;
	
	private static final int JUDGE = 0;
	private static final int LOCATION = 1;
	private static final int PAINT = 2;
	
	public GuideStep(String scripts) {
		// If the split yields fewer than three parts, the LOCATION or PAINT index below throws.
		String[] guideStep = TextUtil.split(scripts, "^");
		String[] guideJudgeScripts = TextUtil.split(guideStep[JUDGE], "&");
		this.guideJudge = new GuideViewJudge[guideJudgeScripts.length];
		for (int i = 0; i < guideJudgeScripts.length; i++) {
			this.guideJudge[i] = GuideJudgeFactory.createGuideJudge(guideJudgeScripts[i]);
		}
		this.guideLocation = GuideLocationFactory.createGuideLocation(guideStep[LOCATION]);
		this.guidePaint = GuideBrushFactory.createGuideBrush(guideStep[PAINT]);
	}
	
	public void init() {
		this.guidePaint.init();
	}
	
	public boolean isStepMatch(DefaultView view) {
		// Judges are combined with AND. The first one that fails returns false.
		for (int i = 0; i < this.guideJudge.length; i++) {
			if (!this.guideJudge[i].isMatch(view)) {
				return false;
			}
		}
		return true;
	}

	public void loadResources(Hashtable resources) {
		this.guidePaint.loadResources(resources);
	}

	public void paint(Graphics g, DefaultView view) {
		// The location is checked for null before it is read.
		if (this.guideLocation == null) {
			return;
		}
		int x = this.guideLocation.getX(view);
		int y = this.guideLocation.getY(view);
		// -1000 on either axis means the location found no target, or found it off screen.
		if (x != -1000 &&  y != -1000) {
			this.guidePaint.paint(g, x, y);
		}
	}
}
