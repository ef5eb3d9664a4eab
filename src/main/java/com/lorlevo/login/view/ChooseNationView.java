/*
 * Nation picker opened by CreateRoleSuccessView's confirm button. It requests the nation list from
 * the game server, fills the inherited nationBeans, and opens a JoinNationPromptView for the
 * touched nation with the player's head, name, sex and server. Its ClientEventHandler is
 * registered in toInit and removed in release, and it also handles the new-player reply. On
 * success with a positive last-viewed fief id, that reply shows the fief's FieldView. The
 * background effect is set up in toInit and advanced in update.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationListResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.NationBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;
import com.plugin.PluginFactory;

import java.util.Hashtable;

public class ChooseNationView extends NationListView
{
	private int playerHeadId;
	private final String playerName;
	private boolean isMale;
	private String serverName;
	private int serverId;

	public ChooseNationView(int playerHeadId, String playerName,
			boolean isMale, String serverName, int serverId)
	{
		super("nation_power_list.bin");
		this.playerHeadId = playerHeadId;
		this.playerName = playerName;
		this.isMale = isMale;
		this.serverName = serverName;
		this.serverId = serverId;
	}

	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
		Load.getInstance().clear();
	}

	/**
	 * The LoadingView is pushed before the request; the list reply removes the top view, which is
	 * meant to be this one.
	 */
	public void toInit(UI ui, Hashtable nameContainerTable, int id, int page)
	{
		EventHandlerManager.getInstance().addHandler(handler);
		BgEffectUtil.getInstance().init(ui, id);
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().nation_getNationList();
	}

	protected void touchAction(Object object)
	{
		if (object instanceof Grid)
		{
			Grid grid = (Grid) object;
			// Maps the cell's page, column and row to a position in nationBeans; an index past the
			// array or an empty slot opens nothing.
			int index = this.getIndex(grid.getParent(), grid.getColumn(), grid
					.getRow(), grid.getPage());
			if (nationBeans != null && index < nationBeans.length
					&& playerName != null && nationBeans[index] != null)
			{
				getParent().addView(
						new JoinNationPromptView(serverId, playerName,
								playerHeadId, nationBeans[index], isMale));
			}
		}
		// Runs for every touch, grid touches included, so the parent's handling still applies.
		super.touchAction(object);
	}

	/**
	 * Created with the instance, so it already exists when toInit registers it.
	 */
	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onNationGetNationListRes(NationListResponse res)
		{
			getParent().removeView(getParent().getCurrentView());
			NationBean[] nations = res.getNations();
			if (nations != null)
			{
				// Copies into a new array of the same length before setNationBeans refreshes the
				// list; a null list keeps the previous nationBeans.
				nationBeans = new NationBean[nations.length];
				for (int i = 0; i < nationBeans.length; i++)
				{
					nationBeans[i] = nations[i];
				}
				setNationBeans();
			}
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res)
		{
			getParent().removeView(getParent().getCurrentView());

			if (res.get_ok() == 1)
			{
				if (PluginFactory.getPlugin().isInitJodoPay())
				{
					PluginFactory.getPlugin().init(false,
							res.getAccountName(), res.getServerId(),
							res.getServerId(),
							res.getPlayerInfo().getPlayerName(),
							res.getPlayerInfo().getLevel());
				}

				// Only a last-viewed fief id above 0 opens the FieldView; otherwise nothing
				// further is added here.
				if (res.getLastviewFiefId() > 0)
				{
					getParent().removeView(getParent().getCurrentView());
					MainView.CHARGE_FLICKER = true;
					FieldView view = new FieldView(FieldManager.getInstance().getField(res.getLastviewFiefId()));
					getParent().addView(view);
					view.welcome(serverName);
					MediaManager.getInstance().playBGMusic(1);
				}
			}
			else
			{
				// On failure the server's error message is shown and this view stays.
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	protected void update()
	{
		BgEffectUtil.getInstance().update();
		super.update();
	}
}
