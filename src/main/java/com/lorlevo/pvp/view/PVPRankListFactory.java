/*
 * Chooses the rank layout file by the history flag and builds a PVPRankListView with it; otherwise
 * both branches pass the same response and flag.
 */
package com.lorlevo.pvp.view;

import com.common.controller.pvp.PvpRankResponse;
import com.framework.view.View;

/**
 * PVP排名UI工厂类
 */
public class PVPRankListFactory {
	public static View createPVPRankView(PvpRankResponse pvpRankResponse,boolean isHistoryRank){
		if(isHistoryRank){
			return new PVPRankListView(pvpRankResponse,isHistoryRank,"pvp_history_rank.bin");
		}else{
			return new PVPRankListView(pvpRankResponse,isHistoryRank,"pvp_week_rank.bin");
		}
	}
}
