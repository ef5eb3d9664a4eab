package com.lorlevo.map.object;

/**
 * A wild field cell of the map grid: its field type and grid position.
 */
public class MapField {
	private int type;
	private int x;
	private int y;

	public MapField(int type, int i, int j) {
		this.type = type;
		this.x = i;
		this.y = j;
	}

	public int getType() {
		return type;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	// A hit test makes a new MapField each time: a tap compares the pressed and released one.
	public boolean equals(Object o) {
		if (!(o instanceof MapField)) {
			return false;
		}
		MapField f = (MapField) o;
		return f.type == type && f.x == x && f.y == y;
	}

	public int hashCode() {
		return (type * 31 + x) * 31 + y;
	}
}
