/*
 * Builds a settings menu shown as a paged grid of entries such as sound, HD, account switch,
 * charge, help and exit. init reads an ordered list of entry types, keeps only those the plugin
 * and graphics layer can serve, and builds one Setting per entry with its label and, on larger
 * devices, a preloaded icon pair. The view is the model for both the grid and the page indicator,
 * so paintContent, the page counts and the selection getters all read the same settings array that
 * init fills. Pointer events reach the grid component before the base view; pressOn and
 * releaseFrom track the pressed cell, and touchAction turns a tapped cell's type into an action.
 */
package com.lorlevo.setting.view;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.login.view.LoginCompatibilityView;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.login.view.QuitView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.plugin.PluginFactory;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.graphics.GraphicsUtil;
import com.util.media.MediaPlayerFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 设置界面
 * 这里主要放声音等开关按钮。
 */
public class SettingView extends DefaultView implements GridModel,PageModel{
	/**
	 * Labels used to fetch the grid and page components from the loaded UI and to recognise the
	 * close button in touchAction.
	 */
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	//声音
	private String soundType = "声音";
	//礼品兑换
	private String exchangeType = "礼品兑换";
	//充值
	private String chargeType = "充值";
	//切换账号
	private String switchAccountType = "切换账号";
	//退出游戏
	private String exitType = "退出游戏";
	//高清
	private String hdType = "高清";
	//帮助
	private String helpType = "帮助";
	//关于
	private String aboutType = "关于";
	//更多游戏
	private String moreGameType = "更多游戏";
	//手机绑定
	private String mobileBindType = "手机绑定";
	
	/**
	 * 更多游戏菜单位置
	 */
	private int moreMenuIndex = -1;
	
	//客服
	private String csType = "联系客服";
	
	
	/**
	 * Menu entries in display order; a grid cell maps to an index here through GridUtil.getIndex,
	 * and cells whose index reaches the array length are left blank.
	 */
	private Setting[] settings;
	/**
	 * Cell under the current press, set in pressOn and cleared in releaseFrom; the selected row
	 * and column getters return -1 while it is null.
	 */
	private Grid grid;
	private Properties uiProperties;
	private SettingRow row;
	/**
	 * Confirmation texts read once in init and returned by the dialog models built in touchAction
	 * and exit.
	 */
	private String switchTip;
	private String exitTip;
	private String hdTip;
	private Image moreIcon;
	private String accountName;
	private String player;
	private String useRightsText;
	private String userAgreementText;
	private String Playername;
	
	private GridComponent gridCom;
	
	/**
	 * Each server address is paired with a flag; init stores the flag of the address that matches
	 * the ip property in serverNumber.
	 */
	private String NORMAL_SERVER = "plat.server.example";
	private String NORMAL_SERVER_FLAG = "#001";
	private String MOBILE_SERVER = "s5.server.example";
	private String MOBILE_SERVER_FLAG = "#002";
	/**
	 * Stays empty unless the ip property exactly matches one of the two addresses; it fills the
	 * ${server} placeholder in the mobile-bind text.
	 */
	private String serverNumber;

	public SettingView() {
		super("setting.bin");
		serverNumber = "";
	}

