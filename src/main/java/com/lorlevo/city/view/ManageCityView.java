/*
 * Shows a city's management screen with its name, scale, coordinates and food/coin stock against a
 * capacity, and lets the player ask the server for a lord levy or a nation levy. init reads the
 * prompt texts from the properties, works out the capacity from the city type, binds the text
 * components to this view as their model and registers a network event handler, which release
 * removes again. touchAction checks the city bean and the player before showing a confirm dialog;
 * confirming pushes a loading view and sends the request. Each response callback pops the top view
 * and shows a dialog filled from a property template.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.LevyResponse;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;

/**城市管理界面
 */
public class ManageCityView extends DefaultView implements TextModel,TextFieldModel{
	/**
	 * These labels are matched by equals against the component labels from the layout file, so
	 * they must match it exactly.
	 */
	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_LOCATION = "坐标";
	private String LABEL_TEXT_SCALE = "规模";
	private String LABEL_TEXT_FOOD = "粮食";
	private String LABEL_TEXT_CION = "铜币";
	private String LABEL_TEXT_FIELD_LORD = "城主征收说明";

	private String LABEL_BUTTON_CAMPAIGN = "城市竞选";
	private String LABEL_BUTTON_LORD = "城主征收";
	private String LABEL_BUTTON_NATION = "国家征收";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private String title;
	private String scale;
	private String lordDes;
	private String food;
	private String coin;
	private String location;
	private String lordCondition;
	private String lordCityResLack; 
	private String lordConfirm;
	private String nationConfirm;
	private String nationOK;
	private String nationCondition;
	private String noNationResource;
	private String disableTip;
	private String lordOKFormat;
	/**
	 * Capacities shown after the slash in the food and coin texts, set in init from the city type.
	 */
	private int maxFood;
	private int maxCoin;
	
	private Properties properties;
	private TextFieldComponent fieldLordCom;
	
	private MapCityBean bean;
	
	/**
	 * Callbacks reach this view only between the addHandler in init and the removeHandler in
	 * release.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onCityDukeLevyRes(LevyResponse response) {
			// Pops the top view, which in the confirm flow is the LoadingView pushed before the
			// request was sent.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				String ok = lordOKFormat;
				// key[i] is replaced by value[i], so both arrays must keep the same length and
				// order; e.g. a template "${food} food" with getFood 500 becomes "500 food".
				String[] key = {"${food}","${coin}","${num}"};
				String[] value = {String.valueOf(response.getFood()),String.valueOf(response.getCopper()),String.valueOf(response.getCount())};
				for (int i = 0; i < key.length; i++) {
					ok = TextUtil.replace(ok, key[i], value[i]);
				}
				
				getParent().addView(new InfoDialogView(ok));
			}
			else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		// Same flow as the lord levy, but on success it also clears the city's stock on screen.
		public void onCityNationLevyRes(LevyResponse response){
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
				String table = nationOK;
				String[] key = {"${count}","${nation.copper}","${nation.food}","${peronal.copper}","${peronal.food}"}; 
				String[] value = {String.valueOf(response.getCount()),String.valueOf(response.getCopper()),String.valueOf(response.getFood()),String.valueOf(response.getPlayerAddCopper()),String.valueOf(response.getPlayerAddFood())}; 
				for(int i = 0; i < key.length; i++){
					table = TextUtil.replace(table, key[i], value[i]);
				}
				// The stock went to the nation: the bean and the nation button follow the displayed zero.
				bean.setCityCopper(0);
				bean.setCityFood(0);
				((ButtonComponent)getUI().getComponent(LABEL_BUTTON_NATION)).setEnable(false);
				// With maxFood 10000 this yields "0/10000"; getText returns the new strings the
				// next time the texts are read.
				food = new StringBuffer("0").append("/").append(maxFood).toString();
				coin = new StringBuffer("0").append("/").append(maxCoin).toString();
				getParent().addView(new InfoDialogView(table));
			}
			else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	/**
	 * Only stores the bean and properties; all derived text is built later in init.
	 */
	public ManageCityView(MapCityBean bean,Properties properties) {
		super("manager_city.bin");
		this.bean = bean;
		this.properties = properties;
	}
	
	/**
	 * Answers every text component bound in init by its label; a label not listed gets null.
	 */
	public String getText(final TextComponent com) {
		if(com.getLabel().equals(LABEL_TEXT_TITLE)){
			return title;
		}
		
		if(com.getLabel().equals(LABEL_TEXT_SCALE)){
			return scale;
		}
		
		if(com.getLabel().equals(LABEL_TEXT_LOCATION)){
			return location;
		}
		
		if(com.getLabel().equals(LABEL_TEXT_NAME)){
			return bean.getCityName();
		}
		
		if(com.getLabel().equals(LABEL_TEXT_FOOD)){
			return food;
		}
		
		if(com.getLabel().equals(LABEL_TEXT_CION)){
			return coin;
		}
		return null;
	}

