/*
 * Passes the player ranking layout file and the given rows to PractiseRankView, nothing more.
 */
package com.lorlevo.practise.view;

/**
 * Tower player ranking.
 */
public class PractisePlayerRankView extends PractiseRankView {
	public PractisePlayerRankView(PractiseRankRow[] rows) {
		super("practise_player_rank.bin", rows);
	}
}
