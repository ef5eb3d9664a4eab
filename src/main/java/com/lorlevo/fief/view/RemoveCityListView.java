/*
 * Shows the cities offered for an advanced relocation through the inherited city list, replacing
 * only the title, which is read from properties after super.init.
 */
package com.lorlevo.fief.view;

import com.common.valueObject.SimpleCityBean;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.util.Hashtable;

/**
 * 高级迁移时显示可选城池列表的视图，复用城池列表视图
 */
public class RemoveCityListView extends CityListView {
	//城池列表的名称
	private String cityListTitle;
	private Properties properties;
	public RemoveCityListView(int fieldId, SimpleCityBean[] beans, Properties properties) {
		super(fieldId, beans, properties);
		this.properties = properties;
	}
	/**
	 * Choosing an entry has no effect in this view.
	 */
	public void action() {
	}
	protected String getTitle() {
		return cityListTitle;
	}
	protected void init(UI container, Hashtable param, int width, int height) {
		super.init(container, param, width, height);
		cityListTitle = properties.getProperties("item_list.城市列表标题");
	}
}
