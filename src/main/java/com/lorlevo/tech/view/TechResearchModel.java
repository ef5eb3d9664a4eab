package com.lorlevo.tech.view;

/**
 * The research menu's buttons: research (with or without gold) and back.
 */
public interface TechResearchModel {
	void tech(boolean withGold);

	void returnBack();
}
