/*
 * Lets the player choose which troop type a hero leads and how many, then sends that choice to the
 * server. init builds one HeroTroopRow per troop stationed in the hero's fief, and all of them
 * share the setting object that holds the pending troop id and count. Tapping a grid cell makes
 * that troop current through setTroop, and the slider writes the count through setNum, which
 * clamps it to what is available. Confirm shows a LoadingView and sends either a relieve or a set
 * request, whose responses arrive in the handler registered in init and removed in release.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Serves as the model for its own text, slider, grid and clip components, answering the text
 * components by their labels.
 */
public class HeroTroopView extends DefaultView implements GridModel,SliderModel,TextModel,ComponentModel {
	private final String LABEL_CLIP_ICON="图标";
	private final String LABEL_TEXT_NAME="名称";
	private final String LABEL_TEXT_NUM="数量";
	private final String LABEL_SLIDER="滑动块";
	private final String LABEL_GRID="网格";
	private final String LABEL_BUTTON_BACK="返回";
	private final String LABEL_BUTTON_CLOSE="关闭";
	private final String LABEL_BUTTON_CONFIRM="确定";
	
	
	private SliderComponent sliderCom;
	private GridComponent gridCom;
	
	/**
	 * The fief troop currently picked in the grid; while it is null, setNum allows a count of zero
	 * only.
	 */
	private PlayerTroop troop;
	
	private String name,numText;
	private Grid grid;
	private Vector rows=new Vector();
	/**
	 * The pending choice sent on confirm; the same instance is handed to every row, so it must
	 * exist before the rows are built.
	 */
	private PlayerTroop setting;
	
	private Animation icon;
	
	private HeroBean bean;
	
	public HeroTroopView(HeroBean bean) {
		super("hero_troop.bin");
		this.bean=bean;
	}
	
	/**
	 * Makes a fief troop current and preselects as many as can be taken: the fief's count, plus
	 * the hero's own troops when the type matches, capped by HeroUtil.getMaxTroop. For example, if
	 * the hero leads 30, the fief holds 20 of that type and the cap is 40, the count is 50 and the
	 * slider is set to 40.
	 */
	private void setTroop(PlayerTroop troop){
		setting.setTroopId(troop.getTroopId());
		this.troop=troop;
		
		int count=0;
		if(bean.getTroopId()==troop.getTroopId()){
			count=bean.getCurrTroop()+troop.getCount();
		}else{
			count=troop.getCount();
		}
		setNum(Math.min(HeroUtil.getMaxTroop(bean), count), sliderCom);
		TroopType type=BarracksTypeManager.getInstance().getTroopType(troop.getTroopId());
		icon=type.getIcon();
		name=type.getName();
	}
	
	public long getMaxNum(SliderComponent component) {
		return HeroUtil.getMaxTroop(bean);
	}

	/**
	 * Pages needed for all rows, rounded up: 7 rows in a 2x2 grid give 7/4=1, plus 1 for the
	 * remainder, so 2 pages. The grid must have at least one cell.
	 */
	public int getMaxPage(GridComponent component) {
		int min=component.getColumn()*component.getRow();
		return rows.size()/min+(rows.size()%min!=0?1:0);
	}

	public long getNum(SliderComponent component) {
		return setting.getCount();
	}

	/**
	 * Reports -1 for both row and column until a cell has been tapped in touchAction.
	 */
	public int getSelectedColumn(GridComponent component) {
		return grid!=null?grid.getColumn():-1;
	}

	public int getSelectedRow(GridComponent component) {
		return grid!=null?grid.getRow():-1;
	}

	public String getText(TextComponent component) {
		if(LABEL_TEXT_NAME.equals(component.getLabel())){
			return name;
		}else{
			if(LABEL_TEXT_NUM.equals(component.getLabel())){
				return numText;
			}
		}
		return null;
	}
	
