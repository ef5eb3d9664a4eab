/*
 * Abstract base for one row in a nation list, built from a UI file given by the subclass. init
 * loads the UI and its resources, then runs the subclass hook. It then binds the nation name,
 * finds the cover and row components, and sets the row width. Last, it loads every icon frame into
 * imageMap and paints the icon bottom-centered in the clip. paint switches the cover between
 * focused and unfocused, and subclasses handle touches.
 */
package com.lorlevo.nation.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class NationRow {
	private final String LABEL_COM = "行";
	private final String LABEL_COM_COVER = "面";
	private final String LABEL_TEXT_NATION = "国家名称";
	private final String LABEL_CLIP_ICON = "图标";
	protected Component rowComponent;
	private Component cover;
	private int nationId;
	private String uiFile;
	private String nationName;

	public NationRow(String uiFile, int nationId, String nationName) {
		this.uiFile = uiFile;
		this.nationId = nationId;
		this.nationName = nationName;
	}

	/**
	 * Only valid after init has set rowComponent.
	 */
	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(DownloadListener dl, Hashtable imageMap, int width) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + uiFile, imageMap,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageMap);
			// The subclass hook runs after resources load but before cover and rowComponent are
			// set, so it cannot use either yet.
			init(ui, imageMap, dl);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
					.setModel(new TextModel() {
						public String getText(TextComponent text) {
							if (text.getLabel().equals(LABEL_TEXT_NATION)) {
								return nationName;
							}
							return null;
						}
					});
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			final Animation icon = NationInfo.getInstance().getIcon(nationId,
					imageMap);
			// Each frame name of the icon is requested through Load with dl and stored in imageMap
			// under that name.
			for (int i = 0; i < icon.getImageList().length; i++) {
				imageMap.put(icon.getImageList()[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i], dl));
			}
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON))
					.setModel(new ComponentModel() {
						public void paintOnComponent(Component c, boolean focus,
								Graphics g, int cx, int cy, int width,
								int height) {
							// Centers horizontally and aligns to the bottom. For example, width
							// 40, icon width 24 and cx 10 give x 18; height 30, icon height 20 and
							// cy 5 give y 15.
							icon
									.paint(g, (width - icon.getWidth(0)) / 2 + cx,
											height - icon.getHeight(0) + cy, 0);
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected abstract void init(UI ui, Hashtable imageMap, DownloadListener dl);

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Subtracting the row's own position makes it draw with its top-left at x,y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public abstract void pointerPressed(int x, int y);

	public abstract void pointerReleased(int x, int y);
}
