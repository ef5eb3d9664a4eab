package com.lorlevo.util.effect;

/**
 * Maps the world coordinates of an effect script to the screen.
 */
public interface DynamicEffectPlayer {
	public int getX(int x);

	public int getY(int y);
}
