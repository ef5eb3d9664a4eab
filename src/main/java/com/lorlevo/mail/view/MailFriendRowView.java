/*
 * Draws one friend entry of the receiver list from the friend_row.bin layout and fills its text
 * from a FriendRelationBean. init must run before getHeight or paint, because both use the row and
 * cover components that init looks up. If loading throws IOException, the error is only printed
 * and those fields stay null. The list view paints each row into a grid cell and reads the bean
 * back when a row is chosen.
 */
package com.lorlevo.mail.view;

import com.common.valueObject.FriendRelationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MailFriendRowView {
	private Component rowComponent; // 每行
	private Component cover; // 封面

	private Object obj;

	private FriendRelationBean bean;

	private UI ui;

	private String LABEL_COM = "行";
	private String LABEL_TEXT_NAME = "姓名";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_BATTLE = "战功";
	private final String LABEL_TEXT_NATION = "势力";
	private final String LABEL_COM_COVER = "面";

	public MailFriendRowView(FriendRelationBean bean) {
		this.bean = bean;
	}

	public FriendRelationBean getBean() {
		return bean;
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(Hashtable images, int w) {
		try {
			// 通过配置文件载入UI
			ui = new UI(GameMIDlet.getUiPath() + "friend_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			// 获取面组件
			cover = ui.getComponent(LABEL_COM_COVER);

			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the grid cell width passed in by the list view.
			rowComponent.setAllWidth(w);

			// The friend's name, level and nation; the bean carries no battle merit.
			TextModel labelModel = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)) {
						return bean.getPlayerName();
					} else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
						// The level text is the level label followed by the number, so level 12
						// reads as that label then 12.
						return LABEL_TEXT_LEVEL + bean.getPlayerLv();
					} else if (com.getLabel().equals(LABEL_TEXT_NATION)) {
						return NationInfo.getInstance().getName(bean.getNationId());
					} else {
						// Labels not matched here show as empty.
						return "";
					}
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(labelModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(labelModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE)).setModel(labelModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(labelModel);
			
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			// The cover's focus state marks the highlighted row; it is set on every paint because
			// the grid tells each cell whether it is focused.
			cover.getFocused();
		} else {
			cover.loseFocused();
		}

		// Subtracting the component's own position draws its top-left corner at x, y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// The touched component is kept so that release can clear the highlight on the same
		// button.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		if (rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y) == obj) {
			if (obj instanceof ButtonComponent) {
			}
		}
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}
}
