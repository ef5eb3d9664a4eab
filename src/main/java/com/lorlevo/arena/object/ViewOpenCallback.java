package com.lorlevo.arena.object;

import com.lorlevo.arena.view.ArenaMainView;

/**
 * Told once the arena main view has been opened.
 */
public interface ViewOpenCallback {
	void viewOpened(ArenaMainView view);
}
