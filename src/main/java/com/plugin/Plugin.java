/*
 * Defines the base class that each channel adapter extends. Callers query capability flags,
 * forward lifecycle and key events, and start login, init and payment through it, with results
 * reported through PluginCallBack. Only login, init(PluginCallBack) and the ten-argument pay are
 * abstract. Every other method has a default that does nothing or returns false, true, null, zero
 * or an empty string, so a subclass overrides just what its channel supports. Two defaults answer
 * their callback at once: versionCheck reports no update, and the four-argument pay reports
 * failure.
 */
package com.plugin;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import java.io.InputStream;

public abstract class Plugin 
{
	/**
	 * Shared user-facing messages for a submitted, failed or erroring top-up, readable by
	 * subclasses as protected fields.
	 */
	protected final String successTip="充值申请提交成功，充值结果将以邮件方式通知您，请留意相关的邮件";
	protected final String failTip="充值申请提交失败，请重新再试";
	protected final String errorTip="充值失败，系统错误";
	
	public static final int CARD_MOBILE=0;//卡类型为移动手机卡
	public static final int CARD_TELECOM=1;//卡类型为电信语音卡
	public static final int CARD_UNICOM=2;//卡类型为联通语音卡	
	
	
	/**
	 * Among the boolean capability flags here, this one, isSupportVoice, isSupportAccount,
	 * isSupportLoginView, haveLogoView, haveMobileBind and haveSoundSettingView default to true,
	 * and the rest default to false.
	 */
	public boolean isSupportSwitchAccount()
	{
		return true;
	}
	
	
	public boolean isSupportVoice()
	{
		return true;
	}

	
	
	public boolean needPackageTreaty()
	{
		return false;
	}

	/**
	 * Returns null by default, consistent with needPackageTreaty returning false.
	 */
	public byte[] toPackageTreaty(byte[] b)
	{
		return null;
	}
	
	public void onConstructor() 
	{

	}
	
	public boolean isSupportNewOldAccount() 
	{
		return false;
	}
	public boolean registerSuccessReport(String account,String password)
	{
		return false;
	}
	
	public void initmm()
	{
		
	}
	public boolean isSpecifyServer()
	{
		return false;
	}
	//默认无更新
	public void versionCheck(VersionCheckCallBack versioncheckback) 
	{
		// Calls noUpdate synchronously on the caller's thread, so a null callback throws
		// NullPointerException.
		versioncheckback.noUpdate();
	}
	//默认不处理
	public boolean isSupportVersionCheck() 
	{
		return false;
	}
	
	public void payBySms(String orderid,String productname,String productdes,PluginCallBack callback) 
	{
		
	}
	public boolean isSupportAccount()
	{
		return true;
	}
	public boolean isSupportLoginView()
	{
		return true;
	}
	public boolean isSupportSNS()
	{
		return false;
	}
	//SNS使用，返回SNS显示的图片
	public InputStream getSNSLogo()
	{
		return null;
	}
	//SNS使用，返回SNS显示的图片名字
	public String getSNSLogoName()
	{
		return null;
	}
	
	public InputStream getSlashLogo()
	{
		return null;
	}
	public String getSlashLogoName()
	{
		return null;
	}
	
	//返回是否有初始化过jodopay
	public boolean isInitJodoPay()
	{
		return false;
	}
	public void register(String username)
	{
		
	}
	public void unregister(String username)
	{
		
	}
	public boolean isNeedReceiveCallBack()
	{
		return false;
	}
	public void setReceiveCallBack(ReceiveCallBack recevercb)
	{
	}
	
	public boolean isNeedPromoteCode()
	{
		return false;
	}
	
	public boolean isShowLogoInSoundSettingView()
	{
		return false;
	}
	
	
	public void setVnPay(boolean vnPay)
	{
	}
	
	public void doActiveReport(String extend)
	{
	}
	public void doPromoteReport(String extend)
	{
	}
	
	/**
	 * Ignores the role data by default; setRoleData has the same parameters and also does nothing
	 * here.
	 */
	public void init(boolean ename,String uid, String serverid, String servername, String rolename, int rolelv)
	{
	}
	
	
	/**
	 * These three methods are the only ones every subclass must implement.
	 */
	public abstract void login(PluginCallBack loginCallBack);
	public abstract void init(PluginCallBack pb);
	public abstract void pay(String orderID,String txID, String txName,int amount, int txCount,String desc, String extend1,String extend2,String notifyURL, PluginCallBack payCallBack);
	/**
	 * Fails at once with a null message, so a caller using this overload on a channel that does
	 * not override it always gets fail(null).
	 */
	public void pay(String productId, String productName, String productDesc,String orderId,PluginCallBack gameLoginCallback) 
	{
		gameLoginCallback.fail(null);
	}
	
	public void pay(String orderID,String gameOrderID,String txName,String desc,int amount, int txCount,String cpName, String productCode,String gameRoleId, PluginCallBack payCallBack)
	{
	}
	
