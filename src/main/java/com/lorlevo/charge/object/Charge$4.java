/*
 * Receives the server's answers to the recharge requests started by Charge.toPay and Charge$24,
 * and the login answers that fill in the payment state. Each handler reads the shared Charge
 * through its static accessors. A get_ok() other than 1 shows get_errorMsg(), and a false
 * getSuccess() shows getFailDesc(); both appear in an InfoDialogView after a view is taken off the
 * top. On success, the stored channel's type picks which plugin payment call to make, using the
 * stored card, account name, pass token and server id. The result of that call returns to Charge's
 * shared callback or to a per-channel callback created here.
 */
package com.lorlevo.charge.object;

import com.common.controller.recharge.HWOrderResponse;
import com.common.controller.recharge.OrderInfoResponse;
import com.common.controller.recharge.OrderResponse;
import com.common.controller.recharge.RechargeResponse;
import com.common.controller.recharge.RechargeUrlResponse;
import com.common.controller.user.LoginInfoResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.charge.view.ChargeInputView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.plugin.PluginFactory;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Registered with EventHandlerManager by the Charge constructor, so each constructed Charge has
 * its own handler.
 */
class Charge$4 extends ClientEventHandler {
	/**
	 * The owning Charge; all payment state is read through it, so the state always reflects the
	 * most recent toPay.
	 */
	final Charge charge;

	Charge$4(Charge charge) {
		this.charge = charge;
	}

	/**
	 * Answer to recharge_recharge, which toPay sends for types 6200, 6201 and 6202 and which the
	 * Charge$24 confirm sends for 7300.
	 */
	@Override
	public void onRechargeRechargeRes(RechargeResponse response) {
		if(response.get_ok() == 1) {
			if(response.getSuccess()) {
				// 7300 pays by SMS with a null first argument, passing the service number and
				// token from the response.
				if(Charge.getChannel(charge).getType() == 7300) {
					PluginFactory.getPlugin().payBySms(null, response.getServicenum(), response.getToken(), Charge.getBack(charge));
				}else if (Charge.getChannel(charge).getType() == 6200 || Charge.getChannel(charge).getType() == 6201 || Charge.getChannel(charge).getType() == 6202) {
					if (Charge.getChannel(charge).getType() == 6200) {
						// 6200 also pays by SMS, but passes the token first and the card's pay
						// amount as text in the third slot.
						PluginFactory.getPlugin().payBySms(response.getToken(), null,String.valueOf(Charge.getCard(charge).getPayNum()), Charge.getBack(charge));
					} else {
						// 6201 and 6202 use the general pay call. The eighth argument joins the
						// server id and cpId with a comma; for example server "12" and cpId 5 give
						// "12,5", the same form most branches below use.
						PluginFactory.getPlugin().pay(response.getToken(), Charge.getName(charge), Charge.getCard(charge).getDesc(),Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), null,Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
					}
				}
			}else {
				// On failure only a LoadingView is removed, so any dialog or other view underneath
				// is kept.
				if(Charge.getManager(charge).getCurrentView() instanceof LoadingView) {
					Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
				}
				Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
			}
		}else {
			if(Charge.getManager(charge).getCurrentView() instanceof LoadingView) {
				Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
			}
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}
	
	/**
	 * Answer to the pay-call request that toPay sends for type 9000; the response's getFailDesc()
	 * becomes the payment description and the account name is included.
	 */
	@Override
	public void onRechargeJinliPayCallRes(OrderResponse response) {
		if(response.get_ok() == 1) {
			// On success, any other stored type gets no payment call here.
			if(Charge.getChannel(charge).getType() == 9000){
				PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), response.getFailDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
			}
		}else {
			// Removes whatever view is on top, not only a LoadingView, before the error dialog is
			// shown.
			Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}
	
	/**
	 * Answer to the pay-call request that toPay sends for type 10001.
	 */
	@Override
	public void onRechargeHWPayCallRes(HWOrderResponse response) {
		// The top view is removed before the outcome is checked, so it goes on both success and
		// failure.
		Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
		if(response.get_ok() == 1) {
			if(Charge.getChannel(charge).getType() == 10001) {
				System.out.println("huaweipay--------------start");
				System.out.println("huaweipay--------------start");
				// The response's sign fills the slot where other channels pass the pass token.
				PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), response.getFailDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), response.getSign(), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
			}
		}else{
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}

