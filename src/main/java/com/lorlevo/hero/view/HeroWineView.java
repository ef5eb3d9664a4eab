/*
 * Dialog for a hero wine action that lists the required items and enables the wine button only
 * when storage holds enough of each known item. The constructor fetches this hero's wine data.
 * init registers the response handler, loads the tip texts, binds this view as the list model and
 * builds one HeroRebirthItemRow per item. Pressing the wine button opens a confirm dialog whose
 * action pushes a LoadingView and sends the request. The response callback pops that loading view,
 * closes this view and shows the success text or the server error. release unregisters the
 * handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroWineDataManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroWineView extends DefaultView implements ListModel {

	protected ButtonComponent heroWineBtn;
	private HeroBean heroBean;
	private HeroWineDataBean wineData;
	private PlayerItem[] items;
	private ListComponent listCom;
	/**
	 * The label constants are used to look up components in the layout and to match the pressed
	 * button in touchAction.
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_WINE = "对酒";
	private final String LABEL_BUTTON_DESC = "说明";
	private HeroRebirthItemRow[] rows;
	private String heroWineSuccess;
	private String useItemWineConfirm;
	/**
	 * Starts true, so an empty item list leaves the wine button enabled.
	 */
	private boolean canWine = true;

	public HeroWineView(HeroBean heroBean) {
		super("hero_wine_view.bin");
		
		this.heroBean = heroBean;
		this.wineData = HeroWineDataManager.getInstance().getHeroWineData(heroBean);
	}
	
	/**
	 * Needs listCom to be set because each row is laid out to the list width; init assigns listCom
	 * before calling this.
	 */
	private void setItemList() {
		if(items != null) {
			rows = new HeroRebirthItemRow[items.length];
			for(int i = 0;i < rows.length; i ++){
				rows[i] = new HeroRebirthItemRow(items[i]);
				rows[i].init(getImages(), listCom.getWidth(), getInstance());
			}
		} else {
			rows = null;
		}
	}

	public int getRowHeight(ListComponent arg0, int arg1) {
		// Row index comes from the list component and is assumed to be within rows.length.
		return rows != null ? rows[arg1].getHeight() : 0;
	}

	public int getRowNum(ListComponent arg0) {
		return rows != null ? rows.length : 0;
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroHeroWineRes(CommonResponse res) {
			// Removes the LoadingView pushed by confirmAction only if it is still the top view.
			if (getParent().getCurrentView() instanceof LoadingView ) {
				getParent().removeView(getParent().getCurrentView());
			}
			// In both outcomes this view is closed first, so the result dialog replaces it rather
			// than stacking over it.
			if (res.get_ok() == 1) {
				getParent().removeView(HeroWineView.this);
				getParent().addView(new InfoDialogView(heroWineSuccess));
			} else {
				getParent().removeView(HeroWineView.this);
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
	 };

	protected void init(UI arg0, Hashtable arg1, int arg2, int arg3) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties pp = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
			heroWineSuccess = pp.getProperties("hero_wine.武将对酒成功");
			useItemWineConfirm= pp.getProperties("hero_wine.道具对酒二次确认");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		((ListComponent)arg0.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent)arg0.getComponent(LABEL_LIST);
		heroWineBtn = (ButtonComponent)arg0.getComponent(LABEL_BUTTON_WINE);
		// Items come from the wine data fetched in the constructor; setItemList turns them into
		// drawable rows.
		items = wineData.getItems();
		setItemList();

		// Compares each required count with the stored count, treating a missing storage entry as
		// 0.
		for (int i = 0; i < items.length; i++) {
			ItemType itemType = ItemTypeManager.getInstance().getType(items[i].getItemId());
			if (itemType != null) {
				StorageItem storageItem = ItemStorage.getInstance().getItem(itemType.getItemId());
				int itemNum = (storageItem != null)? storageItem.getItem().getCount() : 0;
				// canWine is overwritten for each item, and the break stops at the first
				// shortfall. For example, needing 3 of an item while holding 2 sets it to false
				// and ends the loop. An item whose type is unknown leaves the previous value.
				canWine = (itemNum >= items[i].getCount())?true:false;
			}
			if (canWine == false) {
				break;
			}
		}
		heroWineBtn.setEnable(canWine);
	}

	public void paintListContent(ListComponent arg0, Graphics g, int index,
			boolean isSelected, int x, int y, int w, int h) {
		if(rows != null) {
			rows[index].paint(g, x, y, isSelected);
		}
	}
	
	protected void pointerDragged(int x, int y){
		// Raw touch coordinates go to the list with zero offsets so it can scroll, then to the
		// base view for its own handling.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y){
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y){
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void touchAction(Object object) {
		if(object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent)object;
			if(btn.getLabel() != null) {
				if(LABEL_BUTTON_CLOSE.equals(btn.getLabel())) {
					getParent().removeView(this);
				}
				else if(LABEL_BUTTON_WINE.equals(btn.getLabel())) {
					// The request is sent only after confirmation. It uses the last fief id from
					// FieldManager and this hero's id, with an empty string as the third argument.
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

						@Override
						public void confirmAction(ConfirmDialogView view) {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().hero_heroWine(FieldManager.getInstance()
									.getLastId(), heroBean.getId(), "");
						}
						@Override
						public String getTip() {
							return useItemWineConfirm;
						}
						
					}));
				}
				else if(LABEL_BUTTON_DESC.equals(btn.getLabel())) {
					// Shows the shared wine description text from HeroWineDataManager.
					getParent().addView(new InfoDialogView(HeroWineDataManager.getInstance().getWineDesc(), 
							true));
				}
			}
		}
	}
	
	
}
