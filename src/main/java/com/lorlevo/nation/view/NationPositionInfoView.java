/*
 * Shows the names of the two position holders and a seconds countdown to the next vote, reading
 * them from a TitleInfoResponse. init registers the event handler and release removes it. Between
 * those calls, each update() step advances the countdown through refreshTime. When the countdown
 * reaches zero, a title-info request is sent once, guarded by the flag on the parent
 * NationPositionView. A successful reply replaces the stored response and restarts the countdown
 * through setRefreshTime; a failed reply opens an error dialog. Buttons open the two rank lists or
 * a description dialog whose text is loaded from a properties file.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.title.TitleInfoResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 国家官职信息
 *
 */
public class NationPositionInfoView extends DefaultView implements TextModel {
	
	private String nationPositionDesc;
	
	private final String LABEL_TEXT_DUDU = "大都督";
	
	private final String LABEL_TEXT_MINISTER = "大丞相";
	
	private final String LABEL_TEXT_VOTE_TIME = "轮选计时";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_BUTTON_PRESTIGE_RANK = "军功排行";
	
	private final String LABEL_BUTTON_HONOR_RANK = "声望排行";
	
	private final String LABEL_BUTTON_EXPLAIN = "说明";
	
	/**
	 * Only an ok value of 1 is accepted; any other value leaves the old response and countdown in
	 * place and shows the server's error text.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onTitleTitleInfoRes(TitleInfoResponse response) {
			if(response.get_ok() == 1){
				titleResponse = response;
				setRefreshTime(titleResponse.getNextTime());
			}
			else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	private TitleInfoResponse titleResponse;
	
	/**
	 * 剩余时间
	 */
	private int remainCD;
	
	private String timeText;
	
	/**
	 * 计时器
	 */
	private int timeCount;
	
	private NationPositionView superView;
	
	private int updateCount;

	public NationPositionInfoView(TitleInfoResponse titleResponse, NationPositionView superView) {
		super("nation_position_info.bin");
		this.titleResponse = titleResponse;
		this.superView = superView;
	}

	/**
	 * Called once per update. Roughly every 1000 / getRate() calls it removes one second. If
	 * getRate() returns 50, timeCount climbs from 0 to 19, and the twentieth call resets it and
	 * decrements remainCD.
	 */
	private void refreshTime() {
		if (remainCD > 0){
			if(timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate() - 1){
				timeCount ++;
			}
			else{
				timeCount = 0;
				remainCD -- ;
				remainCD = Math.max(remainCD, 0);
				timeText = StringUtil.getTime(remainCD);
			}
		}
		else if(!superView.updateNationPosition){
			// Uses < rather than < - 1, so this waits one call longer than a countdown tick, for
			// example 21 calls at a rate of 50.
			if(updateCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate()){
				updateCount ++;
			}
			else{
				//向服务器端发送时间更新包
				updateCount = 0;
				// The flag is set before sending, which stops further requests from this view
				// while it stays true.
				superView.updateNationPosition = true;
				GameMIDlet.getGameNet().getFactory().title_titleInfo();
			}
		}
	}
	
	private void setRefreshTime(long time) {
		timeCount = 0;
		// Converts the absolute millisecond target into whole seconds left. Integer division
		// truncates, so a target 90500 ms ahead gives 90. A past target gives a negative value,
		// which is clamped to 0.
		remainCD = (int) ((time - Time.getInstance().currentTimeMills()) / 1000);
		remainCD = Math.max(remainCD, 0);
		timeText = StringUtil.getTime(remainCD);
	}
	
	public String getText(TextComponent com) {
		// A null name shows as an empty string, and any unmatched label also gets "".
		return LABEL_TEXT_DUDU.equals(com.getLabel()) ? 
				(titleResponse.getDaDuduName() != null ? titleResponse.getDaDuduName() : "") :
					LABEL_TEXT_MINISTER.equals(com.getLabel()) ? (titleResponse.getDaChenXiangName() != null ? titleResponse.getDaChenXiangName() : "") :
						LABEL_TEXT_VOTE_TIME.equals(com.getLabel()) ? timeText : "";
	}

	protected void init(UI ui, Hashtable para, int width, int height) {
		// The handler is registered before the text models are bound, so replies can arrive from
		// the moment the view opens.
		EventHandlerManager.getInstance().addHandler(handler);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_DUDU)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MINISTER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_VOTE_TIME)).setModel(this);
		
		// If the file cannot be read, nationPositionDesc stays null and the explain button does
		// nothing.
		try {
			this.nationPositionDesc = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8").getProperties("nation_position.官职说明");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		setRefreshTime(titleResponse.getNextTime());
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		
		super.release();
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof Component) {
			Component c = (Component)obj;
			if (LABEL_BUTTON_CLOSE.equals(c.getLabel())) {
				getParent().removeView(this);
			}
			else if(LABEL_BUTTON_PRESTIGE_RANK.equals(c.getLabel())){
				// LABEL_BUTTON_PRESTIGE_RANK passes true and LABEL_BUTTON_HONOR_RANK passes false;
				// both lists get the current response.
				getParent().addView(new PrestigeRankList(titleResponse,true));
			}
			else if(LABEL_BUTTON_HONOR_RANK.equals(c.getLabel())){
				getParent().addView(new PrestigeRankList(titleResponse,false));
			}
			else if(LABEL_BUTTON_EXPLAIN.equals(c.getLabel())){
				if(nationPositionDesc != null)
					getParent().addView(new LongInfoDialogView(nationPositionDesc));
			}
		}
	}
	
	protected void update() {
		super.update();
		
		//刷新时间
		refreshTime();
	}
}
