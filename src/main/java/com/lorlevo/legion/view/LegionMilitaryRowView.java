/*
 * Renders one row of a legion military-event list from a loaded UI layout that holds a single-line
 * and a double-line variant. init loads the layout, sizes both variants to the given width, and
 * binds their info and time fields to one text model that formats the event each time it is asked.
 * paint picks a variant, sets its focus and records it as current, and the pointer handlers
 * hit-test against that recorded variant. init must run before getHeight or paint, and paint
 * before any pointer call, because each step reads components set by the one before.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.CityAttackMilitaryBean;
import com.common.valueObject.FiefPillageMilitaryBean;
import com.common.valueObject.LegionEvent;
import com.lorlevo.GameMIDlet;
import com.lorlevo.object.CalendarHelper;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionMilitaryRowView {

	/**
	 * currentCom is assigned only in paint, so it names whichever variant was drawn last for this
	 * row.
	 */
	private Component singleCom, doubleCom, currentCom;
	/**
	 * Holds the component hit on press, so that release can check the pointer is still on the same
	 * component.
	 */
	private Object obj;
	private UI ui;

	/**
	 * These labels must match component labels inside legion_military_row.bin, because lookups and
	 * the text model both compare against them.
	 */
	private String LABEL_COM_SINGLE = "单行", LABEL_INFO_SINGLE = "单行信息";
	private final String LABEL_TIME_SINGLE = "单行时间", LABEL_ASSIST_SINGLE = "单行助攻";

	private String LABEL_COM_DOUBLE = "双行", LABEL_INFO_DOUBLE = "双行信息";
	private final String LABEL_TIME_DOUBLE = "双行时间", LABEL_ASSIST_DOUBLE = "双行助攻";

	private LegionEvent eventBean;

	public LegionMilitaryRowView(LegionEvent eventBean) {
		this.eventBean = eventBean;
	}

	/**
	 * Chooses a localized template by the event's runtime type and fills ${member} with the player
	 * name and ${position} with the coordinate. A null event, or a subtype other than the two
	 * handled, gives the empty string.
	 */
	private String getEventInfo(final Properties properties) {
		String eventInfo = "";
		if (eventBean != null) {
			if (eventBean instanceof CityAttackMilitaryBean) {
				eventInfo = properties
						.getProperties("legion_event.成员对城池攻击事件");
				eventInfo = TextUtil.replace(eventInfo, "${member}",
						((CityAttackMilitaryBean) eventBean).getPlayerName());
				eventInfo = TextUtil.replace(eventInfo, "${position}",
						((CityAttackMilitaryBean) eventBean).getCoord());
			} else if (eventBean instanceof FiefPillageMilitaryBean) {
				eventInfo = properties
						.getProperties("legion_event.成员对封地掠夺事件");
				eventInfo = TextUtil.replace(eventInfo, "${member}",
						((FiefPillageMilitaryBean) eventBean).getPlayerName());
				eventInfo = TextUtil.replace(eventInfo, "${position}",
						((FiefPillageMilitaryBean) eventBean).getCoord());
			}
		}
		return eventInfo;
	}

	/**
	 * Unlike getEventInfo, this does not check eventBean for null before reading its time.
	 */
	private String getEventTime() {
		return CalendarHelper.getInstance().format(eventBean.getTime());
	}

	/**
	 * Reports the single-line variant's height, so it has a value only after init has run.
	 */
	public int getHeight() {
		return singleCom.getHeight();
	}

	/**
	 * If loading throws IOException, the trace is printed and the component fields stay null, so
	 * later calls that use them would fail.
	 */
	public void init(Hashtable images, int width, final Properties properties) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "legion_military_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			singleCom = ui.getComponent(LABEL_COM_SINGLE);
			doubleCom = ui.getComponent(LABEL_COM_DOUBLE);

			singleCom.setAllWidth(width);
			doubleCom.setAllWidth(width);

			// One model serves all four text fields. It switches on the label of the asking
			// component and recomputes the text on every call; any other label gets null.
			TextModel textModel = new TextModel() {

				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_INFO_SINGLE)) {
						return getEventInfo(properties);
					} else if (com.getLabel().equals(LABEL_TIME_SINGLE)) {
						return getEventTime();
					} else if (com.getLabel().equals(LABEL_INFO_DOUBLE)) {
						return getEventInfo(properties);
					} else if (com.getLabel().equals(LABEL_TIME_DOUBLE)) {
						return getEventTime();
					}
					return null;
				}
			};

			((TextComponent) ui.getComponent(LABEL_INFO_SINGLE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TIME_SINGLE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_INFO_DOUBLE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TIME_DOUBLE))
					.setModel(textModel);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * isSingel selects the variant and focus sets its highlight before drawing. Subtracting the
	 * component's own layout position places its top-left corner at (x, y).
	 */
	public void paint(Graphics g, int x, int y, boolean focus, boolean isSingel) {
		if (isSingel) {
			if (focus) {
				singleCom.getFocused();
			} else {
				singleCom.loseFocused();
			}
			// Recorded so that a following press or release is hit-tested against the variant this
			// row last showed.
			currentCom = singleCom;
			singleCom.paint(g, x - singleCom.getX(), y - singleCom.getY());
		} else {
			if (focus) {
				doubleCom.getFocused();
			} else {
				doubleCom.loseFocused();
			}
			currentCom = doubleCom;
			doubleCom.paint(g, x - doubleCom.getX(), y - doubleCom.getY());
		}
	}

	/**
	 * The negated layout offset cancels the component's origin, the same way paint does, so x and
	 * y are read relative to the row; a hit button is highlighted at once.
	 */
	public void pointerPressed(int x, int y) {
		obj = currentCom.getTouchOn(-currentCom.getX(), -currentCom.getY(), x,
				y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}

	/**
	 * A press and a release on the same button count as a tap, and the button's label is then
	 * matched against the two assist labels.
	 */
	public void pointerReleased(int x, int y) {
		Object obj2 = currentCom.getTouchOn(-currentCom.getX(),
				-currentCom.getY(), x, y);
		if (obj2 == obj) {
			if (obj instanceof ButtonComponent) {
				if (((ButtonComponent) obj).getLabel() != null) {
					if (((ButtonComponent) obj).getLabel().equals("单行助攻")) {
						System.out.println("单行助攻");
					} else if (((ButtonComponent) obj).getLabel()
							.equals("双行助攻")) {
						System.out.println("双行助攻");
					}

				}
			}
		}
		// Runs whether or not the release matched the press, so a button highlighted on press
		// never stays highlighted.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}

	}

}