	/**
	 * Only failures are handled; a successful order-info answer leaves the views as they are.
	 */
	@Override
	public void onRechargeGetOrderInfoRes(
			OrderInfoResponse response) {
		if(response.get_ok() == 1) {
			if(!response.getSuccess()) {
				Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
				Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
			}
		}else {
			Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}
	
	/**
	 * Answer to recharge_genUrl, which toPay sends for type 3000; the top view is dropped first,
	 * whatever the outcome.
	 */
	@Override
	public void onRechargeGenUrlRes(RechargeUrlResponse response) {
		Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
		if(response.get_ok() == 1) {
			if(response.getSuccess()) {
				try {
					// Hands the recharge URL to the MIDlet's platformRequest; if it throws
					// ConnectionNotFoundException, the exception is only printed and no dialog is
					// shown.
					GameMIDlet.instance.platformRequest(response.getRechargeUrl());
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
			}else {
				Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
			}
		}else {
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}

	/*
	 * 登入后的信息中已经包含了button列表等信息不需要二次请求
	 */
	@Override
	public void onUserNewLoginRes(LoginInfoResponse response){

		// Both login answers go through the same update, so the recharge cards, player and ids are
		// set whichever answer arrives.
		onUserNewCreatePlayerRes(response);
	}

	@Override
	public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
		// Only a successful answer changes state; on failure the previous beans, player, account
		// name and server id are kept.
		if(response.get_ok() == 1) {
			Charge.setBeans(charge, response.getRechargeCards());
			// The player and its name are stored only when no new player has to be created. The
			// 7600, 9200, 9300 and 9400 order branches read the stored player's level, so they
			// depend on this having run.
			if(!response.getNeedCreatePlayer()){
				Charge.setPlayer(charge, response.getPlayerInfo());
				Charge.setPlayername(charge, Charge.getPlayer(charge).getPlayerName());
				
			}
			// The account name and server id are stored in both cases, and every later pay call
			// uses them.
			Charge.setAccountName(charge, response.getAccountName());
			Charge.setServerId(charge, response.getServerId());
		}
	}

	/**
	 * Answer to recharge_orderId, the request most toPay branches send. For a successful order,
	 * the stored channel type is compared in order, the first match picks the plugin call, and the
	 * response's order id goes into that call.
	 */
	@Override
	public void onRechargeOrderIdRes(OrderResponse response) {
		if(response.get_ok() == 1) {
			if(response.getSuccess()) {
				System.out.println("Chargeorder="+response.getOrderId());
				// Type 1000 uses a dedicated plugin method that takes the same argument list as
				// the general pay call.
				if(Charge.getChannel(charge).getType() == 1000) {
					PluginFactory.getPlugin().payByAlipay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 6200||Charge.getChannel(charge).getType() == 6201||Charge.getChannel(charge).getType() == 6202) {
					// 6200 to 6202 pass null where the account name would go.
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), null, Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 19) {
				}else if(Charge.getChannel(charge).getType() == 7600) {
					// 7600, 9300, 9400 and 9200 use the other pay signature: account name, the
					// server id twice, the player name from the Player singleton, the stored
					// player's level, the pay amount, then the order id twice.
					String playerName=Player.getInstance().getBean().getPlayerName();
					PluginFactory.getPlugin().pay(Charge.getAccountName(charge),Charge.getServerId(charge),Charge.getServerId(charge), playerName, Charge.getPlayer(charge).getLevel(),Charge.getCard(charge).getPayNum(), null, response.getOrderId(), response.getOrderId(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 9500) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				} else if(Charge.getChannel(charge).getType() == 9300) {
					String playerName=Player.getInstance().getBean().getPlayerName();
					PluginFactory.getPlugin().pay(Charge.getAccountName(charge),Charge.getServerId(charge),Charge.getServerId(charge), playerName, Charge.getPlayer(charge).getLevel(),Charge.getCard(charge).getPayNum(), null, response.getOrderId(), response.getOrderId(), Charge.getBack(charge));
				} else if(Charge.getChannel(charge).getType() == 9400) {
					String playerName=Player.getInstance().getBean().getPlayerName();
					PluginFactory.getPlugin().pay(Charge.getAccountName(charge),Charge.getServerId(charge),Charge.getServerId(charge), playerName, Charge.getPlayer(charge).getLevel(),Charge.getCard(charge).getPayNum(), null, response.getOrderId(), response.getOrderId(), Charge.getBack(charge));
				} else if(Charge.getChannel(charge).getType() == 9200) {
					String playerName=Player.getInstance().getBean().getPlayerName();
					PluginFactory.getPlugin().pay(Charge.getAccountName(charge),Charge.getServerId(charge),Charge.getServerId(charge), playerName, Charge.getPlayer(charge).getLevel(),Charge.getCard(charge).getPayNum(), null, response.getOrderId(), response.getOrderId(), Charge.getBack(charge));
				} else if(Charge.getChannel(charge).getType() == 6100) {
					// 6100 passes the card's consume code where the server-id-and-cpId text goes
					// in other branches.
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				} else if(Charge.getChannel(charge).getType() == 10000) {
					// 10000 joins the account name and server id with "#", for example "acc#12",
					// and passes the channel's request URL instead of its callback URL.
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge)+"#"+Charge.getServerId(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getRequestUrl(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 7700) {
					// 7700 passes mostly nulls, along with the stored Playername, level 0, the pay
					// amount and the order id.
					PluginFactory.getPlugin().pay(null, Charge.getServerId(charge), null, Charge.getPlayername(charge), 0, Charge.getCard(charge).getPayNum(), null, response.getOrderId(), null, Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 2000) {
					// 2000 is the only branch in this chain that removes a LoadingView before
					// calling the plugin.
					if(Charge.getManager(charge).getCurrentView() instanceof LoadingView){
						Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
					}
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(),Charge.getCard(charge).getGold(),Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 4000) {
					PluginFactory.getPlugin().payByUnion(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 6000) {
					// 6000 pays only when the card, its consume code and the plugin are all
					// present and the code is not empty; otherwise no payment call is made.
					if(Charge.getCard(charge) != null && Charge.getCard(charge).getConsumeCode() != null && !"".equals(Charge.getCard(charge).getConsumeCode()) && PluginFactory.getPlugin() != null){
						PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
					}
				}else if(Charge.getChannel(charge).getType() == 6300) {
					// From here to 7501, each channel gets its own callback instead of the shared
					// one: 6300 uses Charge$5, 6800 uses Charge$8, 7200 uses Charge$11, 7400 uses
					// Charge$14, 9301 uses Charge$17 and 7501 uses Charge$20. Their success steps
					// report the purchase back to the server.
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), new Charge$5(this));
				}else if(Charge.getChannel(charge).getType() == 6500) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getServerId(charge)+","+charge.cpId, Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 6600) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				}else if(Charge.getChannel(charge).getType() == 6900) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				} else if(Charge.getChannel(charge).getType() == 6800) {//韩国
					System.out.println("Android--------------------------------韩国T_store:"+Charge.getCard(charge).getPayNum());
					// Charge$8 also keeps this response, so its success step can send the order id
					// to the server.
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), new Charge$8(this, response));
				} else if(Charge.getChannel(charge).getType() == 7200) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), new Charge$11(this));
				} else if(Charge.getChannel(charge).getType() == 7400) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), new Charge$14(this));
				} else if(Charge.getChannel(charge).getType() == 9301) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), new Charge$17(this));
				} else if (Charge.getChannel(charge).getType() == 7501) {
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), new Charge$20(this));
				}  else if (Charge.getChannel(charge).getType() == 6700) {
							PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(),Charge.getBack(charge));
				} else if(Charge.getChannel(charge).getRequestUrl() != null){
					// Any other channel that has a request URL uses the short pay signature: order
					// id, URL, account name and the pay amount as text.
					PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getChannel(charge).getRequestUrl(), Charge.getAccountName(charge),String.valueOf(Charge.getCard(charge).getPayNum()), Charge.getBack(charge));
				}else {
					// Without a URL the order is finished by manual input: the top view goes, then
					// a ChargeChooseView if it is now on top, and a ChargeInputView receives the
					// order id and the stored payment details.
					Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
					if(Charge.getManager(charge).getCurrentView() instanceof ChargeChooseView) {
						Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
					}
					Charge.getManager(charge).addView(new ChargeInputView(Charge.getChannelIndex(charge), Charge.getCard(charge), Charge.getName(charge), response.getOrderId(), Charge.getAccountName(charge), Charge.getServerId(charge), charge.cpId, Charge.getPassToken(charge), Charge.getBack(charge)));
				}
			}else {
				Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
				Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
			}
		}else {
			Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}

	/**
	 * Answer to the pay-call request that toPay sends for type 6900; a success goes straight to
	 * the general pay call without checking the stored type.
	 */
	@Override
	public void onRechargeUnicomWoStorePayCallRes(OrderResponse response) {
		if(response.get_ok() == 1) {
			if(response.getSuccess()) {
				PluginFactory.getPlugin().pay(response.getOrderId(), Charge.getName(charge), Charge.getCard(charge).getDesc(),Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
			}else {
				Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
				Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
			}
		}else {
			Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}
	
	/**
	 * On success only type 7500 pays, with the response's recharge URL passed in the order-id
	 * slot; failures remove only a LoadingView on top.
	 */
	@Override
	public void onRechargeVnZingCreditsRequestBillingUrlRes(RechargeUrlResponse response){
		if(response.get_ok() == 1) {
			if(response.getSuccess()) {
				if(Charge.getChannel(charge).getType() == 7500) {
					PluginFactory.getPlugin().pay(response.getRechargeUrl(), Charge.getName(charge), Charge.getCard(charge).getDesc(), Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge).getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));
				}
			}else {
				if(Charge.getManager(charge).getCurrentView() instanceof LoadingView) {
					Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
				}
				Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
				
			}
		}else {
			if(Charge.getManager(charge).getCurrentView() instanceof LoadingView) {
				Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
			}
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}
	}

	/**
	 * Answer to the request that toPay sends for type 7502; the LoadingView is removed before the
	 * outcome is checked, so the error paths only add a dialog.
	 */
	@Override
	 public void onRechargeVnZingMePayCallRes(RechargeUrlResponse response) {
	   if(Charge.getManager(charge).getCurrentView() instanceof LoadingView) {
           Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
       }
       if(response.get_ok() != 1) {
           Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
           
       }else if(!response.getSuccess()){
           Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
       }else{
           // Passes the literal "7502" first and the response's recharge data in the second slot.
           PluginFactory.getPlugin().pay("7502", response.getRechargeData(), Charge.getCard(charge).getDesc(), 
        		   Charge.getCard(charge).getGold(), Charge.getCard(charge).getPayNum(), Charge.getAccountName(charge), Charge.getPassToken(charge), Charge.getCard(charge)
                           .getConsumeCode(), Charge.getChannel(charge).getPayCallBackUrl(), Charge.getBack(charge));

       } 
   }

	/**
	 * A LoadingView on top is removed first; on success the order id goes to the plugin's
	 * getGameAbout.
	 */
	@Override
	public void onRechargeTwPointRes(OrderResponse response) {
		if(Charge.getManager(charge).getCurrentView() instanceof LoadingView) {
			Charge.getManager(charge).removeView(Charge.getManager(charge).getCurrentView());
		}
		if(response.get_ok() != 1) {
			Charge.getManager(charge).addView(new InfoDialogView(response.get_errorMsg()));
		}else if(!response.getSuccess()){
			Charge.getManager(charge).addView(new InfoDialogView(response.getFailDesc()));
		}else{
			PluginFactory.getPlugin().getGameAbout(response.getOrderId());
		}
	}
}
