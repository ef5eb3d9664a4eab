/*
 * Shows one of four rank clips in a UI: one each for ranks 1 to 3 and a common clip for any other
 * rank. An init method must run first because it stores the UI that the other methods read. Each
 * rank method hides all four clips before showing one, so exactly one is visible afterwards. Every
 * lookup is cast to ClipComponent, so the UI must contain clips under these four names.
 */
package com.lorlevo.util;

import com.brinefen.component.ClipComponent;
import com.brinefen.component.UI;

public class RankIconUtil {
	private String LABEL_CLIP_COMMON = "普通";
	private String LABEL_CLIP_FIRST = "第一";
	private String LABEL_CLIP_SECOND = "第二";
	private String LABEL_CLIP_THIRD = "第三";

	/**
	 * Set only by the init methods.
	 */
	private UI ui;

	/**
	 * Shows the common clip without hiding the others, and needs init to have stored the UI.
	 */
	protected void defaultState() {
		((ClipComponent) ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(true);
	}

	/**
	 * Hides all four clips and shows none.
	 */
	protected void init(UI ui) {
		this.ui = ui;
		((ClipComponent) ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(false);
	}

	protected void init(UI ui, int rank) {
		this.ui = ui;
		((ClipComponent) ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(false);
		// For example, rank 2 shows the second clip, while 0, 4 or a negative rank falls to
		// default and shows the common clip.
		switch (rank) {
		case 1:
			((ClipComponent) ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(true);
			break;
		case 2:
			((ClipComponent) ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(true);
			break;
		case 3:
			((ClipComponent) ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(true);
			break;
		default:
			((ClipComponent) ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(true);
			break;
		}
	}

	/**
	 * Same choice as init(ui, rank), but reuses the stored UI.
	 */
	protected void refreshClipStatus(int rank) {
		((ClipComponent) ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(false);
		((ClipComponent) ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(false);
		switch (rank) {
		case 1:
			((ClipComponent) ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(true);
			break;
		case 2:
			((ClipComponent) ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(true);
			break;
		case 3:
			((ClipComponent) ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(true);
			break;
		default:
			((ClipComponent) ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(true);
			break;
		}
	}
}
