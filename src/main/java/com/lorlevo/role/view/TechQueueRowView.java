/*
 * Builds and draws one row of the tech queue list for a single fief: its name and level, the state
 * of research there, and the time left. The constructor reads text templates from the given
 * properties and then decides the row's state from the fief's buildings and TechManager's techs.
 * init must follow before getHeight or paint, because it loads the row layout and binds the texts.
 * refreshTime recomputes the countdown from Time and is called by init and by the owning list on
 * each paint.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 科技行界面
 * 
 */
public class TechQueueRowView {
	/** 科技正在研究中的标题文本 */
	private String techResearchStr;
	/** 没有科研科技时显示的文本 */
	private String noTechQueue;
	/**
	 * Text shown when the fief has no type 4 building; it is also the starting value of techStr.
	 */
	private String noAcademyBuilding;
	/** 行组件 */
	private Component rowComponent;

	/** 时间文字相关信息 */
	private String timeText;

	private FiefDataBean fiefData;
	private Tech tech;
	/**
	 * Seconds left on the tracked research, never negative after refreshTime.
	 */
	private int timeRemain;
	private String fiefName = "";
	private String techStr = "";
	private UI ui;
	/** 封地组件 */
	private final String LABEL_TEXT_FIEF = "封地";
	/** 科技组件 */
	private final String LABEL_TEXT_SOILDER = "科技类型";
	/** 时间组件 */
	private final String LABEL_TEXT_COUNT = "研究时间";
	/** 行组件 */
	private final String LABEL_COM = "行";
	private Properties properties;
	public TechQueueRowView(FiefDataBean fiefData,Properties properties) {
		this.fiefData = fiefData;
		this.properties = properties;
		initText();
		initData();
	}

	/**
	 * Picks one of three texts: the no-academy text by default, the no-research text once a type 4
	 * building is found, or the research template with ${tech} replaced by the tech type name when
	 * a tech of this fief finishes later than now. Only the first such tech is kept and the scan
	 * stops after the first type 4 building; when none matches, tech stays null and the time text
	 * stays empty.
	 */
	private void initData(){
		this.techStr = noAcademyBuilding;
		BuildingBean[] buildings = fiefData.getBuildings();
		if(buildings!=null){
			for(int i=0;i<buildings.length;i++){
				// 类型4为书院
				if(buildings[i].getType()==4){
					techStr = noTechQueue;
					Tech[] techs = TechManager.getInstance().getTechs();
					if(techs!=null){
						for(int j=0;j<techs.length;j++){
							if(techs[j].getBean().getFiefId() == fiefData.getFief().getFiefId()
									&& (techs[j].getBean().getFinishTime() - Time.getInstance().currentTimeMills()) > 0){
								tech = techs[j];
								this.techStr = TextUtil.replace(this.techResearchStr,"${tech}",tech.getType().getName());
								break;
							}
						}
					}
					break;
				}
			}
		}
	}
	private void initText() {
		// These are templates; fiefName still holds ${name} and ${level} until init fills them.
		fiefName = properties.getProperties("ui_role."+"封地名称");
		noAcademyBuilding = properties.getProperties("role_information."+"没有书院提示");
		noTechQueue = properties.getProperties("role_information."+"没有研究科技提示");
		techResearchStr = properties.getProperties("role_information."+"科技正在研究中标题");
	}
	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * 初始化
	 * 
	 * @param images
	 *            图片资源
	 * @param maxWidth
	 *            行宽度
	 * @param listener
	 *            图标下载监听
	 */
	public void init(Hashtable images, int maxWidth, DownloadListener listener) {
		try {
			 // 初始化研究剩余时间
			refreshTime();
			 // 加载行界面组件
			 String resourceFile = GameMIDlet.getUiPath()
						+ "tech_queue_row.bin";
			 ui = new UI(resourceFile, images,
						PixelFontUtil.getBuffer());
			 LoadUtil.LoadUIResources(ui, images);
			 // 设置封地图标
			 IconUtil.setToPaint(
							images,
							ui,
							FiefInfo.getInstance().getIcon(
									fiefData.getFief().getLevel(),images), listener);
			// The replacement overwrites the template, so a second init on the same row would find
			// no placeholders left.
			fiefName = TextUtil.replace(this.fiefName, "${name}",
							fiefData.getFief().getFiefName());
			fiefName = TextUtil.replace(this.fiefName, "${level}",
							String.valueOf(fiefData.getFief().getLevel()));
			// 设置封地列表各文字组件信息
			TextModel textModel = new TextModel() {
				/**
				 * @see com.brinefen.component.model.TextModel#getText(com.brinefen.component.TextComponent)
				 */
				public String getText(TextComponent textComp) {
					// Returns the text by component label; a label other than the three yields
					// null.
					return textComp.getLabel().equals(LABEL_TEXT_FIEF) ? fiefName
							: (textComp.getLabel().equals(LABEL_TEXT_SOILDER) ? techStr
									: (textComp.getLabel().equals(LABEL_TEXT_COUNT) ? 
											timeText
									: null));
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_FIEF))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_SOILDER))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_COUNT))
					.setModel(textModel);
			// Assigned only after every step above succeeds; an IOException leaves rowComponent
			// unset, and getHeight and paint depend on it.
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(maxWidth);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绘制行
	 * 
	 * @param g
	 *            画笔
	 * @param x
	 *            X轴
	 * @param y
	 *            Y轴
	 * @param isFocus
	 *            是否获得焦点
	 */
	public void paint(Graphics g, int x, int y, boolean isFocus) {
		if (isFocus) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		// Subtracting the component's own layout position moves its origin to (x, y): a component
		// laid out at x 10 and drawn for list x 0 is painted with offset -10.
		rowComponent.paint(g, x - rowComponent.getX(), y
				- rowComponent.getY());
	}

	/**
	 * 刷新时间显示
	 * 
	 */
	public void refreshTime() {
		if (tech!=null) {
			// 科技研究的剩余时间（秒）
			timeRemain = (int) ((tech.getBean().getFinishTime() - Time.getInstance().currentTimeMills()) / 1000);
			timeRemain = Math.max(timeRemain, 0);
			timeText = StringUtil.getTime(timeRemain);
		} else {
			timeText = "";
		}
	}
}
