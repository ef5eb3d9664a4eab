/*
 * Screen showing a hero's current skill and a scrollable list of skills for the hero's troop
 * types, one HeroSkillRow per skill. init registers a network event handler, loads localized
 * strings, builds the rows and binds this object as the model of the list and of the two
 * current-skill texts; release unregisters the handler. Rows call back learnSkill, which may ask
 * for confirmation before opening an item list whose choice shows a loading view and sends
 * skill_onHero. The forget button sends skill_downHero the same way. Server responses remove the
 * top view and show any error, and a player skill update rebuilds the rows and the current skill.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.PlayerSkillUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerSkillBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.skill.object.PlayerSkillManager;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroSkillView extends DefaultView implements ListModel, TextModel, HeroSkillModel {
	
	private final String LABEL_BUTTON_CLOSE="关闭";
	private final String LABEL_COM="当前技能";
	private final String LABEL_TEXT_SKILL_NAME="技能名称";
	private final String LABEL_TEXT_SKILL_DESC="技能描述";
	private final String LABEL_BUTTON_LOSE="遗忘";
	private final String LABEL_LIST="列表";
	
	private ListComponent listCom;
	
	private String skillHaveLearned;
	private String skillNameText;
	private String replaceOldSkillTmp;
	private String skillHeroBusyTmp;
	private String heroHaveLearnAll;
	
	private String currSkillName;
	private String currSkillDesc;
	
	/**
	 * Shown instead of acting whenever the hero's status is not 0, both before learning and before
	 * forgetting.
	 */
	protected String busyTip;
	
	private PlayerSkillBean currSkill;
	private Properties properties;
	
	/**
	 * Holds one HeroSkillRow per list index; the ListModel methods and the pointer forwarding
	 * index straight into it.
	 */
	private Vector rows=new Vector();
	
	private ClientEventHandler handler=new ClientEventHandler() {

		// A pushed skill update rebuilds every row and the current-skill panel.
		public void onPlayerSkillUpdate(PlayerSkillUpdate update) {
			setCurrSkillList();
		}

		public void onSkillDownHeroRes(CommonResponse response) {
			// Removes the top view, expected to be the LoadingView added before the forget
			// request, then shows the server's error message when get_ok is not 1.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()!=1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		// Same handling for the learn request sent from doLearnAction.
		public void onSkillOnHeroRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()!=1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	private HeroBean heroBean;
	
	public HeroSkillView(HeroBean bean) {
		super("hero_skill.bin");
		heroBean=bean;
	}
	
	private void doLearnAction(final PlayerSkillBean skillBean) {
		ItemType[] skillItems=ItemTypeManager.getInstance().getSkillItems();
		// Picking an item closes the list, shows a loading view and sends the learn request; the
		// reply arrives in onSkillOnHeroRes.
		getParent().addView(new ItemListView(skillItems) {

			public void action(ItemType itemType) {
				//转动界面（等待回调）
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().skill_onHero(heroBean.getFiefId(), heroBean.getId(), skillBean.getSkill().getId());
			}

		});
	}
	
	private void getCurrSkillData() {
		// A null result means the hero has no skill: both texts become empty and the current-skill
		// panel is hidden.
		currSkill=PlayerSkillManager.getInstance().getHeroSkill(heroBean.getId());
		if(currSkill!=null) {
			String troopName=BarracksInfo.getInstance().getTroopName(currSkill.getSkill().getTroopId());
			currSkillName=TextUtil.replace(skillNameText, "${skill}", currSkill.getSkill().getName());
			currSkillName=TextUtil.replace(currSkillName, "${troop}", troopName);
			currSkillDesc=currSkill.getSkill().getDesc();
		}else {
			currSkillName="";
			currSkillDesc="";
		}
		getUI().getComponent(LABEL_COM).setVisiable(currSkill!=null);
	}
	
	private void setCurrSkillList() {
		// Cleared first so that rebuilding on a skill update does not duplicate rows.
		rows.removeAllElements();
		
		// Troop ids come from the hero's job troop, and only skills for those troops are listed.
		int[] ts=BarracksTypeManager.getInstance().getTroopId(heroBean.getJobTroop());
		PlayerSkillBean[] skills=PlayerSkillManager.getInstance().getTroopSkill(ts);
		
		if(skills!=null) {
			for(int i=0; i<skills.length; i++) {
				HeroSkillRow row=new HeroSkillRow(heroBean, skills[i], this);
				// Needs listCom already set, which init does before calling this; every row shares
				// this view's images and properties.
				row.init(listCom.getContentWidth(), getImages(), properties, this);
				rows.addElement(row);
			}
		}
		
		// Refreshed after the rows so both reflect the same skill data.
		getCurrSkillData();
	}

	public int getRowHeight(ListComponent component, int index) {
		return ((HeroSkillRow)rows.elementAt(index)).getHeight();
	}

	public int getRowNum(ListComponent component) {
		return rows.size();
	}

	public String getText(TextComponent component) {
		if(LABEL_TEXT_SKILL_NAME.equals(component.getLabel())) {
			return currSkillName;
		}else if(LABEL_TEXT_SKILL_DESC.equals(component.getLabel())) {
			return currSkillDesc;
		}else {
			// Any other text component gets an empty string.
			return "";
		}
	}

	protected void init(UI ui, Hashtable images, int id, int view_id) {
		// Registered before anything else; release removes it so a closed view stops receiving
		// responses.
		EventHandlerManager.getInstance().addHandler(handler);
		
		listCom=(ListComponent)ui.getComponent(LABEL_LIST);
		
		try {
			// Properties must be loaded before setCurrSkillList, since each row reads its
			// templates from them.
			properties=Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
			busyTip=properties.getProperties("hero_properties.将领忙");
			skillNameText=properties.getProperties("hero_skill.技能名称");
			replaceOldSkillTmp=properties.getProperties("hero_skill.替换原技能");
			skillHaveLearned=properties.getProperties("hero_skill.技能已被武将学习");
			skillHeroBusyTmp=properties.getProperties("hero_skill.技能所属武将忙");
			heroHaveLearnAll=properties.getProperties("hero_skill.拥有技能且技能已被学");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		setCurrSkillList();
		
		((TextComponent)ui.getComponent(LABEL_TEXT_SKILL_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SKILL_DESC)).setModel(this);
		
		listCom.setModel(this);
	}

	/**
	 * Null is ignored. A busy hero gets a tip; a hero with no current skill goes straight to the
	 * item list; otherwise a confirmation about replacing the current skill comes first.
	 */
	public void learnSkill(final PlayerSkillBean skillBean) {
		if(skillBean!=null) {
			//将领忙时提示
			if(heroBean.getStatus()!=0) {
				getParent().addView(new InfoDialogView(busyTip));
				return;
			}
			//直接弹出物品列表
			if(currSkill==null) {
				doLearnAction(skillBean);
				return;
			}else {
				//技能替换确认框弹出
				//确定替换--》替换动作
				ConfirmDialogModel model=new ConfirmDialogModel() {

					public String getTip() {
						return replaceOldSkillTmp;
					}

					public void confirmAction(ConfirmDialogView view) {
						//替换动作
						doLearnAction(skillBean);
					}
				};
				getParent().addView(new ConfirmDialogView(model));
			}
		}
	}

	/**
	 * Each row paints itself centred in the slot the list provides.
	 */
	public void paintListContent(ListComponent component, Graphics graphics, int index, boolean focused, int x, int y, int width, int height) {
		((HeroSkillRow)rows.elementAt(index)).paint(graphics, x, y, width, height, focused);
	}
	
	/**
	 * The list receives pointer events at origin 0,0 before the base view handles them, so
	 * scrolling and row hits are resolved first.
	 */
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	/**
	 * A pressed row forwards its row-relative coordinates to the matching HeroSkillRow;
	 * releaseFrom does the same on release, completing the tap.
	 */
	protected void pressOn(Object object) {
		if(object instanceof Row) {
			Row row=(Row)object;
			((HeroSkillRow)rows.elementAt(row.getIndex())).pointerPressed(row.getX(), row.getY());
		}
		super.pressOn(object);
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void releaseFrom(Object object) {
		if(object instanceof Row) {
			Row row=(Row)object;
			((HeroSkillRow)rows.elementAt(row.getIndex())).pointerReleased(row.getX(), row.getY());
		}
		super.releaseFrom(object);
	}
	
	/**
	 * Close removes this view. Forget acts only when a current skill exists and the hero's status
	 * is 0, then shows a loading view and sends the request, whose reply arrives in
	 * onSkillDownHeroRes.
	 */
	protected void touchAction(Object object) {
		if(object instanceof Component) {
			Component component=(Component) object;
			if(LABEL_BUTTON_CLOSE.equals(component.getLabel())) {
				getParent().removeView(this);
			}else if(LABEL_BUTTON_LOSE.equals(component.getLabel())){
				if(currSkill!=null) {
					//检查将领是否可以执行技能遗忘
					if(heroBean.getStatus()!=0) {
						getParent().addView(new InfoDialogView(busyTip));
						return;
					}
					//遗忘--》显示遗忘动画
					getParent().addView(new LoadingView());
					
					GameMIDlet.getGameNet().getFactory().skill_downHero(heroBean.getId());
				}
			}
		}
	}
}