	protected void init(UI ui, Hashtable aniHs,int width, int height) {
		try {
			//获取真实服务器
			Properties ipProp = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
			String ipStr = ipProp.getProperties("ip");
			// A missing, empty or unmatched ip value leaves serverNumber unchanged.
			if (ipStr != null && !"".equals(ipStr)) {
				if (NORMAL_SERVER.equals(ipStr)) {
					serverNumber = NORMAL_SERVER_FLAG;
				} else if (MOBILE_SERVER.equals(ipStr)) {
					serverNumber = MOBILE_SERVER_FLAG;
				}
			}
			
			uiProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui-setting.properties", "utf-8");
			AnimationGroupData ani = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
			Properties pro = Properties.create(GameMIDlet.getPropertiesPath()+ "properties_setting.properties", "utf-8");
			//设置获取顺序
			String[] types;
			// Picks one of four order lists: plugin account support chooses the plain or
			// third-party pair, and device voice support chooses within it, e.g. account support
			// without voice selects 五版第三方设置顺序.
			if(!PluginFactory.getPlugin().isSupportAccount()){
				if(!MediaPlayerFactory.isSupportVoice()){
					types  = TextUtil.split(pro.getProperties("五版设置顺序"),",");
				}else{
					types  = TextUtil.split(pro.getProperties("设置顺序"),",");
				}
			}else{
				if(!MediaPlayerFactory.isSupportVoice()){
					types  = TextUtil.split(pro.getProperties("五版第三方设置顺序"),",");
				}else{
					types  = TextUtil.split(pro.getProperties("第三方设置顺序"),",");	
				}
			}
			
			Vector typesV = new Vector();
			// Filters the configured order while keeping it: gated types are kept only when their
			// capability check passes, and any other type, including ones not named here, passes
			// straight through.
			for(int i = 0 ; i < types.length ; i++){
				if(soundType.equals(types[i])){
					//插件检测是否支持语音
					if(PluginFactory.getPlugin().isSupportVoice()){
						typesV.addElement(types[i]);
					}
				}else if(hdType.equals(types[i])){
					//支持高清
					if(GraphicsUtil.getInstance().isSupportAntiAlias()){
						typesV.addElement(types[i]);
					}
				}else if(switchAccountType.equals(types[i])){
					//支持切换账号
					if(PluginFactory.getPlugin().isSupportSwitchAccount()){
						typesV.addElement(types[i]);
					}
				}else if(helpType.equals(types[i])){
					//插件是否存在帮助界面
					if(PluginFactory.getPlugin().haveHelpMenu()){
						typesV.addElement(types[i]);
					}
				}else if(aboutType.equals(types[i])){
					//插件是否存在关于界面
					if(PluginFactory.getPlugin().haveAboutMenu()){
						typesV.addElement(types[i]);
					}
				}else if(moreGameType.equals(types[i])){
					//插件是否存在更多游戏界面
					if(PluginFactory.getPlugin().haveMoreMenu()){
						typesV.addElement(types[i]);
					}
				}else if(mobileBindType.equals(types[i])){
					//插件是否存在手机绑定界面
					if(PluginFactory.getPlugin().haveMobileBind()){
						typesV.addElement(types[i]);
					}
				}else{
					typesV.addElement(types[i]);
				}
			}
			
			// Sized to the filtered list so settings[i] corresponds to typesV element i.
			settings = new Setting[typesV.size()];
			for(int i = 0 ; i < settings.length ; i++){
				String type = (String)typesV.elementAt(i);
				// Default label comes from the key type + ".名称"; on larger devices the plugin's
				// own text may replace it for more-games, about and help.
				String text = uiProperties.getProperties(type + ".名称");
				/**
				 * 预先判断是否是小机型
				 */
				if(!GameMIDlet.isMinMachineType){
					if(moreGameType.equals(type)){
						//插件是否存在更多游戏界面
						if(PluginFactory.getPlugin().haveMoreMenu()){
							if(PluginFactory.getPlugin().getMoreMenuText()!=null){	
								text = PluginFactory.getPlugin().getMoreMenuText();
								moreMenuIndex = i;
							}
						}
					}else if(aboutType.equals(type)){
						//插件是否存在关于界面
						if(PluginFactory.getPlugin().haveAboutMenu()){
							if(PluginFactory.getPlugin().getAboutText()!=null){
								text = PluginFactory.getPlugin().getAboutText();
							}
						}
					}else if(helpType.equals(type)){
						//插件是否存在帮助界面
						if(PluginFactory.getPlugin().haveHelpMenu()){
							if(PluginFactory.getPlugin().getHelpText()!=null){
								text = PluginFactory.getPlugin().getHelpText();
							}
						}
					}
					
					//图标
					String str = pro.getProperties(type + ".图标");
					// The icon property holds two comma-separated animation names, normal first
					// and pressed second; both are resolved in icon.bin and their resources loaded
					// now rather than during painting.
					String[] icon =TextUtil.split(str,",");
					Animation normalIcon = new Animation(ani.getAnimationIndex(icon[0]),ani,aniHs);
					LoadUtil.loadAnimationResources(normalIcon,aniHs);//预先加载
					Animation pressIcon = new Animation(ani.getAnimationIndex(icon[1]),ani,aniHs);
					LoadUtil.loadAnimationResources(pressIcon,aniHs);//预先加载
					
					settings[i] = new Setting(type, text,normalIcon,pressIcon);
				}else{
					settings[i] = new Setting(type, text);
				}
			}

			
			//切换帐号
			switchTip = uiProperties.getProperties("切换账号询问");
			//退出游戏询问
			exitTip = uiProperties.getProperties("退出游戏询问");
			//高清询问
			hdTip = uiProperties.getProperties("高清询问");
			
			// The row renderer draws every cell; the grid and page indicator both use this view as
			// model, and the indicator is also given the grid width.
			row = new SettingRow();
			row.init(aniHs);
			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			PageComponent page = (PageComponent)ui.getComponent(LABEL_PAGE);
			page.setModel(this, gridCom.getWidth());
		} catch (IOException e) {
			// A read failure leaves every later field unset, e.g. settings stays null when the
			// order properties cannot be read.
			e.printStackTrace();
		}
	}
	
