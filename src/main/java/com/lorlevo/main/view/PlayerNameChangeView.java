/*
 * Lets the player submit a new name and handles the server's reply. The constructor pre-fills the
 * field with the current name. changeName shows a loading view, optionally marks the request as
 * using an item, and sends it. The handler added in init and removed in release pops the current
 * view on reply, then either returns to a map or field view or shows the error text in a dialog.
 */
package com.lorlevo.main.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.NameChangeView;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class PlayerNameChangeView extends NameChangeView
{
	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onUserChangePlayerNameRes(CommonResponse response)
		{
			// Pops the current view first, which is the LoadingView pushed by changeName unless
			// another view was added in between.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1)
			{
				//成功处理
				View view = getParent().getView(com.lorlevo.map.view.MapView.class);
				// Falls back to the field view when no map view is held; if neither exists,
				// backToView receives null.
				if (view == null)
				{
					view = getParent().getView(com.lorlevo.building.view.FieldView.class);
				}
				getParent().backToView(view);
			}
			else
			{
				//失败处理
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	private boolean useItem;

	public PlayerNameChangeView(boolean useItem)
	{
		super("");
		this.useItem = useItem;
		String name = Player.getInstance().getBean().getPlayerName();
		// Only the part before the first underscore is offered for editing, e.g. "Ann_12"
		// pre-fills "Ann"; a name without an underscore is used whole.
		if (name.indexOf("_") != -1)
		{
			setInitName(name.substring(0, name.indexOf("_")));
		}
		else
		{
			setInitName(name);
		}
	}

	protected void changeName(String text)
	{
		getParent().addView(new LoadingView());
		String name = text;
		// The suffix travels inside the name string, so the server can tell an item-paid change
		// from a plain one.
		if (useItem)
			name += "#gaimingka";
		Player.getInstance().useItemChangeName(useItem);
		GameMIDlet.getGameNet().getFactory().user_changePlayerName(name);
	}

	protected int getNameLength()
	{
		return 7;
	}

	/**
	 * The reply handler is registered only while this view is initialised; release removes it
	 * again.
	 */
	protected void init(UI ui, Hashtable res, int width, int height)
	{
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(ui, res, width, height);
	}

	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
