package com.key.listener;

/**
 * Asked before the game exits on Back; true keeps the game running.
 */
public interface KeyListener {

	boolean backKeyAccess();
}
