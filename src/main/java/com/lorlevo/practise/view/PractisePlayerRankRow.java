/*
 * Ranking row for a player, showing the player's name and score on top of the rank visuals from
 * PractiseRankRow.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.PlayerRank;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class PractisePlayerRankRow extends PractiseRankRow{
	private final String LABEL_TEXT_PLAYER	= "玩家名";
	private final String LABEL_TEXT_LEVEL	= "关卡";
	
	private PlayerRank bean;
	
	public PractisePlayerRankRow(int rank,PlayerRank bean){
		super(rank,"practise_player_rank_row.bin");
		this.bean	= bean;
	}

	/**
	 * Called by PractiseRankRow.init after the UI file loads and before the row component is
	 * looked up.
	 */
	protected void init(UI ui, Hashtable commonResources) {
		TextModel textModel	= new TextModel(){

			public String getText(TextComponent textComponent) {
				if(LABEL_TEXT_PLAYER.equals(textComponent.getLabel())){
					return bean.getName();
				}else if(LABEL_TEXT_LEVEL.equals(textComponent.getLabel())){
					// The score is what fills the LABEL_TEXT_LEVEL field.
					return String.valueOf(bean.getScore());
				}
				return null;
			}
			
		};
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(textModel);
	}
	

}
