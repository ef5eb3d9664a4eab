/*
 * Lets the player pick with a slider how much of one resource to donate to the nation, then
 * confirms and sends the donation. NationDonateNumModel supplies the type name, the amount owned,
 * the slider maximum and the prestige for an amount, and performs the donation. The slider reports
 * its value through setNum, which enables the donate button only for a non-zero amount. The donate
 * button opens a confirm dialog, and the reply reaches the handler that init registers and release
 * removes.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationDonateNumView extends SliderView implements TextModel
{
	private String type;
	private String title;
	private String label;
	private String numType;
	private String confirmTipFormat;
	private String successTipFormat;
	
	private long maxNum;
	private long num;
	
	private NationDonateNumModel model;
	/**
	 * Holds this view so the anonymous dialog model and handler can pass the view to the model,
	 * since this would mean the inner object there.
	 */
	private NationDonateNumView instance;
	
	/**
	 * init looks components up by these labels, and getText tells the text components apart by
	 * them.
	 */
	private final String LABEL_TEXT_TYPE = "类型";
	private final String LABEL_TEXT_NUM_TYPE = "类型数";
	private final String LABEL_TEXT_RESOURCE_NUM = "拥有数量";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONTRIBUTE = "捐献";
	
	private final String LABEL_CLIP_ICON = "图标";

	private Animation icon;
	private ButtonComponent contributeButton;
	
	public NationDonateNumView(NationDonateNumModel model)
	{
		super("nation_donate_num.bin");
		this.model = model;
		instance = this;
	}
	
	protected String getInputLabel()
	{
		return label;
	}
	
	protected String getInputTitle()
	{
		return title;
	}
	
	public long getMaxNum(SliderComponent com)
	{
		return maxNum;
	}
	
	public long getNum(SliderComponent com)
	{
		return num;
	}
	
	/**
	 * The local label is the component's label, not the label field. Any other label gives null,
	 * and the owned amount is asked from the model on each call.
	 */
	public String getText(TextComponent com)
	{
		String label = com.getLabel();
		if (label.equals(LABEL_TEXT_NUM_TYPE))
		{
			return numType;
		}
		if (label.equals(LABEL_TEXT_TYPE))
		{
			return type;
		}
		if (label.equals(LABEL_TEXT_RESOURCE_NUM))
		{
			return String.valueOf(model.getResourceNum(this));
		}
		return null;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height)
	{
		EventHandlerManager.getInstance().addHandler(handler);
		try
		{
			
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties",
					"utf-8");
			// The type text is the model's type name with a colon appended, and ${type} in the
			// count text is replaced by the same name.
			type = model.getTypeName(this) + ":";
			numType = properties.getProperties("nation_donate_num.捐献数");
			numType = TextUtil.replace(numType, "${type}", model.getTypeName(this));
			confirmTipFormat = properties.getProperties("nation_donate_num.捐献确认");
			successTipFormat = properties.getProperties("nation_donate_num.捐献成功");
			title = properties.getProperties("nation_donate_num.标题");
			label = properties.getProperties("nation_donate_num.标签");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Read once per init, and getMaxNum returns this stored value.
		maxNum = model.getMaxNum(this);
		
		TextComponent text = (TextComponent) ui.getComponent(LABEL_TEXT_NUM_TYPE);
		text.setModel(this);
		
		text = (TextComponent) ui.getComponent(LABEL_TEXT_TYPE);
		text.setModel(this);
		
		text = (TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_NUM);
		text.setModel(this);
		
		contributeButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CONTRIBUTE);
		
		AnimationGroupData animationGroup = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "icon.bin");
		// the icon animation is named after the resource type
		int anIndex = animationGroup.getAnimationIndex("奖励_" + model.getTypeName(this));
		// A value of -1 means no icon of that name exists. icon then stays null and the clip draws
		// nothing.
		if (anIndex != -1)
		{
			icon = new Animation(anIndex, animationGroup, images);
			// Each image the animation uses is loaded from the png path into the shared images
			// table under its own name.
			for (int i = 0; i < icon.getImageList().length; i++)
			{
				images.put(icon.getImageList()[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i], this));
			}
		}
			
		ClipComponent clip = (ClipComponent) ui.getComponent(LABEL_CLIP_ICON);
		clip.setModel(new ComponentModel()
		{
			public void paintOnComponent(Component com, boolean focus, Graphics g, int x, int y, int w, int h)
			{
				if (icon != null)
				{
					// The icon is centred across the clip and aligned to its bottom. With w 60 and
					// an icon 40 wide, it is drawn at x + 10.
					icon.paint(g, x + (w - icon.getWidth(0)) / 2, y + (h - icon.getHeight(0)), 0);
				}				
			}
		});

		super.init(ui, images, width, height);
	}
	
	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);		
		super.release();
	}
	
	/**
	 * contributeButton is assigned in init, so this relies on init having run. An amount of 0
	 * disables donating.
	 */
	public void setNum(long num, SliderComponent com)
	{
		this.num = num;
		if (num == 0)
		{
			contributeButton.setEnable(false);
		}
		else
		{
			contributeButton.setEnable(true);
		}
	}
	
	/**
	 * Close removes this view. Donate builds the confirm text from the current num before the
	 * dialog opens. Every touch, handled here or not, is still passed to super.touchAction.
	 */
	public void touchAction(Object obj)
	{
		if (obj instanceof ButtonComponent)
		{
			ButtonComponent b = (ButtonComponent) obj;
			if (b.getLabel() != null)
			{
				if (b.getLabel().equals(LABEL_BUTTON_CLOSE))
				{
					getParent().removeView(this);
				}
				else if (b.getLabel().equals(LABEL_BUTTON_CONTRIBUTE))
				{
					final String info = TextUtil.replace(TextUtil.replace(TextUtil.replace(confirmTipFormat,
							"${num}", String.valueOf(num)), "${type}", model.getTypeName(instance)),
							"${prestige}", String.valueOf(model.getNationPrestige(instance, num)));
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel()
					{
						public void confirmAction(ConfirmDialogView view)
						{
							getParent().addView(new LoadingView());
							model.donate(instance, num);
						}
						
						public String getTip()
						{
							return info;
						}
					}));
				}
			}
		}
		super.touchAction(obj);
	}
	
	
	/**
	 * The normal and fast donation replies are handled the same way. The top view, the LoadingView
	 * after a confirm, is removed. On success a second removal closes the view now on top, and
	 * then the success text, filled like the confirm text, is shown.
	 */
	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onNationDonateResourcesRes(NationInfoResponse res)
		{
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1)
			{
				getParent().removeView(getParent().getCurrentView());
				String info = TextUtil.replace(TextUtil.replace(TextUtil.replace(successTipFormat,
						"${num}", String.valueOf(num)), "${type}", model.getTypeName(instance)),
						"${prestige}", String.valueOf(model.getNationPrestige(instance, num)));
				getParent().addView(new InfoDialogView(info));
			}
			else
			{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onNationFastDonateResourcesRes(NationInfoResponse res)
		{
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1)
			{
				getParent().removeView(getParent().getCurrentView());
				String info = TextUtil.replace(TextUtil.replace(TextUtil.replace(successTipFormat,
						"${num}", String.valueOf(num)), "${type}", model.getTypeName(instance)),
						"${prestige}", String.valueOf(model.getNationPrestige(instance, num)));
				getParent().addView(new InfoDialogView(info));
			}
			else
			{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
}
