/*
 * Builds and paints a single fief entry from main_city_row.bin. init loads the layout and its
 * resources, sets the city-type icon, and turns the bean into display strings: hourly copper and
 * food, build and recruit queues as "used/size", and hero and storage counts. One anonymous
 * TextModel then serves seven text components, and a storage-name label is shown only for one
 * fief. getHeight and paint read components that init sets, so init must be called first.
 */
package com.lorlevo.building.view;

import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldRow {
	private final String LABEL_TEXT_NAME = "封地名称";//封地名称
	private final String LABEL_TEXT_COPPER = "铜币";//铜币
	private final String LABEL_TEXT_FOOD = "粮食";//粮食
	private final String LABEL_TEXT_BUILD = "建造";//建造队列
	private final String LABEL_TEXT_PRODUCE = "招募";//招募队列
	private final String LABEL_TEXT_HERO = "将领";//上阵数
	private final String LABEL_TEXT_STORAGEHERO = "仓库";//仓库计数
	private final String LABEL_TEXT_STORAGEHERO_NAME = "仓库名";//仓库名称
	/**
	 * The whole row component; its height is the list row height and its width is stretched in
	 * init.
	 */
	private final String LABEL_COM = "行";//行
	/**
	 * Cover component whose focus state is switched on each paint to mark the selected row.
	 */
	private final String LABEL_COM_COVER = "面";//封面
	/**
	 * These strings are computed once in init and are not refreshed when the bean changes later.
	 */
	private String copper;//每小时铜币
	private String food;//每小时粮食
	private String build;//建造队列
	private String produce;//招募队列
	private String heroCount;//上阵计数
	private String storageCount;//仓库计数
	private FiefDataBean bean;
	private Component rowComponent;
	private Component cover;

	public FieldRow(FiefDataBean bean){
		this.bean = bean;
	}

	public FiefDataBean getBean() {
		return bean;
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * w is the list's content width, and loadListener is handed to IconUtil to be notified while
	 * the city icon loads.
	 */
	public void init(int w, Hashtable map, DownloadListener loadListener){
		try{
			// The layout path is the game UI directory followed by main_city_row.bin, and it is
			// read with the shared pixel font buffer.
			UI ui = new UI(new StringBuffer(String.valueOf(GameMIDlet.getUiPath()))
					.append("main_city_row.bin").toString(), map, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, map);
			//加载图片
			CityInfo info = CityInfo.getInstance();
			// The icon is chosen by the fief's city type.
			IconUtil.setToPaint(map, ui, info.getIcon(bean.getCityType(), map), loadListener);
			//铜币
			copper = String.valueOf(FiefUtil.getCopperHour(bean));
			//食物
			food = String.valueOf(FiefUtil.getFoodHour(bean));
			//建造队列
			int buildNum = FieldInfoUtil.getCurrentBuildNum(bean);
			int buildQueue = FieldInfoUtil.getBuildQueueSize(bean);
			// With 2 builds running and a queue of 3, build becomes "2/3".
			build = new StringBuffer().append(buildNum).append("/").append(buildQueue).toString();
			//招募
			int produceNum = FieldInfoUtil.getCurrentProduceNum(bean);
			int produceQueue = FieldInfoUtil.getProduceSize(bean);
			produce = new StringBuffer().append(produceNum).append("/").append(produceQueue).toString();
			//上阵
			heroCount = String.valueOf(HeroInfo.getInstance().getFiefHeroCount(bean));
			//仓库计数
			storageCount = String.valueOf(HeroInfo.getInstance().getFiefStorageHeroCount(bean));
			//文字内容
			TextModel model = new TextModel() {
				public String getText(TextComponent t) {
					return t.getLabel().equals(LABEL_TEXT_BUILD)?build:t.getLabel().equals(LABEL_TEXT_COPPER)?copper:t.getLabel().equals(LABEL_TEXT_FOOD)?food:t.getLabel().equals(LABEL_TEXT_PRODUCE)?produce:t.getLabel().equals(LABEL_TEXT_NAME)?bean.getFief().getFiefName():t.getLabel().equals(LABEL_TEXT_HERO)?heroCount:t.getLabel().equals(LABEL_TEXT_STORAGEHERO)?storageCount:null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_BUILD)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRODUCE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_STORAGEHERO)).setModel(model);
			// The storage-name label is visible only when this fief's id equals FieldManager's
			// first id, so at most the matching fief shows it.
			ui.getComponent(LABEL_TEXT_STORAGEHERO_NAME).setVisiable(bean.getFief().getFiefId() == FieldManager.getInstance().getFirstId());
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the list width passed in.
			rowComponent.setAllWidth(w);
		} catch(IOException e){
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean isSeleted){
		if(isSeleted){
			// Focus is set on every paint because one row object keeps its cover across repaints
			// of selected and unselected states.
			cover.getFocused();
		} else{
			cover.loseFocused();
		}
		// Subtracts the row's own layout position from the target point; a row laid out at (5,10)
		// drawn at (0,100) is passed (-5,90).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
