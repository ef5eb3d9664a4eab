/*
 * Lets the player rename a hero. The text component shows the name being edited, the input button
 * opens a text input whose result replaces that name, and the confirm button checks the name and
 * sends the rename request. The handler, registered in init and removed in release, reports the
 * server's result as a dialog.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.io.IOException;
import java.util.Hashtable;

public class HeroRenameView extends DefaultView implements TextModel {
	private HeroBean bean;

	/**
	 * Loaded from ui-hero.properties in init; they stay null if loading fails.
	 */
	private String okTip;
	private String sameTip;
	private String emptyTip;

	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_BUTTON_FIELD = "输入框";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONFIRM = "确定";

	// 名字
	private String name;

	public HeroRenameView(HeroBean bean) {
		super("hero_rename.bin");
		this.bean = bean;
	}

	/**
	 * Removes the parent's current view (the LoadingView pushed before the request). On success it
	 * removes the next current view too and shows okTip; otherwise it shows the server's error
	 * message.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroAlterNameRes(CommonResponse response) {
			HeroRenameView.this.getParent().removeView(
					HeroRenameView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				HeroRenameView.this.getParent().removeView(
						HeroRenameView.this.getParent().getCurrentView());
				HeroRenameView.this.getParent().addView(
						new InfoDialogView(okTip));
			} else {
				HeroRenameView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		};
	};

	/**
	 * Returns null for any label other than the name label.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_NAME)) {
			return name;
		}
		return null;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		name = bean.getName();
		try {
			Properties t = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			okTip = t.getProperties("hero_rename.成功");
			sameTip = t.getProperties("hero_rename.没有修改");
			emptyTip = t.getProperties("hero_rename.空");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					// The unchanged check runs before the empty check, so confirming the original
					// name only shows sameTip and sends no request.
					if (bean.getName().equals(name)) {
						getParent().addView(new InfoDialogView(sameTip));
					} else if (name.length() == 0) {
						getParent().addView(new InfoDialogView(emptyTip));
					} else {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().hero_alterName(
								bean.getFiefId(), bean.getId(), name);
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_FIELD)) {
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener() {

						public void input(String textGet) {
							name = textGet;
						}

					});
					// The current name is passed in as the starting text for the input.
					textInput.toInput(0, 4, name);
				}
			}
		}
	}
}
