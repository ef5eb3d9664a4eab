/*
 * Shows a scrollable list with one row per fief known to FieldManager, each row reporting that
 * fief's research state and countdown, and lets the player jump from a row to research or to
 * building. The view is the list's own model: init binds it to the list component, keeps the list
 * reference and builds the rows. A tech-update handler registered in init rebuilds the rows
 * whenever research changes, until release unregisters it. Touches on the close button or on a row
 * arrive in touchAction, which swaps views on the parent.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.TechUpdate;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleTechQueueView extends DefaultView implements ListModel {
	/** the label of "关闭" button */
	private String LABEL_BUTTON_CLOSE="关闭";
	/** the label of "列表" list */
	private String LABEL_LIST="列表";
	/**
	 * One row per entry of FieldManager's fields, in the same order, so a list index also indexes
	 * the fields array; null when there are no fields, which makes the list report zero rows.
	 */
	private TechQueueRowView[] rows;
	private ListComponent listCom;
	/**
	 * Added in init and removed in release, so tech updates rebuild the rows only between those
	 * two calls.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onTechUpdate(TechUpdate techUpdate) {
			setTechQueue();
		}
	};
	private Properties properties;
	/**
	 * 构建科技队列界面
	 * 
	 * @param properties
	 *            文本配置
	 */
	public RoleTechQueueView(Properties properties) {
		super("tech_queue_list.bin");
		this.properties = properties;
	}
	/**
	 * Scans the fief's buildings and stops at the first one of type 4; a null building array
	 * counts as none.
	 */
	private boolean haveAcademy(FiefDataBean data){
		boolean have = false;
		BuildingBean[] beans = data.getBuildings();
		if(beans==null){
			return have;
		}
		for(int i=0;i<beans.length;i++){
			if(beans[i].getType()==4){
				return true;
			}
		}
		return have;
	}
	/**
	 * Rebuilds every row from the current fields and sizes each to the list width, so listCom must
	 * already be set; init assigns it before the first call. The view's getInstance() result is
	 * passed to each row as its icon download listener.
	 */
	private void setTechQueue() {
		if (FieldManager.getInstance().getFields() != null) {
			rows = new TechQueueRowView[FieldManager.getInstance().getFields().length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new TechQueueRowView(
						FieldManager.getInstance().getFields()[i],properties);
				rows[i].init(getImages(), listCom.getWidth(), getInstance());
			}
		} else {
			rows = null;
		}
	}
	/**
	 * 获取行列表中，每行的高度
	 * 
	 * @param listCom
	 *            列表
	 * @param index
	 *            行数
	 * @return 行高度
	 */
	public int getRowHeight(ListComponent listCom, int index) {
		return rows != null ? rows[index].getHeight() : 0;
	}

	/**
	 * 获取行列表的行数
	 * 
	 * @param listCom
	 *            列表
	 * @return 行数
	 */
	public int getRowNum(ListComponent listCom) {
		return rows != null ? rows.length : 0;
	}

	/* (non-Javadoc)
	 * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable, int, int)
	 */
	protected void init(UI ui, Hashtable images, int maxWidth, int maxHeight) {
		// Registering in init rather than the constructor gives the handler the same lifetime that
		// release ends.
		EventHandlerManager.getInstance().addHandler(handler);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		setTechQueue();
	}
	/**
	 * 绘制行内容
	 * 
	 * @param listCom
	 *            列表
	 * @param g
	 *            画笔
	 * @param index
	 *            行数
	 * @param focus
	 *            焦点
	 * @param x
	 *            X轴
	 * @param y
	 *            Y轴
	 * @param w
	 *            宽
	 * @param h
	 *            长
	 */
	public void paintListContent(ListComponent listCom, Graphics g, int index,
			boolean focus, int x, int y, int w, int h) {
		if(rows!=null){
			rows[index].paint(g, x, y, focus);
			// The row paints with its last computed countdown and only then recomputes it, so the
			// new value shows on the following paint.
			rows[index].refreshTime();
		}
	}
	protected void pointerDragged(int x, int y) {
		// Pointer input goes to the list first with a zero offset, so coordinates pass unchanged,
		// then to the default handling; the same order holds for press and release.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x,y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x,y);
	}
	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	/**
	 * 点击事件处理
	 * 
	 * @param obj
	 *            组件
	 * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
	 */
	protected  void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			Component comp = (ButtonComponent) obj;
			// 关闭
			if (comp.getLabel() != null
					&& comp.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (obj instanceof Row) {
			Row row = (Row) obj;
			int index = row.getIndex();
			// Only indexes inside the current rows are acted on; the fief is then read from
			// FieldManager's fields at the same index.
			if(rows!=null&&index<rows.length){
				FiefDataBean data = FieldManager.getInstance().getFields()[index];
				if(data!=null){
					// With a type 4 building, every view on the parent is cleared and FieldView
					// opens for this fief with the argument 4; otherwise the stack goes back to
					// RoleInformationView, drops the current view, and pushes the building view
					// with the building chooser for this fief on top.
					if(haveAcademy(data)){
						//转到FieldView的科技研究界面
						getParent().removeAll();
						getParent().addView(new FieldView(data,4));
					}else{
						getParent().backToView(RoleInformationView.class);
						getParent().removeView(getParent().getCurrentView());
						RoleBuildingView buildView = new RoleBuildingView();
						getParent().addView(buildView);
						getParent().addView(new RoleChooseBuildingView(data));
					}
				}
			}
		}
	}
}
