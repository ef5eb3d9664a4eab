/*
 * Displays a nation's name, king, rank, city and member counts and announcement, and routes button
 * and tab touches to other nation screens. The text, text-field and tab components all use this
 * view as their model and read strings that initData derives from the current NationBean. The
 * create-nation and change-nation buttons put a LoadingView on top and send a request. The
 * matching handler callback removes the top view and then opens the next screen or an error
 * dialog. A successful announcement change replaces the bean and reruns initData so the shown
 * strings follow it.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.ChangeNationResponse;
import com.common.controller.nation.CreateNationResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationInfoView extends DefaultView implements TextModel, TextFieldModel, TabModel
{
	/**
	 * Labels used both to look up components in init and to match touches and text requests; they
	 * must equal the labels in the loaded UI.
	 */
	private String LABEL_TAB="标签";
	private String LABEL_BUTTON_ENTER="进入国库";
	private String LABEL_BUTTON_CLOSE="关闭";
	private String LABEL_TEXT_NATION="国家名";
	private String LABEL_TEXT_KING="国王名";
	private String LABEL_TEXT_SORT="排名";
	private String LABEL_TEXT_CITY="城池数";
	private String LABEL_TEXT_MEMBER="成员数";
	private String LABEL_FIELD_NOTICE="公告";
	
	private String LABEL_BUTTON_FOUND="建国";	//建国
	private String LABEL_BUTTON_CHANGE_NATION="换国";	//换国
	private String LABEL_BUTTON_CHANGE_ANNOUNCE="修改公告";	//修改公告
	
	/**
	 * The tab model reports this fixed index as selected whatever tab is shown.
	 */
	public static final int TAB_INDEX=0;
	
	private String nation;
	private String king;
	private String sort;
	private String city;
	private String member;
	private String notice;
	
	private NationBean bean;
	
	private String[] tabNames;
	
	private String funcClosedTip;	//功能尚未开放
	
	public NationInfoView(NationBean bean)
	{
		super("nation_info.bin");
		this.bean=bean;
	}
	
	private void initData()
	{
		// The name and king are looked up by nation id in NationInfo rather than taken from the
		// bean.
		nation=NationInfo.getInstance().getName(bean.getNationId());
		king=NationInfo.getInstance().getKing(bean.getNationId());
		member=String.valueOf(bean.getPopulation());
		city=String.valueOf(bean.getCurrCityCount());
		notice=bean.getAnnouncement();
			
		// Rank is shown as position over total; position 3 of 12 nations gives "3/12".
		sort=bean.getCurrPosition()+"/"+bean.getTotalNationCount();
	}
		
	public String getContent(TextFieldComponent textFieldComponent)
	{
		// The announcement is served through the text-field model, not getText; any other field
		// gets null.
		return textFieldComponent.getLabel().equals(LABEL_FIELD_NOTICE)?notice:null;
	}
	
	public int getSelectedIndex(TabComponent tab)
	{
		return TAB_INDEX;
	}
	
	public int getTabNum(TabComponent tab)
	{
		return tabNames.length;
	}
	
	public String getTabText(TabComponent tab, int index)
	{
		return tabNames[index];
	}
	
	public String getText(TextComponent textComponent)
	{
		// Any label not listed gets null.
		return textComponent.getLabel().equals(LABEL_TEXT_CITY)?city:
			textComponent.getLabel().equals(LABEL_TEXT_KING)?king:
			textComponent.getLabel().equals(LABEL_TEXT_MEMBER)?member:
			textComponent.getLabel().equals(LABEL_TEXT_NATION)?nation:
			textComponent.getLabel().equals(LABEL_TEXT_SORT)?sort:null;
	}

	private ClientEventHandler handler = new ClientEventHandler()
	{
		//修改公告
		public void onNationChangeAnnounceRes(NationInfoResponse response)
		{
			// Drops the top view before the result is checked, so it goes on both success and
			// failure.
			getParent().removeView(getParent().getCurrentView());
			
			if(response.get_ok()==1)
			{
				bean=response.getNation();
				initData();
			}
			else
			{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		//获取换国所需参数
		public void onNationChangePageRes(ChangeNationResponse response)
		{
			// Drops the top view, normally the LoadingView pushed in touchAction.
			getParent().removeView(getParent().getCurrentView());
			
			if(response.get_ok()==1)
			{
				// If this info view is now on top it is removed too, so the change screen replaces
				// it instead of stacking over it.
				if(getParent().getCurrentView() instanceof NationInfoView)
				{
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new ChangeNationView(response));
			}
			else
			{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		//获取建国所需参数
		public void onNationCreatePageRes(CreateNationResponse response)
		{
			// Same sequence as the change-nation reply, opening NationCreateView on success.
			getParent().removeView(getParent().getCurrentView());
			
			if(response.get_ok()==1)
			{
				if(getParent().getCurrentView() instanceof NationInfoView)
				{
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new NationCreateView(response));
			}
			else
			{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	protected void init(UI ui, Hashtable params, int w, int h)
	{
		// Registered before any request can be sent from this view; release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_KING)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MEMBER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SORT)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_FIELD_NOTICE)).setModel(this);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		
		//修改公告按钮是否可用
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_CHANGE_ANNOUNCE)).setEnable(Player.getInstance().getBean().getOffice()>=37);
			
		// Fills the display strings from the constructor's bean; the components read them only
		// through the model calls.
		initData();	
		try
		{
			Properties res = Properties.create(GameMIDlet.getLanguagePath()+"ui-nation.properties","utf-8");
			// Tab captions come from one comma-separated property; if loading fails tabNames stays
			// null.
			tabNames=TextUtil.split(res.getProperties("nation_info.标签"), ",");
			
			//“功能未开放”
			Properties res2 = Properties.create(GameMIDlet.getLanguagePath()+"ui-city.properties","utf-8");
			funcClosedTip=res2.getProperties("未开放");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public boolean isPaintByDefault() {

		return true;
	}

	/**
	 * Tab bodies draw nothing here; touching a tab switches screens in touchAction instead.
	 */
	public void paintTabContent(TabComponent tabComponent, Graphics g, int x, int y, int w, int h, int index)
	{
	}

	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public void touchAction(Object touchedObject)
	{
		if(touchedObject instanceof ButtonComponent)
		{
			Component component=(ButtonComponent)touchedObject;
			
			if(component.getLabel()!=null)
			{
				if(component.getLabel().equals(LABEL_BUTTON_CLOSE))
				{
					getParent().removeView(this);
				}
				else if(component.getLabel().equals(LABEL_BUTTON_FOUND))	//建国
				{
					// The LoadingView stays on top until onNationCreatePageRes removes it.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_createPage();
				}
				else if(component.getLabel().equals(LABEL_BUTTON_CHANGE_NATION))	//换国
				{
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_changePage();
				}
				else if(component.getLabel().equals(LABEL_BUTTON_ENTER))	//进入国库
				{
					// Uses the same switch as a tab touch, with index 3.
					NationManager.getInstance().switchTo(getParent(), this, 3);	
				}
				else if(component.getLabel().equals(LABEL_BUTTON_CHANGE_ANNOUNCE))	//修改公告
				{
					getParent().addView(new ChangeAnnounceView());
				}
			}
		}
		else if(touchedObject instanceof Tab)
		{
			// The touched tab's index is passed to NationManager along with the parent and this
			// view.
			int index=((Tab)touchedObject).getIndex();
			NationManager.getInstance().switchTo(getParent(), this, index);
		}
	}
	
}
