/*
 * A strengthening-list row that adds the name of the hero wearing the equipment, found by scanning
 * every hero in every fief, and shows it through its own text model.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.building.object.FieldManager;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

public class EquipStrengthenRow extends EquipRow {

	private final String LABEL_TEXT_HERO = "佩戴将领";

	private String equipHero;

	private PlayerEquipBean bean;

	public EquipStrengthenRow(PlayerEquipBean bean) {
		super(bean);
		this.bean = bean;
	}

	protected String getUIFile() {
		return "equip_strengthen_row.bin";
	}
	
	protected void init(UI m, int width) {
		// This is reset on each init, so a stale name from an earlier init never remains after a
		// rescan.
		equipHero = "";
		FiefDataBean[] fiefs = FieldManager.getInstance().getFields();
		for (int i = 0; i < fiefs.length; ++i) {
			HeroBean[] heros = fiefs[i].getHeros();
			if (heros != null)
				for (int j = 0; j < heros.length; ++j) {
					// Heroes with status 5 are skipped. If several heroes match the hero id, the
					// last one scanned wins. With no match, the label stays empty.
					if (heros[j].getStatus() != 5 && heros[j].getId() == bean.getHeroId()) {
						equipHero = heros[j].getName();
					}
				}
		}
		TextComponent text = (TextComponent) m.getComponent(LABEL_TEXT_HERO);
		text.setModel(new TextModel() {
			public String getText(TextComponent c) {
				if (c.getLabel().equals(LABEL_TEXT_HERO)) {
					return equipHero;
				} else {
					return "";
				}
			}
		});
	}
}
