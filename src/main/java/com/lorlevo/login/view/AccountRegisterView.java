/*
 * Drives the account registration screen: it holds the typed username, password, confirmation,
 * phone number and promote code, and shows them through the TextModel and TextFieldModel
 * callbacks. Tapping register checks the inputs in a fixed order, shows a loading view and calls
 * connectLoginServer. The register request goes out from connectAndVersionSuccess, and the
 * server's reply arrives in platHandler. That handler is registered in init and removed in
 * release. On success it saves the credentials and either connects straight to a game server or
 * shows the server list.
 */
package com.lorlevo.login.view;

import com.common.controller.plat.SignInResponse;
import com.common.valueObject.ServerBean;
import com.ixlaRo.plat.PlatHandlerManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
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

public class AccountRegisterView extends LoginServerView implements TextModel,
		TextFieldModel {

	private String desc;

	/**
	 * These labels must match the component names in the account_register.bin layout, because init
	 * looks components up by them and getText, getContent and touchAction pick their case by
	 * comparing labels.
	 */
	private final String LABEL_TEXT_USERNAME = "账号";
	private final String LABEL_BUTTON_USERNAME = "账号框";
	private final String LABEL_TEXT_PASSWORD = "密码";
	private final String LABEL_BUTTON_PASSWORD = "密码框";
	private final String LABEL_TEXT_PASSWORD_CONFIRM = "密码确认";
	private final String LABEL_BUTTON_PASSWORD_CONFIRM = "密码确认框";
	private final String LABEL_TEXT_TELPHONE = "手机号";
	private final String LABEL_TEXT_TELPHONE_TITLE = "手机号码";

	private final String LABEL_TEXT_PROMOTE_TITLE = "商家代码标题";
	private final String LABEL_TEXT_PROMOTE = "商家代码";

	private final String LABEL_FIELD_DESC = "说明";

	private final String LABEL_BUTTON_PROMOTE = "商家代码框";
	private final String LABEL_BUTTON_TELPHONE = "手机号框";
	private final String LABEL_BUTTON_REGISTER = "注册";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Length limits default to 4 to 16 for the account and 6 to 16 for the password in init, and
	 * the plugin may replace them; they cap the input boxes and drive the register checks.
	 */
	private int accountMax;
	private int accountMin;

	private int passwordMax;
	private int passwordMin;

	private String username = "";
	private String password = "";
	/**
	 * The asterisk copies are what the password boxes display; the real text stays in password and
	 * passwordConfirm.
	 */
	private String asteriskPwd = "";
	private String passwordConfirm = "";
	private String asteriskConfirm = "";
	private String telphone = "";
	private String promoteCode = "";

	/**
	 * Starts as an empty string, so the IMEI dialog still gets a non-null message if the
	 * properties file fails to load.
	 */
	private String imeiExist = "";

	/**
	 * These messages stay null if loading ui_login.properties in init throws IOException.
	 */
	private String usernameEmpty;
	private String passwordEmpty;
	private String pwdConfirmEmpty;
	private String requestCodeEmpty;
	private String pwdConfirmFailed;
	private String usernameError;
	private String usernameLengthTmp;
	private String pwdLengthTmp;

	private PlatEventHandler platHandler = new PlatEventHandler() {

		// Handles every register reply: the mobile and promote-code variants below forward here,
		// so all three request kinds share one success path.
		public void onPlatRegisterRes(SignInResponse signInResponse) {
			// Pops the top view, normally the LoadingView pushed before connecting, so the reply's
			// dialog or next screen lands on the register view.
			getParent()
					.removeView(getParent().getCurrentView());

			if (signInResponse.get_ok() == 1) {

				if (signInResponse.getSuccess()) {
					LoginView.username = AccountRegisterView.this.username;
					LoginView.password = AccountRegisterView.this.password;
					RmsUtil.saveSystem();
					ServerBean serverBean = null;
					// log straight into the first server unless its status is 1 or 2, else into the second
					boolean isFastLogin = true;
					if (signInResponse.getServers() != null) {
						// The first server is taken when it is the only one or canEnter accepts
						// it; otherwise the second is tried, and an empty array falls through to
						// the server list.
						if (signInResponse.getServers().length >= 1 && (signInResponse.getServers().length == 1 || canEnter(signInResponse.getServers()[0]))) {
							serverBean = signInResponse.getServers()[0];
							if (serverBean != null
									&& serverBean.getStatus() != 2
									&& serverBean.getStatus() != 1) {
								setFastLoginData(signInResponse);
								setFastLoginData(serverBean);
							} else {
								isFastLogin = false;
							}
						} else if (signInResponse.getServers().length >= 2) {
							serverBean = signInResponse.getServers()[1];
							if (serverBean != null
									&& serverBean.getStatus() != 2
									&& serverBean.getStatus() != 1) {
								setFastLoginData(signInResponse);
								setFastLoginData(serverBean);
							} else {
								isFastLogin = false;
							}
						} else {
							isFastLogin = false;
						}
					} else {
						isFastLogin = false;
					}

					// isFastLogin stays true only on the branches that found a non-null
					// serverBean, so getIp cannot run on null here.
					if (isFastLogin) {
						String ip = serverBean.getIp();
						int port = serverBean.getPort();

						if (PluginFactory.getPlugin()
								.isSpecifyServer()) {
							String serverIp = PluginFactory
									.getPlugin()
									.getServerIp();
							// Only the host part of the plugin's "host:port" string is used, so
							// "host:9000" gives ip "host" while port still comes from serverBean.
							serverIp = TextUtil.split(serverIp, ":")[0];
							ip = serverIp;

							System.out
									.println("到指定的服务器，"
											+ ip
											+ ":"
											+ port);
						}

						getParent().addView(new LoadingView());
						connectGameServer(ip, port);
					} else {
						// After the loading view was popped, this second removal takes the
						// now-current view off before the server list is pushed.
						getParent().removeView(
								getParent().getCurrentView());
						getParent()
								.addView(
										new ServerListView(
												signInResponse.getServers(),
												signInResponse.getLastServer(),
												signInResponse.getAccount(),
												signInResponse.getNickname(),
												signInResponse.getPassToken(),
												signInResponse.getTest()));
						if (signInResponse.getImeiExist()) {
							getParent().addView(
									new InfoDialogView(imeiExist));
						}

						// The login connection is closed because the player will pick a server
						// from the list instead of connecting now.
						GameMIDlet.getLoginNet().close();
					}

					// Reported on both the direct-connect and server-list paths, but not when the
					// reply carries a failure.
					PluginFactory.getPlugin()
							.registerSuccessReport();

				} else {
					// The reply arrived (_ok is 1) but registration was refused, so the server's
					// failure text is shown.
					getParent()
							.addView(
									new InfoDialogView(signInResponse
											.getFailDesc()));
				}

			} else {
				// Any _ok other than 1 is treated as a request error and its message is shown.
				getParent().addView(
						new InfoDialogView(signInResponse.get_errorMsg()));
			}
		}

		public void onPlatRegisterWithMobileRes(SignInResponse signInResponse) {
			onPlatRegisterRes(signInResponse);
		}

		public void onPlatTwRegisterRes(SignInResponse signInResponse) {
			onPlatRegisterRes(signInResponse);
		}
	};

	/**
	 * Returns true if the string contains any single character from exp; exp is used as a plain
	 * character set, not as a pattern. For example, "ab@c" returns true at '@'.
	 */
	private boolean filterSpecialSign(String str) {
		boolean contain = false;
		String exp = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";
		char[] c = exp.toCharArray();

		for (int i = 0; i < c.length; i++) {
			if (str.indexOf(c[i]) != -1) {
				contain = true;
				break;
			}
		}

		return contain;
	}

	/**
	 * Builds a string of '*' the same length as the input, so "abc123" becomes "******"; null
	 * gives "".
	 */
	private String getPassword(String password) {
		if (password != null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < password.length(); i++) {
				buf.append("*");
			}
			return buf.toString();
		} else {
			return "";
		}
	}

	/**
	 * Supplies the description text, with its limits already filled in by init, to the description
	 * field; any other field gets null.
	 */
	public String getContent(TextFieldComponent textField) {
		if (LABEL_FIELD_DESC.equals(textField.getLabel()))
			return desc;
		return null;
	}

	/**
	 * Sends one of three requests: the promote-code variant with phone, code and IMEI when the
	 * plugin needs a code, otherwise the mobile variant when a phone number was typed, otherwise
	 * the plain one.
	 */
	protected void connectAndVersionSuccess() {
		if (PluginFactory.getPlugin().isNeedPromoteCode()) {
			GameMIDlet.getLoginNet()
					.getFactory()
					.plat_twRegister(username, password, "", GameMIDlet.version,
							cpId, phoneType, telphone, promoteCode,
							PluginFactory.getPlugin().getIMEI());
		} else {
			if (telphone != null && !"".equals(telphone)) {
				GameMIDlet
						.getLoginNet()
						.getFactory()
						.plat_registerWithMobile(username, password, "",
								GameMIDlet.version, cpId, phoneType, telphone);
			} else {
				GameMIDlet.getLoginNet()
						.getFactory()
						.plat_register(username, password, "",
								GameMIDlet.version, cpId, phoneType);
			}
		}
	}

	public AccountRegisterView() {
		super("account_register.bin");
	}

	/**
	 * Password boxes return the asterisk copies; unknown labels get "" so the component never
	 * receives null.
	 */
	public String getText(TextComponent textComponent) {
		if (textComponent.getLabel().equals(LABEL_TEXT_USERNAME)) {
			return username;
		} else if (textComponent.getLabel().equals(LABEL_TEXT_PASSWORD)) {
			return asteriskPwd;
		} else if (textComponent.getLabel()
				.equals(LABEL_TEXT_PASSWORD_CONFIRM)) {
			return asteriskConfirm;
		} else if (textComponent.getLabel().equals(LABEL_TEXT_TELPHONE)) {
			return telphone;
		} else if (LABEL_TEXT_PROMOTE.equals(textComponent.getLabel())) {
			return promoteCode;
		}
		return "";
	}

	protected void init(UI ui, Hashtable args, int x, int y) {
		super.init(ui, args, x, y);

		// Must be paired with the removal in release, or the handler keeps receiving register
		// replies after this view is gone.
		PlatHandlerManager.getInstance().addHandler(platHandler);

		((TextComponent) ui.getComponent(LABEL_TEXT_USERNAME))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PASSWORD))
				.setModel(this);
		((TextComponent) ui
				.getComponent(LABEL_TEXT_PASSWORD_CONFIRM))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TELPHONE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PROMOTE))
				.setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_DESC))
				.setModel(this);

		try {
			Properties prop = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui_login.properties", "utf-8");
			usernameEmpty = prop
					.getProperties("login.账号为空提示");
			passwordEmpty = prop
					.getProperties("login.密码为空提示");
			pwdConfirmEmpty = prop
					.getProperties("login.密码确认为空提示");
			requestCodeEmpty = prop
					.getProperties("login.邀请码为空提示");
			pwdConfirmFailed = prop
					.getProperties("login.密码确认失败");
			usernameError = prop
					.getProperties("login.账户名含有特殊字符");
			imeiExist = prop.getProperties("IMEI已存在");

			// Defaults applied before the plugin check; a plugin that supports accounts overrides
			// all four.
			accountMin = 4;
			accountMax = 16;
			passwordMin = 6;
			passwordMax = 16;

			Plugin plugin = PluginFactory
					.getPlugin();
			if (plugin.isSupportAccount()) {
				// The phone-number title component is hidden when the plugin supports accounts,
				// and only if the layout has it.
				if (ui.getComponent("手机号码") != null) {
					ui.getComponent("手机号码")
							.setVisiable(false);
				}
				accountMin = plugin
						.getRegisterAccountMin();
				accountMax = plugin
						.getRegisterAccountMax();
				passwordMin = plugin
						.getRegisterPasswordMin();
				passwordMax = plugin
						.getRegisterPasswordMax();
			}
			if (!plugin.isNeedPromoteCode()) {
				if (ui.getComponent("商家代码标题") != null) {
					ui.getComponent("商家代码标题")
							.setVisiable(false);
				}
			}

			// The templates are filled only after the plugin overrides, so a plugin limit of 8
			// turns "${min}" into "8" rather than the default "4".
			usernameLengthTmp = prop
					.getProperties("login.账号长度提示");
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp,
					"${min}", String.valueOf(accountMin));
			usernameLengthTmp = TextUtil.replace(usernameLengthTmp,
					"${max}", String.valueOf(accountMax));

			pwdLengthTmp = prop
					.getProperties("login.密码长度提示");
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${min}",
					String.valueOf(passwordMin));
			pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${max}",
					String.valueOf(passwordMax));

			// The description gets the final account and password limits through four
			// placeholders.
			desc = prop.getProperties("注册说明");
			desc = TextUtil.replace(desc, "${account_min}",
					String.valueOf(accountMin));
			desc = TextUtil.replace(desc, "${account_max}",
					String.valueOf(accountMax));
			desc = TextUtil.replace(desc, "${password_min}",
					String.valueOf(passwordMin));
			desc = TextUtil.replace(desc, "${password_max}",
					String.valueOf(passwordMax));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unregisters the reply handler before the base class releases the view.
	 */
	protected void release() {
		PlatHandlerManager.getInstance().removeHandler(platHandler);
		super.release();
	}

	protected void touchAction(Object touchObject) {

		if (touchObject instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) touchObject;
			if (button.getLabel() != null) {
				// Close discards this view and pushes a fresh login view from LoginViewFactory.
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
					getParent().addView(
							LoginViewFactory.createLoginView());
				} else if (button.getLabel().equals(LABEL_BUTTON_USERNAME)) {
					TextInput input = TextInputFactory
							.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String text) {
							username = text;
						}
					});
					// Each input box is capped by its own limit and starts from the current value;
					// the listener writes the result back.
					input.toInput(0, accountMax, username);
				} else if (button.getLabel().equals(LABEL_BUTTON_PASSWORD)) {
					TextInput input = TextInputFactory
							.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String text) {
							password = text;
							// The asterisk copy is refreshed on every input so getText shows the
							// new length.
							asteriskPwd = getPassword(password);
						}
					});
					input.toInput(0, passwordMax, password);
				} else if (button.getLabel().equals(
						LABEL_BUTTON_PASSWORD_CONFIRM)) {
					TextInput input = TextInputFactory
							.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String text) {
							passwordConfirm = text;
							asteriskConfirm = getPassword(passwordConfirm);
						}
					});
					input.toInput(0, passwordMax,
							passwordConfirm);
				} else if (button.getLabel().equals(LABEL_BUTTON_TELPHONE)) {
					TextInput input = TextInputFactory
							.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String text) {
							telphone = text;
						}
					});
					// Phone and promote-code input are capped at 15 characters.
					input.toInput(1, 15, telphone);
				} else if (LABEL_BUTTON_PROMOTE.equals(button.getLabel())) {
					TextInput input = TextInputFactory
							.getTextInput();
					input.setListener(new TextInputListener() {

						public void input(String text) {
							promoteCode = text;
						}
					});
					input.toInput(0, 15, promoteCode);
				} else if (button.getLabel().equals(LABEL_BUTTON_REGISTER)) {

					// Checks run in order: empty username, empty password, empty confirmation,
					// username length, password length, special characters, and finally matching
					// passwords. Only the first failing check shows a dialog, so username "abc" (3
					// < 4) reports the length error even if the passwords differ.
					if (username != null && !"".equals(username)) {

						if (password != null && !"".equals(password)) {

							if (passwordConfirm != null
									&& !"".equals(passwordConfirm)) {

								if (username.length() < accountMin
										|| username.length() > accountMax) {
									getParent()
											.addView(
													new InfoDialogView(
															usernameLengthTmp));
								} else {
									if (password.length() < passwordMin
											|| password.length() > passwordMax) {
										getParent()
												.addView(
														new InfoDialogView(
																pwdLengthTmp));
									} else {
										if (filterSpecialSign(username)) {
											getParent()
													.addView(
															new InfoDialogView(
																	usernameError));
										} else {
											if (!password
													.equals(passwordConfirm)) {
												getParent()
														.addView(
																new InfoDialogView(
																		pwdConfirmFailed));
											} else {
												// Only fully valid input reaches this point; the
												// LoadingView pushed here is what onPlatRegisterRes
												// pops when the reply comes.
												getParent()
														.addView(
																new LoadingView());
												connectLoginServer();
											}
										}
									}
								}
							} else {
								getParent().addView(
										new InfoDialogView(pwdConfirmEmpty));
							}
						} else {
							getParent().addView(
									new InfoDialogView(passwordEmpty));
						}
					} else {
						getParent()
								.addView(
										new InfoDialogView(usernameEmpty));
					}
				}
			}
		}

	}

}
