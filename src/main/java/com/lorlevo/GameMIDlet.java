/*
 * Starts and runs the game as a MIDP MIDlet and holds the shared canvas, the three network clients
 * and the resource paths in statics. The first startApp() reads stored settings and ip.txt,
 * creates the data singletons, the nets and the canvas, and wires in the plugin's receive
 * callback. It then shows the canvas and picks the first view in startGame(); later startApp()
 * calls only resume. pauseApp() saves settings and mutes sound, remembering the previous state for
 * the resume. The static update() is the per-frame pump, and the static getters return null until
 * startApp() has run.
 */
package com.lorlevo;

import com.ixlaRo.ClientActionFactroy;
import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.IClientEventHandler;
import com.ixlaRo.plat.IPlatEventHandler;
import com.ixlaRo.plat.PlatHandlerManager;
import com.ixlaRo.resource.IResourceEventHandler;
import com.ixlaRo.resource.ResourceHandlerManager;
import com.framework.load.Load;
import com.framework.midlet.FrameworkCanvas;
import com.framework.view.View;
import com.key.listener.KeyListener;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.hero.object.HeroReincarnateDataManager;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.hero.object.HeroWineDataManager;
import com.lorlevo.hero.object.TroopInjureFund;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.login.view.QuitView;
import com.lorlevo.login.view.SoundSettingView;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.map.object.Map;
import com.lorlevo.map.object.MapResourceDrop;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.GameNet;
import com.lorlevo.net.LoginNet;
import com.lorlevo.net.Reconnector;
import com.lorlevo.net.ResourcesNet;
import com.lorlevo.object.PromoteListener;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.player.PlayerBuffer;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.NationQuestManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.skill.object.PlayerSkillManager;
import com.lorlevo.sweep.object.SweepManager;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.SPSlashView;
import com.lorlevo.view.SlashView;
import com.lorlevo.vip.object.VipData;
import com.plugin.PluginFactory;
import com.util.key.Key;
import com.util.media.MediaPlayerFactory;
import com.util.properties.Properties;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMIDlet extends MIDlet implements KeyListener{
	
	/**
	 * A screen counts as small only when both sides are at or below these minimums: 640x360 is
	 * small, 800x360 is not.
	 */
	public static final int SCREEN_WIDTH_MIN = 640;
	public static final int SCREEN_HEIGHT_MIN = 360;
	
	public static GameMIDlet instance;
	private static FrameworkCanvas canvas;	// 游戏画布
	
	static Class quitViewClass;

	private static GameNet gameNet;
	private static LoginNet loginNet;
	private static ResourcesNet resourcesNet;
	
	public static final String version = new StringBuffer("1.").append("02.00.").append(ClientActionFactroy.getProtocol()).toString();
	
	/**
	 * Set once in startApp() from the canvas size; startGame() reads it only when the device has
	 * no sound support.
	 */
	public static boolean isMinMachineType = false;	// 是否是低分辨率的机器
	
	private static boolean isShowPopupActivityPage = false; // 启动弹出活动页面
	
	private static String propertiesPath = "/properties/";
	private static String languagePath = "/cn/";
	/**
	 * DataReceive and startApp() both read ip.txt from this path.
	 */
	private static String scriptPath = "/script/";
	private static String mapPath = "/map/";
	private static String uiPath = "/ui/";
	private static String groupPath = "/group/";
	private static String pngPath = "/png/";
	private static String actPath = "/act/";
	
	/**
	 * Tells the first startApp() apart from later resumes, and keeps pauseApp() from touching the
	 * canvas before it exists.
	 */
	private boolean started;
	/**
	 * Read from the "url" key of ip.txt and opened by destroyApp() when it is not empty.
	 */
	private String url;
	
	/**
	 * Created only when the plugin asks for a receive callback; otherwise it stays null.
	 */
	private DataReceive thirdDataReceive;
	/**
	 * The sound state from just before pauseApp() muted it, restored on the next startApp().
	 */
	private boolean soundOn;
	
	public GameMIDlet(){
		instance =this;
	}
			
	public static String getActPath(){
		return actPath;
	}
	
	public static FrameworkCanvas getFrameworkCanvas(){
		return canvas;
	}
	
	public static GameNet getGameNet(){
		return gameNet;
	}
	
	public static String getGroupPath(){
		return groupPath;
	}
	
	public static String getLanguagePath(){
		return languagePath;
	}
	
	public static LoginNet getLoginNet(){
		return loginNet;
	}
	
	public static String getMapPath(){
		return mapPath;
	}
	
	public static String getPngPath(){
		return pngPath;
	}
	
	public static String getPropertiesPath(){
		return propertiesPath;
	}
	
	public static ResourcesNet getResourcesNet(){
		return resourcesNet;
	}

	public static String getScriptPath(){
		return scriptPath;
	}
	
	public static String getUiPath(){
		return uiPath;
	}
	
	public static boolean isShowPopupActivityPage() {
		return isShowPopupActivityPage;
	}
	
	public static void setShowPopupActivityPage(boolean isShowPopupActivityPage) {
		GameMIDlet.isShowPopupActivityPage = isShowPopupActivityPage;
	}
	
	/**
	 * Picks the first view. With sound support: a plugin with a logo view gets the sound setting
	 * view if it supports voice and has that view, otherwise SPSlashView. A plugin without a logo
	 * view gets the login view with sound set to its voice support. No plugin gets the sound
	 * setting view. Without sound support, small screens go straight to login and others get
	 * SlashView.
	 */
	private void startGame() {
		// 判断机器是否支持音乐
		if( MediaPlayerFactory.isSupportVoice() ){
			if(PluginFactory.getPlugin() != null){
				if(PluginFactory.getPlugin().haveLogoView()){
					if(PluginFactory.getPlugin().isSupportVoice() && PluginFactory.getPlugin().haveSoundSettingView()){
						canvas.getViewManager().addView(new SoundSettingView());
					}else{
						MediaManager.getInstance().setSoundOn(MediaManager.getInstance().isSoundOn());
						canvas.getViewManager().addView(new SPSlashView());
					}
				}else{
					MediaManager.getInstance().setSoundOn(PluginFactory.getPlugin().isSupportVoice());
					// 增加登录界面
					canvas.getViewManager().addView( LoginViewFactory.createLoginView());
				}
			}else{
				// 声音设置界面
				canvas.getViewManager().addView(new SoundSettingView());
			}
			 
		}else{
			if( isMinMachineType){
				// 增加登陆界面
				canvas.getViewManager().addView( LoginViewFactory.createLoginView());
			}else{
				// 启动滑屏界面
				canvas.getViewManager().addView(new SlashView());
			}
		}
	}
	
	/**
	 * Per-frame work, run once a frame by the top view (DefaultView.update): server replies and
	 * connection events of the three nets, queued tasks, and the managers' timers.
	 */
	public static void update() {
		// Nets are read first, so any task queued with InvokeLater while a message is handled runs
		// in the same frame. All three nets must exist, so this may run only after startApp() has
		// created them.
		gameNet.readMessage();
		loginNet.readMessage();
		resourcesNet.readMessage();
		RunnableHandler.getInstance().invoke();
		MediaManager.getInstance().update();
		Resources.getInstance().update();
		FieldManager.getInstance().update();
		NationQuestManager.getInstance().update();
	}
	
	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
	 * need no checked exception.
	 */
	static Class class$(String x0){
        try{
        	return Class.forName(x0);
        }catch(ClassNotFoundException xo){
        	throw new NoClassDefFoundError(xo.getMessage());
        }
    }
	
	/**
	 * Returns true only when a plugin exists and has a quit view. In that case the quit view is
	 * shown, reusing the one already held by the view manager if there is one.
	 */
	public boolean backKeyAccess(){
		boolean isSupport = false;
		
		if(PluginFactory.getPlugin() != null){
			if(PluginFactory.getPlugin().haveQuitView()){
				isSupport = true;
				// The QuitView class is looked up once and cached in quitViewClass.
				View view = canvas.getViewManager().getView(quitViewClass == null?(quitViewClass = class$("com.lorlevo.login.view.QuitView")):quitViewClass);
				if(view != null){
					canvas.getViewManager().addView(view);
				}else{
					canvas.getViewManager().addView(new QuitView());
				}
			}
		}
        
		return isSupport;
	}

	protected void destroyApp(boolean arg0) throws MIDletStateChangeException {
		// The argument is ignored; the url is opened only when ip.txt supplied a non-empty one,
		// and a failed request is just printed.
		if(url != null && url.length() > 0){
			try {
				platformRequest(url);
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	protected void pauseApp() {
		if(started){
			canvas.hideNotify();
			RmsUtil.saveSystem();
			// The current sound state is kept before muting so the resume branch of startApp() can
			// restore it.
			soundOn = MediaManager.getInstance().isSoundOn();
			MediaManager.getInstance().setSoundOn(false);
		}
	}

	protected void startApp() throws MIDletStateChangeException {
		if(!started){
			RmsUtil.readSystem();
			try {
				// On IOException, url stays null and destroyApp() opens nothing.
				Properties properties = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
				url = properties.getProperties("url");
			} catch (IOException e) {
				e.printStackTrace();
			}
			Load.init(100,10,4,null);
			//--------------数据对象建立---------------------
			ItemTypeManager.getInstance();
			Time.getInstance();
			Resources.getInstance();
			MapResourceDrop.getInstance();
			FieldManager.getInstance();
			TechManager.getInstance();
			EquipManager.getInstance();
			ItemStorage.getInstance();
			Player.getInstance();
			PlayerBuffer.getInstance();
			BattleSituationManager.getInstance();
			ItemShop.getInstance();
			Map.getInstance();
			ChatManager.getInstance();
			PractiseManager.getInstance();
			QuestViewManager.getInstance();
			MailManager.getInstance();
			SweepManager.getInstance();
			MallItemManager.getInstance();
			BarracksTypeManager.getInstance();
			PlayerSkillManager.getInstance();
			Charge.getInstance();
			BuildingTypeManager.getInstance();
			NationManager.getInstance();
			NationQuestManager.getInstance();
			FuncViewManager.getInstance();
			HeroTrainDataManager.getInstance();
			HeroReincarnateDataManager.getInstance();
			HeroWineDataManager.getInstance();
			HeroUpgradeDataManager.getInstance();
			RelationManager.getInstance();
			TroopInjureFund.getInstance();
			VipData.getInstance();
			MainQuestGuideManager.getInstance();
			ArenaViewManager.getInstance();
			PromoteListener.getInstance();
			
			
			// Each net reports to its handler manager. DataReceive adds its handler to
			// PlatHandlerManager, so it gets loginNet's replies.
			gameNet = new GameNet((IClientEventHandler) EventHandlerManager.getInstance());
			loginNet = new LoginNet((IPlatEventHandler) PlatHandlerManager.getInstance());
			resourcesNet = new ResourcesNet((IResourceEventHandler) ResourceHandlerManager.getInstance());
			// The anonymous listener sends the back key to this MIDlet's backKeyAccess().
			canvas = new FrameworkCanvas(this , new Key(), new KeyListener(){
				@Override
				public boolean backKeyAccess() {
					return GameMIDlet.this.backKeyAccess();
				}
			});
			
			// Sound is forced off when the plugin does not support voice, before startGame() reads
			// the sound state.
			if(PluginFactory.getPlugin() != null && !PluginFactory.getPlugin().isSupportVoice()){
				MediaManager.getInstance().setSoundOn(false);
			}
			
			// The callback is set before onConstructor(), so the plugin already has it during its
			// setup and can call register() on it.
			if(PluginFactory.getPlugin() != null && PluginFactory.getPlugin().isNeedReceiveCallBack()){
				thirdDataReceive = new DataReceive();
				// 设置回调函数
				PluginFactory.getPlugin().setReceiveCallBack(thirdDataReceive);
				// 初始化
				PluginFactory.getPlugin().onConstructor();
			}
			
			// Needs the canvas to exist and must run before startGame(), which reads
			// isMinMachineType.
			if(canvas.getWidth() <= SCREEN_WIDTH_MIN && canvas.getHeight() <= SCREEN_HEIGHT_MIN){
				isMinMachineType = true;
			}
			
			Reconnector.init(canvas.getViewManager());
			
			// The canvas is shown first, then startGame() adds the first view; started becomes
			// true only after the whole setup.
			Display.getDisplay(this).setCurrent(canvas);
			startGame();	// 启动游戏
			started = true;
		}else{
			// Resume path: shows the canvas again and restores the sound state saved by
			// pauseApp().
			canvas.showNotify();
			MediaManager.getInstance().setSoundOn(soundOn);
		}
	}
}
