/*
 * Shows one legion member's details and lets the viewing player act on that member. The
 * constructor only stores the member, the legion, the title list, the page number and the text
 * properties. init fills in the icon and office names, loads the prompt texts, binds the six text
 * components to this object as their TextModel, and looks up the three action buttons. It then
 * enables or disables those buttons according to the viewer's own legion title. touchAction closes
 * the view, opens a promotion view, or asks for confirmation before replacing this view with a
 * LoadingView and sending a transfer or kick request.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.player.Player;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.util.Hashtable;

public class LegionMemberInfoView extends DefaultView implements TextModel {
	
	
	/**
	 * These labels must match the component labels in the layout file, because both init and
	 * getText find components by these exact strings.
	 */
	private final String LABEL_TEXT_MEMBER = "成员名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_NATION_TITLE = "势力官职";
	private final String LABEL_TEXT_LEGION = "军团名称";
	private final String LABEL_TEXT_LEGION_TITLE = "军团职位";
	private final String LABEL_TEXT_PERSONAL_BATTLE = "个人战功";

	/**
	 * These prompt texts stay null until init reads them from properties.
	 */
	private String transferLeaderConfirm;
	private String transferLeaderSuccess;
	private String transferLeaderSelfTmp;
	private String legionOperatePower;
	private String legionPromoteError;
	private String legionPromoteSuccess;
	private String kickMemberConfirm;
	private String kickMemberSuccess;
	private String kickSelfError;
	private String kickLeaderFaild;
	private String kickMemberPower;
	
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_TRANSFER_LEADER = "转让团长";
	private final String LABEL_BUTTON_PROMOTE = "提升官职";
	private final String LABEL_BUTTON_KICK_MEMBER = "请出军团";
	
	/**
	 * These are assigned only in init. refreshButtonStatus dereferences them, so it must not run
	 * before those lookups.
	 */
	private ButtonComponent transferLeaderBtn, promoteBtn, kickMemberBtn;
	
	private PlayerInfoBean playerInfo;
	private LegionBean legion;
	private MemberTitleBean[] titleBeans;
	/**
	 * This value is passed unchanged to the transfer and kick requests and to LegionPromoteView.
	 */
	private int currentPage;
	private String nationOffice;
	private String legionOffice;
	
	private Properties properties;
	
	/**
	 * Holds the same object as LegionMemberInfoView.this, so the anonymous dialog models can
	 * remove this view from its parent.
	 */
	private LegionMemberInfoView instance;
	
	public LegionMemberInfoView(PlayerInfoBean playerInfo, LegionBean legion, MemberTitleBean[] titleBeans, int currentPage, Properties properties){
		super("legion_member_info.bin");
		this.playerInfo = playerInfo;
		this.legion = legion;
		this.titleBeans = titleBeans;
		this.currentPage = currentPage;
		this.properties = properties;
		instance = this;
	}

	
	/**
	 * 根据不同的条件判断来开启或关闭按钮
	 */
	private void refreshButtonStatus(){
		// Transfer and promote are enabled only when the viewer's legion title is 7 and the shown
		// member is someone else. For example, a title-7 viewer looking at their own entry gets
		// both buttons disabled.
		if(Player.getInstance().getBean().getLegionTitle() == 7 && playerInfo.getPlayerId() != Player.getInstance().getBean().getPlayerId()){
			transferLeaderBtn.setEnable(true);
			promoteBtn.setEnable(true);
		}else{
			transferLeaderBtn.setEnable(false);
			promoteBtn.setEnable(false);
		}
		
		// Kick is possible for viewer titles 7 or 6, but never on oneself and never on a member
		// whose title is 7. For example, a title-6 viewer looking at a title-7 member gets the
		// button disabled.
		if(Player.getInstance().getBean().getLegionTitle() == 7
				|| Player.getInstance().getBean().getLegionTitle() == 6){
			if(Player.getInstance().getBean().getPlayerId() == playerInfo.getPlayerId()){
				kickMemberBtn.setEnable(false);
			}else{
				if(playerInfo.getLegionTitle() != 7){
					kickMemberBtn.setEnable(true);
				}else{
					kickMemberBtn.setEnable(false);
				}
			}
			
		}else{
			kickMemberBtn.setEnable(false);
		}
	}
	
	@Override
	public String getText(TextComponent arg0) {
		// Any label not matched below falls through to an empty string.
		if(arg0.getLabel().equals(LABEL_TEXT_MEMBER)){
			return playerInfo.getPlayerName();
		}else if(arg0.getLabel().equals(LABEL_TEXT_LEVEL)){
			return String.valueOf(playerInfo.getLevel());
		}else if(arg0.getLabel().equals(LABEL_TEXT_NATION_TITLE)){
			return nationOffice;
		}else if(arg0.getLabel().equals(LABEL_TEXT_LEGION)){
			return legion.getName();
		}else if(arg0.getLabel().equals(LABEL_TEXT_PERSONAL_BATTLE)){
			return String.valueOf(playerInfo.getPrestige());
		}else if(arg0.getLabel().equals(LABEL_TEXT_LEGION_TITLE)){
			return legionOffice;
		}
		return "";
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int x, int y) {
		// Draws the member's role icon into this view's own image table.
		Animation anim = RoleIconUtil.getInstance().getIcon(playerInfo.getIconId(), getImages());
		IconUtil.setToPaint(getImages(), this.getUI(), anim, this);
		
		// Both office names are computed once here, so getText does not see later changes to
		// playerInfo.
		this.nationOffice = playerInfo.getTitleName();
		this.legionOffice = LegionTextInfo.getInstance().getLegionTitle(playerInfo.getLegionTitle());
		
		// Each text is looked up by key in the properties given to the constructor.
		transferLeaderConfirm = properties.getProperties("legion_member.转让团长确认提示");
		transferLeaderSuccess = properties.getProperties("legion_member.转让团长成功提示");
		transferLeaderSelfTmp = properties.getProperties("legion_member.不能把团长转让给自己提示");
		legionOperatePower = properties.getProperties("legion_member.只有军团长才拥有权限提示");
		legionPromoteError = properties.getProperties("legion_member.军团长官职不能提升提示");
		legionPromoteSuccess = properties.getProperties("legion_member.提升官职成功提示");
		kickMemberConfirm = properties.getProperties("legion_member.请出军团确认提示");
		kickMemberSuccess = properties.getProperties("legion_member.请出军团成功提示");
		kickSelfError = properties.getProperties("legion_member.自己不能开除自己提示");
		kickLeaderFaild = properties.getProperties("legion_member.军团长不能被开除提示");
		kickMemberPower = properties.getProperties("legion_member.开除成员权限不够提示");
		
		
		((TextComponent)ui.getComponent(LABEL_TEXT_MEMBER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION_TITLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEGION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_TITLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PERSONAL_BATTLE)).setModel(this);
		
		// The casts assume the layout defines these labels as buttons; any other component type
		// throws ClassCastException.
		transferLeaderBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_TRANSFER_LEADER);
		promoteBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_PROMOTE);
		kickMemberBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_KICK_MEMBER);
		
		// This must come after the three lookups above, since it sets enable flags on those
		// buttons.
		refreshButtonStatus();
	}

	@Override
	protected void touchAction(Object arg0) {
		if(arg0 instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)arg0;	
			// An unlabelled button is ignored, so the equals calls below never run on null.
			if(button.getLabel() == null) return;
	
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){	
				this.getParent().removeView(this);
			}else if(button.getLabel().equals(LABEL_BUTTON_TRANSFER_LEADER)){  //转让团长按钮事件处理
				this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
					@Override
					public String getTip() {
						return transferLeaderConfirm;
					}

					@Override
					public void confirmAction(ConfirmDialogView confirmView) {
						// The order is: remove this info view, push a LoadingView, then send the
						// request with the member id and the stored page.
						LegionMemberInfoView.this.getParent().removeView(instance);
						LegionMemberInfoView.this.getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_transferLeader(playerInfo.getPlayerId(), currentPage);
					}
				}));
			}else if(button.getLabel().equals(LABEL_BUTTON_PROMOTE)){           //提升官职按钮事件处理
				// Promotion opens on top of this view without closing it, and receives the title
				// list and page.
				this.getParent().addView(new LegionPromoteView(playerInfo, titleBeans, currentPage));
			}else if(button.getLabel().equals(LABEL_BUTTON_KICK_MEMBER)){      //开除成员按钮事件处理
				this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
					@Override
					public String getTip() {
						return kickMemberConfirm;
					}

					@Override
					public void confirmAction(ConfirmDialogView confirmView) {
						LegionMemberInfoView.this.getParent().removeView(instance);
						LegionMemberInfoView.this.getParent().addView(new LoadingView());
						// The kick request carries the same member id and page arguments as the
						// transfer request.
						GameMIDlet.getGameNet().getFactory().legion_kick(playerInfo.getPlayerId(), currentPage);
					}
				}));
			}
		}
	}
	
}
