/*
 * Gives a layer element a 3D position and projects it to 2D. Plane x equals x3D and plane y is y3D
 * minus z3D, so height lifts a sprite up the screen: y 100 with z 30 draws at y 70.
 */
package com.lorlevo.battle.object;

import com.util.layer.LayerElement;

public abstract class BattleFieldElement extends LayerElement {
	private double x3D;
	private double y3D;
	private double z3D;
	
	public static int getPlaneX(double x, double y, double z) {
		return (int) x;
	}
	
	public static int getPlaneY(double x, double y, double z) {
		return (int) ( y - z );
	}
	
	public double getX3D() {
		return x3D;
	}
	
	public double getY3D() {
		return y3D;
	}
	
	public double getZ3D() {
		return z3D;
	}
	
	public abstract void update();

	/**
	 * Each 3D setter recomputes both plane coordinates, so the 2D position always matches the 3D
	 * one.
	 */
	public void setX3D(double x) {
		x3D = x;
		setX(getPlaneX(x3D, y3D, z3D));
		setY(getPlaneY(x3D, y3D, z3D));
	}

	public void setY3D(double y) {
		y3D = y;
		setX(getPlaneX(x3D, y3D, z3D));
		setY(getPlaneY(x3D, y3D, z3D));
	}

	public void setZ3D(double z) {
		z3D = z;
		setX(getPlaneX(x3D, y3D, z3D));
		setY(getPlaneY(x3D, y3D, z3D));
	}
	
	
}
