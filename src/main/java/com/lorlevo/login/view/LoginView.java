/*
 * Runs the login screen. init loads prompt texts and length limits, binds the text and check-box
 * components to this view as their models, and registers platHandler with PlatHandlerManager;
 * release removes it again. The username and password buttons fill the static username and
 * password through text input. The login and fast-register buttons show a LoadingView, start
 * connectLoginServer and set isLoginFlag and isPageRequest, which connectAndVersionSuccess reads
 * to choose which plat request to send. platHandler handles the reply: it connects straight to a
 * game server, opens ServerListView, or shows an error or update dialog.
 */
package com.lorlevo.login.view;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.plat.SignInResponse;
import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextModel;
import com.plugin.Plugin;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/**登录页面**/
public class LoginView extends LoginServerView implements TextModel, CheckBoxModel, TextInputListener{

	/**
	 * Static, so the credentials belong to the class rather than to one LoginView; every copy of
	 * the view and the quick-register handler read and overwrite the same values.
	 */
	public static String username = "";
	public static String password = "";
	
	/**是否为一键注册**/
	public static boolean isFastRegisterLogin = false;
	
	/**是否需要保存密码**/
	public static boolean isSavePwd = true;
	
	/*用户名为空**/
	private String usernameEmpty;
	
	/**密码为空**/
	private String passwordEmpty;
		
	/**
	 * allEmpty is the prompt for when both fields are blank; passwordDisplay is the masked text
	 * that getText returns for the password field.
	 */
	private String allEmpty;
	private String passwordDisplay;
	
	/**账号最小长度**/
	private int accountMin;
	
	/**账号最大长度**/
	private int accountMax;
	
	/**密码最小长度**/
	private int passwordMin;
	
	/**密码最大长度**/
	private int passwordMax;
	
	/**账户长度提示模型**/
	private String usernameLengthTmp;
	
	/**密码长度提示模型**/
	private String pwdLengthTmp;
	
	/**账户不能有特殊字符**/
	private String usernameError;
	
	private String faseRegisterConfirmTip;
	
	/**
	 * These labels must match the component labels in the layout loaded from login.bin, because
	 * getText, isSelect, init and touchAction look components up and dispatch by comparing against
	 * them.
	 */
	private final String LABEL_TEXT_USERNAME = "账号";
	private final String LABEL_TEXT_PASSWORD = "密码";
	
	private final String LABEL_BUTTON_USERNAME = "账号框";
	private final String LABEL_BUTTON_PASSWORD = "密码框";
	
	private final String LABEL_CHECKBOX_REMEMB = "保存密码";
	
	private final String LABEL_BUTTON_REGISTER_FAST = "一键注册";
	private final String LABEL_BUTTON_REGISTER = "注册";
	private final String LABEL_BUTTON_LOGIN = "登陆";
	private final String LABEL_BUTTON_MANAGER = "账号管理";
	private final String LABEL_BUTTON_UPDATE = "更新";
	
	private final String LABEL_TEXT_VERSION = "版本号";
	
	/**是否需要发送页面请求**/
	private boolean isPageRequest = true;
	
	/**是否为登录请求,false为注册请求**/
	private boolean isLoginFlag = true;
	
	private final String LABEL_BUTTON_SETTING = "设置";
	
	
	public LoginView() {
		super("login.bin");
	}

