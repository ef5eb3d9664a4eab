/*
 * Draws one arena ranking entry (rank number, player name and win count) by loading a row layout,
 * binding its three text components to fields and painting it centred in a list cell. init must
 * run before paint. paint copies the given player's values into the fields, which the shared
 * TextModel reads back while the component paints. It also passes the rank to the inherited
 * refreshClipStatus, or calls defaultState when no player is given.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArenaRankRow extends RankIconUtil
{
	private UI ui;
	private Component rowComponent;
	
	private String rank;
	private String playerName;
	private String count;
	
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private String LABEL_TEXT_PLAYER = "君主";
	private String LABEL_TEXT_COUNT = "次数";
	

	public int getHeight()
	{
		return rowComponent != null ? rowComponent.getHeight() : 0;
	}
	
	public void init(Hashtable images, int width)
	{
		try
		{
			ui = new UI(GameMIDlet.getUiPath() + "arena_rank_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			super.init(ui);
			
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			// One model serves all three text components and picks the field by the component's
			// label; any other label gets an empty string.
			TextModel model = new TextModel() {
				public String getText(TextComponent component)
				{
					if(LABEL_TEXT_RANK.equals(component.getLabel()))
						return rank;
					else if(LABEL_TEXT_PLAYER.equals(component.getLabel()))
						return playerName;
					else if(LABEL_TEXT_COUNT.equals(component.getLabel()))
						return count;
					return "";
				}
			};
		
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(model);
			
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, AthleticPlayer row, int x, int y, int width, int height, boolean foucsed)
	{
		
		if(row != null)
		{
			rank = String.valueOf(row.getRank());
			playerName = row.getPlayerName();
			count = String.valueOf(row.getWinTimes());
			
			super.refreshClipStatus(row.getRank());
		}
		else
			super.defaultState();
			
		
		
		if(foucsed)
		{
			rowComponent.getFocused();
		}
		else
		{
			rowComponent.loseFocused();
		}
		// Centres the row in the cell and subtracts the component's own layout offset, e.g. cell
		// width 240, row width 200, row x 10 paints at x + 20 - 10 = x + 10.
		rowComponent.paint(g, x + (width - rowComponent.getWidth()) / 2
				- rowComponent.getX(), y + (height - rowComponent.getHeight())
				/ 2 - rowComponent.getY());
	}
}
