/*
 * Shows a list with one row per hero taken from a BattleResult, and serves as that list's own
 * model. init builds a BattleResultRow for each hero entry, sized to the list's content width, and
 * then registers this view as the list model. Row count, row height and painting are all answered
 * by those prebuilt rows. Pointer events go to the list first and then to the base view, and the
 * close button removes this view from its parent.
 */
package com.lorlevo.battle.view;

import com.lorlevo.battle.object.BattleHeroResult;
import com.lorlevo.battle.object.BattleResult;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleResultList extends DefaultView implements ListModel{
	private ListComponent listCom;
	/**
	 * Each slot matches the hero at the same index in the result's hero vector; the array stays
	 * null until init runs.
	 */
	private BattleResultRow[] rows;
	
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private BattleResult result;
	
	public BattleResultList(BattleResult result){
		super("battle_result_list.bin");
		this.result = result;
	}

	/**
	 * 取得列表行高
	 * @param comp 列表组件
	 * @param index 排，从0开始计算
	 * @return 行的高度
	 */
	public int getRowHeight(ListComponent comp, int index) {
		// The list supplies index, which must lie between 0 and rows.length-1.
		return rows[index].getHeight();
	}

	/**
	 * 取得列表项数
	 * @param comp 列表组件
	 * @return 列表项数
	 */
	public int getRowNum(ListComponent comp) {
		return rows.length;
	}
	


	protected void init(UI ui, Hashtable items, int width, int height) {
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));

		// The array size follows the hero count, so an empty hero vector gives zero rows and an
		// empty list.
		rows = new BattleResultRow[result.getHeros().size()];
		for(int i=0; i<rows.length; i++){
			// The local variable shadows the field, so the field is reached through this.result.
			BattleHeroResult result = (BattleHeroResult)this.result.getHeros().elementAt(i);
			rows[i] = new BattleResultRow(result);
			// Each row is built at the list's content width, so its height is fixed before the
			// list asks for it.
			rows[i].init(listCom.getContentWidth(),items);
		}
		
		// The model is attached last, once every row exists, because the list may then call
		// getRowNum and getRowHeight.
		listCom.setModel(this);
	}

	/**
	 * 绘制列表内容
	 * @param comp 列表组件
	 * @param g 画笔
	 * @param n 显示位置，从0开始
	 * @param selected 是否被选中
	 * @param contentX 内容区的左上角坐标
	 * @param contentY 内容区的左上角坐标
	 * @param contentWidth 内容区的宽
	 * @param contentHeight 内容区的高
	 */
	public void paintListContent(ListComponent comp, Graphics g, int n, boolean selected, int contentX, int contentY, int contentWidth, int contentHeight) {
		rows[n].paint(g,contentX,contentY);
	}
	
	protected void pointerDragged(int pointX, int pointY){
		// The list gets a zero offset, so it receives the same screen coordinates as this view.
		listCom.pointerDragged( 0, 0, pointX, pointY );
		super.pointerDragged(pointX,pointY);
	}

	protected void pointerPressed(int pointX, int pointY){
		listCom.pointerPressed( 0, 0, pointX, pointY );
		super.pointerPressed(pointX,pointY);
	}
	
	protected void pointerReleased(int pointX, int pointY){
		listCom.pointerReleased( 0, 0, pointX, pointY );
		super.pointerReleased(pointX,pointY);
	}

	protected void touchAction( Object obj ){
		if( obj instanceof ButtonComponent ){
			if( ((ButtonComponent)obj).getLabel().equals( LABEL_BUTTON_CLOSE ) ){
				// Only this view is closed; whatever view lies beneath it stays open.
				getParent().removeView(this);
			}
		}
	}

}
