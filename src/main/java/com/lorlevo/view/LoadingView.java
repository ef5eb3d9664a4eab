/*
 * Shows the loading.bin layout with nothing bound and ignores taps; loading, painting and updates
 * all come from DefaultView.
 */
package com.lorlevo.view;

import com.brinefen.component.UI;

import java.util.Hashtable;

/**
 * 显示载入的界面
 */
public class LoadingView extends DefaultView {
	   
	public LoadingView() {
		super("loading.bin");
	}
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
	}

	@Override
	protected void touchAction(Object obj) {
	}
}
