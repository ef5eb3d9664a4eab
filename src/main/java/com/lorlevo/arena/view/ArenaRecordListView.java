/*
 * Shows a scrollable list of arena battle records and opens a replay when a row's view button is
 * tapped. The view is the list's model and builds one ArenaRecordRow per kept report in init. It
 * is also the rows' callback: viewArenaRecord shows a loading view and requests the report
 * content. The handler registered in init, and removed in release, then replaces the loading view
 * with a battle view or an error dialog. Touch events go to the list component, and press or
 * release on a list Row is forwarded to that row with the Row's position.
 */
package com.lorlevo.arena.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.AthleticReport;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ArenaRecordListView extends DefaultView implements ListModel,
		ArenaRecordRowModel
{
	private Properties properties;
	private ListComponent listCom;
	private int rowHeight;

	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private Vector rows = new Vector();
	private ClientEventHandler handler;

	private AthleticReport[] athleticReports;

	public ArenaRecordListView(AthleticReport[] athleticReports)
	{
		super("arena_record_list.bin");

		// Runs when report content arrives. It first removes whatever view is current, normally
		// the LoadingView added by viewArenaRecord. On success it joins the content chunks in
		// order, e.g. {"ab","cd"} gives "abcd", and opens the battle view. A success with no
		// chunks shows nothing further.
		handler = new ClientEventHandler() {
			public void onBattleGetReportContentRes(BattleReportResponse response)
			{
				ArenaRecordListView.this.getParent().removeView(ArenaRecordListView.this.getParent().getCurrentView());
				if(response.get_ok() == 1)
				{
					if(response.getContents() != null && response.getContents().length > 0)
					{
						StringBuffer sb = new StringBuffer();
						for(int k = 0;k < response.getContents().length; k++)
						{
							sb.append(response.getContents()[k]);
						}
						ArenaRecordListView.this.getParent().addView(new BattleFieldView(sb.toString(),true));
					}
				}
				else
				{
					ArenaRecordListView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		};

		this.athleticReports = athleticReports;
	}

	private void setArenaRecordList(AthleticReport[] athleticReports)
	{
		
		rows.removeAllElements();
		if(athleticReports != null && athleticReports.length > 0)
		{
			for(int i = 0; i < athleticReports.length; i++)
			{
				// Reports that are neither attacks nor wins are skipped, so the row count can be
				// smaller than the array length.
				if(athleticReports[i].isAsAttack() || athleticReports[i].isWin())
				{
					ArenaRecordRow row = new ArenaRecordRow(athleticReports[i],properties,this);
					row.init(getImages(), listCom.getContentWidth());
					// All rows share one height, taken from the last row built.
					rowHeight = row.getHeight();
					rows.addElement(row);
				}
			}
		}
	}

	public int getRowHeight(ListComponent listComponent, int index)
	{
		// Returns the same height for every index; it stays 0 when no row was built.
		return rowHeight;
	}

	public int getRowNum(ListComponent listComponent)
	{
		return rows.size();
	}

	protected void init(UI ui, Hashtable images, int width, int height)
	{
		EventHandlerManager.getInstance().addHandler(handler);
		try
		{
			properties = Properties.create(
					GameMIDlet.getLanguagePath() + "ui-arena.properties",
					"UTF-8");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		setArenaRecordList(athleticReports);
	}

	public void paintListContent(ListComponent listComponent, Graphics g,
			int index, boolean isFoucus, int x, int y, int width, int height)
	{
		// Indexes at or past the row count paint nothing.
		if(index < rows.size())
		{
			((ArenaRecordRow)rows.elementAt(index)).paint(g, x, y, width,
					height, isFoucus);
		}
	}

	protected void pointerDragged(int x, int y)
	{
		// The list gets the raw point with a zero origin before the base view handles it.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y)
	{
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y)
	{
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object component)
	{
		if(rows != null && component instanceof Row)
		{
			// The Row's position is passed on so the row can hit-test its own buttons against it.
			int listX = ((Row)component).getX();
			int listY = ((Row)component).getY();
			int index = ((Row)component).getIndex();
			if(index < rows.size())
			{
				((ArenaRecordRow)rows.elementAt(index))
						.pointerPressed(listX, listY);
			}
		}
		super.pressOn(component);
	}
	
	protected void release()
	{
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void releaseFrom(Object component)
	{
		if(rows != null && component instanceof Row)
		{
			int listX = ((Row)component).getX();
			int listY = ((Row)component).getY();
			int index = ((Row)component).getIndex();
			if(index < rows.size())
			{
				((ArenaRecordRow)rows.elementAt(index))
						.pointerReleased(listX, listY);
			}
		}
		super.releaseFrom(component);
	}

	protected void touchAction(Object component)
	{
		if(component instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent)component;
			if(button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_CLOSE))
			{
				// Only the close button is handled here; other buttons are ignored.
				getParent().removeView(this);
			}
		}
	}

	public void viewArenaRecord(AthleticReport athleticReport)
	{
		
		// A report without a URL does nothing, so no loading view is added that no response would
		// remove.
		if(athleticReport != null && athleticReport.getReportUrl() != null)
		{
			this.getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().battle_getReportContent(athleticReport.getReportUrl());
		}
	}

}
