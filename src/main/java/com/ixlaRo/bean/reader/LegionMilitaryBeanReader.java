/*
 * Decodes a LegionMilitaryBean as two optional arrays: city attacks decoded by
 * CityAttackMilitaryBeanReader, then fief pillages decoded by FiefPillageMilitaryBeanReader. The
 * two element types have the same byte layout, so only their order in the stream distinguishes
 * them.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityAttackMilitaryBean;
import com.common.valueObject.FiefPillageMilitaryBean;
import com.common.valueObject.LegionMilitaryBean;

import java.io.DataInputStream;
import java.io.IOException;

public class LegionMilitaryBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(LegionMilitaryBean bean, DataInputStream dis) throws IOException {
		// Example: flag true, length 1 and element flag true, then a long and two flagged strings,
		// gives an array holding one CityAttackMilitaryBean.
		if (dis.readBoolean()) {
			CityAttackMilitaryBean[] cityAttack = new CityAttackMilitaryBean[dis.readInt()];
			for (int i = 0; i < cityAttack.length; i++) {
				if (dis.readBoolean()) {
					cityAttack[i] = new CityAttackMilitaryBean();
					CityAttackMilitaryBeanReader.read(cityAttack[i], dis);
				}
			}
			bean.setCityAttack(cityAttack);
		}
		if (dis.readBoolean()) {
			FiefPillageMilitaryBean[] fiefPillage = new FiefPillageMilitaryBean[dis.readInt()];
			for (int i = 0; i < fiefPillage.length; i++) {
				if (dis.readBoolean()) {
					fiefPillage[i] = new FiefPillageMilitaryBean();
					FiefPillageMilitaryBeanReader.read(fiefPillage[i], dis);
				}
			}
			bean.setFiefPillage(fiefPillage);
		}
	}
}
