/*
 * A singleton that drives in-game recharge. toPay stores the chosen channel, card and view
 * manager, then starts the flow for that channel type, usually by showing a LoadingView and
 * sending a network request. Server answers arrive in the Charge$4 handler and the platform login
 * in Charge$23; both are registered when the instance is built. They read and write this object's
 * fields through the package-level static accessors and start the plugin payment. Because requests
 * are asynchronous, every response uses the state left by the latest toPay.
 */
package com.lorlevo.charge.object;

import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.plat.PlatHandlerManager;
import com.common.valueObject.CardInfoBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.charge.view.ChargeInputView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class Charge {
	private static Charge instance;
	/**
	 * Set by toPay or toTwPoint; the handlers add and remove views on it, so it must be set before
	 * a response arrives.
	 */
	private ViewManager manager;
	/**
	 * The channel list from a successful login answer; null until one arrives.
	 */
	private RechargeCardBean[] beans;
	
	/**
	 * The channel chosen in the latest toPay; its type selects the branch both in toPay and in the
	 * response handlers.
	 */
	private RechargeCardBean channel;
	/**
	 * The card chosen in the latest toPay; it supplies the pay amount, gold, description and
	 * consume code for the pay calls.
	 */
	private CardInfoBean card;
	private PlayerInfoBean player;
	private String accountName;
	/**
	 * Read from the "cp" key of ip.txt, and left at 0 if reading fails; it is appended after the
	 * server id and a comma in many pay calls.
	 */
	protected int cpId;
	private String name;
	/**
	 * Set by platHandler from the platform login's access token, and passed to most pay calls.
	 */
	private String passToken;
	private String Playername;
	private String serverId;
	/**
	 * An index into channel.getBeans(); the 6900 and 7502 branches use it, and it is passed to
	 * ChargeInputView.
	 */
	private int channelIndex;
	/**
	 * 60,000 ms must pass between accepted 7300 confirmations.
	 */
	private final long CHARGE_INTERVAL_TIME = 60 * 1000L;
	/**
	 * Starts at 0, so the first 7300 or 6100 check passes; it is set when a 7300 confirmation is
	 * accepted.
	 */
	private long chargeTime;
	/**
	 * A template from ui-charge.properties with a ${gold} placeholder, used to build the 6900 pay
	 * parameter.
	 */
	private String gold;
	private String successTip;
	private String chargeQuickTip;
	private String twChargeConfirmFormat;
	
	/**
	 * The callback shared by channels that have no dedicated one.
	 */
	private PluginCallBack back = new Charge$1(this);
	
	/**
	 * Built with the instance and registered in the constructor, together with platHandler below.
	 */
	private ClientEventHandler handler = new Charge$4(this);
	
	private PlatEventHandler platHandler = new Charge$23(this);
	
	// Accessors used by the callback and handler classes of this package
	static ViewManager getManager(Charge charge) {
		return charge.manager;
	}
	
	static int getChannelIndex(Charge charge) {
		return charge.channelIndex;
	}
	
	static CardInfoBean getCard(Charge charge) {
		return charge.card;
	}
	
	static String getAccountName(Charge charge) {
		return charge.accountName;
	}
	
	static String getServerId(Charge charge) {
		return charge.serverId;
	}
	
	static PluginCallBack getBack(Charge charge) {
		return charge.back;
	}
	
	static String getPassToken(Charge charge) {
		return charge.passToken;
	}
	
	static String getPlayername(Charge charge) {
		return charge.Playername;
	}
	
	static void setPassToken(Charge charge, String passToken) {
		charge.passToken = passToken;
	}
	
	static String getSuccessTip(Charge charge) {
		return charge.successTip;
	}

	// The payment callbacks' runnables: a LoadingView on top goes, then the message shows.
	static void showTip(ViewManager manager, String msg) {
		if (manager.getCurrentView() instanceof LoadingView) {
			manager.removeView(manager.getCurrentView());
		}
		manager.addView(new InfoDialogView(msg));
	}
	
	static String getTwChargeConfirmFormat(Charge charge) {
		return charge.twChargeConfirmFormat;
	}
	
	static void setChargeTime(Charge charge, long chargeTime) {
		charge.chargeTime = chargeTime;
	}
	
	static void setBeans(Charge charge, RechargeCardBean[] beans) {
		charge.beans = beans;
	}
	
	static void setPlayer(Charge charge, PlayerInfoBean player) {
		charge.player = player;
	}
	
	static PlayerInfoBean getPlayer(Charge charge) {
		return charge.player;
	}
	
	static void setPlayername(Charge charge, String playername) {
		charge.Playername = playername;
	}
	
	static void setAccountName(Charge charge, String accountName) {
		charge.accountName = accountName;
	}
	
	static void setServerId(Charge charge, String serverId) {
		charge.serverId = serverId;
	}
	
	static RechargeCardBean getChannel(Charge charge) {
		return charge.channel;
	}
	
	static String getName(Charge charge) {
		return charge.name;
	}
	
	public RechargeCardBean[] getBeans() {
		return beans;
	}
	public String getServerId() {
		return serverId;
	}
	public String getaccountName() {
		return accountName;
	}

	/**
	 * Builds the instance on first use and returns the same one afterwards.
	 */
	public static Charge getInstance() {
		if(instance == null) {
			instance = new Charge();
		}
		return instance;
	}
	
	/**
	 * Replaces the instance unconditionally; the new instance registers its own handlers, and
	 * nothing here unregisters those of the previous instance.
	 */
	public static void init() {
		instance = new Charge();
	}
	
	private Charge() {
		// Registration happens before the files are read, so the handlers are in place even if
		// reading fails.
		EventHandlerManager.getInstance().addHandler(handler);
		PlatHandlerManager.getInstance().addHandler(platHandler);
		// Both files are read in one try block, so if ip.txt fails, the UI strings stay null as
		// well. Only IOException is caught.
		try {
			Properties ips = Properties.create(GameMIDlet.getScriptPath()+"ip.txt", "utf-8");
			cpId = Integer.parseInt(ips.getProperties("cp"));
			Properties cache = Properties.create(GameMIDlet.getLanguagePath()+"ui-charge.properties", "utf-8");
			gold = cache.getProperties("充值名称");
			successTip = cache.getProperties("充值成功");
			chargeQuickTip=cache.getProperties("频繁操作提示");
			twChargeConfirmFormat = cache.getProperties("台湾充值确认");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the request state first, because the answers handled in Charge$4 read it back through
	 * the accessors; a second toPay made before an answer arrives replaces that state.
	 */
	public void toPay(final ChargeChooseView chargeChooseView,final ViewManager manager, final int channelIndex,final RechargeCardBean channel, String name,final CardInfoBean card) {
		this.manager = manager;
		this.channel = channel;
		this.name = name;
		this.card = card;
		this.channelIndex = channelIndex;
		System.out.println("Charge" + "channel" + "getType" + channel.getType());
		// Types are checked in order and the first match wins.
		if(channel.getType() == 3000) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_genUrl(channel.getType(), card.getPayNum());
		}else if(channel.getType() == 1000) {
			manager.addView(new LoadingView());
			// Types 1000 and 4000, and any unmatched type in the final else, request an order id
			// with 2000 instead of their own type; the answer handler still branches on the stored
			// channel's type.
			GameMIDlet.getGameNet().getFactory().recharge_orderId(2000);
		}else if(channel.getType() == 19) {
		}else if(channel.getType() == 2000) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7700) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9200) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 10000) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		} else if(channel.getType() == 9000) {
			manager.addView(new LoadingView());
			String payNum=String.valueOf(card.getPayNum());
			System.out.println("payNum="+payNum+"#"+"gzjinli");
			// Sends the pay amount joined to a fixed suffix with "#"; for example payNum 6 gives
			// "6#" followed by the suffix.
			GameMIDlet.getGameNet().getFactory().recharge_jinliPayCall(channel.getType(), payNum+"#"+"gzjinli");
		}else if(channel.getType() == 4000) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(2000);
		}else if(channel.getType() == 10001) {
			manager.addView(new LoadingView());
		    // For this request the pay amount comes first and the type second.
		    GameMIDlet.getGameNet().getFactory().recharge_HWPayCall(card.getPayNum(), 10001);
		}else if(channel.getType() == 5000) {
		}else if(channel.getType() == 6000) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(6000);
		}else if(channel.getType() == 6200) {
			manager.addView(new LoadingView());
			// 6200 to 6202 go straight to recharge_recharge with the card's consume code and an
			// empty second argument; the answer arrives in onRechargeRechargeRes.
			GameMIDlet.getGameNet().getFactory().recharge_recharge(this.card.getConsumeCode(), "", this.channel.getType(), this.card.getPayNum());
		}else if(channel.getType() == 6201 || channel.getType() == 6202) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_recharge(this.card.getConsumeCode(), "", this.channel.getType(), this.card.getPayNum());
		}else if(channel.getType() == 6300) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 6500) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 6600) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		} else if(channel.getType() == 6900) {
			manager.addView(new LoadingView());
			// For example, a template "${gold} coins", gold 100, payNum 10 and IMEI "X" give "100
			// coins#10#X". Any ${customCode} is then replaced with the consume code, and a fixed
			// version string is appended after "#".
			String payParam = TextUtil.replace(gold, "${gold}", String.valueOf(this.channel.getBeans()[this.channelIndex].getGold())) + "#" + String.valueOf(this.channel.getBeans()[this.channelIndex].getPayNum()) + "#" + PluginFactory.getPlugin().getIMEI();
			payParam = TextUtil.replace(payParam , "${customCode}" , this.channel.getBeans()[this.channelIndex].getConsumeCode());
			payParam = payParam + "#" + "1.02.00";
			GameMIDlet.getGameNet().getFactory().recharge_unicomWoStorePayCall(channel.getType(),payParam);
		}else if(channel.getType() == 6800) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7000) {
			// Type 7000 sends no request and swaps the choose view for a ChargeInputView.
			manager.removeView(chargeChooseView);
			manager.addView(new ChargeInputView(channelIndex, card));
		}else if(channel.getRequestUrl() != null) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7200) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7300) {
		    // Within 60 s of the last accepted confirmation, chargeQuickTip is shown instead of
		    // the confirm dialog.
		    if ((System.currentTimeMillis() - chargeTime) < CHARGE_INTERVAL_TIME) {
			    manager.addView(new InfoDialogView(chargeQuickTip));
			} else {
				manager.addView(new ConfirmDialogView(new Charge$24(this, manager)));
			}
		}else if(channel.getType() == 7400) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9301) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7500) {
			PluginFactory.getPlugin().setVnPay(false);
			if(PluginFactory.getPlugin() != null){
				manager.addView(new LoadingView());
				// The access token result goes to Charge$25 together with this manager.
				PluginFactory.getPlugin().getAccessToken(new Charge$25(this, manager));
			}
		}else if(channel.getType() == 7501) {
				PluginFactory.getPlugin().setVnPay(true);
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 7502) {
			manager.addView(new LoadingView());
			String faceValue = String.valueOf(this.channel.getBeans()[this.channelIndex].getPayNum());
			// Sends the card's consume code, the name, the card's pay amount as text and "1"; the
			// answer arrives in onRechargeVnZingMePayCallRes.
			GameMIDlet.getGameNet().getFactory().recharge_VnZingMePayCall(channel.getType(), this.card.getConsumeCode(), this.name, String.valueOf(this.card.getPayNum()), "1");
		 } else if(channel.getType() == 7600) {
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		 }else if(channel.getType() == 9300) {
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		 }else if(channel.getType() == 9400) {
				GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 9500) {
			System.out.println("channel.getType()="+channel.getType());
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else if(channel.getType() == 6100) {
		    // 6100 uses a 20-second window on the same chargeTime as 7300, and this branch does
		    // not update chargeTime itself.
		    if ((System.currentTimeMillis() - chargeTime) < 20000L) {
			    manager.addView(new InfoDialogView(chargeQuickTip));
			} else {
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
			}
		}else if(channel.getType() == 6700) {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(channel.getType());
		}else {
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().recharge_orderId(2000);
		}
	}

	/**
	 * Only records the manager, which onRechargeTwPointRes then uses to update views.
	 */
	public void toTwPoint(ViewManager manager) {
		this.manager = manager;
	}
}
