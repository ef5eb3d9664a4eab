/*
 * Animates a battle-value change label that rises above a point, pauses there and then disappears.
 * setBattleValueChange picks the add or reduce component and formats its text, and clearOffset
 * restarts the animation. Each paint call then advances it one step through refreshOffset. Both
 * text fields share one model that returns battleValue, and init must run before
 * setBattleValueChange because it loads the UI and the format string.
 */
package com.lorlevo.hero.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroBattleValueUtil {
	private Component battleValueCom;
	private UI ui;
	private String LABEL_BATTLE_ADD = "战力值增";
	private String LABEL_BATTLE_REDUCE = "战力值减";
	private String battleValue;
	private int awardOffset;
	private final int MAX_OFFSET = 150;
	private int count;
	private final int MAX_PAUSE = 50;
	private TextFieldModel textFieldModel;
	private boolean runFlag;
	private String battleValueFormat;

	public HeroBattleValueUtil() {
		this.awardOffset = 0;
		this.count = 0;

		this.textFieldModel = new TextFieldModel() {
			public String getContent(TextFieldComponent textField) {
				return HeroBattleValueUtil.this.battleValue;
			}
		};
		this.runFlag = false;
	}

	public void clearOffset() {
		this.awardOffset = 0;
		this.count = 0;
		this.runFlag = true;
	}

	public void init(Hashtable images) throws IOException {
		this.ui = new UI(GameMIDlet.getUiPath() + "hero_battle_value.bin",
				images, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(this.ui, images);

		((TextFieldComponent) this.ui.getComponent(this.LABEL_BATTLE_ADD))
				.setModel(this.textFieldModel);

		((TextFieldComponent) this.ui.getComponent(this.LABEL_BATTLE_REDUCE))
				.setModel(this.textFieldModel);
		
		try {
			// If loading the properties fails, the stack trace is printed and battleValueFormat
			// stays null.
			this.battleValueFormat = Properties.create( 
					GameMIDlet.getLanguagePath() + "ui-hero.properties",
					"utf-8").getProperties("战力值");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Draws only while running and at most MAX_OFFSET high. The offset is advanced before drawing,
	 * so the first frame is already at 30. The label is centred horizontally on originX and lifted
	 * a further 20 pixels.
	 */
	public void paint(Graphics g, int originX, int originY) {
		if ((this.battleValueCom != null) && (this.runFlag)
				&& (this.awardOffset <= MAX_OFFSET)) {
			refreshOffset();
			this.battleValueCom.paint(g, originX
					- this.battleValueCom.getX() - this.battleValueCom.getWidth() / 2,
					originY - this.battleValueCom.getY()
							- this.awardOffset - 20);
		}
	}

	/**
	 * The offset rises by 30 per frame: 0, 30, 60, 90, 120, 150. At 150 it holds for MAX_PAUSE
	 * (50) frames. It then becomes 151 and runFlag goes false, which stops paint because 151
	 * exceeds MAX_OFFSET.
	 */
	public void refreshOffset() {
		if (this.awardOffset < MAX_OFFSET)
			this.awardOffset += 30;
		else if (this.awardOffset == MAX_OFFSET) {
			if (this.count < MAX_PAUSE)
				this.count += 1;
			else {
				this.awardOffset += 1;
				this.runFlag = false;
			}
		}
	}

	public void setBattleValueChange(int battleValueChange) {
		// A positive change gets a leading "+", so 25 becomes "+25". Zero and negative values use
		// the reduce component with their plain value, so -7 gives "-7".
		if (battleValueChange > 0) {
			this.battleValueCom = this.ui.getComponent(this.LABEL_BATTLE_ADD);
			this.battleValue = ("+" + battleValueChange);
			this.battleValue = TextUtil.replace(battleValueFormat, "${battle.value}", this.battleValue);
		} else {
			this.battleValueCom = this.ui.getComponent(this.LABEL_BATTLE_REDUCE);
			this.battleValue = TextUtil.replace(battleValueFormat, "${battle.value}", String.valueOf(battleValueChange));
		}
	}
}
