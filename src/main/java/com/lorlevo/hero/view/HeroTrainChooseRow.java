/*
 * Builds one selectable row for a hero training duration option from the layout file
 * hero_train_choose_row.bin and shows one of two root components: the training layout when the
 * hero's current train time type equals this option's type, otherwise the untrained layout with
 * duration and cost. The constructor only stores its inputs, so init must run before getHeight,
 * paint or the pointer methods, because init creates the UI and sets rowComponent. While training,
 * each paint call recomputes the remaining seconds. The anonymous text, progress bar and button
 * models read the shared fields timeText, remainCD, hours and buttontext each time they are asked.
 * A press and release on the same button labelled LABEL_BUTTON_MORE pushes a HeroExpListView onto
 * the view manager.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.object.Time;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroTrainChooseRow {
	/**
	 * These labels are keys for ui.getComponent and TextComponent.getLabel. LABEL_COM_UNTRAINED
	 * and LABEL_COM_TRAINING name the two alternative row components that init chooses between.
	 */
	private final String LABEL_COM_UNTRAINED = "未训练";
	private final String LABEL_TEXT_TIME = "时间";
	private final String LABEL_CLIP_COPPER = "铜钱";
	private final String LABEL_CLIP_GOLD = "黄金";
	private final String LABEL_TEXT_COST = "花费";
	
	private final String LABEL_COM_TRAINING = "训练中";
	private final String LABEL_TEXT_REMAIN = "剩余时间";
	private final String LABEL_PROGRESSBAR = "进度条";
	private final String LABEL_BUTTON_MORE = "更多";
	
	/**
	 * Set only by init to one of the two layout components. It stays null if loading the layout
	 * throws.
	 */
	private Component rowComponent;
	
	private ViewManager manager;
	private HeroBean heroBean;
	private TrainTimeDataBean trainTimeDataBean;
	private int hours;
	private int costResource;
	private boolean isGoldTrain;
	
	private String buttontext;
	private boolean isTraining;
	private UI ui;
	
	private int timeCount;
	/**
	 * Remaining training time in whole seconds, clamped to zero or more. The progress bar and
	 * timeText are derived from it.
	 */
	private int remainCD;
	
	private String timeText = "";
	
	private Object object;
	/**
	 * Reference to this row that pointerReleased hands to HeroExpListView.
	 */
	private HeroTrainChooseRow instance = this; 

	public HeroTrainChooseRow(ViewManager manager,HeroBean heroBean,TrainTimeDataBean trainTimeDataBean,int costResource,boolean isGoldTrain) {
		this.manager = manager;
		this.heroBean = heroBean;
		this.trainTimeDataBean = trainTimeDataBean;
		this.costResource = costResource;
		this.isGoldTrain = isGoldTrain;
	}

	/**
	 * Sets buttontext. If the multiple data array exists, the first entry whose multiple type
	 * equals the hero's train exp type has its type number substituted for ${multiple} (type 2
	 * gives "2"). If no entry matches, buttontext keeps its previous value. If the array is null,
	 * the generic more-experience text is used.
	 */
	private void initMultipleExp(HeroBean heroBean2, Properties pro) {
		TrainMultipleDataBean[] multipleExps = HeroTrainDataManager.getInstance().getTrainMultipleDataBean();
		if(multipleExps != null){
			int currentMultipleType = heroBean2.getTrainExpType();
			for (int i = 0; i < multipleExps.length; i++) {
				if(currentMultipleType == multipleExps[i].getMultipleType()){
					String text = pro.getProperties("hero_train.经验倍数");
					buttontext = TextUtil.replace(text, "${multiple}", String.valueOf(multipleExps[i].getMultipleType()));
					break;
				}
			}
		}else{
			buttontext = pro.getProperties("hero_train.更多经验");
		}
	}

	/**
	 * Relies on init having set rowComponent.
	 */
	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * Loads the layout, picks and configures the training or untrained component, then sizes it to
	 * rowWidth. An IOException is only printed, which leaves rowComponent null.
	 */
	public void init(Hashtable images, int rowWidth,Properties pro) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_train_choose_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The hero counts as training for this row only when its train time type matches this
			// option's type.
			isTraining = heroBean.getTrianTimeType() == trainTimeDataBean.getType();
			hours = trainTimeDataBean.getHour();
			if (isTraining) {
				// 是否是训练中，即是否设置为训练时间
				timeCount = 0;
				// Milliseconds until finish divided by 1000, truncated. For example, 90,500 ms
				// left gives 90 s. A finish time already past gives a negative value, which the
				// next line clamps to 0.
				remainCD = (int) ((heroBean.getTrainFinishTime() - Time.getInstance()
						.currentTimeMills()) / 1000);
				remainCD = Math.max(remainCD, 0);
				timeText = StringUtil.getTime(remainCD);
				// Runs before the button model is attached, so buttontext is ready for the first
				// paint.
				initMultipleExp(heroBean , pro);

				TextModel remainTimeModel = new TextModel() {

					public String getText(TextComponent smallText) {
						return timeText;
					}
				};
				((TextComponent) ui.getComponent(LABEL_TEXT_REMAIN))
						.setModel(remainTimeModel);

				ProgressBarModel progressBarModel = new ProgressBarModel() {

					public long getCurrentValue(ProgressBarComponent progressBar) {
						// Elapsed seconds are the total minus the remaining seconds. With hours 2
						// the maximum is 7200, and remainCD 1800 gives 5400.
						return hours * 60 * 60 - remainCD;
					}

					public long getMaxValue(ProgressBarComponent progressBar) {
						return hours * 60 * 60;
					}
				};
				((ProgressBarComponent) ui.getComponent(LABEL_PROGRESSBAR))
						.setModel(progressBarModel);
				
				ButtonModel buttonModel = new ButtonModel() {
					
					public void paintOnComponent(Component component, boolean paintFocus,
							Graphics g, int x, int y, int width, int height) {
						
					}
					
					public String getButtonText(ButtonComponent buttonCom) {
						return buttontext;
					}
				};
				((ButtonComponent)ui.getComponent(LABEL_BUTTON_MORE)).setModel(buttonModel);
				((ButtonComponent)ui.getComponent(LABEL_BUTTON_MORE)).setEnable(heroBean.getTrainExpType() > 100?  false : true);
				// The training layout becomes the row. Its width is set after the if/else.
				rowComponent = ui.getComponent(LABEL_COM_TRAINING);
	          
			} else {
				// 未训练
				ui.getComponent(LABEL_CLIP_COPPER).setVisiable(!isGoldTrain);
				// Only one cost icon is visible at a time, chosen by isGoldTrain.
				ui.getComponent(LABEL_CLIP_GOLD).setVisiable(isGoldTrain);
				// Duration text is the localized template with ${hour} replaced, so hours 8 gives
				// the template with "8".
				timeText = pro.getProperties("hero_train.时长");
				timeText = TextUtil.replace(timeText, "${hour}", String.valueOf(hours));
				TextModel itemTextModel = new TextModel() {

					// One model instance serves both text components and answers by the asking
					// component's label. Any other label gets an empty string.
					public String getText(TextComponent smallText) {
						if (LABEL_TEXT_TIME.equals(smallText.getLabel()))
							return timeText;
						
						if(LABEL_TEXT_COST.equals(smallText.getLabel())){
							return String.valueOf(costResource);
						}	
						return "";
					}
				};
				((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(itemTextModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_COST)).setModel(itemTextModel);
				rowComponent = ui.getComponent(LABEL_COM_UNTRAINED);
			}
			
			// Applies to whichever layout was chosen above.
			rowComponent.setAllWidth(rowWidth);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the countdown before drawing. Subtracting the component's own x and y makes it
	 * draw at the given position: a component at x 10 drawn at x 50 receives 40.
	 */
	public void paint(Graphics g,int x, int y,boolean isFuosed) {
		refreshTime();
		
		if(isFuosed){
			rowComponent.getFocused();
		}else {
			rowComponent.loseFocused();
		}
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
	

	public void pointerPressed(int x, int y) {
		// Remembers the touched element for pointerReleased, using the same offset cancellation as
		// paint.
		object = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if (object instanceof ButtonComponent) {
			((ButtonComponent) object).getFocused();
		}
	}
	

	public void pointerReleased(int x, int y) {
		Object object2 = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Acts only when release hits the same element as the press, so dragging off the button
		// cancels it.
		if (object != null && object.equals(object2)) {
			if (object instanceof ButtonComponent){
				if (LABEL_BUTTON_MORE.equals(((ButtonComponent) object).getLabel())) {
					HeroExpListView heroExpListView = new HeroExpListView(instance,heroBean);
					manager.addView(heroExpListView);
					
				} 
			}
		}
		// Focus is removed whether or not the click completed.
		if (object instanceof ButtonComponent) {
			((ButtonComponent) object).loseFocused();
		}
	}
	/**
	 * Recomputes only while training and time remains. Once remainCD reaches 0, the text and
	 * progress stay fixed at their final values.
	 */
	public void refreshTime(){
		if (isTraining && remainCD > 0){
			remainCD = (int) ((heroBean.getTrainFinishTime() - Time.getInstance()
					.currentTimeMills()) / 1000);
			remainCD = Math.max(remainCD, 0);
			timeText = StringUtil.getTime(remainCD);
		}
	}
	

}
