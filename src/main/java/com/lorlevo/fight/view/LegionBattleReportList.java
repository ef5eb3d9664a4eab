/*
 * Shows a legion's battle reports as a scrollable list, where each report becomes a
 * LegionBattleReportRow and this view serves as the list's data and paint model. Touches go to the
 * list component and, through pressOn and releaseFrom, to the row at the touched index. That row
 * calls back into openReport when its report button is tapped. openReport pushes a loading view
 * and sends a network request, and the anonymous handler later swaps that loading view for a
 * battle replay or an error dialog. init must run before the rows are built, because it registers
 * the handler and sets listCom; release unregisters the handler.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.LegionBattleReport;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class LegionBattleReportList extends DefaultView implements ListModel,LegionBattleReportModel{
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	
	
	private Vector rows = new Vector();
	private LegionBattleReport[] legionBattleReports;
	private ListComponent listCom;
	public LegionBattleReportList(LegionBattleReport[] legionBattleReports) {
		super("legion_battle_result.bin");
		this.legionBattleReports = legionBattleReports;
	}
	
	/**
	 * Rebuilds rows from scratch, so calling it again never duplicates entries. A null report
	 * array leaves the list empty. It needs listCom to be set already, because each row is sized
	 * to the list's content width.
	 */
	private void setBattleReportList(){
		rows.removeAllElements();
		if(legionBattleReports != null){
			for (int i = 0; i < legionBattleReports.length; i++) {
				LegionBattleReportRow row = null;
				row = new LegionBattleReportRow(legionBattleReports[i],this);
				row.init(getImages(), listCom.getContentWidth(),this);
				rows.addElement(row);
			}
		}
		
	}
	
	/**
	 * Returns 0 only when there are no rows; otherwise it returns the height of that row's UI
	 * component.
	 */
	public int getRowHeight(ListComponent listComponent, int index) {
		return rows.size() > 0 ? ((LegionBattleReportRow)rows.elementAt(index)).getHeight() : 0;
	}
	public int getRowNum(ListComponent listComponent) {
		return rows.size();
	}
	/**
	 * The handler is registered here so that report responses reach this view. listCom is assigned
	 * before setBattleReportList because building the rows reads its width.
	 */
	protected void init(UI ui, Hashtable imageResource, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		setBattleReportList();
		
	}
	
	/**
	 * Receives the reply to the request sent by openReport.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){

		public void onBattleGetReportContentRes(BattleReportResponse res) {
			// Removes whatever view is current, which is expected to be the LoadingView pushed by
			// openReport.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// The content pieces are joined in order into one string for the replay view. A
				// successful reply with no contents only drops the loading view and shows nothing.
				if(res.getContents() != null && res.getContents().length>0){
					StringBuffer buffer = new StringBuffer("");
					for(int i = 0; i < res.getContents().length; i++){
						buffer.append(res.getContents()[i]);
					}
					BattleFieldView battleFieldView = new BattleFieldView(buffer.toString(),true);
					battleFieldView.setHideBattleResultFlag(true);
					getParent().addView(battleFieldView);
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	/**
	 * Called by a row when its report button is tapped. A null or empty report URL is ignored, so
	 * no loading view is left hanging.
	 */
	public void openReport(LegionBattleReport report) {
		if(report != null && report.getReportUrl() != null && report.getReportUrl().length()>0){
			getParent().addView(new LoadingView());
			//返回战报内容
			GameMIDlet.getGameNet().getFactory().battle_getReportContent(report.getReportUrl());
		}
	}
	public void paintListContent(ListComponent listComponent, Graphics g,int index, boolean selected, int x, int y, int width, int height) {
		// Skips indexes past the built rows, for example when the list asks for a row before they
		// are rebuilt.
		if(index < rows.size()){
			((LegionBattleReportRow)rows.elementAt(index)).paint(g,x,y,selected);
		}
	}
	/**
	 * Each pointer event goes to the list component first, with a zero origin, then to the base
	 * view.
	 */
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
	/**
	 * A pressed Row is mapped back to its row object by index and gets row-relative coordinates,
	 * so the row can find its touched button.
	 */
	protected void pressOn(Object component) {
		if(component instanceof Row){
			Row row = (Row)component;
			((LegionBattleReportRow)rows.elementAt(row.getIndex())).pointerPressed(row.getX(),row.getY());	
		}
		super.pressOn(component);
	}
	/**
	 * Unregistering keeps a late report response from adding views after this list is closed.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	protected void releaseFrom(Object obj) {
		if(obj instanceof Row){
			Row row = (Row)obj;
			((LegionBattleReportRow)rows.elementAt(row.getIndex())).pointerReleased(row.getX(),row.getY());
		}
		super.releaseFrom(obj);
		
	}
	
	/**
	 * Only a button whose label matches the close label is handled; it removes this view from its
	 * parent.
	 */
	protected void touchAction(Object component) {
		if(component instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent)component;
			if(com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}
}
