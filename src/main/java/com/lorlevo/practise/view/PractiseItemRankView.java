/*
 * Passes the item ranking layout file and the given rows to PractiseRankView.
 */
package com.lorlevo.practise.view;

/**
 * Tower item ranking.
 */
public class PractiseItemRankView extends PractiseRankView {
	public PractiseItemRankView(PractiseRankRow[] rows) {
		super("practise_item_rank.bin", rows);
	}
}
