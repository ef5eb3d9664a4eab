package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.tower.TowerPageResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TowerSkipListView extends DefaultView implements ListModel{
	private ListComponent listCom;
	private int[] skipArray;
	private String skipSuccessFormat;
	private String goldNotEnough ;
	private int type;
	private int skipCount;
	private int costGold;
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_BUTTON_SKIP = "跳过";
	
	private Vector rows = new Vector();
	
	public TowerSkipListView(int[] skipArray) {
		super("tower_skip_list.bin");
		this.skipArray = skipArray;
	}
	
	/**
	 * 根据选中项设置数据
	 * @param row
	 */
	private void setSelection(int row){
		if(skipArray != null && skipArray.length > 0){
			type = 1;
			skipCount = skipArray[row];
			costGold = skipArray[row];
		}
	}
	
	private void setStepList(){
		rows.removeAllElements();
		if(skipArray == null || skipArray.length <= 0){
			return;
		}
		for(int i =0;i<skipArray.length;i++){
			int color = 3;
			if(i==0){
				color = 1;
			}else if(i==1){
				color = 2;
			}
			TowerSkipRow row = new TowerSkipRow(skipArray[i],color);
			row.init(getImages(), listCom.getContentWidth());
			rows.addElement(row);
		}
	}
	

	public int getRowHeight(ListComponent listcomponent, int arg1) {
		return arg1 < rows.size() ? ((TowerSkipRow)rows.elementAt(arg1)).getHeight() : 0;
	}

	public int getRowNum(ListComponent arg0) {
		return rows.size();
	}

	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onTowerSkipRes(
				TowerPageResponse te) {
			getParent().removeView(getParent().getCurrentView());
			if(te.get_ok() == 1){
				String skipSucc = TextUtil.replace(skipSuccessFormat,"${skip}", String.valueOf(skipCount));
				if(getParent().getCurrentView() instanceof TowerSkipListView){
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new InfoDialogView(skipSucc));
			}else{
				getParent().addView(new InfoDialogView(te.get_errorMsg()));
			}
		}
		
	};	
	
	protected void init(UI ui, Hashtable resources, int width, int height) {

		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
			listCom = (ListComponent)ui.getComponent(LABEL_LIST);
			
			setStepList();
			
			listCom.setSelectRow(0);
			setSelection(0);
			
			Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui-practise.properties","utf-8");
			goldNotEnough = pro.getProperties("tower_view.黄金不足");
			skipSuccessFormat = pro.getProperties("tower_view.跳过关卡提示");

		} catch (IOException e) {
			e.printStackTrace();
		}
	
	
	}

	public void paintListContent(ListComponent list, Graphics g, int row,
			boolean isSelect, int x, int y, int width, int height) {
		if(row < rows.size())
			((TowerSkipRow)rows.elementAt(row)).paint(g,x,y,width,height,isSelect);
		
	}

	
	 protected void pointerDragged(int x, int y) {
		 listCom.pointerDragged(0, 0, x, y);
		 super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent bc = (ButtonComponent)obj;
			if(bc.getLabel() != null) {
				if(LABEL_BUTTON_CANCEL.equals(bc.getLabel())) {
					//关闭
					getParent().removeView(this);
				}else if(LABEL_BUTTON_SKIP.equals(bc.getLabel())) {
					//跳过
					if(Resources.getInstance().getBean().getGold() >= costGold){
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().tower_skip(type);
					}else{
						getParent().addView(new InfoDialogView(goldNotEnough));
					}
				}
			}
		}else if(obj instanceof Row){
			//数据处理
			int index = ((Row)obj).getIndex();
			if(index < rows.size()){
				TowerSkipRow testRow = (TowerSkipRow)rows.elementAt(index);
				type = testRow.getSkipType();
				skipCount = testRow.getSkip();
				costGold = testRow.getGoldCost();
			}
		}
	}

}
