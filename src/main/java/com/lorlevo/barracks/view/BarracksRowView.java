/*
 * Base for one troop-type row in a barracks list. The constructor looks up the troop type by id.
 * `init` loads the layout file named by the subclass, sets the troop icon except on min machine
 * types, binds the troop name text, and then calls the subclass `init` hook. Touch handling pairs
 * a press with a release on the same component and passes it to `touchAction`, where the info
 * button opens a `BarracksInfoView` through the stored view manager.
 */
package com.lorlevo.barracks.view;

import com.framework.load.DownloadListener;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class BarracksRowView {
	private UI ui;

	private String LABEL_COM = "兵营行";

	private String LABEL_TEXT_BARRACKS = "兵种";
	private String LABEL_BUTTON_INFO = "信息";

	protected Component rowComponent;

	private TroopType type;
	private Object object;

	protected int troopId;

	protected ViewManager manager;
	
	public BarracksRowView( int troopId ) {
		this.troopId = troopId;

		type = BarracksTypeManager.getInstance().getTroopType(troopId);

	}

	/**
	 * Offsets by the component's own position so coordinates are relative to the row.
	 */
	protected Object getTouchOn( int x, int y ) {
		return rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
	}

	protected abstract String getUIFile();

	public void init( ViewManager manager, DownloadListener listener, Hashtable images, int width, int height ) {
		try {
			this.manager = manager;
			
			ui = new UI(GameMIDlet.getUiPath() + getUIFile(), images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			// On min machine types no icon is set up.
			if ( !GameMIDlet.isMinMachineType ) IconUtil.setToPaint(images, ui, type.getIcon(), listener);

			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			rowComponent.setAllHeight(height);

			TextModel com = new TextModel() {

				public String getText( TextComponent com ) {
					if ( com.getLabel().equals(LABEL_TEXT_BARRACKS) ) return type.getName();
					return null;
				}

			};

			((TextComponent) ui.getComponent(LABEL_TEXT_BARRACKS)).setModel(com);

			// The subclass hook runs last, after `rowComponent` is sized and the troop name is
			// bound.
			init(ui, width, height);
		} catch ( IOException e ) {
			e.printStackTrace();
		}
	}

	protected abstract void init( UI ui, int width, int height );

	public void paint( Graphics g, int x, int y, boolean focus ) {
		if ( focus ) rowComponent.getFocused();
		else rowComponent.loseFocused();
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void pointerPressed( int x, int y ) {
		object = getTouchOn(x, y);
		if ( object instanceof ButtonComponent ) ((ButtonComponent) object).getFocused();
	}

	public void pointerReleased( int x, int y ) {
		Object o = getTouchOn(x, y);
		// Acts only when the release lands on the same component that was pressed.
		if ( object != null && object.equals(o) ) touchAction(object);

		if ( object instanceof ButtonComponent ) ((ButtonComponent) object).loseFocused();
	}

	/**
	 * Subclasses may extend this for their own buttons; only the info button is handled here.
	 */
	protected void touchAction( Object touch ) {
		if ( touch instanceof ButtonComponent ) {
			Component c = (ButtonComponent) touch;
			if ( LABEL_BUTTON_INFO.equals(c.getLabel()) ) {
				manager.addView(new BarracksInfoView(troopId));
			}
		}
	}

}
