/*
 * Builds one list row for a nation status entry. The constructor loads text templates from the
 * supplied Properties and builds the status sentence once. init then loads the row layout, sizes
 * it, and binds a text model and a button model that read the stored sentence and button caption.
 * The owning list calls paint for each frame and forwards pointer presses and releases: a press
 * remembers the touched component, and a release on that same button passes the status bean to
 * NationStatusRowModel. init must run before getHeight, paint or any pointer call, since they all
 * use rowComponent.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.AttackCityBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.NationStatBean;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationStatusRow {
	/**
	 * Component labels looked up in the loaded UI; they must match the labels stored in
	 * nation_status_row.bin.
	 */
	private String LABEL_COM = "状态行";
	private String LABEL_TEXT_INFO = "状态信息";
	private final String LABEL_BUTTON_VIEW = "查看";
	
	private Component rowComponent;
	private UI ui;
	
	private NationStatBean nationStatus;
	private String nationStatusInfo;	//动态获取,详情请参见getNationStatusInfo
	private String buttonText;	//动态获取,详情请参见init
	
	/**
	 * Component hit by the last press; pointerReleased compares against it, so the action fires
	 * only when the press and the release land on the same button.
	 */
	private Object obj;
	
	private Properties properties;
	private NationStatusRowModel model;
	
	private String viewText;
	private String joinText;
	private String attCitySuccess;
	private String attCityFailed;
	private String battleStationText;
	
	public NationStatusRow(NationStatBean nationStatus, Properties properties, NationStatusRowModel model) {
		this.nationStatus = nationStatus;
		this.properties = properties;
		this.model = model;
		
		// initData must run before getNationStatusInfo, which reads the templates it loads.
		initData();
		
		this.nationStatusInfo = getNationStatusInfo();
	}
	
	/**
	 * Picks a template by bean kind and substitutes ${city}, ${nation} and ${player.name} with
	 * looked-up names. An attack-city bean wins over a battle-station bean. Attack types other
	 * than 1 or 2, a battle station with no target city, or a null status all fall through to the
	 * empty string.
	 */
	private String getNationStatusInfo(){
		if(nationStatus != null){
			if(nationStatus.getAcBean() != null){
				AttackCityBean attackCityBean = nationStatus.getAcBean();
				
				switch (attackCityBean.getType()) {
				case 1:
					return TextUtil.replace(
							TextUtil.replace(
									TextUtil.replace(
											attCitySuccess, 
											"${city}", 
											CityInfo.getInstance().getName(attackCityBean.getCityId())), 
									"${nation}", 
									NationInfo.getInstance().getName(attackCityBean.getNationId())), 
							"${player.name}", 
							attackCityBean.getPlayerName());
				case 2:
					return TextUtil.replace(
							TextUtil.replace(
									TextUtil.replace(
											attCityFailed, 
											"${city}", 
											CityInfo.getInstance().getName(attackCityBean.getCityId())), 
									"${nation}", 
									NationInfo.getInstance().getName(attackCityBean.getNationId())), 
							"${player.name}", 
							attackCityBean.getPlayerName());
				}
			}else if(nationStatus.getBsBean() != null){
				BattleStationBean battleStationBean = nationStatus.getBsBean();
				// Only city targets produce text; the nation shown is the target city's owner,
				// while the player name comes from the starting player.
				if(battleStationBean.getTarget().getCity() != null){
					SimpleCityBean simpleCityBean = battleStationBean.getTarget().getCity();
					return TextUtil.replace(
							TextUtil.replace(
									TextUtil.replace(
											battleStationText, 
											"${player.name}", 
											battleStationBean.getStartPlayer().getPlayerName()), 
									"${nation}", 
									NationInfo.getInstance().getName(simpleCityBean.getNationId())), 
							"${city}", 
							CityInfo.getInstance().getName(simpleCityBean.getId()));
				}
			}
		}
		return "";
	}
	
	private void initData(){
		viewText = properties.getProperties("nation_status.查看");
		joinText = properties.getProperties("nation_status.加入");
		attCitySuccess = properties.getProperties("nation_status.城池被攻占");
		attCityFailed = properties.getProperties("nation_status.攻城战守城失败");
		battleStationText = properties.getProperties("nation_status.发起攻城战");
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	/**
	 * rowWidth is applied to the whole component tree before the models are bound. An IOException
	 * while loading the layout is only printed, leaving rowComponent null.
	 */
	public void init(Hashtable images, int rowWidth){
		try {
			ui = new UI(GameMIDlet.getUiPath() + "nation_status_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			rowComponent = ui.getComponent(LABEL_COM);
			
			rowComponent.setAllWidth(rowWidth);
			
			// The caption follows the same precedence as the status text: the view caption for
			// attack results and the join caption for battle stations. With neither bean,
			// buttonText stays null.
			if(nationStatus.getAcBean() != null){
				buttonText = viewText;
			}else if(nationStatus.getBsBean() != null){
				buttonText = joinText;
			}
			
			TextComponent nationStatusInfoText = (TextComponent)ui.getComponent(LABEL_TEXT_INFO);
			nationStatusInfoText.setModel(new TextModel() {
				public String getText(TextComponent txtCom) {
					// Guards against the model being attached to another text component; only the
					// info label gets the sentence.
					if(txtCom.getLabel().equals(LABEL_TEXT_INFO)){
						return nationStatusInfo;
					}
					
					return "";
				}
			});
			
			ButtonComponent viewBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_VIEW);
			viewBtn.setModel(new ButtonModel() {
				// Empty body, so nothing extra is drawn over the button's default look.
				public void paintOnComponent(
						Component component, 
						boolean bool, 
						Graphics graphics, 
						int paintOnComponentX, 
						int paintOnComponentY,
						int paintOnComponentW, 
						int paintOnComponentH) {
				}
				
				public String getButtonText(ButtonComponent buttoncomponent) {
					return buttonText;
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, int w, int h, boolean isFocused){
		if(isFocused){
			rowComponent.getFocused();
		}else{
			rowComponent.loseFocused();
		}
		
		// Centres the row in the cell and subtracts the component's own offset. Example: x 0, w
		// 240, width 200, component X 10 gives paintX (240-200)/2 + 0 - 10 = 10.
		int paintX = (w - rowComponent.getWidth()) / 2 + x - rowComponent.getX();
		int paintY = (h - rowComponent.getHeight()) / 2 + y - rowComponent.getY();
		
		rowComponent.paint(g, paintX, paintY);
	}
	
	public void pointerPressed(int x, int y){
		// The negated X/Y shift the hit test to the row's layout origin, the same offset that
		// paint removes, so x and y are row-relative.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);

		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y){
		Object tempObj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// The identity check requires press and release on the same button; a release elsewhere
		// only clears focus below.
		if(tempObj == obj && obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_VIEW)){
				model.doNationStatusAction(nationStatus);
			}
		}

		// Focus is cleared whether or not the action fired.
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}
}