	/**
	 * Each response first removes the top view, which is the LoadingView pushed by confirm. On
	 * success it removes the next top view too, closing this picker; on failure it shows the
	 * server's error text in a dialog.
	 */
	private ClientEventHandler handler=new ClientEventHandler(){
		public void onHeroRelieveTroopRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				getParent().removeView(getParent().getCurrentView());
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		public void onHeroSetTroopRes(CommonResponse res){
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				getParent().removeView(getParent().getCurrentView());
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registered here and removed in release, so the handler does not stay registered after
		// this view closes.
		EventHandlerManager.getInstance().addHandler(handler);
		FiefDataBean field=FieldManager.getInstance().getField(bean.getFiefId());
		sliderCom=((SliderComponent)ui.getComponent(LABEL_SLIDER));
		gridCom=(GridComponent)ui.getComponent(LABEL_GRID);
		
		// Created before the loop because setTroop and every row use it.
		setting=new PlayerTroop();
		boolean flag=false;
		for(int i=0;i<field.getPlayerTroops().length;i++){
			PlayerTroop troop=field.getPlayerTroops()[i];
			// The troop the hero already leads is selected at once, and flag records that it
			// exists in the fief.
			if(troop.getTroopId()==bean.getTroopId()){
				setTroop(troop);
				flag=true;
			}
			HeroTroopRow row=new HeroTroopRow(bean,troop,setting);
			row.init(getParent(), this, images, gridCom.getGridWidth());
			rows.addElement(row);
		}
		// A hero who leads troops whose type has no entry left in the fief still gets a zero-count
		// row of that type, so his own troops stay selectable. His count is then put back on the
		// slider, where setNum caps it at his current troop plus zero.
		if(bean.getCurrTroop()>0){
			if(!flag){
				PlayerTroop troop=new PlayerTroop();
				troop.setTroopId(bean.getTroopId());
				troop.setCount(0);
				HeroTroopRow row=new HeroTroopRow(bean,troop,setting);
				row.init(getParent(), this, images, gridCom.getGridWidth());
				rows.addElement(row);
				setTroop(troop);
			}
			setNum(bean.getCurrTroop(),sliderCom);
		}else{
			// The hero leads nothing, so his troop id is kept with a count of zero.
			setting.setTroopId(bean.getTroopId());
			setNum(0,sliderCom);
		}
		// Replaces the name set by setTroop with the name of the hero's own troop type.
		name=BarracksInfo.getInstance().getTroopName(bean.getTroopId());
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
		sliderCom.setModel(this);
		gridCom.setModel(this);
		((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(this);
	}

	public void paintContent(GridComponent component, Graphics g, int page,
			int row, int column, boolean hasFocus, int x, int y, int w, int h) {
		// Grid cells past the last row stay empty.
		int index=GridUtil.getIndex(component, page,row, column);
		if(index<rows.size()){
			((HeroTroopRow)rows.elementAt(index)).paint(g, x,y,hasFocus);
		}
	}

	public void paintOnComponent(Component component, boolean createImage,
			Graphics g, int x, int y, int width, int height) {
		if(icon!=null){
			// Centres the first animation frame horizontally and aligns its bottom with the bottom
			// edge of the component.
			icon.paint(g, x+(width-icon.getAniWidth(0))/2,y+(height-icon.getAniHeight(0)), 0, getImages());
		}
	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		sliderCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		sliderCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object obj) {
		if(obj instanceof Grid){
			Grid grid=(Grid)obj;
			// Maps the pressed cell to its row and forwards the press to that row; cells with no
			// row are ignored.
			int index=GridUtil.getIndex(grid.getParent(), grid.getPage(),grid.getRow(), grid.getColumn());
			if(index<rows.size()){
				((HeroTroopRow)rows.elementAt(index)).pointerPressed(grid.getX(), grid.getY());
			}
		}
		super.pressOn(obj);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void releaseFrom(Object obj) {
		if(obj instanceof Grid){
			Grid grid=(Grid)obj;
			int index=GridUtil.getIndex(grid.getParent(), grid.getPage(),grid.getRow(), grid.getColumn());
			if(index<rows.size()){
				((HeroTroopRow)rows.elementAt(index)).pointerReleased(grid.getX(), grid.getY());
			}
		}
		super.releaseFrom(obj);
	}

	/**
	 * Clamps the count to what can be taken for the current troop: its fief count, plus the hero's
	 * own count when it is his type, or nothing if no troop is chosen. For example, 30 with the
	 * hero and 20 in the fief give 50, so a request for 80 stores 50 and the text shows 50, a
	 * slash and the hero's maximum. The hero maximum is not applied here; it appears only in the
	 * text.
	 */
	public void setNum(long num, SliderComponent component) {
		int max=0;
		if(troop!=null){
			if(bean.getTroopId()==troop.getTroopId()){
				max=bean.getCurrTroop()+troop.getCount();
			}else{
				max=troop.getCount();
			}
		}
		if(num>max){
			num=max;
		}
		setting.setCount((int)num);
		numText=new StringBuffer(String.valueOf(num)).append("/").append(HeroUtil.getMaxTroop(bean)).toString();
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com=(ButtonComponent)obj;
			if(LABEL_BUTTON_BACK.equals(com.getLabel())||LABEL_BUTTON_CLOSE.equals(com.getLabel())){
				getParent().removeView(this);
			}else{
				if(LABEL_BUTTON_CONFIRM.equals(com.getLabel())){
					getParent().addView(new LoadingView());
					// A count of zero releases the hero's troops instead of setting a new troop.
					if(setting.getCount()==0){
						GameMIDlet.getGameNet().getFactory().hero_relieveTroop(bean.getFiefId(), bean.getId());
					}else{
						GameMIDlet.getGameNet().getFactory().hero_setTroop(bean.getFiefId(), bean.getId(), setting.getTroopId(), setting.getCount());
					}
				}
			}
		}else if(obj instanceof Grid){
			Grid grid=(Grid)obj;
			int index=GridUtil.getIndex(grid.getParent(), grid.getPage(),grid.getRow(), grid.getColumn());
			if(index<rows.size()){
				// Kept so that getSelectedRow and getSelectedColumn can report the tapped cell.
				this.grid=grid;
				setTroop(((HeroTroopRow)rows.elementAt(index)).getBean());
			}
		}
	}
}
