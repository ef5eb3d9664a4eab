/*
 * Lists nations the player may ask to ally with, one NationUnionRow per NationBean, each with the
 * same button text. Picking a nation opens a confirm dialog. Confirming pushes a LoadingView and
 * sends the alliance request, and the reply reaches the handler that init registers and release
 * removes.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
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

public class NationCanUnionListView extends NationListView
{
	private String buttonText;
	private String title;
	
	private String success;
	private String confirmFormat;
	
	/**
	 * Takes off the top view, which is the LoadingView after a confirm, then shows either the
	 * success text or the server's error message.
	 */
	private ClientEventHandler handler = new ClientEventHandler()
	{
		@Override
		public void onNationAllyRes(CommonResponse res)
		{
			getParent().removeView(getParent().getCurrentView());
			
			if (res.get_ok() == 1)
			{
				getParent().addView(new InfoDialogView(success));
			}
			else
			{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	public NationCanUnionListView(NationBean[] beans)
	{
		super(beans);
	}
	
	public void action(final NationBean b)
	{
		// The tip is built once here, with ${name} replaced by the nation name, so getTip returns
		// the same string on every call.
		final String info = TextUtil.replace(confirmFormat, "${name}", b.getName());
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel()
		{
			@Override
			public void confirmAction(ConfirmDialogView view)
			{
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_ally(b.getNationId());
			}
			
			@Override
			public String getTip()
			{
				return info;
			}
		}));
	}
	
	public String getButtonText()
	{
		return buttonText;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	/**
	 * The strings are read before super.init, so buttonText and title already hold their values
	 * while the base class sets up.
	 */
	protected void init(UI ui, Hashtable images, int width, int height)
	{
		EventHandlerManager.getInstance().addHandler(handler);
		try
		{
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			buttonText = properties.getProperties("nation_list.申请结盟.按钮");
			title = properties.getProperties("nation_list.申请结盟.标题");
			success = properties.getProperties("nation_list.申请结盟.成功");
			confirmFormat = properties.getProperties("nation_list.申请结盟.确认");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		super.init(ui, images, width, height);
	}
	
	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void setNationList()
	{
		if (beans != null)
		{
			rows = new NationUnionRow[beans.length];
			for (int i = 0; i < rows.length; i++)
			{
				rows[i] = new NationUnionRow((NationBean) beans[i], this);
				// The shared button text is applied after the row's own init, using the value read
				// in init.
				rows[i].init(this, getImages(), listCom.getContentWidth());
				((NationUnionRow) rows[i]).setButtonText(buttonText);
			}
		}
		else
		{
			rows = null;
		}
	}
}
