/*
 * Draws one row of the technology list, using a single layout from tech_row.bin that is reused for
 * every row. init loads the layout and binds its text components to textModel. The icon clip is
 * bound to comModel as well, except on machines flagged isMinMachineType. Each paint call first
 * overwrites the fields that both models read, taking them from the given tech and its rules. It
 * then sets focus and paints the row at the requested position.
 */
package com.lorlevo.tech.view;

import com.common.valueObject.TechDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 科技列表中一行的绘制工具
 */
public class TechRowUtil {
	private final String LABEL_COM = "行";
	private final String LABEL_ICON = "图标";
	private final String LABEL_TEXT_NAME = "科技名称";
	private final String LABEL_TEXT_FUNCTION = "科技功能";
	private final String LABEL_TEXT_INCREASE = "增值";
	private final String LABEL_TEXT_COPPER = "铜钱";
	private final String LABEL_TEXT_TIME = "时间";

	private String copper;
	private Component rowComponent;

	private UI ui;
	private Hashtable images;

	private Animation icon;
	private String name;
	private String level;
	private String functionDes;
	private String time;
	// 定义TextMode
	private TextModel textModel = new TextModel() {
		public String getText(TextComponent component) {
			return (component.getLabel().equals(LABEL_TEXT_NAME) ? new StringBuffer()
					.append(name).append(level).toString()
					: component.getLabel().equals(LABEL_TEXT_COPPER) ? copper
							: component.getLabel().equals(LABEL_TEXT_TIME) ? time
									: component.getLabel().equals(
											LABEL_TEXT_FUNCTION) ? functionDes
											: component.getLabel().equals(LABEL_TEXT_INCREASE) ?
													value : "" ); 
		}
		
	};
	/**
	 * Bonus text for the current level, such as "+5%", set in getTechData.
	 */
	private String value;

	// 定义comModel
	private ComponentModel comModel = new ComponentModel() {
		// Centres frame 0 using the animation's own size and offsets; nothing is drawn while icon
		// is null.
		public void paintOnComponent(Component component,boolean isFocus, Graphics g, int x, int
														y, int width, int height) {
			if (icon != null) {
				int tempWidth = width - icon.getAniWidth(0);
				int tempHeight = height - icon.getAniHeight(0);
				int paintX = tempWidth / 2 + x - icon.getAniLeft(0);
				int paintY = tempHeight / 2 + y - icon.getAniTop(0);
				icon.paint(g, paintX, paintY, 0, images);
			}
		}
	};

	/**
	 * A level of 0 or less shows "+0%" without looking up a rule. Copper and time describe the
	 * upgrade to the next level: at level 2 they come from the level-3 rule.
	 */
	private void getTechData(final Tech tech) {
		// 科技名称
		icon = tech.getType().getIcon();
		name = tech.getType().getName();
		// 科技功能
		functionDes = tech.getType().getFunctionDes();
		
		// +5%/+10%
		if(tech.getBean().getLevel() <= 0){
			this.value = "+" + 0 + "%" ;
		}else{
			TechDataBean rule = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel());
			this.value = "+" + rule.getFuncValue() + "%" ;
		}
		
		// 升级铜
		TechDataBean nextRule = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel() + 1);
		copper = String.valueOf(nextRule.getCopper());
		// 升级时间
		time = StringUtil.getTime(Math.max(0L, nextRule.getCd()));
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public int getWidth() {
		return rowComponent.getWidth();
	}

	/**
	 * Must run before paint, getHeight or getWidth, because those use rowComponent, which is only
	 * set here.
	 */
	public void init(Hashtable imageTable) throws IOException {
		this.images = imageTable;
		ui = new UI(new StringBuffer().append(GameMIDlet.getUiPath()).append(
				"tech_row.bin").toString(), imageTable, PixelFontUtil
				.getBuffer());
		LoadUtil.LoadUIResources(ui, imageTable);
		rowComponent = ui.getComponent(LABEL_COM);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_FUNCTION)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_INCREASE)).setModel(textModel);
		//如果手机不是最低级手机
		if(!GameMIDlet.isMinMachineType){
			((ClipComponent) ui.getComponent(LABEL_ICON)).setModel(comModel);
		}
	}

	/**
	 * level is stored before the row is painted, so the name cell shows it in this same call.
	 */
	public void paint(Graphics g, int x, int y, Tech tech, String level, boolean isFocus) {
		getTechData(tech);
		this.level = level ;
		if (isFocus) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		// Offsets by the row's position within the layout so that the row itself is placed at x,
		// y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	public void release() {
		// Clears the table given to init, which is the caller's own table object, not a copy.
		images.clear();
	}
}
