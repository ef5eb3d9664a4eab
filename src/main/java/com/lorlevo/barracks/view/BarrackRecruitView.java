/*
 * Slider dialog for choosing how many troops of one kind a barracks should train. The constructor
 * takes the troop rule and display type from BarracksTypeManager and the player's resources, then
 * doOperation works out the largest affordable count. init binds the text fields and buttons to
 * this view as their model, and each slider move goes through setNum, which rebuilds the cost and
 * time strings that getText returns. A recruit button sends a produce request with an arrangement
 * code. The response handler, registered in init and removed in release, either returns to the
 * barracks list and opens the production list or shows the error.
 */
package com.lorlevo.barracks.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.ProduceInfoBean;
import com.common.valueObject.ResourceBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.map.object.Map;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.StringUtil;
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

import java.io.IOException;
import java.util.Hashtable;

public class BarrackRecruitView extends SliderView implements TextModel,SliderModel{


	/**
	 * These labels serve both to find components in the loaded UI and to dispatch in getText and
	 * touchAction, so they must match the component labels exactly.
	 */
	private String LABEL_TEXT_FREE_TROOPS = "空闲兵种";
	private String LABEL_TEXT_RESOURCE = "可招资源";
	private String LABEL_TEXT_POPULATION = "可招人口";
	private String LABEL_TEXT_FOOD = "粮食";
	private String LABEL_TEXT_COPPER = "铜币";
	private String LABEL_COM_TROOP_SOUL = "兵魂文本";
	private String LABEL_TEXT_TROOP_SOUL = "兵魂";
	private String LABEL_TEXT_TIME = "所需时间";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_DIRECT_RECRUIT = "直接招募";
	private String LABEL_BUTTON_AVERAGE_RECRUIT = "平均招募";
	private String LABEL_BUTTON_FREE_AVERAGE = "空闲招募";
	
	private String title;  // 编辑框标题
	private String label;  // 编辑框标签
	
	private TroopDataBean troop;
	private TroopType type;
	private int num;
	private FunctionBuilding building;
	
	private String food;
	private String copper;
	private String troopSoul;
	private String time;
	
	private int resRemain;
	private int popuRemain;
	
	private boolean isQuick;
	private ButtonComponent directionButton;
	private ButtonComponent averageButton;
	private ButtonComponent freeButton;
	private ResourceBean res;
	private int max;
	
	/**
	 * In quick mode copper, food and soul costs are doubled, and the base time is halved with
	 * integer division.
	 */
	private int QUICK_RECRUIT_RATE = 2;
	private int recruitCount;
	/**
	 * Resolved by Class.forName on the first successful response and kept for all instances.
	 */
	static Class barracksListViewClass;
	
	public BarrackRecruitView(int troopId,FunctionBuilding building,int num,boolean isQuick){
		super("barracks_recruit.bin");
		this.troop = BarracksTypeManager.getInstance().getTroopData(troopId);
		this.building = building;
		this.type = BarracksTypeManager.getInstance().getTroopType(troopId);
		this.num = num;
		this.isQuick = isQuick;
		res = Resources.getInstance().getBean();
		// doOperation needs troop and res, which are assigned just above, and it sets max before
		// the slider asks for it.
		doOperation();
	}
	
	private void action(int arrangeType){
		this.getParent().addView(new LoadingView());
		// recruitCount is the value from the last setNum. arrangeType is 0, 1 or 2, as chosen in
		// touchAction.
		GameMIDlet.getGameNet().getFactory().troop_produceTroop(building.getFieldId(), building.getBean().getPosition(), troop.getId(), recruitCount, arrangeType,this.isQuick);
	}
	
