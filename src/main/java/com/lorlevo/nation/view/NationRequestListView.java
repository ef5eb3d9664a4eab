/*
 * Lists nations and, after a confirmation dialog, sends the nation_pastApply request for the
 * chosen one behind a LoadingView. On success the handler refreshes the list from the response and
 * requests the ally list. Only when that second reply arrives does it pop the loading view and
 * show the success message. A failed request pops the loading view and shows the server's error
 * instead.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.AllyListResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationRequestListView extends NationListView {
	private String buttonText;
	private String title;
	private String success;
	private String confirmFormat;

	public NationRequestListView(NationBean[] nations) {
		super(nations);
	}

	public void action(final NationBean bean) {
		// The tip is built when a row is pressed, with ${name} replaced by the chosen nation's
		// name.
		final String tip = TextUtil.replace(confirmFormat, "${name}", bean
				.getName());
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
			
			@Override
			public void confirmAction(ConfirmDialogView dialog) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_pastApply(
						bean.getNationId());
			}
			
			@Override
			public String getTip() {
				return tip;
			}
		}));
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onNationPastApplyRes(AllyListResponse res) {
			if (res.get_ok() == 1) {
				setNationBeans(res.getNationBeans());
				GameMIDlet.getGameNet().getFactory().nation_getAllyList();
			} else {
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onNationGetAllyListRes(AllyListResponse res) {
			getParent().removeView(getParent().getCurrentView());
			getParent().addView(new InfoDialogView(success));
		}
	};

	public String getButtonText() {
		return buttonText;
	}

	protected String getTitle() {
		return title;
	}

	/**
	 * Strings are loaded before super.init so they are already set when the parent view's setup
	 * runs; if loading fails they stay null.
	 */
	protected void init(UI ui, Hashtable param, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-nation.properties", "utf-8");

			buttonText = p.getProperties("nation_list.申请审批.按钮");
			title = p.getProperties("nation_list.申请审批.标题");
			success = p.getProperties("nation_list.申请审批.成功");
			confirmFormat = p.getProperties("nation_list.申请审批.确认");
		} catch (IOException e) {

			e.printStackTrace();
		}
		super.init(ui, param, width, height);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * Builds one NationUnionRow per bean, sized to the list's content width and given the loaded
	 * button text; a null bean array leaves no rows.
	 */
	protected void setNationList() {
		if (beans != null) {
			rows = new NationUnionRow[beans.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new NationUnionRow((NationBean) beans[i], this);
				rows[i].init(this, getImages(), listCom.getContentWidth());
				((NationUnionRow) rows[i]).setButtonText(buttonText);
			}
		} else {
			rows = null;
		}
	}
}
