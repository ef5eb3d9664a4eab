/*
 * Lets the player use a fief relocation item from an item list, and tells the two item kinds apart
 * by comparing the chosen item's name with localized names loaded in init. The ordinary item asks
 * for confirmation and then requests a random move of the fief. The advanced item requests the
 * list of cities the fief may move to. Each request first pushes a loading view. The handler,
 * registered in init and removed in release, pops that view when the server answers and then shows
 * the city list, the moved field or an error dialog.
 */
package com.lorlevo.fief.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;

/**
 * 处理迁移类道具的使用
 */
public class FiefRemoveItemListView extends ItemListView {
	/** 迁移令名称 */
	private String qianYiStr;
	/** 高级迁移令名称 */
	private String gjQianYiStr;
	/** 使用道具列表标题 */
	private String useItemTitle;
	/** 使用道具按钮文字 */
	private String buttonStr;
	/** 随机迁移城池确认提示 */
	private String removeFiefStr;
	/** 迁移城池成功提示 */
	private String removeFiefSuccess;
	/** 需要使用此道具的城池ID */
	private int fieldId;
	/** 语言属性对象 */
	private Properties properties;
	/**
	 * fieldId identifies the field whose fief is moved and is sent with both server requests;
	 * properties supplies every display string read in init.
	 */
	public FiefRemoveItemListView(int fieldId, ItemType[] itemTypes, Properties properties) {
		super(itemTypes);
		this.fieldId = fieldId;
		this.properties = properties;
	}
	//高级迁移时可选择的城池列表
	private SimpleCityBean[] removeCityBeans;
	//处理服务器返回的数据
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onFiefGetAdvMoveCitysRes(MoveCitysResponse response) {
			// The top view is the LoadingView pushed in action before the request, so it is
			// removed before the result is shown.
			FiefRemoveItemListView.this.getParent().removeView(
					FiefRemoveItemListView.this.getParent().getCurrentView());
			// A value of 1 marks success; any other value shows the server's error message
			// instead.
			if (response.get_ok() == 1) {
				removeCityBeans = response.getCitys();
				FiefRemoveItemListView.this.getParent()
						.addView(new RemoveCityListView(fieldId, removeCityBeans, properties));
			} else {
				FiefRemoveItemListView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onFiefMoveFiefRes(CommonResponse response) {
			FiefRemoveItemListView.this.getParent().removeView(
					FiefRemoveItemListView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// After a move, the field with FieldManager's last id is opened and the success
				// notice is pushed above it.
				FiefRemoveItemListView.this.getParent().addView(new FieldView(FieldManager
						.getInstance().getField(FieldManager.getInstance().getLastId())));
				FiefRemoveItemListView.this.getParent().addView(new InfoDialogView(removeFiefSuccess));
			} else {
				FiefRemoveItemListView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	public void action(ItemType item) {
		String name = item.getName();
		//首先获得道具的名称，如果是迁移令则需要弹出确定窗口提示
		if (qianYiStr.equals(name)) {
			// The ${fief} placeholder is filled with this field's fief name once, before the
			// dialog opens.
			final String removeTip = TextUtil.replace(removeFiefStr, "${fief}", FieldManager
					.getInstance().getField(fieldId).getFief().getFiefName());
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
				//通过了确定操作，开始向服务器请求随机迁移城池的消息
				public void confirmAction(ConfirmDialogView dialog) {
					FiefRemoveItemListView.this.getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().fief_moveFief(fieldId);
				}
				//返回带有迁移城池名称的提示
				public String getTip() {
					return removeTip;
				}
			}));
		} 
		//使用高级迁移令的操作，需要获得可迁移的城池列表
		else if (gjQianYiStr.equals(name)) {
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().fief_getAdvMoveCitys(fieldId);
		}
	}
	//返回使用物品按钮的文字
	public String getButtonText() {
		return buttonStr;
	}
	//返回可使用道具列表的标题
	protected String getTitle() {
		return useItemTitle;
	}
	//初始化UI基本信息
	//加载字符串资源
	//注册迁移城池基本操作的服务器事件
	protected void init(UI container, Hashtable param, int width, int height) {
		super.init(container, param, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		//语言名词
		qianYiStr = properties.getProperties("fief_lobby.封地迁移令");
		gjQianYiStr = properties.getProperties("fief_lobby.封地高级迁移令");
		useItemTitle = properties.getProperties("item_list.使用道具标题");
		buttonStr = properties.getProperties("item_row.使用道具按钮文字");
		removeFiefStr = properties.getProperties("fief_lobby.随即迁移城池提示");
		removeFiefSuccess = properties.getProperties("fief_lobby.迁移城池成功提示");
	}
	//释放迁移相关的消息处理
	protected void release() {
		// Removing the handler stops server responses from reaching a view that is no longer
		// shown.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