	/**
	 * The handler is registered before anything else, so a response can arrive at any point after
	 * init.
	 */
	protected void init(final UI ui, Hashtable iconHash, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		this.title = properties.getProperties("manager_city.标题");
		this.scale = CityInfo.getInstance().getScaleName(bean.getCityType());
		this.lordDes = properties.getProperties("manager_city.城主征收说明");
		this.lordCondition = properties.getProperties("manager_city.城主征收条件");
		this.lordCityResLack = properties.getProperties("manager_city.城池不可征收");
		this.lordConfirm = properties.getProperties("manager_city.城主征收确认");
		this.lordOKFormat = properties.getProperties("manager_city.城主征收成功");
		this.nationConfirm = properties.getProperties("manager_city.国家征收确认");
		this.nationCondition = properties.getProperties("manager_city.国家征收条件");
		this.nationOK = properties.getProperties("manager_city.国家征收成功");
		this.noNationResource = properties.getProperties("manager_city.没有可征收资源提示");
		this.disableTip = properties.getProperties("未开放");
		this.location = new StringBuffer("(").append(bean.getX()).append(",").append(bean.getY()).append(")").toString();
		// Type 2 gives a capacity of 1,000,000, type 1 gives 10,000,000 and any other type gives
		// 10,000; e.g. type 0 with 2500 food shows "2500/10000".
		if(bean.getCityType() == 2){
			this.maxFood = 1000000;
			this.maxCoin = 1000000;
		}
		else if(bean.getCityType() == 1){
			this.maxFood = 10000000;
			this.maxCoin = 10000000;
		}
		else{
			this.maxFood = 10000;
			this.maxCoin = 10000;
		}
		this.food = new StringBuffer(String.valueOf(bean.getCityFood())).append("/").append(maxFood).toString();
		this.coin = new StringBuffer(String.valueOf(bean.getCityCopper())).append("/").append(maxCoin).toString();
		IconUtil.setToPaint(iconHash, ui, CityInfo.getInstance().getIcon(bean.getCityType(), iconHash), this);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SCALE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LOCATION)).setModel(this);
		
		// The nation button starts enabled only if the city holds some copper or food.
		boolean can = (bean.getCityCopper()>0||bean.getCityFood()>0);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_NATION)).setEnable(can);
		
		fieldLordCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_FIELD_LORD);
		fieldLordCom.setModel(this);
	}
	
	/**
	 * Each pointer event goes to the description field, with offset 0,0, before the default
	 * handling; the null check covers events that come before init has set the field.
	 */
	protected void pointerDragged(int x, int y) {
		if(fieldLordCom != null){
			fieldLordCom.pointerDragged(0,0,x,y);
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		if(fieldLordCom != null){
			fieldLordCom.pointerPressed(0,0,x,y);
		}
		
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if(fieldLordCom != null){
			fieldLordCom.pointerReleased(0,0,x,y);
		}
		super.pointerReleased(x, y);
	}

	/**
	 * Unregisters the handler so later levy responses no longer touch this view or its parent.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent)obj;
			if(com.getLabel()!=null){
				if(com.getLabel().equals(LABEL_BUTTON_CAMPAIGN)){
					getParent().addView(new InfoDialogView(disableTip));
				}
				else if(com.getLabel().equals(LABEL_BUTTON_LORD)){
					// A lord levy needs a non-null duke name equal to the current player's name;
					// then getCuffFiefs must be above zero to reach the confirm dialog, else the
					// "cannot levy" text is shown; a non-duke gets the condition text.
					if (bean.getDukeName()!=null&&Player.getInstance().getBean().getPlayerName().equals(bean.getDukeName())) {
						if (bean.getCuffFiefs()>0) {
							getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
								public void confirmAction(ConfirmDialogView view) {
									getParent().addView(new LoadingView());
									// The reply comes back through onCityDukeLevyRes, which
									// removes the LoadingView added just above.
									GameMIDlet.getGameNet().getFactory().city_dukeLevy(bean.getCityId());
								}
								
								public String getTip() {
									return lordConfirm;
								}
							}));
						}
						else {
							getParent().addView(new InfoDialogView(lordCityResLack));
						}
					}
					else {
						getParent().addView(new InfoDialogView(lordCondition));
					}
				}
				else if(com.getLabel().equals(LABEL_BUTTON_NATION)){
					// A nation levy needs an office value of at least 37; the stock check below
					// repeats the rule used to enable the button in init.
					if(Player.getInstance().getBean().getOffice()>=37){
						if(bean.getCityCopper()<=0&&bean.getCityFood()<=0){
							getParent().addView(new InfoDialogView(noNationResource));
						}
						else{
							getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
								public void confirmAction(ConfirmDialogView view) {
									getParent().addView(new LoadingView());
									// Answered by onCityNationLevyRes, which on success zeroes the
									// bean's stock and disables this button.
									GameMIDlet.getGameNet().getFactory().city_nationLevy(bean.getCityId());
								}

								public String getTip() {
									return nationConfirm;
								}
							}));
						}
					}
					else{
						getParent().addView(new InfoDialogView(nationCondition));
					}
				}
				else if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					// Only Close removes this view; the other buttons stack dialogs on top of it.
					getParent().removeView(this);
				}
			}
		}
	}

	/**
	 * Returns the lord-levy description for any text field passed in.
	 */
	public String getContent(TextFieldComponent fieldCom) {
		return lordDes;
	}
}
