/*
 * Screen from "create_role_success.bin" that holds the player's head id, name, sex, server name
 * and server id, so the confirm button can pass them to a new ChooseNationView; the close button
 * only removes this view.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class CreateRoleSuccessView extends DefaultView
{
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private int playerHeadId;
	private final String playerName;
	private boolean isMale;
	private String serverName;
	private int serverId;

	public CreateRoleSuccessView(int playerHeadId, String playerName,
			boolean isMale, String serverName, int serverId)
	{
		super("create_role_success.bin");
		this.playerHeadId = playerHeadId;
		this.playerName = playerName;
		this.isMale = isMale;
		this.serverName = serverName;
		this.serverId = serverId;
	}

	protected void init(UI ui, Hashtable nameContainerTable, int id, int page)
	{
	}

	protected void touchAction(Object object)
	{
		if (object instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent) object;
			if (button.getLabel() != null)
			{
				/**
				 * 关闭
				 */
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE))
				{
					getParent().removeView(this);
				}
				
				/**
				 * 确定
				 */
				else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM))
				{
					// Removes itself, then whatever view is now on top, before pushing the nation
					// picker with the same five values.
					getParent().removeView(this);
					getParent().removeView(getParent().getCurrentView());
					getParent().addView(
							new ChooseNationView(playerHeadId, playerName, isMale,
									serverName, serverId));
				}
			}
		}
	}
}
