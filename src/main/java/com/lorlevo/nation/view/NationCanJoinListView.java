/*
 * Lists nations the player may apply to join, one NationJoinRow per CreateNationBean, and sends
 * the join request for the one picked. action checks level, marches and legion title before a
 * confirm dialog opens. Confirming records the nation name, pushes a LoadingView and sends the
 * request. The reply reaches the handler field, which init registers and release removes, so
 * replies are handled only while the view is set up.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.CreateNationResponse;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationCanJoinListView extends NationListView
{
	private String title;
	private String joinNationSuccess;
	private int joinNeedGold;
	private String joinNationConfirm;
	private String joinNationName;
	
	private String joinLevelLimit;
	private String haveLegionTemp;
	private String haveMilitaryTemp;
	
	/**
	 * Runs on the join reply. The first removal takes off the top view, which after confirmAction
	 * is the LoadingView. On success the list is also closed if it is now on top, and the message
	 * names the nation saved in joinNationName.
	 */
	private ClientEventHandler handler = new ClientEventHandler()
	{
		@Override
		public void onNationJoinCreateRes(CreateNationResponse res)
		{
			getParent().removeView(getParent().getCurrentView());
			
			if (res.get_ok() == 1)
			{
				if (getParent().getCurrentView() instanceof NationCanJoinListView)
				{
					getParent().removeView(getParent().getCurrentView());
				}
				// With joinNationName "X", the ${nation} placeholder in the success text becomes
				// X.
				String info = TextUtil.replace(joinNationSuccess, "${nation}", joinNationName);
				getParent().addView(new InfoDialogView(info));
			}
			else
			{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	public NationCanJoinListView(CreateNationBean[] ns, int joinNeedGold)
	{
		super(ns);
		this.joinNeedGold = joinNeedGold;
	}
	
	/**
	 * Three checks run in order before the confirm dialog opens: level at least 50, no marches,
	 * and a legion title of at most 1. The first check that fails picks the message shown.
	 */
	public void action(final NationBean b)
	{
		if (Player.getInstance().getBean().getLevel() >= 50)
		{
			// Marches are counted from both the military situation and the defended-army data, and
			// a null array adds nothing. Two marches with a null second array give a count of 2,
			// which blocks the join.
			int count = 0;
			MarchBean[] marchs = BattleSituationManager.getInstance().getMilitarySituation();
			if (marchs != null)
			{
				count += marchs.length;
			}
			marchs = BattleSituationManager.getInstance().getArmyDefendedData();
			if (marchs != null)
			{
				count += marchs.length;
			}
			
			if (count <= 0)
			{
				if (Player.getInstance().getBean().getLegionTitle() <= 1)
				{
					ConfirmDialogModel model = new ConfirmDialogModel()
					{
						public void confirmAction(ConfirmDialogView view)
						{
							// Saved because the reply handler cannot reach b but needs the name
							// for its success message.
							joinNationName = b.getName();
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().nation_joinCreate(b.getNationId());
						}
						
						public String getTip()
						{
							String info = TextUtil.replace(joinNationConfirm, "${nation}", b.getName());
							info = TextUtil.replace(info, "${gold}", Integer.toString(joinNeedGold));
							return info;
						}
					};
					getParent().addView(new ConfirmDialogView(model));
				}
				else
				{
					getParent().addView(new InfoDialogView(haveLegionTemp));
				}
			}
			else
			{
				getParent().addView(new InfoDialogView(haveMilitaryTemp));
			}
		}
		else
		{
			getParent().addView(new InfoDialogView(joinLevelLimit));
		}
	}
	
	protected String getTitle()
	{
		return title;
	}
	
	/**
	 * The handler is added after super.init, and the strings, title included, are read afterwards.
	 * If reading fails the stack trace is printed and the strings keep their earlier values.
	 */
	protected void init(UI ui, Hashtable images, int width, int height)
	{
		super.init(ui, images, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		try
		{
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			title = properties.getProperties("nation_create.建国标题");
			joinNationSuccess = properties.getProperties("nation_join.申请加入建国成功");
			joinNationConfirm = properties.getProperties("nation_join.申请加入建国提示");
			
			haveLegionTemp = properties.getProperties("nation_join.有军团不能加入建国");
			
			haveMilitaryTemp = properties.getProperties("nation_join.有战局不能加入建国");
			
			joinLevelLimit = properties.getProperties("nation_join.加入建国等级提示");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Builds one NationJoinRow per bean, laid out to the list's content width. With no beans, rows
	 * becomes null.
	 */
	protected void setNationList()
	{
		if (beans != null)
		{
			rows = new NationJoinRow[beans.length];
			for (int i = 0; i < rows.length; i++)
			{
				rows[i] = new NationJoinRow((CreateNationBean) beans[i], this);
				rows[i].init(this, getImages(), listCom.getContentWidth());
			}
		}
		else
		{
			rows = null;
		}
	}
}