	/**
	 * 数值处理
	 */
	private void doOperation(){
		// All divisions are integer and truncate. Example: 1000 copper and 600 food with a troop
		// costing 50 copper and 20 food gives min(20, 30) = 20 normally, or min(1000/100, 600/40)
		// = 10 in quick mode. With 500 max people, 440 used and 3 people per troop, popuRemain is
		// 20.
		if(isQuick){
			resRemain =
				(int) Math.min(res.getCopper()/(troop.getCopper() * QUICK_RECRUIT_RATE), res.getFood()/(troop.getFood() * QUICK_RECRUIT_RATE));
			popuRemain = (res.getMaxPeople() - res.getUsedPeople())/troop.getPopulation();
		}else{
			resRemain =
				(int) Math.min(res.getCopper()/troop.getCopper(), res.getFood()/troop.getFood());
			popuRemain = (res.getMaxPeople() - res.getUsedPeople())/troop.getPopulation();
		}
		
		// When the troop needs souls, the count is also capped by the souls held; a player with no
		// soul item counts as 0, which makes resRemain 0.
		if(troop.getSoul() > 0){
			StorageItem item = ItemStorage.getInstance().getTroopSoulItem();
			int soulCount = 0;
			if(item != null){
				soulCount = item.getItem().getCount();
			}
			if(isQuick){
				resRemain = 
					Math.min(resRemain, soulCount/(troop.getSoul() * QUICK_RECRUIT_RATE));
			}else{
				resRemain = 
					Math.min(resRemain, soulCount/troop.getSoul());
			}
		}
		
		// Negative quotients, such as used people above the maximum, are clamped to 0. The
		// slider's max is the lower of the two limits.
		resRemain = Math.max(resRemain, 0);
		popuRemain = Math.max(popuRemain, 0);
		max = Math.min(resRemain,popuRemain);
		
	}
	
	
	/**
	 * Applies two percentage reductions to the base time: the level rule of tech type 4, and the
	 * city effect when that city's rule has effect type 3. Example: 600 with tech funcValue 10
	 * gives 600*90/100 = 540, then a city effect of 20 gives 540*80/100 = 432.
	 */
	private long getTime(long time){
		int techType = 4;
		Tech tech = TechManager.getInstance().getTech(techType);
		long value = 100;
		if(tech != null){
			TechDataBean rule = TechManager.getInstance().getRule(tech.getBean().getType(),tech.getBean().getLevel());
			if(rule != null){
				value = 100-rule.getFuncValue();
			}
		}
		// Follows the building's fief to its city to find the city rule and the nation used for
		// the effect value.
		FiefDataBean field = FieldManager.getInstance().getField(building.getFieldId());
		CityNationBean bean = Map.getInstance().getCityNactionBean(field.getFief().getCityId());
		CityRule rule = CityManager.getInstance().getRule(bean.getCityId());
		long temp = 100;
		if(rule.getEffectType() == 3){
			temp = 100-CityUtil.getEffectValue(bean.getNationId(), rule.getType());
		}
		// Each step multiplies before dividing, so truncation happens only once per percentage.
		time = (value * time) / 100;
		time = (time * temp) / 100;
		return time;
	}
	
	protected String getInputLabel() {
		return label;
	}

	protected String getInputTitle() {
		return title;
	}

	public long getMaxNum(SliderComponent component) {
		return max;
	}

	public long getNum(SliderComponent component) {
		return recruitCount;
	}