	public void paintContent(GridComponent gridCom, Graphics g, int gridIndex, int rowIndex, int column,
			boolean contentSelected, int x, int y, int width, int height) {
		// Converts page, row and column into a linear entry index; on the last page, cells past
		// the final entry draw nothing.
		int index = GridUtil.getIndex(gridCom, gridIndex, rowIndex, column);
		if(index < settings.length){
			
			//预先判断是否是小机型
			if(!GameMIDlet.isMinMachineType){
				Animation normal,pressed;
				// For sound and HD, the icon shows the on/off state instead of press feedback:
				// both slots get the normal icon when on and the pressed icon when off, so
				// selection does not change the image.
				if(soundType.equals(settings[index].type)){
					//声音
					if(MediaManager.getInstance().isSoundOn()){
						normal = settings[index].normal;
						pressed = settings[index].normal;
						
					}else{
						normal = settings[index].pressed;
						pressed = settings[index].pressed;
					}
				}else if(hdType.equals(settings[index].type)){
					//高清
					if(GraphicsUtil.getInstance().isAntiAliasOn()){
						normal = settings[index].normal;
						pressed = settings[index].normal;
						
					}else{
						normal = settings[index].pressed;
						pressed = settings[index].pressed;
					}
				}else{
					normal = settings[index].normal;
					pressed = settings[index].pressed;
				}
				
				row.paint(g, x, y, normal, pressed, 
						settings[index].type, settings[index].name, 
						contentSelected);	
			}else{
				// Small devices draw only the entry name with the selection state.
				row.paint(g, x, y, settings[index].name, contentSelected);
			}
		}
	}

