/*
 * Dialog where the player picks how many loyalty points to buy for one hero with a slider, then
 * confirms the price. init reads the hero's loyalty, the player's copper and gold and the
 * per-point costs from HeroLogic, loads localized text templates, and binds itself as the text and
 * slider model. The confirm button opens a money dialog; picking copper or gold shows a loading
 * view and sends the request. The answer arrives through a ClientEventHandler that init registers
 * and release removes, so those two calls must stay paired.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.logic.HeroLogic;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/**
 * One object serves as the model for the four value labels and for the slider, so the slider's
 * range and position are simply maxNum and num.
 */
public class HeroLoyaltyDialogView extends SliderView implements TextModel ,SliderModel{

	
	/**
	 * Template for the confirmation text, with ${num}, ${copper} and ${gold} placeholders filled
	 * in touchAction.
	 */
	private   String confirmFormat;
	
	/**
	 * Template for the success message; only ${num} is replaced.
	 */
	private   String okFormat;
		
	private   String title;

	private   String label ;
	
	private HeroBean bean ;
	
	/**
	 * Display text in the form "current/100", built once in init.
	 */
	private String loyatly;
	
	private int price;
	
	private long copper;
	
	private int gold;
	
	/**
	 * Upper bound the slider reports; set in init from affordability and missing loyalty.
	 */
	private int maxNum;
	
	private int num;
	
	private final String LABEL_TEXT_PRICE = "价钱";
	
	private final String LABEL_TEXT_LOYALTY = "忠诚";
	
	private final String LABEL_TEXT_COPPER = "铜钱";
	
	private final String LABEL_TEXT_GOLD = "黄金";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_BUTTON_CONFIRM = "确定";
	
	private ButtonComponent confirmButton;
	
	public HeroLoyaltyDialogView(HeroBean bean){
		super("hero_loyatly_dialog.bin");
		this.bean = bean ;
	}
	
	protected String getInputLabel() {
		return label;
	}

	protected String getInputTitle() {
		return title;
	}

	public long getMaxNum(SliderComponent component) {
		return this.maxNum;
	}

	public long getNum(SliderComponent component) {
		return num;
	}

	/**
	 * Labels other than the four known ones get null.
	 */
	public String getText(TextComponent component) {
		String text = null ;
		if(component.getLabel().equals(LABEL_TEXT_COPPER)){
			text = String.valueOf(copper);
		}else if(component.getLabel().equals(LABEL_TEXT_GOLD)){
			text = String.valueOf(gold);
		}else if(component.getLabel().equals(LABEL_TEXT_LOYALTY)){
			text = loyatly ;
		}else if(component.getLabel().equals(LABEL_TEXT_PRICE)){
			text = String.valueOf(price);
		}
		return text;
	}

	protected void init(UI ui, Hashtable param, int x, int y) {
		EventHandlerManager.getInstance().addHandler(handler);
		loyatly = new StringBuffer(String.valueOf(bean.getLoyalty())).append("/").append(100).toString();
		// Points still missing to reach 100; loyalty 70 gives 30.
		int needLoyaty = 100 - bean.getLoyalty() ;
		price = HeroLogic.addLoyaltyNeedCopper(bean,1);
		copper = Resources.getInstance().getBean().getCopper() ;
		gold = Resources.getInstance().getBean().getGold() ;
		// Count affordable with gold alone. Math.max takes the larger of the gold-only and
		// copper-only counts, because one purchase is paid in a single currency, and Math.min caps
		// it at the missing points. Example: loyalty 70, gold covers 10, copper covers 40 gives
		// max 40, capped to 30.
		int max = gold / HeroLogic.addLoyaltyNeedGold(bean,Player.getInstance().getBean().getLevel(),1);
		maxNum = Math.max(max, (int)(copper / price));
		maxNum = Math.min(maxNum, needLoyaty);
		// If the properties file can't be read, the templates, title and label stay null.
		try {
			Properties properties = Properties.create(new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath())).append("ui-hero.properties").toString(),"utf-8");
			confirmFormat = properties.getProperties("hero_loyatly_dialog.确认");
			okFormat = properties.getProperties("hero_loyatly_dialog.成功");
			title = properties.getProperties("hero_loyatly_dialog.标题");
			label = properties.getProperties("hero_loyatly_dialog.标签");
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PRICE)).setModel(this);
		// Looked up before super.init, because setNum toggles this button.
		confirmButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
		super.init(ui, param, x, y);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * Turning the slider to zero disables confirm, so no zero-point request can be sent.
	 */
	public void setNum(long n, SliderComponent component) {
		num = (int)n ;
		if(n == 0){
			confirmButton.setEnable(false);
		}else{
			confirmButton.setEnable(true);
		}
	}
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent component = (ButtonComponent)obj ;
			if(component.getLabel() != null){
				if(component.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(component.getLabel().equals(LABEL_BUTTON_CONFIRM)){
					// Local copper and gold shadow the fields; they hold the total cost for the
					// chosen num, not the player's balance.
					int copper = HeroLogic.addLoyaltyNeedCopper(bean,num);
					int gold = HeroLogic.addLoyaltyNeedGold(bean,Player.getInstance().getBean().getLevel(),num);
					String s = TextUtil.replace(confirmFormat,"${num}",String.valueOf(num));
					s = TextUtil.replace(s,"${copper}",String.valueOf(copper));
					s = TextUtil.replace(s,"${gold}",String.valueOf(gold));
					// Copied to a final local so the anonymous dialog can return it.
					final String tip = s ;
					getParent().addView(new HeroMoneyDialogView(copper,gold){
						protected String getDes(HeroMoneyDialogView view){
							return tip ;
						}
						protected void useCopper(HeroMoneyDialogView view){
							getParent().removeView(view);
							getParent().addView(new LoadingView());
							// The last argument picks the currency: false pays copper, true pays
							// gold.
							GameMIDlet.getGameNet().getFactory().hero_addLoyalty(bean.getFiefId(),bean.getId(),num, false);
						}
						protected void useGold(HeroMoneyDialogView view){
							getParent().removeView(view);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().hero_addLoyalty(bean.getFiefId(),bean.getId(),num, true);
						}
					});
				}
			}
		}
		super.touchAction(obj);
	}
	
	/**
	 * Reply handler for the loyalty request, active between init and release.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onHeroAddLoyaltyRes(CommonResponse response){
			// The first removal drops the LoadingView added by useCopper or useGold.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				// On success, the view beneath is removed as well before the result message is
				// shown.
				getParent().removeView(getParent().getCurrentView());
				// num is read when the reply arrives, so it is the slider value at that moment.
				String s = TextUtil.replace(okFormat,"${num}",String.valueOf(num));
				getParent().addView(new InfoDialogView(s));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
}
