/*
 * Shows one of two rank lists carried by a TitleInfoResponse, chosen by the constructor flag:
 * prestige ranks or honor ranks. init loads the titles for both kinds from the nation properties,
 * then picks the matching array, title and type text. A single PrestigeRankRow is created and
 * reused to paint every list row, so every row has the same height. The list component is bound
 * last, after the data and row are ready.
 */
package com.lorlevo.nation.view;

import com.common.controller.title.TitleInfoResponse;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 称号排名列表界面
 * 
 */
public class PrestigeRankList extends DefaultView implements TextModel, ListModel{
	
	//action key
	private final String LABEL_TEXT_TITLE 		= "标题";
	private final String LABEL_TEXT_TYPE 		= "类型";
	private final String LABEL_LIST 			= "列表";
	private final String LABEL_BUTTON_CLOSE 	= "关闭";
	
	/**
	 * 称号信息
	 */
	private TitleInfoResponse res;
	
	/**
	 * 是否为军功排名，否则为声望排名
	 */
	private boolean isPrestigeRank;
	
	/**
	 * 排名数据
	 */
	private Object[] rankBeans;
	
	/**
	 * 排名明细组件
	 */
	private PrestigeRankRow rankRow;
	
	/**
	 * 列表组件
	 */
	private ListComponent listCom;

	/**
	 * 类型
	 */
	private String type;
	
	/**
	 * 军功标题
	 */
	private String prestigeTitleText;
	
	/**
	 * 军功类型
	 */
	private String prestigeRankText;
	
	/**
	 * 声望标题
	 */
	private String honorTitleText;
	
	/**
	 * 声望类型
	 */
	private String honorRankText;
	
	/**
	 * 标题
	 */
	private String title;
	
	/**
	 * res supplies both rank arrays; isPrestigeRank selects which one, and which captions, init
	 * uses.
	 */
	public PrestigeRankList(TitleInfoResponse res, boolean isPrestigeRank){
		super("prestige_rank_list.bin");
		this.res = res;
		this.isPrestigeRank = isPrestigeRank;
	}

	/**
	 * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable, int, int)
	 */
	protected void init(UI ui, Hashtable images, int stringBuffer, int width) {
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TYPE)).setModel(this);
		// Kept as a field because pointer events are forwarded to it and the row width is taken
		// from it.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		// Captions for both list kinds are loaded; on an IOException the trace is printed and the
		// captions stay null.
		try {
			Properties ps = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-nation.properties").toString(), "utf-8");
			prestigeTitleText = ps.getProperties("nation_position.军功排名");
			prestigeRankText = ps.getProperties("nation_position.军功");
			
			honorTitleText = ps.getProperties("nation_position.声望排名");
			honorRankText = ps.getProperties("nation_position.声望");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The flag fixes the element type of rankBeans: TitlePrestigeRankBean when true,
		// TitleHonorRankBean otherwise, which paintListContent casts to accordingly.
		if(isPrestigeRank){
			rankBeans = res.getPrestigeRanks();
			title = prestigeTitleText;
			type = prestigeRankText;
		}else{
			rankBeans = res.getHonorRanks();
			title = honorTitleText;
			type = honorRankText;
		}
		rankRow = new PrestigeRankRow();
		// The row is sized to the list's content width so it fills each list line.
		rankRow.init(listCom.getContentWidth(), images);
		
		// Bound after rankBeans and rankRow are set, since the list model methods read both.
		listCom.setModel(this);
	}
	
	/**
	 * @see DefaultView#pointerDragged(int, int)
	 */
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * @see DefaultView#pointerPressed(int, int)
	 */
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	/**
	 * @see DefaultView#pointerReleased(int, int)
	 */
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	/**
	 * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
	 */
	protected void touchAction(Object comObject) {
		if(comObject instanceof ButtonComponent){
			String label = ((ButtonComponent) comObject).getLabel();
			if(label.equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}

	/**
	 * @see com.brinefen.component.model.TextModel#getText(com.brinefen.component.TextComponent)
	 */
	public String getText(TextComponent com) {
		// The title and type components share this model and are told apart by label; any other
		// label gets null.
		return LABEL_TEXT_TITLE.equals(com.getLabel()) ? title : 
				LABEL_TEXT_TYPE.equals(com.getLabel()) ? type : null;
	}

	/**
	 * @see com.brinefen.component.model.ListModel#getRowHeight(com.brinefen.component.ListComponent, int)
	 */
	public int getRowHeight(ListComponent listComponent, int index) {
		// Every row has the row template's height; with no data the height is 0.
		return rankBeans != null ? rankRow.getHeight() : 0;
	}

	/**
	 * @see com.brinefen.component.model.ListModel#getRowNum(com.brinefen.component.ListComponent)
	 */
	public int getRowNum(ListComponent listComponent) {
		return rankBeans != null ? rankBeans.length : 0;
		
	}

	/**
	 * @see com.brinefen.component.model.ListModel#paintListContent(com.brinefen.component.ListComponent, javax.microedition.lcdui.Graphics, int, boolean, int, int, int, int)
	 */
	public void paintListContent(ListComponent listComponent, Graphics g, int index, boolean focus, int x, int y, int w, int h) {
		// Reads rank, name and value from the element type chosen in init, then hands them to the
		// shared row, which paints them at the list's position.
		if(rankBeans != null && index < rankBeans.length){
			int rank;
			String name;
			int value;
			if(isPrestigeRank){
				rank = ((TitlePrestigeRankBean)rankBeans[index]).getRank();
				name = ((TitlePrestigeRankBean)rankBeans[index]).getName();
				value = ((TitlePrestigeRankBean)rankBeans[index]).getPrestige();
			}else{
				rank = ((TitleHonorRankBean)rankBeans[index]).getRank();
				name = ((TitleHonorRankBean)rankBeans[index]).getName();
				value = ((TitleHonorRankBean)rankBeans[index]).getHonor();
			}
			
			rankRow.paint(g, rank, name, value, x, y);
		}
	}
}