	protected void pointerDragged(int x, int y) {
		// The grid sees each pointer event before the base view handles it.
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	/**
	 * Remembers the pressed grid cell so getSelectedRow and getSelectedColumn can report it during
	 * the press.
	 */
	protected void pressOn(Object obj) {
		if(obj instanceof Grid){
			this.grid = (Grid)obj;
		}
		super.pressOn(obj);
	}
	
	protected void release() {
		// Drops the two texts before the base view releases its own resources.
		useRightsText = null;
		userAgreementText = null;
		super.release();
	}
	
	protected void releaseFrom(Object obj) {
		grid = null;
		super.releaseFrom(obj);
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent btn = (ButtonComponent)obj;
			// The close button just removes this view without any other action.
			if(LABEL_BUTTON_CLOSE.equals(btn.getLabel())){
				getParent().removeView(getInstance());
			}
		}else if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			// Uses the same index mapping as paintContent, so the tapped cell resolves to the
			// entry drawn there.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index < settings.length){
				String type = settings[index].type;
				if(soundType.equals(type)){
					//声音
					MediaManager.getInstance().setSoundOn(!MediaManager.getInstance().isSoundOn());
				}else if(exchangeType.equals(type)){
					//礼包兑换
					getParent().removeView(getInstance());
					getParent().addView(new GiftExchangeView(null));
				}else if(this.switchAccountType.equals(type)){
					//切换账号
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
						public void confirmAction(ConfirmDialogView view){
							//弹退出动画
							FuncViewManager.getInstance().setIsNeedAni(true);
							SettingView.this.getParent().removeAll();
							GameMIDlet.getGameNet().close();
							GameMIDlet.setShowPopupActivityPage(false);
							//通知插件登出
							PluginFactory.getPlugin().logout();
							//是否兼容新旧账号
							if (PluginFactory.getPlugin().isSupportNewOldAccount()) {
								SettingView.this.getParent().addView(new LoginCompatibilityView());
							} else {
								SettingView.this.getParent().addView(LoginViewFactory.createLoginView());
							}
						}

						public String getTip() {
							return switchTip;
						}
					}));
				}else if(exitType.equals(type)){
					exit();
				}else if(chargeType.equals(type)){
					//充值
					getParent().removeView(getInstance());
					getParent().addView(new ChargeChooseView(0));
				}else if(hdType.equals(type)){
					//高清
					if(!GraphicsUtil.getInstance().isAntiAliasOn()){
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
							public void confirmAction(ConfirmDialogView view){
								GraphicsUtil.getInstance().setAntiAliasOn(!GraphicsUtil.getInstance().isAntiAliasOn());
							}

							@Override
							public String getTip() {
								return hdTip;
							}
						}));
					}else{
						GraphicsUtil.getInstance().setAntiAliasOn(!GraphicsUtil.getInstance().isAntiAliasOn());
					}
				}else if(helpType.equals(type)){
					// With a plugin, the view is replaced only when it returns non-empty help
					// text; empty text leaves the settings view open, and with no plugin the view
					// simply closes.
					if(PluginFactory.getPlugin() != null){
						String text = PluginFactory.getPlugin().getGameHelp();
						if(text != null && !"".equals(text)){
							getParent().removeView(getInstance());
							getParent().addView(new LongInfoDialogView(text));
						}
					}else{
						getParent().removeView(getInstance());
					}
				}else if(aboutType.equals(type)){
					if(PluginFactory.getPlugin() != null){
						String text = PluginFactory.getPlugin().getGameAbout();
						if(text != null && !"".equals(text)){
							getParent().removeView(getInstance());
							getParent().addView(new LongInfoDialogView(text));
						}
					}else{
						getParent().removeView(getInstance());
					}
						
				}else if(moreGameType.equals(type)){
					// Opens the plugin's quit URL through the platform while the settings view
					// stays open; a failed request is only printed.
					if(PluginFactory.getPlugin() != null){
						String text = PluginFactory.getPlugin().getQuitURL();
						if(text != null && !"".equals(text)){
							try {
								GameMIDlet.instance.platformRequest(text);
							} catch (ConnectionNotFoundException e) {
								e.printStackTrace();
							}
						}
					}else{
						getParent().removeView(getInstance());
					}
				}else if(csType.equals(type) && PluginFactory.getPlugin().getCSInfo()!=null){
					getParent().removeView(getInstance());
					// Without account support, the view closes and no dialog is added.
					if(PluginFactory.getPlugin().isSupportAccount()){
						if(PluginFactory.getPlugin().isToPlatRegister()){
							// Plugins that send players to platform registration get this fixed
							// message; others show the plugin's own info text.
							getParent().addView(new InfoDialogView("亲爱的玩家,当您在游戏内遇到任何问题,请及时联络我们客服人员。客服官方Line：service01FB粉丝团：https://fans.example/page",true));
						}else{
							String text =  PluginFactory.getPlugin().getCSInfo();
							getParent().addView(new LongInfoDialogView(text));
						}
					}
				}else if(mobileBindType.equals(type)){
					String info = uiProperties.getProperties(type + ".说明");
					// Fills the server placeholder with serverNumber, which may be empty, before
					// showing the bind instructions.
					info = TextUtil.replace(info, "${server}", serverNumber);
					getParent().removeView(getInstance());
					getParent().addView(new LongInfoDialogView(info));
				}else{
					// Every remaining type, such as the customer-service fall-through, shows its
					// ".说明" text in a long dialog.
					String text = uiProperties.getProperties(type + ".说明");
					getParent().removeView(getInstance());
					getParent().addView(new LongInfoDialogView(text));
				}
			}
		}
	}
	
	private void exit(){		
		// A plugin with its own exit callback ends the game straight away without confirmation;
		// otherwise exitTip is shown first.
		if(PluginFactory.getPlugin() != null && PluginFactory.getPlugin().haveExitCallback()){			
			getParent().removeView(this);
			PluginFactory.getPlugin().exit();
		}else{
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
				public void confirmAction(ConfirmDialogView view) {
					if(PluginFactory.getPlugin() != null){
						//退出界面
						if(PluginFactory.getPlugin().haveQuitView()){
							SettingView.this.getParent().removeView(SettingView.this);
							SettingView.this.getParent().addView(new QuitView());
						}else{
							//无退出界面
							PluginFactory.getPlugin().exit();
							//关流程
							GameMIDlet.instance.notifyDestroyed();
						}
					}else{
						GameMIDlet.instance.notifyDestroyed();
					}
				}

				public String getTip() {
					return exitTip;
				}
			}));
		}
	}
	
	/**
	 * One menu entry: type is the key compared in touchAction and paintContent, name is the text
	 * drawn, and the icons stay null on small devices.
	 */
	private class Setting{
		private String type;
		private String name;
		private Animation normal;
		private Animation pressed;
		
		public Setting(String type,String name){
			this.type = type;
			this.name = name;
		}
		
		public Setting(String type,String name,Animation normal,Animation pressed){
			this.type = type;
			this.name = name;
			this.normal = normal;
			this.pressed = pressed;
		}
	}

	
	public int getCurrentPage(PageComponent page) {
		// The page indicator follows the grid's focused page.
		return gridCom.getFocusPage();
	}

	public int getMaxPage(GridComponent grid) {
		// Page count is the entry count divided by cells per page, rounded up; e.g. 7 entries in a
		// 2×2 grid give 7 / 4 + 1 = 2 pages, and no entries give 0.
		int num = grid.getColumn() * grid.getRow();
		return (settings.length % num == 0) ? ( settings.length / num) :(settings.length / num + 1);
	}

	public int getPageNum(PageComponent grid) {
		// Always counts through the grid component field rather than the passed component, so
		// indicator and grid agree.
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent grid) {
		// Reports the pressed cell's column, or -1 when nothing is pressed; getSelectedRow does
		// the same for the row.
		return (this.grid != null) ? this.grid.getColumn() : -1;
	}


	public int getSelectedRow(GridComponent grid) {
		return (this.grid != null) ? this.grid.getRow() : -1;
	}
}
