/*
 * Lays out a fixed grid of cells whose count, size and gaps come from the payload; the content,
 * selection and page count come from a model set later. Painting clips to the grid's box and draws
 * the current page offset by the drag shift, plus the neighbour page while dragging. A touch maps
 * to a Grid selection carrying the page, row, column and offset inside the cell. Press, drag and
 * release must come in that order, since drag only acts after a press inside the box.
 */
package com.brinefen.component;

import com.brinefen.component.model.GridModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Pages of columns x rows cells, each painted by the model. A horizontal drag of more than a
 * quarter of the width turns the page on release, within the model's page count.
 */
public class GridComponent extends Component {
	private int column;
	private int row;
	private int gridWidth;
	private int gridHeight;
	private int columnBlank;
	private int rowBlank;
	private GridModel model;
	private int page;
	private boolean pressed;
	private int pressedX;
	private int shift;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		column = dis.readShort();
		row = dis.readShort();
		gridWidth = dis.readShort();
		gridHeight = dis.readShort();
		columnBlank = dis.readShort();
		rowBlank = dis.readShort();
	}

	private int getMaxPage() {
		// At least one page, even with no model or with a model that gives 0.
		return model == null ? 1 : Math.max(model.getMaxPage(this), 1);
	}

	private void paintPage(Graphics g, int p, int x, int y) {
		int selectedRow = model.getSelectedRow(this);
		int selectedColumn = model.getSelectedColumn(this);
		for (int r = 0; r < row; r++) {
			for (int c = 0; c < column; c++) {
				model.paintContent(this, g, p, r, c, r == selectedRow && c == selectedColumn, x + c
						* (gridWidth + columnBlank), y + r * (gridHeight + rowBlank), gridWidth, gridHeight);
			}
		}
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		if (model == null) {
			return;
		}
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.clipRect(x, y, getWidth(), getHeight());
		paintPage(g, page, x + shift, y);
		// While dragging, the neighbour page follows on the side it comes in from.
		if (shift > 0) {
			// The neighbour page sits one width plus a column gap away, so the gap between pages
			// matches the gap between cells.
			paintPage(g, page - 1, x + shift - getWidth() - columnBlank, y);
		} else if (shift < 0) {
			paintPage(g, page + 1, x + shift + getWidth() + columnBlank, y);
		}
		g.setClip(clipX, clipY, clipW, clipH);
	}

	protected Object getTouchOnComponent(int parentX, int parentY, int px, int py) {
		int x = px - parentX - getX();
		int y = py - parentY - getY();
		// Points in the gaps between cells give null. Example: cells 40 wide with a gap of 4
		// repeat every 44, so x 42 falls in a gap, and x 50 lies in column 1, 6 into the cell.
		if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight() || x % (gridWidth + columnBlank) >= gridWidth
				|| y % (gridHeight + rowBlank) >= gridHeight) {
			return null;
		}
		int c = x / (gridWidth + columnBlank);
		int r = y / (gridHeight + rowBlank);
		return new Grid(this, page, r, c, x - c * (gridWidth + columnBlank), y - r * (gridHeight + rowBlank));
	}

	public void pointerPressed(int parentX, int parentY, int px, int py) {
		pressed = isOn(px - parentX, py - parentY);
		pressedX = px;
		shift = 0;
	}

	/**
	 * follow false leaves the page where it is.
	 */
	public void pointerDragged(boolean follow, int parentX, int parentY, int px, int py) {
		if (pressed && follow) {
			shift = px - pressedX;
			// A rightward drag on the first page or a leftward drag on the last is cancelled, so
			// the grid does not slide past its ends.
			if ((shift > 0 && page == 0) || (shift < 0 && page >= getMaxPage() - 1)) {
				shift = 0;
			}
		}
	}

	public void pointerReleased(int parentX, int parentY, int px, int py) {
		if (pressed) {
			page = getFocusPage();
			shift = 0;
			pressed = false;
		}
	}

	/**
	 * The page shown: during a drag, the page the release would turn to.
	 */
	public int getFocusPage() {
		// Example: a grid 200 wide turns only once the shift passes 50, so a shift of -60 gives
		// page + 1 and a shift of 40 keeps the page.
		if (shift > getWidth() / 4) {
			return page - 1;
		} else if (shift < -getWidth() / 4) {
			return page + 1;
		}
		return page;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void reset() {
		page = 0;
		shift = 0;
	}

	public void setModel(GridModel model) {
		this.model = model;
	}

	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

	public int getGridWidth() {
		return gridWidth;
	}

	public int getGridHeight() {
		return gridHeight;
	}

	public int getColumnBlank() {
		return columnBlank;
	}

	public int getRowBlank() {
		return rowBlank;
	}

	protected void updateComponent() {
	}

	public int getWidth() {
		// Derived from the cells: 3 columns of 40 with gaps of 4 give 128.
		return column * gridWidth + (column - 1) * columnBlank;
	}

	public int getHeight() {
		return row * gridHeight + (row - 1) * rowBlank;
	}

	/**
	 * The size follows the cells.
	 */
	public void setWidth(int w) {
	}

	public void setHeight(int h) {
	}
}
