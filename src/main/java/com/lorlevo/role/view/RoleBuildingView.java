/*
 * Shows the player's fiefs as a scrollable list and, for the selected fief, five
 * construction-queue slots, each with a name text, a countdown text and an action button. init
 * binds the layout's components to this object as their model, loads the UI strings, builds one
 * list row per fief and selects the first one. Selecting a fief rebuilds the buildings vector,
 * which the text, button and touch callbacks all read by fixed slot index 0 to 4. Buttons open
 * speed-up, build-choice or item views, or send a queue-extension request whose response arrives
 * through the event handler, which also rebuilds the list and selection on building or buff
 * updates.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.BuildingUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.SpeedUpView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class RoleBuildingView extends RoleView implements TextModel,
ButtonModel, ListModel {
	
	/**
	 * Passed both to the RoleView superclass and to every RoleResourceRowView, so the tab and its
	 * rows agree on the same index.
	 */
	public static final int TAB_INDEX = 2;
	
	/* **************界面控件标识************* */
	private final String LABEL_LIST = "列表";
	
	/**
	 * These labels are looked up in the loaded layout by exact text, so each one must match a
	 * component label there; slot N's building text, time text and button all map to
	 * buildings.elementAt(N-1).
	 */
	private String LABEL_TEXT_BUILDING1 = "建筑1";
	private String LABEL_TEXT_TIME1 = "时间1";
	private String LABEL_BUTTON_BUILDING1 = "按钮1";

	private String LABEL_TEXT_BUILDING2 = "建筑2";
	private String LABEL_TEXT_TIME2 = "时间2";
	private String LABEL_BUTTON_BUILDING2 = "按钮2";

	private String LABEL_TEXT_BUILDING3 = "建筑3";
	private String LABEL_TEXT_TIME3 = "时间3";
	private String LABEL_BUTTON_BUILDING3 = "按钮3";

	private String LABEL_TEXT_BUILDING4 = "建筑4";
	private String LABEL_TEXT_TIME4 = "时间4";
	private String LABEL_BUTTON_BUILDING4 = "按钮4";

	private String LABEL_TEXT_BUILDING5 = "建筑5";
	private String LABEL_TEXT_TIME5 = "时间5";
	private String LABEL_BUTTON_BUILDING5 = "按钮5";

	/**
	 * One row per entry of fiefBeans, in the same order, so a list Row index is also an index into
	 * fiefBeans.
	 */
	private RoleResourceRowView[] rows;
	private FiefDataBean[] fiefBeans ;
	private FiefDataBean selectionFiefBean;
	private ListComponent listCom;
    private int rowHeight;
    private String buildSpeedButton;
    private String buildCreateButton;
    private String buildOpenButton;
    private String buildIdle;
    private String buildClosed;
    private String addLimitOKTip;
    
    
    /**
     * Holds exactly the slot contents for the selected fief: BuildingBean entries for active work
     * first, then the idle text, then the closed text; the UI callbacks tell slot kinds apart by
     * instanceof and by comparing against those two texts.
     */
    public Vector buildings;
    
    private long timeRemain;
	public RoleBuildingView() {
		super("role_building.bin",TAB_INDEX);
		fiefBeans = FieldManager.getInstance().getFields();
		buildings = new Vector();
		
	}
	
	/**
	 * Picks the button caption from the slot content: any BuildingBean gets the speed-up caption,
	 * the idle text gets the build caption, the closed text gets the open caption, and any other
	 * string yields null.
	 */
	private String getButtonTitle(Object object) {
		String action = null;
		if (object instanceof BuildingBean) {
			action = buildSpeedButton;
		}else{
			if(object.toString().equals(buildIdle)){
				action = buildCreateButton;
			}else if(object.toString().equals(buildClosed)){
				action = buildOpenButton;
			}
		}
		return action;
	}
	
	
	
	/**
	 * A BuildingBean is shown by filling the name and level placeholders of a localized template;
	 * a placeholder string slot is shown as itself.
	 */
	private String getTextStr(Object object){
		String strName = "";
		if (object instanceof BuildingBean) {
			BuildingBean bean = (BuildingBean) object;
			strName = roleProperties.getProperties("ui_role.建筑名称");
			strName = TextUtil.replace(strName, "${name}", BuildingInfo.getInstance().getName(bean.getType()));
			strName = TextUtil.replace(strName, "${level}", String.valueOf(bean.getLevel()));
		}else{
			strName = object.toString();
		}
		
		return strName;
	}
	
	/**
	 * Example: with no type-1 buffer and one building of status 3, the vector becomes [bean, idle,
	 * closed, closed, closed]; with a type-1 buffer it becomes [bean, idle, idle, idle, idle]. If
	 * the fief has more active buildings than max, no idle slots are added and the rest are closed
	 * up to five.
	 */
	private void initData(){
		if(selectionFiefBean!=null){
			buildings.removeAllElements();
			BuildingBean[] datas = selectionFiefBean.getBuildings();
			BufferBean[] buffers = selectionFiefBean.getBuffers();
			// 可用的建筑队列数，buff类型1时扩展到5
			int max = 2;
			if(buffers!=null){
				for(int i = 0 ; i < buffers.length ; i++){
					int _typeId = buffers[i].getTypeId();
					if( _typeId == 1){
						max = 5;
					}
				}
			}
			//建筑队列
			if(datas!=null){
				// Only statuses 3 and 4 occupy a queue slot; buildings in any other status are
				// left out of the slot list.
				for(int i = 0 ; i < datas.length;i++){
					int status = datas[i].getStatus();
					if(status == 3||status == 4 ){
						buildings.addElement(datas[i]);
					}
				}
			}
			
			if(buildings.size()<max){
				for(int i = buildings.size() ; i < max;i++){
					buildings.addElement(buildIdle);
				}
			}
			
			// Padding to five guarantees elementAt(0..4) in the text, button and touch callbacks
			// does not run past the end whenever a fief is selected.
			if(buildings.size()<5){
				for(int i = buildings.size() ; i < 5;i++){
					buildings.addElement(buildClosed);
				}
			}
			
		}
	}

	/**
	 * Uses listCom's content width, so it must run after init has assigned listCom; every row's
	 * height overwrites rowHeight, leaving the last row's value for getRowHeight.
	 */
	private void setResourceList() {
		if (fiefBeans != null) {
			rows = new RoleResourceRowView[fiefBeans.length];

			for (int i = 0; i<fiefBeans.length; i++) {
				 rows[i] = new RoleResourceRowView(fiefBeans[i],TAB_INDEX);
				 rows[i].init(getImages(), listCom.getContentWidth(),roleProperties,this);
				 rowHeight = rows[i].getHeight();
			}
		}else{
			// With no fief data, the selection is dropped, so getText and getButtonText stop
			// reading slots.
			rows = null;
			selectionFiefBean = null;
		}

	}

	/**
	 * Every selection change goes through here so the slot vector always reflects the fief just
	 * chosen.
	 */
	private void setSelection(FiefDataBean selectionFiefBean) {
		this.selectionFiefBean = selectionFiefBean;
		initData();

	}



	/**
	 * Dispatches by the slot's caption rather than its type: speed-up passes whether status is 3
	 * along with the fief id and bean, build opens the building chooser for the fief, and open
	 * shows the build items and, on any pick, swaps in a loading view and sends the queue-limit
	 * request for the fief.
	 */
	public void execute(Object object, final FiefDataBean field) {
		String action = getButtonTitle(object);
		if (action != null) {
			if (action.equals(buildSpeedButton) ) {
				BuildingBean bean = (BuildingBean)object;
				getParent().addView(new SpeedUpView(bean.getStatus()==3,field.getFief().getFiefId(),bean));
			}else if(action.equals(buildCreateButton) ){
				getParent().addView(new RoleChooseBuildingView(field));
			}else if(action.equals(buildOpenButton) ){
					ItemType[] items = ItemTypeManager.getInstance().getBuildItems();
					getParent().addView(new ItemListView(items){
						public void action(ItemType item) {
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().building_addBuildingLimit(field.getFief().getFiefId());
						}			
					});
			}
			
			
		}
	}
	/**
	 * Returns null until a fief is selected, and also for labels that are not one of the five slot
	 * buttons.
	 */
	public String getButtonText(ButtonComponent component) {
		if(selectionFiefBean!=null){
			if(component.getLabel().equals(LABEL_BUTTON_BUILDING1) ){
				return getButtonTitle(buildings.elementAt(0));
			}else if(component.getLabel().equals(LABEL_BUTTON_BUILDING2) ){
				return getButtonTitle(buildings.elementAt(1));
			}else if(component.getLabel().equals(LABEL_BUTTON_BUILDING3) ){
				return getButtonTitle(buildings.elementAt(2));
			}else if(component.getLabel().equals(LABEL_BUTTON_BUILDING4) ){
				return getButtonTitle(buildings.elementAt(3));
			}else if(component.getLabel().equals(LABEL_BUTTON_BUILDING5) ){
				return getButtonTitle(buildings.elementAt(4));
			}
		}
		return null;
	}
	
	/**
	 * Converts the finish time to whole seconds left and clamps at zero; for example a finish of
	 * 125000 ms with now at 5000 ms gives 120 seconds, while an already-passed finish gives 0.
	 * Non-building slots get an empty string.
	 */
	public String getRemainTime(Object object){
		String str  = "";
		if (object instanceof BuildingBean) {
			BuildingBean bean = (BuildingBean) object;
			long endTime = bean.getFinishTime();
			long now = Time.getInstance().currentTimeMills();
			timeRemain = (endTime - now) / 1000;
			timeRemain = Math.max(timeRemain, 0);
			str = StringUtil.getTime(timeRemain);
		}
		return str;
	}

	/**
	 * Every fief row reports the same height, taken from the last row built.
	 */
	public int getRowHeight(ListComponent listCom, int index) {
		return rowHeight;
	}

	public int getRowNum(ListComponent listCom) {
		return rows != null ? rows.length : 0;
	}

	/**
	 * Labels outside the slot texts, or any text before a fief is selected, fall back to the
	 * superclass.
	 */
	public String getText(TextComponent component) {
		if(selectionFiefBean!=null){
			if(component.getLabel().equals(LABEL_TEXT_BUILDING1) ){
				return getTextStr(buildings.elementAt(0));
			}else if(component.getLabel().equals(LABEL_TEXT_TIME1) ){
				return getRemainTime(buildings.elementAt(0));
			}else if(component.getLabel().equals(LABEL_TEXT_BUILDING2) ){
				return getTextStr(buildings.elementAt(1));
			}else if(component.getLabel().equals(LABEL_TEXT_TIME2) ){
				return getRemainTime(buildings.elementAt(1));
			}else if(component.getLabel().equals(LABEL_TEXT_BUILDING3) ){
				return getTextStr(buildings.elementAt(2));
			}else if(component.getLabel().equals(LABEL_TEXT_TIME3) ){
				return getRemainTime(buildings.elementAt(2));
			}else if(component.getLabel().equals(LABEL_TEXT_BUILDING4) ){
				return getTextStr(buildings.elementAt(3));
			}else if(component.getLabel().equals(LABEL_TEXT_TIME4) ){
				return getRemainTime(buildings.elementAt(3));
			}else if(component.getLabel().equals(LABEL_TEXT_BUILDING5) ){
				return getTextStr(buildings.elementAt(4));
			}else if(component.getLabel().equals(LABEL_TEXT_TIME5) ){
				return getRemainTime(buildings.elementAt(4));
			}
		}
		return super.getText(component);
	}

	/**
	 * The event handler is registered here and removed in release, so updates only reach this view
	 * while it is alive.
	 */
	protected void init(UI ui, Hashtable images, int screenWidth,int screenHeight) {
		super.init(ui, images, screenWidth, screenHeight);
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING1)).setModel(this);
		// On the smaller machine type the five countdown texts are not bound to this model.
		if (!GameMIDlet.isMinMachineType) {
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME1)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME2)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME3)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME4)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME5)).setModel(this);
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING4)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING5)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING1)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING2)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING3)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING4)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING5)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		// listCom must be assigned before setResourceList below, which reads its content width.
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		// These strings double as slot markers in the buildings vector, so they must be loaded
		// before setSelection calls initData.
		buildIdle = roleProperties.getProperties("role_building.建筑队列闲置提示");
		buildClosed = roleProperties.getProperties("role_building.建筑队列未开启提示");
		buildSpeedButton = roleProperties.getProperties("role_building.加速按钮文字");
		buildCreateButton = roleProperties.getProperties("role_building.建造按钮文字");
		buildOpenButton = roleProperties.getProperties("role_building.开启按钮文字");
		addLimitOKTip = roleProperties.getProperties("role_building.建筑队列长度增加成功提示");
		setResourceList();
		if (fiefBeans != null && fiefBeans.length > 0) {
			setSelection(fiefBeans[0]);
		}
	}

	/**
	 * Draws nothing when there are no rows; otherwise delegates to the row at the requested index.
	 */
	public void paintListContent(ListComponent listCom, Graphics graphics,
			int index, boolean isSelected, int contentX, int contentY, int contentWidth,
			int contentHeight) {
		if (rows != null && rows.length > 0) {
			rows[index].paint(graphics, contentX, contentY, isSelected);
		}
	}

	public void paintOnComponent(Component com, boolean isSelected, Graphics g,
			int x, int y, int width, int height) {
	}


	/**
	 * Pointer events go to the list first with a zero origin, then to the superclass handling.
	 */
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * A button press acts on the matching slot of the selected fief; a list row press selects that
	 * fief, ignoring indexes beyond fiefBeans.
	 */
	protected void touchAction(Object object) {
		super.touchAction(object);
		if (object instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) object;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_BUILDING1)){
					execute(buildings.elementAt(0), selectionFiefBean);
				}else if (com.getLabel().equals(LABEL_BUTTON_BUILDING2)){
					execute(buildings.elementAt(1), selectionFiefBean);
				}else if (com.getLabel().equals(LABEL_BUTTON_BUILDING3)) {
					execute(buildings.elementAt(2), selectionFiefBean);
				}else if (com.getLabel().equals(LABEL_BUTTON_BUILDING4)) {
					execute(buildings.elementAt(3), selectionFiefBean);
				}else if (com.getLabel().equals(LABEL_BUTTON_BUILDING5)) {
					execute(buildings.elementAt(4), selectionFiefBean);
				}
			}
		}else if (object instanceof Row) {
			Row row = (Row) object;
			if (fiefBeans != null && row.getIndex()<fiefBeans.length) {
				setSelection(fiefBeans[row.getIndex()]);
			}
		}
	}
	/**
	 * Both update callbacks reload all fiefs, rebuild the rows, and reselect the same fief by id
	 * so the slots show fresh data; if that fief is no longer found, the old selection and its
	 * slots are kept.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onBuildingUpdate(BuildingUpdate update) {
			fiefBeans = FieldManager.getInstance().getFields();
			setResourceList();
			if (selectionFiefBean != null) {
				FiefDataBean _field = FieldManager.getInstance().getField(selectionFiefBean.getFief().getFiefId());
				if (_field != null) {
					setSelection(_field);
				}
			}
		}
		
		public void onFiefBuffUpdate(FiefBuffUpdate update) {
			fiefBeans = FieldManager.getInstance().getFields();
			setResourceList();
			if (selectionFiefBean != null) {
				FiefDataBean _field = FieldManager.getInstance().getField(selectionFiefBean.getFief().getFiefId());
				if (_field != null) {
					setSelection(_field);
				}
			}
		}

		// Removes the current top view, which is the loading view pushed by execute, before
		// showing a success tip or the server's error message.
		public void onBuildingAddBuildingLimitRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().addView(new InfoDialogView(addLimitOKTip));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
   
}
