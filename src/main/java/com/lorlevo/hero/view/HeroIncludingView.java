/*
 * Shows a paged grid of heroes offered for hire, a "current/max" hero count and a countdown to the
 * next offer refresh, and sends hire requests to the server. init registers the event handler,
 * binds the text and grid components to this model, then sorts the beans and builds one row view
 * per hero; release unregisters the handler. Server responses for listing, hiring and refreshing
 * replace the beans, restart the countdown and reset the grid. update ticks the countdown and asks
 * for a new list once it runs out, and a grid tap checks the hero limit before opening a hire
 * confirmation.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.HireHerosResponse;
import com.common.events.HeroUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroIncludingView extends DefaultView implements TextModel,
        GridModel{

    //静态面板中的标签信息的定义
    private final String LABEL_TEXT_TOTAL_NUM = "玩家将领数";
    private final String LABEL_TEXT_TIME = "刷新时间";

    private final String LABEL_GRID = "网格";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_REFRESH = "刷新将领";
    private final String LABEL_BUTTON_MORE_REFRESH = "高级刷新";
	//点击“群英榜”按钮的标签
	private final String LABEL_BUTTON_FAMOUS = "群英榜";

	/**
	 * 将领招募信息的显示
	 */
	private GridComponent gridCom;
	/**
	 * 每个将领对应的显示行
	 */
	private HeroPropertiesRowView[] rows;
	/**
	 * 每个格子的信息model
	 */
	private HeroBean[] beans;
	/**
	 * Pages needed for all beans, set in setHeroBeans by rounding beans.length up to whole grid
	 * pages.
	 */
	private int maxPage;
	/**
	 * 将领总数显示
	 */
	private String totalNum;

	/**
	 * 显示将领下一次更新的时间
	 */
	private int refreshTime;
	/**
	 * Millisecond moment when the refreshTime seconds began counting down; reset by every
	 * setRefreshTime call.
	 */
	private long startTime;
	/**
	 * Last remaining-seconds value formatted into time, so the string is only rebuilt when the
	 * whole-second count changes.
	 */
	private long displayTime;
	private String time;
	/**
	 * 选中的将领的行和列
	 */
	private int row = -1;
	private int column = -1;

	/**
	 * Hero chosen in the confirmation dialog, kept so the hire response can put its name into the
	 * success message.
	 */
	private HeroBean includingBean;
	private FiefDataBean field;

	/**
	 * 英雄已满的提示
	 */
	private String fullTip;
	/**
	 * 玩家招募英雄时显示的确认信息格式，存储在ui-hero.properties文件中
	 */
	private String confirmFormat;
	/**
	 * 招募英雄成功
	 */
	private String okFormat;

	/**
	 * Registered in init and removed in release, so these callbacks reach this view only while it
	 * is shown.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onHeroGetHireHerosRes(HireHerosResponse res){
			// Only get_ok of 1 replaces the list; otherwise the current heroes and countdown stay
			// as they were.
			if(res.get_ok()==1){
				setRefreshTime(res.getSeconds());
				refreshTime();
				setHeroBeans(res.getHeros());
				gridCom.reset();
			}
		}

		public void onHeroHireHeroRes(HireHerosResponse res) {
			// Takes off the LoadingView that the confirm action pushed before the request was
			// sent.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				setRefreshTime(res.getSeconds());
				refreshTime();
				setHeroBeans(res.getHeros());
				gridCom.reset();
				// On success, a HeroIncludingView now on top is closed too, so the success dialog
				// opens over the view beneath it.
				if(getParent().getCurrentView() instanceof HeroIncludingView){
					getParent().removeView(getParent().getCurrentView());
				}
    	    	String msg = TextUtil.replace(okFormat, "${name}", includingBean.getName());
				getParent().addView(new InfoDialogView(msg));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onHeroRefreshHireHerosRes(HireHerosResponse res) {
			// Drops the top view before the result is handled, on success and on failure alike.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				setRefreshTime(res.getSeconds());
				refreshTime();
				setHeroBeans(res.getHeros());
				gridCom.reset();
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// The label is rebuilt from HeroInfo counts; the fief's hero array is passed but not read.
		public void onHeroUpdate(HeroUpdate info) {
			setHeroNum(field.getHeros());
		}
	};

	/**
	 * Only the countdown starts here; components and rows wait for init, because gridCom is unset
	 * until then.
	 */
	public HeroIncludingView(int refreshTime, FiefDataBean field, HeroBean[] beans) {
		super("heros_including.bin");
		this.field = field;
		this.beans = beans;
		setRefreshTime(refreshTime);
	}

	/**
	 * 根据取得的格子行列数，得到格子的显示序号
	 */
	private int getIndex(GridComponent grid, int page, int r, int c){
		// Example: 2 columns, 3 rows, page 1, row 2, column 1 gives 2*3*1 + 2*2 + 1 = 11.
		return grid.getColumn() * grid.getRow() * page + grid.getColumn() * r + c;
	}

	/**
	 * 得到特定将领数量的方法
	 */
	private int getMyHeroNum(HeroBean[] heros){
		// Counts heroes whose status is neither 5 nor 10; touchAction compares this count with the
		// hero limit.
		int result = 0;
		for (int i = 0; i < heros.length; i++) {
			if(heros[i].getStatus()!=5&&heros[i].getStatus()!=10){
				result++;
			}
		}
		return result;
	}

	private void refreshTime(){
    	// Whole seconds left, clamped at 0; refreshTime 90 started 30500 ms ago gives 90 - 30 =
    	// 60.
    	long t = Math.max(0, refreshTime-(System.currentTimeMillis()-startTime)/1000);
    	if(displayTime!=t){
    		time = StringUtil.getTime(t);
    		displayTime = t;
    	}
	}

	private void setHeroBeans(HeroBean[] beans){
    	this.beans = beans;
    	// Sorts the array in place by descending growth, so the caller's array is reordered and
    	// the highest growth lands first.
    	for (int i = 0; i < beans.length; i++) {
			for (int j = i+1; j < beans.length; j++) {
				if(beans[i].getGrowth()<beans[j].getGrowth()){
					HeroBean temp = beans[i];
					beans[i] = beans[j];
					beans[j] =temp;
				}
			}
		}
    	rows = new HeroPropertiesRowView[beans.length];
    	for (int i = 0; i < rows.length; i++) {
    		rows[i] = new HeroPropertiesRowView(i==0, beans[i]);
    		// Reads gridCom's cell width, so this must run only after init has assigned gridCom.
    		rows[i].init(getImages(), gridCom.getGridWidth(), this);
    	}
    	int size = gridCom.getColumn()*gridCom.getRow();
    	// Example: 7 beans in a 2x3 grid give 7/6 = 1, and the remainder raises it to 2 pages; an
    	// empty array gives 0.
    	maxPage = beans.length/size;
    	if(beans.length%size!=0){
    		maxPage++;
    	}
	}

	/**
	 * 显示当前将领数和将领上限
	 * @param heros
	 */
	private void setHeroNum(HeroBean[] heros){
		// Example: 3 current heroes and a limit of 10 give "3/10".
		totalNum = new StringBuffer().append(HeroInfo.getInstance().getCurrentHeroNum())
		.append("/").append(HeroInfo.getInstance().getMaxHeroNum()).toString();
	}
	private void setRefreshTime(int refreshTime) {
    	this.refreshTime = refreshTime;
    	startTime = System.currentTimeMillis();
	}

	@Override
	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	@Override
	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	@Override
	public int getSelectedRow(GridComponent component) {
		return row;
	}

	@Override
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_TOTAL_NUM)){
			return totalNum;
		}else if(component.getLabel().equals(LABEL_TEXT_TIME)){
			return time;
		}
		return null;
	}

	@Override
	protected void init(UI ui, Hashtable resources, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent)ui.getComponent(LABEL_TEXT_TOTAL_NUM)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		((GridComponent)ui.getComponent(LABEL_GRID)).setModel(this);
		// Count and time text are filled before the first paint.
		setHeroNum(field.getHeros());
    	refreshTime();

    	// Assigned before setHeroBeans, which needs the grid's size and cell width.
    	gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
    	setHeroBeans(beans);

    	// If the properties file cannot be read, the tip and both formats stay null.
    	try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
    		fullTip = p.getProperties("hero_including.数量满");
    		confirmFormat = p.getProperties("hero_including.确认");
    		okFormat = p.getProperties("hero_including.成功");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void paintContent(GridComponent component, Graphics g,
	        int page, int row, int column, boolean selected, int x,
	        int y, int w, int h) {
		int index = getIndex(component, page, row, column);
		// Cells past the last hero on the final page are left blank.
		if(index<rows.length){
			rows[index].paint(g, x, y, selected);
		}
	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true,0,0,x,y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0,0,x,y);
    	super.pointerPressed(x,y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0,0,x,y);
    	super.pointerReleased(x,y);
	}

    protected void pressOn(Object o){
    	super.pressOn(o);
    	// Remembers the pressed cell so getSelectedRow and getSelectedColumn report it.
    	if(o instanceof Grid){
    		Grid grid = (Grid)o;
    		this.row = grid.getRow();
    		this.column = grid.getColumn();
    	}
    }

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

    protected void touchAction(Object o){
    	if(o instanceof ButtonComponent){//按钮组件的触发
    		ButtonComponent button = (ButtonComponent)o;
    		if(button.getLabel()!=null){
    			if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
	    			getParent().removeView(this);
	    		}else if(button.getLabel().equals(LABEL_BUTTON_REFRESH)){
	    			// Both refresh buttons open the same item view, each with its own item list
	    			// from ItemTypeManager.
	    			getParent().addView(new HeroIncludingItemView(ItemTypeManager.getInstance().getIncludingItems()));
	    		}else if(button.getLabel().equals(LABEL_BUTTON_MORE_REFRESH)){
	    			getParent().addView(new HeroIncludingItemView(ItemTypeManager.getInstance().getMoreIncludingItems()));
	    		}else if(button.getLabel().equals(LABEL_BUTTON_FAMOUS)){
	    			getParent().addView(new HeroFamousView());
	    		}
    		}
    	}else if(o instanceof Grid){//网格组件的触发 grid是一个格子
    		Grid g = (Grid)o;
			// The index is taken from the tapped cell's parent grid, so taps on later pages map to
			// later heroes.
			final int index = getIndex(g.getParent(), g.getPage(), g.getRow(), g.getColumn());
    		if(index<rows.length){
    			//先检查将领是否超过上限
    			if(getMyHeroNum(field.getHeros())<HeroInfo.getInstance().getMaxHeroNum()){
    				// The hire price comes from HeroLogic and fills ${price} after ${name} is
    				// filled.
    				int cost = HeroLogic.hireNeedCopper(beans[index]);
    				String name = TextUtil.replace(confirmFormat, "${name}", beans[index].getName());
    				name = TextUtil.replace(name, "${price}", String.valueOf(cost));
    				final String tip = name;
    				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
    					public void confirmAction(ConfirmDialogView view){
    						getParent().addView(new LoadingView());
    						// The bean is stored before sending, so onHeroHireHeroRes can name the
    						// hero it hired.
    						includingBean = beans[index];
    						GameMIDlet.getGameNet().getFactory().hero_hireHero(field.getFief().getFiefId(), beans[index].getId());
    					}

    					public String getTip(){
    						return tip;
    					}
    				}));
    			}else{
    					// At the hero limit no request is sent, and only the full tip is shown.
    					getParent().addView(new InfoDialogView(fullTip));
    			}

    		}
    	}else if(o instanceof Tab) {//查看将领情况，在将领换页的ui中
    		Tab tab = (Tab) o;
    		// The fief is looked up again by id in FieldManager rather than using the held field
    		// bean.
    		FiefDataBean fb = FieldManager.getInstance().getField(field.getFief().getFiefId());
    		HeroViewManager.getInstance().switchHerosView(fb, getParent(), this, tab.getIndex());
    	}
    }

    protected void update() {
    	super.update();
    	refreshTime();
    	// Unlike refreshTime this value is not clamped, so once it goes negative a list request is
    	// sent on every update until a response restarts the countdown.
    	if(refreshTime-(System.currentTimeMillis()-startTime)/1000<0){
    		GameMIDlet.getGameNet().getFactory().hero_getHireHeros();
    	}
    }
}
