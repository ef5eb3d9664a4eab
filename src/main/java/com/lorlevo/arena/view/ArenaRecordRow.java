/*
 * Renders one arena battle record as a sentence and a view button, and reports a tap on that
 * button to its ArenaRecordRowModel. The sentence is built once in the constructor from localized
 * templates, so properties must be non-null at construction. init then loads the row layout and
 * binds the text component to that sentence. pointerPressed remembers the touched component, and
 * pointerReleased calls viewArenaRecord only when the release hits that same view button, so the
 * two must be called in that order and in the same coordinate frame.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticReport;
import com.lorlevo.GameMIDlet;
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

public class ArenaRecordRow
{

	private UI ui;
	private Component rowComponent;

	private String arenaRecordInfo;

	private String LABEL_COM = "行";
	private String LABEL_TEXT_INFO = "信息";
	private final String LABEL_BUTTON_VIEW = "查看";

	/**
	 * Component hit by the last press, compared on release to recognise a tap.
	 */
	private Object obj;

	private AthleticReport athleticReport;

	private Properties properties;

	private ArenaRecordRowModel model;

	public ArenaRecordRow(AthleticReport athleticReport,
			Properties properties, ArenaRecordRowModel model)
	{
		this.athleticReport = athleticReport;
		this.properties = properties;
		this.model = model;

		arenaRecordInfo = getArenaRecordInfo();
	}

	/**
	 * Picks one of twelve template keys from three tests: attack or defence, the win flag, and
	 * whether preRank is greater than, equal to or less than afterRank. Every template gets
	 * ${player} replaced by the target name, and ${rank} is replaced by afterRank only when the
	 * two ranks differ. For example, an attack with a win, preRank 10 and afterRank 7 takes the
	 * first branch and puts 7 into ${rank}.
	 */
	private String getArenaRecordInfo()
	{
		String temp = "";

		int preRank = athleticReport.getPreRank();
		int afterRank = athleticReport.getAfterRank();

		if(athleticReport.isAsAttack()) // 挑战
		{
			if(athleticReport.isWin()) // 挑战成功
			{
				if(preRank > afterRank) // 上升
				{
					temp = properties.getProperties("挑战成功排名上升");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
				else if(preRank == afterRank) // 不变
				{
					temp = properties.getProperties("挑战成功排名不变");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
				}
				else
				// 下降
				{
					temp = properties.getProperties("挑战成功排名下降");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
			}
			else
			// 挑战失败
			{
				if(preRank > afterRank) // 上升
				{
					temp = properties.getProperties("挑战失败排名上升");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
				else if(preRank == afterRank) // 不变
				{
					temp = properties.getProperties("挑战失败排名不变");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
				}
				else
				// 下降
				{
					temp = properties.getProperties("挑战失败排名下降");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
			}
		}
		else
		// 防守
		{
			// On a defence, a set win flag takes the first group of keys and a clear flag takes
			// the second, as the inline comments mark.
			if(athleticReport.isWin()) // 防守失败
			{
				if(preRank > afterRank) // 上升
				{
					temp = properties.getProperties("被击败排名上升");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
				else if(preRank == afterRank) // 不变
				{
					temp = properties.getProperties("被击败排名不变");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
				}
				else
				// 下降
				{
					temp = properties.getProperties("被击败排名下降");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
			}
			else
			// 防守成功
			{
				if(preRank > afterRank) // 上升
				{
					temp = properties.getProperties("防守成功排名上升");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
				else if(preRank == afterRank) // 不变
				{
					temp = properties.getProperties("防守成功排名不变");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
				}
				else
				// 下降
				{
					temp = properties.getProperties("防守成功排名下降");
					temp = TextUtil.replace(temp, "${player}",
							athleticReport.getTargetName());
					temp = TextUtil.replace(temp, "${rank}", String
							.valueOf(athleticReport.getAfterRank()));
				}
			}
		}

		return temp;
	}

	public int getHeight()
	{
		return rowComponent != null ? rowComponent.getHeight() : 0;
	}

	public void init(Hashtable images, int width)
	{
		try
		{
			ui = new UI(GameMIDlet.getUiPath() + "arena_record_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the width passed in before the text is bound.
			rowComponent.setAllWidth(width);

			TextModel model = new TextModel() {
				public String getText(TextComponent component)
				{
					// Only the info component gets the sentence; any other label shows empty text.
					if(component.getLabel().equals(LABEL_TEXT_INFO))
						return arenaRecordInfo;

					return "";
				}
			};

			((TextComponent)ui.getComponent(LABEL_TEXT_INFO)).setModel(model);

		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, int width, int height,
			boolean foucsed)
	{
		if(foucsed)
		{
			rowComponent.getFocused();
		}
		else
		{
			rowComponent.loseFocused();
		}
		// Centres the row in the cell and subtracts its own layout position, so a row narrower
		// than the cell gets equal padding on both sides.
		rowComponent.paint(g, x + (width - rowComponent.getWidth()) / 2
				- rowComponent.getX(), y + (height - rowComponent.getHeight())
				/ 2 - rowComponent.getY());
	}

	public void pointerPressed(int x, int y)
	{
		// The hit test is offset by the negated component position, matching the offset that paint
		// subtracts. A pressed button gets the focused look.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent
				.getY(), x, y);
		if(obj instanceof ButtonComponent)
		{
			((ButtonComponent)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y)
	{
		Object component = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), x, y);

		// A tap counts only when the release lands on the same button that was pressed and that
		// button is the view button, so dragging off the button cancels it.
		if(component == obj && obj instanceof ButtonComponent)
		{
			if(((ButtonComponent)obj).getLabel() != null
					&& ((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_VIEW))
			{
				model.viewArenaRecord(athleticReport);
			}
		}

		// Focus is cleared on every release, tap or not, so the pressed look never stays after the
		// finger lifts.
		if(obj instanceof ButtonComponent)
		{
			((ButtonComponent)obj).loseFocused();
		}
	}
}
