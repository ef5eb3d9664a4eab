/*
 * Draws one waiting batch in the production list: troop name, unit count and total time for the
 * whole batch. The values are computed once when the row is constructed, and `init` loads the row
 * layout and binds the text fields to them. A press followed by a release on the same cancel
 * button calls back to the owning model with this row's queue index.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.ProduceBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BarracksProduceRowView {
	private String LABEL_COM = "行";
	private String LABEL_TEXT_BARRACKS = "兵种";
	private String LABEL_TEXT_COUNT = "数量";
	private String LABEL_TEXT_TIME = "时间";

	private Component rowComponent;

	private final String LABEL_BUTTON_CANCEL = "取消";

	private String troopName;
	private int num;
	private String time;

	private BarracksProduceRowModel model;

	private int index;
	private ProduceBean produceBean;

	protected UI ui;

	/**
	 * `init` must run before `getHeight`, `paint`, `pressed` or `released`, since `rowComponent`
	 * is set only there.
	 */
	public BarracksProduceRowView( BarracksProduceRowModel model, int index, ProduceBean produce ) {
		super();

		this.model = model;
		this.index = index;
		this.produceBean = produce;
		getData();
	}

	private void getData() {
		troopName = BarracksTypeManager.getInstance().getTroopType(produceBean.getType()).getName();

		num = produceBean.getNumber();

		// Total batch time in seconds. For example, 2000 ms × 15 / 1000 = 30, formatted by
		// `StringUtil.getTime`.
		time = StringUtil.getTime(Math.max(0, produceBean.getMills() * produceBean.getNumber() / 1000));
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init( DownloadListener listener, Hashtable images, int width ) {
		// On an `IOException` the trace is printed and `rowComponent` stays unset.
		try {
			ui = new UI(GameMIDlet.getUiPath() + "barracks_produce_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);

			TextModel com = new TextModel() {
				public String getText( TextComponent com ) {
					if ( com.getLabel().equals(LABEL_TEXT_BARRACKS) ) return troopName;
					if ( com.getLabel().equals(LABEL_TEXT_COUNT) ) return String.valueOf(num);
					if ( com.getLabel().equals(LABEL_TEXT_TIME) ) return time;
					return null;
				}

			};

			((TextComponent) ui.getComponent(LABEL_TEXT_BARRACKS)).setModel(com);
			((TextComponent) ui.getComponent(LABEL_TEXT_COUNT)).setModel(com);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(com);
		} catch ( IOException e ) {
			e.printStackTrace();
		}
	}

	public void paint( Graphics g, int x, int y, boolean focus ) {
		if ( focus ) rowComponent.getFocused();
		else rowComponent.loseFocused();
		// Subtracting the component's own position makes it draw at the list-supplied x, y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	private Object obj;

	/**
	 * Remembers the pressed component so `released` can check that the touch ended on the same
	 * one.
	 */
	public void pressed( int x, int y ) {
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if ( obj instanceof ButtonComponent ) ((ButtonComponent) obj).getFocused();
	}

	public void released( int x, int y ) {
		Object o = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Cancel fires only when press and release land on the same cancel button. Focus is
		// cleared afterwards either way.
		if ( o != null && obj != null && o.equals(obj) ) {
			if ( obj instanceof ButtonComponent ) {
				Component c = (ButtonComponent) obj;
				if ( c.getLabel().equals(LABEL_BUTTON_CANCEL) ) {
					model.cancel(index);
				}
			}
		}

		if ( obj instanceof ButtonComponent ) ((ButtonComponent) obj).loseFocused();
	}

}
