/*
 * Detail view for a box-style item. It uses its own UI file but keeps the parent's description
 * field and buttons, and adds the type's icon, its name and an open button. Pressing open removes
 * this view and branches on the item id. One exact id opens a player name change view. Ids
 * containing a second marker first go back to an open map or field view, then show a gift exchange
 * view. Any other id shows a loading view and sends an open-chest request to the server.
 */
package com.lorlevo.item.view;

import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.main.view.PlayerNameChangeView;
import com.lorlevo.setting.view.GiftExchangeView;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

public class BoxCheckView extends ItemCheckView implements TextModel {
	/**
	 * Resolved by name on first use and cached in static fields, so every instance shares them
	 * after the first lookup.
	 */
	static Class mapViewClass;
	static Class fieldViewClass;

	private Animation icon;
	private String itemName;
	private final String LABEL_TEXT_ITEM = "名称";
	private final String LABEL_BUTTON_OPEN = "开启";
	private String LABEL_ICON = "图标";

	private String specialName = "gaimingka";
	private String liuliangName = "liuliangbao";

	protected BoxCheckView(StorageItem item) {
		super("item_check_box.bin", item);
	}

	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_ITEM)) {
			return itemName;
		} else {
			return null;
		}
	}

	/**
	 * The parent init runs first, so the description field and drop tip are ready before the icon
	 * and name are added.
	 */
	protected void init(UI ui, Hashtable images, int viewWidth, int viewHeight) {
		super.init(ui, images, viewWidth, viewHeight);
		icon = item.getType().getIcon();
		// Cached so getText can answer the name field on every repaint without looking it up
		// again.
		itemName = item.getType().getName();
		IconUtil.setToPaint(images, ui, icon, this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM)).setModel(this);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			// The label is null-checked because unlabeled buttons reach this handler too.
			if (com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_OPEN)) {
				// The view removes itself before any new view is added, so the next screen
				// replaces it rather than stacking over it.
				getParent().removeView(this);

				// This branch needs an exact id match, while the next one only needs the marker
				// somewhere in the id.
				if (specialName.equals(item.getItem().getItemId())) {
					getParent().addView(new PlayerNameChangeView(true));
				} else if (item.getItem().getItemId().indexOf(liuliangName) != -1) {

					if (mapViewClass == null) {
						try {
							mapViewClass = Class.forName("com.lorlevo.map.view.MapView");
						} catch (ClassNotFoundException e) {
							// The checked exception becomes an Error, so a missing class stops the
							// touch handling instead of being ignored.
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					// A map view is looked for first and a field view only if none is found. If
					// neither exists, the gift view is added over the current stack.
					View view = getParent().getView(mapViewClass);
					if (view != null) {
						getParent().backToView(view);
					} else {
						if (fieldViewClass == null) {
							try {
								fieldViewClass = Class.forName("com.lorlevo.building.view.FieldView");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						}
						view = getParent().getView(fieldViewClass);
						if (view != null) {
							getParent().backToView(view);
						}
					}
					getParent().addView(new GiftExchangeView(item));
				} else {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().item_openChest(item.getItem().getItemId());
				}
			}
		}
		// This runs for every touch, including after open, so the inherited close, cancel and drop
		// buttons still work here.
		super.touchAction(obj);
	}

}
