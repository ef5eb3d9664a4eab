/*
 * Shows a vertically scrolling list of rows that a ListModel supplies, drawn inside a frame
 * component whose inner area clips the rows, with optional split lines between rows, an optional
 * "get more" button or loading animation after the last row, and an optional scroll bar. All row
 * geometry comes from walking the rows in order from the current shift and adding each row height
 * plus the split height, so getRow, getRowY, getContentTotalHeight and paintComponent must agree
 * on that layout. Pointer handlers share pressedRow, pressedY and pressedShift: a press records
 * them, a drag moves the shift relative to them, and a release either selects the row or records a
 * swipe speed.
 */
package com.brinefen.component;

import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.ScrollBarModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ListComponent extends Component {
	private ListModel model;
	private MoreListModel moreModel;
	/**
	 * Set here but not read by any method shown.
	 */
	private int sticky = 1;
	private Component frame;
	private int selectedRow = -1;
	private int pressedRow = -1;
	private ButtonComponent button;
	private Component ani;
	private boolean canMore;
	private boolean hasSplit;
	private Component split;
	private int rowHeight;
	private int splitBlank;
	/**
	 * Vertical offset of the first row from the top of the content area; setShift keeps it at zero
	 * or below, so scrolling down makes it more negative.
	 */
	private int shift;
	/**
	 * Shift and local y captured by pointerPressed; drags and releases measure against these
	 * rather than the live shift.
	 */
	private int pressedShift;
	private int pressedY;
	private int moveSpeed;
	/**
	 * Divisor for the release speed; pointerPressed resets it to 1.
	 */
	private int timeCount = 1;
	private boolean hasScroll;
	private ScrollBarComponent scroll;

	public ListComponent() {
	}

	private int getSplitHeight() {
		return this.hasSplit ? this.split.getHeight() : 0;
	}

	/**
	 * Dialog-style frames report an inner area smaller than the frame; any other frame uses the
	 * full height.
	 */
	public int getContentHeight() {
		return this.frame instanceof ClipDialogComponent ? ((ClipDialogComponent) this.frame)
				.getContentHeight()
				: (this.frame instanceof ColorDialogComponent ? ((ColorDialogComponent) this.frame)
						.getContentHeight()
						: this.getHeight());
	}

	/**
	 * Every row, including the last, adds one split height. The more area adds the taller of the
	 * button and the animation, and only while more can be fetched.
	 */
	public int getContentTotalHeight() {
		if (this.model != null) {
			int h = 0;

			int i;
			for (i = 0; i < this.model.getRowNum(this); ++i) {
				h += this.model.getRowHeight(this, i) + this.getSplitHeight();
			}

			if (this.moreModel != null && this.moreModel.isCanGetMore(this)
					&& this.canMore) {
				h += Math.max(this.ani.getHeight(), this.button.getHeight());
			}

			return h;
		} else {
			return 0;
		}
	}

	public int getContentWidth() {
		return this.frame instanceof ClipDialogComponent ? ((ClipDialogComponent) this.frame)
				.getContentWidth()
				+ 0
				: (this.frame instanceof ColorDialogComponent ? ((ColorDialogComponent) this.frame)
						.getContentWidth()
						+ 0
						: this.getWidth());
	}

	public int getHeight() {
		return this.frame.getHeight();
	}

	public ListModel getModel() {
		return this.model != null ? this.model : null;
	}

	public int getPressedRow() {
		return this.pressedRow;
	}

	/**
	 * A row matches only when y lies strictly inside it, so its edge pixels and split gaps return
	 * -1. With shift 0, rows 20 high and splits 2 high, y 10 gives 0, y 20 falls in the split and
	 * gives -1, and y 30 gives 1 because row 1 starts at 22.
	 */
	public int getRow(int _shift, int y) {
		if (this.model != null) {
			int rowNum = this.model.getRowNum(this);

			int h;
			for (int i = 0; i < rowNum; ++i) {
				h = this.model.getRowHeight(this, i);
				if (y > _shift && y < _shift + h) {
					return i;
				}

				_shift += h + this.getSplitHeight();
			}
		}

		return -1;
	}

	/**
	 * Returns the top of row i under the given shift; an index past the last row returns 0 rather
	 * than the shift.
	 */
	public int getRowY(int shift, int i) {
		int ret = 0;
		if (this.model != null && i < this.model.getRowNum(this)) {
			ret = shift;

			for (int i_ = 0; i_ < i; ++i_) {
				ret += this.model.getRowHeight(this, i_) + this.getSplitHeight();
			}
		}

		return ret;
	}

	public int getSelectRow() {
		return this.selectedRow;
	}

	public int getShift() {
		return this.shift;
	}

	protected Object getTouchOnComponent(int pressX, int pressY,
			int pointX, int pointY) {
		// The point minus the press arguments gives the position used for both the bounds test and
		// the row lookup.
		pressX = pointX - pressX;
		pressY = pointY - pressY;
		if (this.model != null
				&& Math.abs(pressX - this.getX() - this.getWidth() / 2) < this
						.getWidth() / 2
				&& Math.abs(pressY - this.getY() - this.getHeight() / 2) < this
						.getHeight() / 2) {
			// Rows are located with the shift captured at press time, so the result matches the
			// layout the user pressed on.
			int i = this.getRow(this.pressedShift, pressY - this.getY());
			if (i != -1) {
				return new Row(this, i, pressX - this.getX(), pressY
						- this.getY()
						- this.getRowY(this.pressedShift, i));
			}

			// Any in-bounds point that hits no row, including a split gap, counts as a more
			// request while more can be fetched and no load is running.
			if (this.moreModel != null && this.moreModel.isCanGetMore(this)
					&& this.canMore && !this.moreModel.isLoading(this)) {
				return new GetMore(this.button, this);
			}
		}

		return null;
	}

	public int getWidth() {
		return this.frame.getWidth();
	}

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd,
			Hashtable componentTable, PixelFontBuffer pixelFonts)
			throws IOException {
		// The stream order is fixed: frame, split flag and split, row height, split blank, more
		// flag with button then animation, scroll flag and scroll bar.
		this.frame = ComponentFactory.createComponent(dis, agd,
				componentTable, pixelFonts);
		this.hasSplit = dis.readBoolean();
		if (this.hasSplit) {
			this.split = ComponentFactory.createComponent(dis, agd,
					componentTable, pixelFonts);
		}

		this.rowHeight = dis.readShort();
		this.splitBlank = dis.readShort();
		this.canMore = dis.readBoolean();
		if (this.canMore) {
			this.button = (ButtonComponent) ComponentFactory.createComponent(
					dis, agd, componentTable, pixelFonts);
			this.ani = ComponentFactory.createComponent(dis, agd,
					componentTable, pixelFonts);
		}

		this.hasScroll = dis.readBoolean();
		if (this.hasScroll) {
			this.scroll = (ScrollBarComponent) ComponentFactory
					.createComponent(dis, agd, componentTable, pixelFonts);
			// The bar reads live values. The frame height is the visible length, the summed
			// content is the total, and the negated shift is a zero-or-positive offset.
			this.scroll.setModel(new ScrollBarModel() {
				public int getDisplayLength(Component component) {
					return frame.getHeight();
				}

				public int getTotalLength(Component component) {
					return getContentTotalHeight();
				}

				public int getShift(Component component) {
					return -shift;
				}
			});
		}

	}

	protected void paintComponent(Graphics g, int x, int y, boolean enable) {
		this.frame.paintComponent(g, x, y, enable);
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		// Centres the content area inside the frame, so the rows, the clip and the scroll bar all
		// start from this origin.
		x += (this.getWidth() - this.getContentWidth()) / 2;
		y += (this.getHeight() - this.getContentHeight()) / 2;
		g.clipRect(x, y, this.getContentWidth(), this.getContentHeight());
		if (this.model != null) {
			int rowNum = this.model.getRowNum(this);
			int _shift = this.shift;

			for (int i = 0; i < rowNum; ++i) {
				int h = this.model.getRowHeight(this, i);
				// A row is drawn when it overlaps the content area at all. With content height 100
				// and row height 20, a shift of -15 gives |−5−50| = 55 < 60, so the row is drawn;
				// a shift of -25 gives 65, so it is skipped.
				if (Math
						.abs(_shift + h / 2 - this.getContentHeight() / 2) < (this
						.getContentHeight() + h) / 2) {
					this.model.paintListContent(this, g, i, this.selectedRow == i,
							x, y + _shift, this.getContentWidth(), h);
					if (this.hasSplit) {
						this.split.paintComponent(g, x + this.splitBlank, y
								+ _shift + h, enable);
					}
				}

				_shift += h + this.getSplitHeight();
			}

			// After the loop, _shift is the top of the area just below the last row's split.
			if (this.moreModel != null && this.moreModel.isCanGetMore(this)
					&& this.canMore && _shift < this.frame.getHeight()) {
				if (this.moreModel.isLoading(this)) {
					this.ani.paint(g, x
							+ (this.getWidth() - this.ani.getWidth()) / 2, y
							+ _shift);
				} else {
					this.button.paint(g, x, y + _shift);
				}
			}
		}

		// The clip is restored before the scroll bar is drawn because the bar sits just right of
		// the clipped content area.
		g.setClip(clipX, clipY, clipW, clipH);
		if (this.hasScroll && this.getContentHeight() < this.getContentTotalHeight()) {
			this.scroll.paintComponent(g, x
					+ this.getContentWidth(), y, enable);
		}

	}

	public void pointerDragged(int pressX, int pressY, int pointX, int pointY) {
		if (this.pressedRow != -1) {
			// The new shift is the shift at press time plus the vertical distance dragged since
			// the press.
			int i = pointY - pressY - this.pressedY + this.pressedShift;
			this.setShift(i);
		}

	}

	public void pointerPressed(int pressX, int pressY, int pointX,
			int pointY) {
		pointY = pointY - pressY;
		if (this.model != null
				&& Math.abs(pointX - pressX - this.getX() - this.getWidth() / 2) < this
						.getWidth() / 2
				&& Math.abs(pointY - this.getY() - this.getHeight() / 2) < this
						.getHeight() / 2) {
			this.pressedY = pointY;
			this.pressedShift = this.shift;
			this.pressedRow = this.getRow(this.shift, pointY - this.getY());
			this.timeCount = 1;
			this.moveSpeed = 0;
		}
	}

	public void pointerReleased(int pressX, int pressY, int pointX,
			int pointY) {
		if (this.pressedRow != -1) {
			pointY = pointY - pressY;
			int i = this.getRow(this.pressedShift, pointY - this.getY());
			// A release over a different row in the press-time layout counts as a swipe, and its
			// speed is stored. A release over the same row selects it.
			if (i != this.pressedRow) {
				this.moveSpeed = (pointY - this.pressedY) / this.timeCount;
			} else {
				this.selectedRow = this.pressedRow;
			}

			this.pressedRow = -1;
		}
	}

	public void reset() {
		this.shift = 0;
	}

	public void setHeight(int h) {
		this.frame.setHeight(h);
		if (this.hasScroll) {
			this.scroll.setHeight(this.frame.getHeight());
		}

	}

	/**
	 * Sizes the frame to fit rowNum rows exactly, keeping the frame's border. With row height 30,
	 * 4 rows and split 2 the rows need 126; if the frame is 140 around a 120 content area, it
	 * becomes 146.
	 */
	public void setHeight(int rowHeight, int rowNum) {
		int h = rowHeight * rowNum + (rowNum - 1) * this.getSplitHeight();
		int dif = this.getHeight() - this.getContentHeight();
		this.frame.setHeight(h + dif);
		if (this.hasScroll) {
			this.scroll.setHeight(this.frame.getHeight());
		}

	}

	public void setModel(ListModel model) {
		this.model = model;
		if (model instanceof MoreListModel) {
			this.moreModel = (MoreListModel) model;
		}

	}

	public void setSelectRow(int selectedRow) {
		this.selectedRow = selectedRow;
	}

	/**
	 * Clamps the shift between getHeight() minus the total content height and 0. It returns true
	 * only when clamping happened; if the content fits, it returns false and leaves the shift
	 * unchanged. With height 100 and content 300, 10 becomes 0, -250 becomes -200, and -50 is
	 * kept.
	 */
	public boolean setShift(int _shift) {
		boolean b = true;
		int conHeight = this.getContentTotalHeight();
		if (conHeight <= this.getHeight()) {
			return false;
		} else if (_shift > 0) {
			this.shift = 0;
			return b;
		} else if (this.getHeight() - _shift > conHeight) {
			this.shift = this.getHeight() - conHeight;
			return b;
		} else {
			this.shift = _shift;
			return false;
		}
	}

	public void setWidth(int w) {
		this.frame.setWidth(w);
		if (this.hasSplit) {
			// The split is narrowed by splitBlank on both sides, which matches paintComponent
			// drawing it at x plus splitBlank.
			this.split.setWidth(this.frame.getWidth() - 2 * this.splitBlank);
		}

		if (this.canMore) {
			this.button.setWidth(w);
		}

	}

	protected void updateComponent() {
	}
}
