/*
 * Role tab that lists one RoleStatusRow per buffer type code in BUFFER_CONSTANTS and acts as both
 * the list model and the rows' callback. init registers a network event handler, loads effect
 * names and descriptions from the role language file, binds itself to the list and builds the
 * rows; a buff update event rebuilds them from fresh PlayerBuffer data. Touches go to the list
 * first and then, through pressOn and releaseFrom, to the row under the pointer. A row button
 * leads to useItem, which opens an item list; picking an item shows a loading view and sends a use
 * request, whose response removes the top view and reports errors in a dialog.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.OpenChestResponse;
import com.common.events.PlayerBuffUpdate;
import com.common.valueObject.BufferBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.PlayerBuffer;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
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

public class RoleStatusView extends RoleView implements ListModel,RoleStatusRowModel{
    
	public static final int TAB_INDEX = 4;
	
	/**
	 * Position i pairs with itemsEffect[i] and itemsDesc[i], so this order must match the order of
	 * names in the language property list.
	 */
	private final int[] BUFFER_CONSTANTS = new int[]{
		4,5,6,
		7,8,
		13,14,15};
	
	private final String LABEL_LIST = "列表";
    
	private Vector rows;
	
	private ListComponent listCom;
	
	private Properties languageProperties;
	
	private String[] itemsEffect,itemsDesc;
	
	private ClientEventHandler handler;
	
	private BufferBean[] bufferBeans;
	
	public RoleStatusView(){
		super("role_stutas.bin", TAB_INDEX);
		rows = new Vector();
		handler = new ClientEventHandler(){
			public void onItemUseItemRes(OpenChestResponse response) {
				// Removes the current top view, which after a use request is the loading view
				// added in useItem.
				RoleStatusView.this.getParent().removeView(RoleStatusView.this.getParent().getCurrentView());
				// Any result other than 1 is shown to the player as an error dialog.
				if(response.get_ok() != 1){
					RoleStatusView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
			
			public void onPlayerBuffUpdate(PlayerBuffUpdate playerBuffUpdate) {
				bufferBeans = PlayerBuffer.getInstance().getBufferBean();
				refreshBufferList();
			}
		};
		
		// Taken at construction so init can build rows before any update event arrives.
		bufferBeans = PlayerBuffer.getInstance().getBufferBean();
	}
	
	/**
	 * Returns the first buffer with the given type, or null when none is active, which makes the
	 * row use its cooling layout.
	 */
	private BufferBean getBuffer(int type){
		for(int i = 0;i < bufferBeans.length;i++){
			if(bufferBeans[i].getTypeId() == type){
				return bufferBeans[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Rows are discarded and rebuilt, so it needs listCom and the effect texts, which exist only
	 * after init; with no buffer array the list stays empty.
	 */
	private void refreshBufferList(){
		rows.removeAllElements();
		if(bufferBeans != null){
			for(int i = 0;i < BUFFER_CONSTANTS.length;i++){
				RoleStatusRow roleStatusRow = new RoleStatusRow(itemsEffect[i],itemsDesc[i],BUFFER_CONSTANTS[i],getBuffer(BUFFER_CONSTANTS[i]),this);
				roleStatusRow.init(getImages(), listCom.getContentWidth(), this);
				rows.addElement(roleStatusRow);
			}
		}
	}

	public int getRowHeight(ListComponent listComponent, int index) {
		return index < rows.size()?((RoleStatusRow)rows.elementAt(index)).getHeight():0;
	}

	public int getRowNum(ListComponent listComponent) {
		return rows.size();
	}

	/**
	 * The handler is registered here and removed in release, so events only reach this view while
	 * it is shown.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			languageProperties = Properties.create(GameMIDlet.getLanguagePath() + "language_role.properties", "utf-8");
			itemsEffect = TextUtil.split(languageProperties.getProperties("角色状态BUFFER"), ",");
			if(itemsEffect != null){
				itemsDesc = new String[itemsEffect.length];
				for(int i = 0;i < itemsEffect.length;i++){
					// Each description is looked up under its effect name followed by a fixed
					// suffix.
					itemsDesc[i] = languageProperties.getProperties(itemsEffect[i] + "描述");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		// listCom must be set before refreshBufferList, which reads its content width.
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		refreshBufferList();
	}

	public void paintListContent(ListComponent listComponent, Graphics g,
			int index, boolean focus, int x, int y, int width, int height) {
		if(index < rows.size()){
			((RoleStatusRow)rows.elementAt(index)).paint(g, x, y, width, height, focus);
		}
	}
	
	/**
	 * Drags go to the list at zero offset first so it can scroll, then to the base view.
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
	 * Forwards a press on a list row to that row with the row's coordinates so it can find the
	 * button under them.
	 */
	protected void pressOn(Object obj) {
		if(rows != null && obj instanceof Row){
			Row row = (Row)obj;
			
			int index = row.getIndex();
			if(index < rows.size()){
				((RoleStatusRow)rows.elementAt(index)).pointerPressed(row.getX(),row.getY());
			}
		}
		super.pressOn(obj);
	}
	
	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	protected void releaseFrom(Object obj) {
		if(rows != null && obj instanceof Row){
			Row row = (Row)obj;
			
			int index = row.getIndex();
			if(index < rows.size()){
				((RoleStatusRow)rows.elementAt(index)).pointerReleased(row.getX(),row.getY());
			}
		}
		super.releaseFrom(obj);
	}

	/**
	 * Opens an item picker for the group matching the type; choosing an item closes the picker,
	 * adds a loading view and sends the use request by item id.
	 */
	public void useItem(int bufferType) {
		ItemType[] items = null;
		switch(bufferType){
			case 4:{
				items = ItemTypeManager.getInstance().getMianZhanItems();
			}break;
			case 5:{
				items = ItemTypeManager.getInstance().getZhanGuItems();
			}break;
				case 6:{
				items = ItemTypeManager.getInstance().getZhenFaItems();
			}break;
			case 7:{
				items = ItemTypeManager.getInstance().getBattleFieldCleanItems();
			}break;
			case 8:{
				items = ItemTypeManager.getInstance().getBattleFieldMemoirItems();
			}break;
			case 13:{
				items = ItemTypeManager.getInstance().getSurrenderItems();
			}break;
			case 14:{
				items = ItemTypeManager.getInstance().getRevengeItems();
			}break;
			case 15:{
				items = ItemTypeManager.getInstance().getWoodenOxItems();
			}break;
		}
		
		if(items != null){
			getParent().addView(new ItemListView(items){
				public void action(ItemType item) {
					getParent().removeView(this);
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().item_useItem(item.getItemId());
				}
			});
		}
	}

}