	/**
	 * Unknown labels give null. The food, copper, soul and time strings stay null until setNum has
	 * run at least once.
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_FREE_TROOPS)){
			return type.getName() + " " + num;
		}else if(component.getLabel().equals(LABEL_TEXT_RESOURCE)){
			return String.valueOf(resRemain); // 剩余资源可招兵
		}else if(component.getLabel().equals(LABEL_TEXT_POPULATION)){
			return String.valueOf(popuRemain); // 剩余人口可招兵
		}else if(component.getLabel().equals(LABEL_TEXT_FOOD)){
			return food;
		}else if(component.getLabel().equals(LABEL_TEXT_COPPER)){
			return copper;
		}else if(component.getLabel().equals(LABEL_TEXT_TROOP_SOUL)){
			return troopSoul;
		}else if(component.getLabel().equals(LABEL_TEXT_TIME)){
			return time;
		}
		return null;
	}

	/**
	 * The input title and label are read from ui_barracks.properties; if loading fails, both stay
	 * null.
	 */
	protected void init(UI ui, Hashtable data, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties uiProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui_barracks.properties", "UTF-8");
			title = uiProperties.getProperties("ui_barracks.招募数量输入标题");
			label = uiProperties.getProperties("ui_barracks.招募数量输入标签");
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_FREE_TROOPS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RESOURCE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP_SOUL)).setModel(this);
		// The soul text is hidden for troops that need no souls.
		ui.getComponent(LABEL_COM_TROOP_SOUL).setVisiable(troop.getSoul() > 0);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		directionButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_DIRECT_RECRUIT);
		averageButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_AVERAGE_RECRUIT);
		freeButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_FREE_AVERAGE);
		super.init(ui, data, width, height);
	}
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * A count of 0 disables all three recruit buttons, so no request can be sent for zero troops.
	 * Example in quick mode: food 20 and num 5 show 200, and a base time of 301 with num 3 becomes
	 * 903/2 = 451 before getTime.
	 */
	public void setNum(long num, SliderComponent component) {
		this.recruitCount = (int)num;
		if(num == 0){
			directionButton.setEnable(false);
			averageButton.setEnable(false);
			freeButton.setEnable(false);
		}else{
			directionButton.setEnable(true);
			averageButton.setEnable(true);
			freeButton.setEnable(true);
		}
		if(isQuick){
			food = String.valueOf(troop.getFood() * num * QUICK_RECRUIT_RATE);
			copper = String.valueOf(troop.getCopper() * num * QUICK_RECRUIT_RATE);
			troopSoul = String.valueOf(troop.getSoul() * num * QUICK_RECRUIT_RATE);
			time = StringUtil.getTime(getTime(troop.getTime() * num / QUICK_RECRUIT_RATE));
		}else{
			food = String.valueOf(troop.getFood() * num);
			copper = String.valueOf(troop.getCopper() * num);
			troopSoul = String.valueOf(troop.getSoul() * num);
			time = StringUtil.getTime(getTime(troop.getTime() * num));
		}
	}

	/**
	 * Recruit buttons only send the request; this dialog stays open until the response arrives.
	 * super.touchAction is called for every object, including the close button.
	 */
	protected void touchAction(Object object) {
		if(object instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)object;
			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				this.getParent().removeView(this);
			}else if(button.getLabel().equals(LABEL_BUTTON_DIRECT_RECRUIT)){
				// 直接招募
				action(0);
			}else if(button.getLabel().equals(LABEL_BUTTON_AVERAGE_RECRUIT)){
				// 平均招募
				action(1);
			}else if(button.getLabel().equals(LABEL_BUTTON_FREE_AVERAGE)){
				// 空闲招募
				action(2);
			}
		}
		super.touchAction(object);
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){

		// The first removal takes the current view off the stack, normally the LoadingView pushed
		// by action.
		public void onTroopProduceTroopRes(CommonResponse response) {
			BarrackRecruitView.this.getParent().removeView(BarrackRecruitView.this.getParent().getCurrentView());
			if(response.get_ok() == 1){
				if(barracksListViewClass == null){
					try {
						barracksListViewClass = Class.forName("com.lorlevo.barracks.view.BarracksListView");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				// The stack unwinds back to the barracks list, and then the current view is
				// removed once more before the production list is pushed.
				BarrackRecruitView.this.getParent().backToView(barracksListViewClass);
				BarrackRecruitView.this.getParent().removeView(BarrackRecruitView.this.getParent().getCurrentView());
				ProduceInfoBean produceInfo = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
				// 更新building信息
				FiefDataBean bean = FieldManager.getInstance().getField(building.getFieldId());
				// The building's bean is replaced with the fief's entry at the same position, so
				// the production list shows data updated by the response.
				for(int i=0;i<bean.getBuildings().length;i++){
					if(bean.getBuildings()[i].getPosition() == building.getBean().getPosition()){
						building.setBean(bean.getBuildings()[i]);
						break;
					}
				}
				BarracksProduceListView view = new BarracksProduceListView(building,produceInfo);
				BarrackRecruitView.this.getParent().addView(view);
			}else{
				// On failure only the error dialog is added, so the recruit dialog stays under it.
				BarrackRecruitView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

}
