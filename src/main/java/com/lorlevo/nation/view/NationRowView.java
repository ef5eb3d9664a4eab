/*
 * Concrete nation list row that shows the name, king name and city count from a NationBean, plus a
 * remove button that reports to NationRowModel. init follows the same loading steps as NationRow,
 * but always uses "nation_row.bin". pointerPressed records the touched component and focuses it if
 * it is a button. pointerReleased acts only when the same button is still under the touch, then
 * clears that focus, so press must come before release.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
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

public class NationRowView {
	private final String LABEL_COM = "行";
	private final String LABEL_COM_COVER = "面";
	private final String LABEL_TEXT_NATION = "国家名称";
	private final String LABEL_TEXT_KING = "国王名";
	private final String LABEL_TEXT_CITY = "城池数";
	private final String LABEL_BUTTON_REMOVE = "解除";
	private final String LABEL_CLIP_ICON = "图标";
	private UI ui;
	private Component rowComponent;
	private Component cover;
	private NationRowModel model;
	/**
	 * Component hit on the last press, compared on release.
	 */
	private Object obj;
	private NationBean bean;

	public NationRowView(NationBean bean, NationRowModel model) {
		this.bean = bean;
		this.model = model;
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(DownloadListener dl, Hashtable imageMap, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "nation_row.bin", imageMap,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageMap);
			// One model serves the three text components, picking the value by label. Any other
			// label gets null.
			TextModel model = new TextModel() {
				public String getText(TextComponent text) {
					if (text.getLabel().equals(LABEL_TEXT_NATION)) {
						return bean.getName();
					} else if (text.getLabel().equals(LABEL_TEXT_KING)) {
						return bean.getKingName();
					} else if (text.getLabel().equals(LABEL_TEXT_CITY)) {
						return String.valueOf(bean.getCurrCityCount());
					}
					return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_KING)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(model);
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			final Animation icon = NationInfo.getInstance().getIcon(
					bean.getNationId(), imageMap);
			for (int i = 0; i < icon.getImageList().length; i++) {
				imageMap.put(icon.getImageList()[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i], dl));
			}
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON))
					.setModel(new ComponentModel() {
						public void paintOnComponent(Component c, boolean focus,
								Graphics g, int cx, int cy, int width,
								int height) {
							icon
									.paint(g, (width - icon.getWidth(0)) / 2 + cx,
											height - icon.getHeight(0) + cy, 0);
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// The negated row position is the origin, matching the offset paint uses, so x,y are in
		// the same coordinates the row was drawn in.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent
				.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object o = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent
				.getY(), x, y);
		// Requires the same component on press and release, so sliding off the button cancels the
		// action.
		if (o == obj && obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) o;
			// With a null model, remove does nothing.
			if (button.getLabel().equals(LABEL_BUTTON_REMOVE) && model != null) {
				model.action(bean);
			}
		}
		// Focus is cleared for the pressed button even when the release lands elsewhere.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}
}
