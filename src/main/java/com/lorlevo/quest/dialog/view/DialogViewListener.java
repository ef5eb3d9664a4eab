package com.lorlevo.quest.dialog.view;

/**
 * Told when an NPC dialogue view closes.
 */
public interface DialogViewListener {
	void closed(DialogView view);
}
