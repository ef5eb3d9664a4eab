package com.util.math;

/**
 * 平面几何计算，角度以度为单位
 */
public class MathUtil {
	/**
	 * The angle from (x1, y1) to (x2, y2) in degrees, between -180 and 180.
	 */
	public static double getAngle(double x1, double y1, double x2, double y2) {
		return Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}

	public static double getDistance(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	public static double getX(double distance, double angle) {
		return distance * Math.cos(Math.toRadians(angle));
	}

	public static double getY(double distance, double angle) {
		return distance * Math.sin(Math.toRadians(angle));
	}
}
