/*
 * Shows a barracks' troop production queue. Entry 0 of the produce array is the batch in progress,
 * shown through the text fields and progress bar. Entries 1 and up are waiting batches, shown as
 * list rows. `init` registers a network event handler that `release` removes. Speed-up and cancel
 * requests push a `LoadingView` and send a network call, and the response callbacks pop that view
 * and show the result. A `ProduceInfoUpdate` for this building and position replaces `produceBean`
 * and rebuilds the display, or returns to the barracks list once the queue is empty.
 */
package com.lorlevo.barracks.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.ProduceInfoUpdate;
import com.common.valueObject.ProduceInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.item.view.SpeedupModel;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.selection.Row;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BarracksProduceListView extends BarrackView implements SpeedupModel, BarracksProduceRowModel, ListModel, ProgressBarModel {

	private String speedUpSuccessTip;
	private String cancelTip;
	private String itemSuccessTipFormat;
	private String goldSuccessTipFormat;

	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_NUM = "招募数量";
	private final String LABEL_TEXT_TIME = "剩余时间";
	private final String LABEL_PROGRESSBAR = "进度条";
	private final String LABEL_BUTTON_SPEED = "加速";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_BUTTON_PRODUCE = "返回招募";
	private final String LABEL_TEXT_QUEUE = "等待队列";
	private final String LABEL_LIST = "列表";

	private String troop;
	private String num;
	private long time;
	private String timeText;
	private String produceQueue;

	private ProduceInfoBean produceBean;
	private BarracksProduceRowView[] rows;
	private int rowHeight;

	private ListComponent listCom;

	/**
	 * Stores the queue bean only; the display values are built in `init` through `refreshInfo`,
	 * once the UI components exist.
	 */
	public BarracksProduceListView( FunctionBuilding building, ProduceInfoBean bean ) {
		super("barracks_produce_list.bin", building);
		produceBean = bean;
	}

	protected void init( UI ui, Hashtable images, int width, int height ) {
		super.init(ui, images, width, height);

		// Paired with `removeHandler` in `release`; until then every matching produce update and
		// response reaches this screen.
		EventHandlerManager.getInstance().addHandler(handler);

		TextComponent textCom = (TextComponent) ui.getComponent(LABEL_TEXT_NUM);
		textCom.setModel(this);

		textCom = (TextComponent) ui.getComponent(LABEL_TEXT_TIME);
		textCom.setModel(this);

		textCom = (TextComponent) ui.getComponent(LABEL_TEXT_TROOP);
		textCom.setModel(this);

		textCom = (TextComponent) ui.getComponent(LABEL_TEXT_QUEUE);
		textCom.setModel(this);

		ProgressBarComponent pcom = (ProgressBarComponent) ui.getComponent(LABEL_PROGRESSBAR);
		pcom.setModel(this);

		ListComponent lcom = (ListComponent) ui.getComponent(LABEL_LIST);
		lcom.setModel(this);
		// `listCom` must be set before `refreshInfo`, because the rows are sized from the list's
		// content width.
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		// `speedUpSuccessTip` is not loaded here; it is chosen per request in `finishWithGold` or
		// `use`.
		cancelTip = uiProperties.getProperties("ui_barracks.取消招募提示");
		itemSuccessTipFormat = uiProperties.getProperties("ui_barracks.加速招募成功提示");
		goldSuccessTipFormat = uiProperties.getProperties("ui_barracks.黄金加速招募成功提示");

		refreshInfo();

	}

	/**
	 * Requires at least one produce, since entry 0 is read unguarded. The queue text is waiting
	 * batches over building level minus one. For example, 3 produces at level 5 give "2/4".
	 * `rowHeight` keeps the last row's height, so all rows are treated as equally tall; with a
	 * single produce there are no rows and it keeps its earlier value.
	 */
	private void refreshInfo() {

		troop = BarracksTypeManager.getInstance().getTroopType(produceBean.getProduces()[ 0 ].getType()).getName();
		num = new StringBuffer(String.valueOf(produceBean.getProduces()[ 0 ].getCurr())).append("/")
		    .append(produceBean.getProduces()[ 0 ].getNumber()).toString();
		produceQueue = new StringBuffer(String.valueOf(Math.max(0, produceBean.getProduces().length - 1))).append("/")
		    .append(building.getBean().getLevel() - 1).toString();

		timeText = StringUtil.getTime(getRestTime());

		// Row i shows produce i+1 and is given i+1 as its index, so a row's cancel index matches
		// the produce array position. Index 0, the running batch, is cancelled only through the
		// screen's own cancel button.
		rows = new BarracksProduceRowView[ produceBean.getProduces().length - 1 ];
		for ( int i = 0; i < rows.length; i++ ) {
			rows[ i ] = new BarracksProduceRowView(this, i + 1, produceBean.getProduces()[ i + 1 ]);
			rows[ i ].init(this, getImages(), listCom.getContentWidth());
			rowHeight = rows[ i ].getHeight();
		}

		listCom.reset();
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onProduceInfoUpdate( ProduceInfoUpdate event ) {
			// Updates for other fiefs or other barracks positions are ignored.
			if ( event.getFiefId() == building.getFieldId() && event.getProduceInfo().getPosition() == produceBean.getPosition() ) {
				produceBean = event.getProduceInfo();

				if ( produceBean.getProduces().length > 0 ) {
					refreshInfo();
				}
				else {
					// While a `LoadingView` is on top, a request is pending, and its response
					// handler does the navigation instead.
					if ( !(getParent().getCurrentView() instanceof LoadingView) ) {
						getParent().removeView(getParent().getCurrentView());
						getParent().addView(new BarracksListView(building));
					}
				}
			}
		}

		public void onTroopCancelProduceRes( CommonResponse response ) {
			// Pops the `LoadingView` pushed by the request. The second pop, which removes this
			// screen, happens only if a produce update has already emptied `produceBean`.
			getParent().removeView(getParent().getCurrentView());
			if ( response.get_ok() == 1 ) {
				if ( produceBean.getProduces().length == 0 ) {
					getParent().removeView(getParent().getCurrentView());
					getParent().addView(new BarracksListView(building));
				}
			}
			else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Like the cancel response, except that on success the tip chosen by `finishWithGold` or
		// `use` is shown on top.
		public void onTroopSpeedProduceRes( CommonResponse response ) {
			getParent().removeView(getParent().getCurrentView());
			if ( response.get_ok() == 1 ) {
				if ( produceBean.getProduces().length == 0 ) {
					getParent().removeView(getParent().getCurrentView());
					getParent().addView(new BarracksListView(building));
				}

				getParent().addView(new InfoDialogView(speedUpSuccessTip));
			}
			else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}

		}

	};

	/**
	 * Each of the four labels bound in `init` maps to its cached string; other labels fall through
	 * to the base view.
	 */
	public String getText( TextComponent com ) {
		if ( com.getLabel().equals(LABEL_TEXT_NUM) ) return num;
		if ( com.getLabel().equals(LABEL_TEXT_TIME) ) return timeText;
		if ( com.getLabel().equals(LABEL_TEXT_TROOP) ) return troop;
		if ( com.getLabel().equals(LABEL_TEXT_QUEUE) ) return produceQueue;

		return super.getText(com);
	}

	protected void touchAction( Object touch ) {
		super.touchAction(touch);

		if ( touch instanceof ButtonComponent ) {
			Component c = (ButtonComponent) touch;
			if ( c.getLabel().equals(LABEL_BUTTON_CANCEL) ) {
				// Index 0 targets the batch currently in production.
				cancel(0);
			}
			else if ( c.getLabel().equals(LABEL_BUTTON_SPEED) ) {
				getParent().addView(new SpeedupView(this, ItemTypeManager.getInstance().getProduceItems()));
			}
			else if ( c.getLabel().equals(LABEL_BUTTON_PRODUCE) ) {
				getParent().removeView(this);
				getParent().addView(new BarracksListView(building));
			}
		}
	}

	/**
	 * The index check keeps a row event from a list built before the last rebuild from reaching a
	 * row that no longer exists.
	 */
	protected void pressOn( Object touch ) {
		if ( rows != null && touch instanceof Row ) {
			Row row = (Row) touch;
			int index = row.getIndex();
			if ( index < rows.length ) {
				rows[ index ].pressed(row.getX(), row.getY());
			}
		}

		super.pressOn(touch);
	}

	protected void releaseFrom( Object touch ) {
		if ( rows != null && touch instanceof Row ) {
			Row row = (Row) touch;
			int index = row.getIndex();
			if ( index < rows.length ) {
				rows[ index ].released(row.getX(), row.getY());
			}
		}

		super.releaseFrom(touch);
	}

	/**
	 * Remaining time is recomputed every tick, but the text is reformatted only when the
	 * whole-second value changes. The length guard covers an emptied queue that has not yet been
	 * navigated away from.
	 */
	protected void update() {

		if ( produceBean.getProduces().length > 0 ) {
			long rt = getRestTime();
			if ( time != rt ) {
				time = rt;
				timeText = StringUtil.getTime(time);
			}
		}

		super.update();
	}

	/**
	 * Total seconds of the running batch, per-unit milliseconds times count. For example, 3000 ms
	 * × 20 / 1000 = 60.
	 */
	public int getAllFinishTime() {
		return ( int ) (produceBean.getProduces()[ 0 ].getMills() * produceBean.getProduces()[ 0 ].getNumber() / 1000);
	}

	/**
	 * Seconds until the running batch finishes, clamped at zero once the finish time has passed.
	 */
	public long getRestTime() {
		return Math.max(0, (produceBean.getProduces()[ 0 ].getAllFinishTime() - Time.getInstance().currentTimeMills()) / 1000);
	}

	/**
	 * Elapsed seconds. For example, a total of 60 and 45 remaining gives 15; the min keeps the bar
	 * from passing its maximum.
	 */
	public long getCurrentValue( ProgressBarComponent com ) {
		long cur = getAllFinishTime() - getRestTime();
		return Math.min(getAllFinishTime(), cur);
	}

	public long getMaxValue( ProgressBarComponent com ) {
		return getAllFinishTime();
	}

	/**
	 * First pops the current view (the speed-up view), then sends a gold speed-up with no item.
	 */
	public void finishWithGold() {
		getParent().removeView(getParent().getCurrentView());
		getParent().addView(new LoadingView());
		speedUpSuccessTip = goldSuccessTipFormat;
		GameMIDlet.getGameNet().getFactory().troop_speedProduce(building.getFieldId(), building.getBean().getPosition(), true, null);
	}

	/**
	 * The success tip substitutes the used item's name for `${name}` in the format text.
	 */
	public void use( StorageItem item ) {
		getParent().removeView(getParent().getCurrentView());
		getParent().addView(new LoadingView());
		speedUpSuccessTip = TextUtil.replace(itemSuccessTipFormat, "${name}", item.getType().getName());
		GameMIDlet.getGameNet().getFactory().troop_speedProduce(building.getFieldId(), building.getBean().getPosition(), false, item.getType().getItemId());
	}

	/**
	 * The caller's index is passed unchanged as the queue position to cancel, after the user
	 * confirms.
	 */
	public void cancel( final int index ) {
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

			public void confirmAction( ConfirmDialogView view ) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cancelProduce(building.getFieldId(), building.getBean().getPosition(), index);
			}

			public String getTip() {
				return cancelTip;
			}

		}));
	}

	/**
	 * All rows share one height; with no rows built, the list has zero rows.
	 */
	public int getRowHeight( ListComponent list, int index ) {
		return rows != null ? rowHeight : 0;
	}

	public int getRowNum( ListComponent list ) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent( ListComponent list, Graphics g, int index, boolean focus, int x, int y, int width, int height ) {
		if ( rows != null && rows.length > 0 )
			rows[ index ].paint(g, x, y, focus);
	}

	protected void pointerPressed( int x, int y ) {
		// The list gets the raw screen coordinates with a zero origin before the base view handles
		// the event.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerDragged( int x, int y ) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerReleased( int x, int y ) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public int getType() {
		return 2;
	}

	/**
	 * The batch in progress ended while the speed-up view was open: that view closes, and the
	 * queue refreshes from the produce update.
	 */
	public void finished() {
		getParent().removeView(getParent().getCurrentView());
	}
}