	public void setCallBack(PluginCallBack cb) {}
	
	public void exit() {}
	public void logout() {}
	
	public boolean checkBlank(String account)
	{
		return false;
	}
	
	
	public void payByAlipay(String orderID,String txID, String txName,int amount, int txCount,String desc, String extend1,String extend2,String notifyURL, PluginCallBack payCallBack) {
		
	}
	
	public void payByUnion(String orderID,String txID, String txName,int amount, int txCount,String desc, String extend1,String extend2,String notifyURL, PluginCallBack payCallBack) {
		
	}
	
	/**
	 * The CARD_ constants above give the values for card; this default ignores all arguments and
	 * never calls payCallBack.
	 */
	public void payByCard(int card,String payAmount, String payPsw,String orderID,String txID, String txName,int amount, int txCount,String desc, String extend1,String extend2,String notifyURL, PluginCallBack payCallBack)
	{
		
	}
	
	//生命周期回调，由渠道按需复写
	public void onPause() {}
	public void onResume() {}
	public void onStart() {}
	public void onStop() {}
	public void onDestroy() {}
	
	/**
	 * Returns false by default, which under the Android key-event convention leaves the key
	 * unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
	
	public void backOnLogout() {}

	public void toPlatLogin(String usr, String pwd,PluginCallBack loginCallBack) {}
	
	public void registerSuccessReport() {}
	
	public void toFacebooklogin(PluginCallBack loginCallBack) {
	}
			
	public void setLogout(LogoutCallBack callback){}
	
	public boolean isToPlatRegister()
	{
		return false;
	}
	public void getAccessToken(PluginCallBack cb)
	{
	}
	public void toSNS(){}
	
	
	public String getIMEI(){return null;}
	
	
	public void onConfigurationChanged(Configuration newConfig) {	}
	
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {} 

	public boolean isNeedToHideOtherPay() {
		
		return false;
	}
	
	public void startUrl(String url){}
	/**
	 * 是否需要显示关于菜单
	 */
	public boolean haveAboutMenu() 
	{
		return false;
	}


	/**
	 * 是否需要显示帮助菜单
	 */
	public boolean haveHelpMenu() 
	{
		return false;
	}


	public boolean haveMoreMenu() 
	{
		return false;
	}
	public boolean haveLogoView() 
	{
		return true;
	}
	/**
	 * 是否有绑定手机接口
	 */
	public boolean haveMobileBind()
	{
		return true;
	}
	public boolean haveSoundSettingView() 
	{
		return true;
	}
	/**
	 * 是否有退出界面
	 */
	public boolean haveQuitView() 
	{
		return false;
	}

	public boolean haveExitCallback() 
	{
		return false;
	}
	
	
	
	/**
	 * 返回游戏更多菜单图像
	 */
	public InputStream getMoreMenuIcon() 
	{
		return null;
	}
	/**
	 * 返回游戏更多菜单文字
	 */
	public String getMoreMenuText() 
	{
		return null;
	}
	/**
	 * 返回游戏关于菜单图像
	 */
	public InputStream getAboutIcon() 
	{
		return null;
	}
	/**
	 * 返回游戏关于菜单文字
	 */
	public String getAboutText() 
	{
		return null;
	}
	
	/**
	 * 返回游戏帮助菜单图像
	 */
	public InputStream getHelpIcon() 
	{
		return null;
	}
	/**
	 * 返回游戏帮助菜单文字
	 */
	public String getHelpText() 
	{
		return null;
	}
	
	public void setGameSDKDate(String gamename,String userid){
		
	}
	public InputStream getGameLogo() 
	{
		return null;
	}
	public String getGameAbout(String rolename) 
	{
		return null;
	}
	public String getGameAbout() 
	{
		return null;
	}
	public String getGameHelp() 
	{
		return null;
	}
	public String getQuitDes()
	{
		return null;
	}
	public String getQuitURL() 
	{
		return null;
	}
	public void setRoleData(boolean ename,String uid, String serverid, String servername, String rolename, int rolelv) 
	{
	}
	
	public String getServerIp() {
		return null;
	}
	
	
	

	/**
	 * Each of the eight login and register length limits defaults to zero.
	 */
	public int getLoginAccountMin() {
		return 0;
	}
	public int getLoginAccountMax() {
		return 0;
	}
	public int getLoginPasswordMin() {
		return 0;
	}
	public int getLoginPasswordMax() {
		return 0;
	}
	public int getRegisterAccountMin() {
		return 0;
	}
	public int getRegisterAccountMax() {
		return 0;
	}
	public int getRegisterPasswordMin() {
		return 0;
	}
	public int getRegisterPasswordMax() {
		return 0;
	}
	public String getCSInfo()
	{
		return null;
	}
	public String platfastRegisterAction() {
		// Returns an empty string rather than null, unlike the other text getters in this class.
		return "";
	}
	
	public void finishACT()
	{
	}
}