	/**
	 * Stores the password and rebuilds the mask as one asterisk per character, so "abc12" displays
	 * as "*****". Every password change must go through here, or the field shows a stale mask.
	 */
	private void setPassword(String pwd) {
		LoginView.password = pwd;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < password.length(); i++) {
			sb.append("*");
		}
		passwordDisplay = sb.toString();
	}
	
	/**
	 * Treats str as a plain list of characters, not as a pattern, and returns true as soon as x
	 * contains any one of them. For example, "ab.c" returns true because '.' is in the list, and
	 * "ab_c" returns false. x must be non-null; the only caller checks this first.
	 */
	private boolean filterSpecialSign(String x){
		boolean result = false;
		final String str = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";
		char data[] = str.toCharArray();
		for(int i=0; i<data.length;i++){
			if(x.indexOf(data[i])!=-1){
				result=true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * The base class calls this after the connection and version check succeed. Nothing is sent
	 * while isPageRequest is false, which the register and account-manager buttons set. Otherwise
	 * isLoginFlag picks plat_login with the stored credentials, with a fixed suffix appended to
	 * the username when the plugin supports new and old accounts, or plat_quickRegister, which
	 * sends no credentials.
	 */
	@Override
	/**连接+版本校验成功后**/
	protected void connectAndVersionSuccess() {
		if(this.isPageRequest){
			if(this.isLoginFlag) {	//登录请求
				//platLogin
				if(PluginFactory.getPlugin().isSupportNewOldAccount()) {
					GameMIDlet.getLoginNet().getFactory().plat_login(username + "#azOld", password, GameMIDlet.version, cpId, phoneType);
				}else {
					GameMIDlet.getLoginNet().getFactory().plat_login(username, password, GameMIDlet.version, cpId, phoneType);
				}
				
			}else {
				//qucikregister
				GameMIDlet.getLoginNet().getFactory().plat_quickRegister(GameMIDlet.version, cpId, phoneType);
			}
			
		}
	}
	
	/**
	 * Shows the loading view and opens the login connection, then marks the next successful
	 * connection as a quick-register request rather than a login.
	 */
	protected void fastRegisterAction(){
		//直接连接登陆服务器，请求一键注册
		getParent().addView(new LoadingView());
		
		connectLoginServer();
		
		isLoginFlag = false;
		this.isPageRequest = true;
	}
	
	/**
	 * Supplies the text shown by each bound TextComponent: the username, the masked password, or a
	 * fixed version string. Any other label gets an empty string.
	 */
	public String getText(TextComponent com) {
		if(com.getLabel().equals(LABEL_TEXT_USERNAME)) {
			return username;
		}else if(com.getLabel().equals(LABEL_TEXT_PASSWORD)) {
			return passwordDisplay;
		}else if(com.getLabel().equals(LABEL_TEXT_VERSION)) {
			return "1.02.00";
		}

		return "";
	}
	
	protected void init(UI ui, Hashtable args, int w, int h) {
		super.init(ui, args, w, h);
		// Must pair with release; a handler left registered would keep acting on a view that has
		// been removed.
		PlatHandlerManager.getInstance().addHandler(platHandler);
		// Rebuilds the mask from the static password, which may already hold a value set
		// elsewhere.
		setPassword(password);
		try {
			// If this throws IOException, every later assignment in the block is skipped, so the
			// limits stay 0 and the prompt strings stay null.
			Properties pp = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_login.properties", "utf-8");
			this.allEmpty = pp.getProperties("login.账号密码均为空提示");
			this.usernameEmpty = pp.getProperties("login.账号为空提示");
			this.passwordEmpty = pp.getProperties("login.密码为空提示");
			this.usernameError = pp.getProperties("login.账户名含有特殊字符");
			
			// These are the defaults used when the plugin does not support accounts. accountMax
			// and passwordMax also cap how many characters the text inputs accept.
			this.accountMin = 4;
			this.accountMax = 16;
			this.passwordMin = 6;
			this.passwordMax = 16;
			
			/**渠道支持账号时隐藏账号管理，并使用渠道的长度限制**/
			Plugin p = PluginFactory.getPlugin();
			if(p.isSupportAccount()) {
				Component accountManageButton = ui.getComponent(LABEL_BUTTON_MANAGER);
				accountManageButton.setVisiable(false);
				this.accountMin = p.getLoginAccountMin();
				this.accountMax = p.getLoginAccountMax();
				this.passwordMin = p.getLoginPasswordMin();
				this.passwordMax = p.getLoginPasswordMax();
			}

			// Fills the placeholders in the prompt templates; with the defaults, "${min}" becomes
			// "4" and "${max}" becomes "16".
			this.usernameLengthTmp = pp.getProperties("login.账号长度提示");
			this.usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${min}", String.valueOf(this.accountMin));
			this.usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${max}", String.valueOf(this.accountMax));
			
			this.pwdLengthTmp = pp.getProperties("login.密码长度提示");
			this.pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${min}", String.valueOf(this.passwordMin));
			this.pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${max}", String.valueOf(this.passwordMax));
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		TextComponent com = (TextComponent) ui.getComponent(LABEL_TEXT_USERNAME);
		com.setModel(this);
		com = (TextComponent) ui.getComponent(LABEL_TEXT_PASSWORD);
		com.setModel(this);
		TextComponent vcom = (TextComponent)ui.getComponent(LABEL_TEXT_VERSION);
		vcom.setModel(this);
		
		CheckBoxComponent checkBoxCom = (CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX_REMEMB);
		checkBoxCom.setModel(this);
		
		
	}

	/**
	 * Sets the username when this view itself is the listener; the username button installs its
	 * own anonymous listener instead.
	 */
	public void input(String text) {
		username = text;
	}


	/**
	 * Returns isSavePwd for the save-password box and true for any other check box.
	 */
	public boolean isSelect(CheckBoxComponent com) {
		if(LABEL_CHECKBOX_REMEMB.equals(com.getLabel())){
			return isSavePwd;
		}
		return true;
	}
	
	/**处理服务器返回的消息**/
	private PlatEventHandler platHandler = new PlatEventHandler() {
		public void onPlatLoginRes(final SignInResponse bean) {
			// An update is required. Cancel and confirm both close a LoadingView if one is on top;
			// confirm also opens the new package URL and calls finishACT.
			if(bean.getUpdateVersion()) {
				LoginView.this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
	
					public void cancel(ConfirmDialogView confirm) {
						if(LoginView.this.getParent().getCurrentView() instanceof LoadingView) {
							LoginView.this.getParent().removeView(LoginView.this.getParent().getCurrentView());
						}
					}
	
					public void confirmAction(ConfirmDialogView confirm) {
						PluginFactory.getPlugin().startUrl(bean.getNewApkUrl());
						PluginFactory.getPlugin().finishACT();
						
						if(LoginView.this.getParent().getCurrentView() instanceof LoadingView) {
							LoginView.this.getParent().removeView(LoginView.this.getParent().getCurrentView());
						}
					}
	
					public String getTip() {
						return "发现新版本，需更新后才能继续游戏！是否立即更新？";
					}
				}));
				
			}else {
				if(getParent().getCurrentView() instanceof LoadingView) {
					getParent().removeView(getParent().getCurrentView());
				}
				// get_ok of 1 means success. A direct game-server connection happens only on the
				// fast-register path, with a non-null server list and a usable server; every other
				// case falls back to the server list.
				if(bean.get_ok() == 1) {
					RmsUtil.saveSystem();
					
					ServerBean sb = null;
					
					boolean isConnectGameServer = true;
					
					/**一键注册相关**/
					if(isFastRegisterLogin && bean.getServers() != null) {
						// With exactly one server, that server is taken. With two or more, the
						// first is taken if canEnter accepts it, otherwise the second; for
						// example, 3 servers where canEnter(servers[0]) is false gives servers[1].
						// The chosen server is used only if it is non-null and its status is
						// neither 1 nor 2.
						if(bean.getServers().length >= 1 && (bean.getServers().length == 1 || canEnter(bean.getServers()[0]))) {
							sb = bean.getServers()[0];
							if(sb != null && sb.getStatus() != 2 && sb.getStatus() != 1) {
								setFastLoginData(bean);
								setFastLoginData(sb);
							}else {
								isConnectGameServer = false;
							}
						}else if(bean.getServers().length >= 2) {
							sb = bean.getServers()[1];
							if(sb != null && sb.getStatus() != 2 && sb.getStatus() != 1) {
								setFastLoginData(bean);
								setFastLoginData(sb);
							}else {
								isConnectGameServer = false;
							}
						}else {
							isConnectGameServer = false;
						}
					}else {
						isConnectGameServer = false;
					}
					
					if(isConnectGameServer) {		//直接进入游戏界面
						String ip =sb.getIp();
						int port =sb.getPort();
						
						Plugin plugin = PluginFactory.getPlugin();
						// When the plugin names a server, only the host part before ':' replaces
						// ip, and the chosen server's port is kept; "host:9000" gives ip "host".
						if(plugin.isSpecifyServer()){
							ip = TextUtil.split(plugin.getServerIp(), ":")[0];
							System.out.println("到指定的服务器，"+ip+":"+port);
						}
						
						getParent().addView(new LoadingView());
						connectGameServer(ip, port);
					}else {
						// Clears every view and closes the login connection before showing the
						// server list built from the response.
						getParent().removeAll();
						GameMIDlet.getLoginNet().close();
						getParent().addView(new ServerListView(bean.getServers(), bean.getLastServer(), bean.getAccount(),
								bean.getNickname(), bean.getPassToken(), bean.getTest()));
					}
					
					
				}else{
					getParent().addView(new InfoDialogView(bean.get_errorMsg()));
				}
			}
		}

		// On success, shows the new account and pass token, copies them into the static
		// credentials, and forces isSavePwd to true before RmsUtil.saveSystem runs, then reports
		// the registration to the plugin. On failure, shows the error message.
		public void onPlatQuickRegisterRes(SignInResponse res) {
			if(getParent().getCurrentView() instanceof LoadingView) {
				getParent().removeView(getParent().getCurrentView());
			}
			if(res.get_ok() == 1) {
				getParent().addView(new QuickRegisterSuccessView(res.getAccount(), res.getPassToken()));
				
				username = res.getAccount();
				password = res.getPassToken();
				setPassword(password);
				isSavePwd = true;
				RmsUtil.saveSystem();
				PluginFactory.getPlugin().registerSuccessReport();
			}else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	

	/**
	 * Unregisters the handler before the base class releases the view.
	 */
	protected void release() {
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		super.release();
	}

	protected void touchAction(Object o) {
		if(o instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)o;
			if(button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_USERNAME)) {
					TextInput ti = TextInputFactory.getTextInput();
					ti.setListener(new com.util.text.TextInputListener() {

						public void input(String username) {
							LoginView.username = username;
						}
					});
					// The input allows up to accountMax characters and starts with the current
					// username.
					ti.toInput(0, accountMax, username);
				} else if (button.getLabel().equals(LABEL_BUTTON_PASSWORD)) {
					TextInput ti = TextInputFactory.getTextInput();
					ti.setListener(new com.util.text.TextInputListener() {

						public void input(String password) {
							// Goes through setPassword so the mask stays in step with the new
							// value.
							setPassword(password);
						}
					});
					ti.toInput(0, passwordMax, password);
				}else if(button.getLabel().equals(LABEL_BUTTON_LOGIN)) {
					// Both fields must be non-blank after trimming. The length checks below use
					// the untrimmed lengths.
					if((username != null && !"".equals(username.trim())) && (password != null && !"".equals(password.trim()))) {
						
						/**如果支持账号**/
						Plugin pc = PluginFactory.getPlugin();
						// Length and character checks apply only when the plugin supports
						// accounts. For example, with accountMin 4, the username "abc" shows
						// usernameLengthTmp and no connection is made.
						if(pc.isSupportAccount()){
							if(username.length() < accountMin || username.length() > accountMax) {
								getParent().addView(new InfoDialogView(usernameLengthTmp));
								return;
							}
						
							if(password.length() < passwordMin || password.length() > passwordMax) {
								getParent().addView(new InfoDialogView(pwdLengthTmp));
								return;
							}
							
							if(filterSpecialSign(username)) {
								getParent().addView(new InfoDialogView(usernameError));
								return;
							}
						}
						
								
						
						
						getParent().addView(new LoadingView());
						connectLoginServer();
						
						isLoginFlag = true;
						this.isPageRequest = true;
						
						
						// Clearing this makes onPlatLoginRes open the server list instead of
						// joining a server directly.
						isFastRegisterLogin = false;
					}else {
						// Picks one prompt: passwordEmpty when only the password is blank,
						// usernameEmpty whenever the username is blank, and allEmpty when both are
						// blank.
						if((username != null && !"".equals(username.trim())) || (password != null && !"".equals(password.trim()))) {
							if(username != null && !"".equals(username.trim())) {
								if(password == null || "".equals(password.trim())) {
									getParent().addView(new InfoDialogView(passwordEmpty));
								}
							}else {
								getParent().addView(new InfoDialogView(usernameEmpty));
							}
						}else {
							getParent().addView(new InfoDialogView(allEmpty));
						}
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_REGISTER)) {
					// With a plugin that supports new and old accounts, both register buttons
					// replace this view with LoginPluginView.
					if(PluginFactory.getPlugin().isSupportNewOldAccount()) {
						getParent().removeView(this);
						getParent().addView(new LoginPluginView());
					}else {
						// Stops a later connection success from sending a request from this view.
						this.isPageRequest = false;
						getParent().removeView(this);
						getParent().addView(new AccountRegisterView());
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_REGISTER_FAST)) {
					if(PluginFactory.getPlugin().isSupportNewOldAccount()) {
						getParent().removeView(this);
						getParent().addView(new LoginPluginView());
					}else {
						fastRegisterAction();
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_MANAGER)) {
					this.isPageRequest = false;
					// AccountManagerView is stacked on top of this view without removing it.
					getParent().addView(new AccountManagerView());
				} else if (button.getLabel().equals(LABEL_BUTTON_UPDATE)) {
				} else if(LABEL_BUTTON_SETTING.equals(button.getLabel())) {
				}
				
			}
		}else if(o instanceof CheckBoxComponent) {
			Component com = (CheckBoxComponent)o;
			if(((CheckBoxComponent) com).getLabel().equals(LABEL_CHECKBOX_REMEMB)) {
				// Toggles the flag that isSelect reports back to the check box.
				isSavePwd = !isSavePwd;
			}
		}
		
	}

}
