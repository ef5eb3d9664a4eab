/*
 * Decodes a PlayerEquipBean: six bonus ints, identity and level fields, two optional id strings,
 * an optional nested DepartEquipBean, six strengthening ints, then cost and state values. Every
 * value is read in this fixed sequence, so any change must keep the byte layout of the data.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DepartEquipBean;
import com.common.valueObject.PlayerEquipBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerEquipBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerEquipBean bean, DataInputStream dis) throws IOException {
		bean.setPowerAdd(dis.readInt());
		bean.setIntelliAdd(dis.readInt());
		bean.setManageAdd(dis.readInt());
		bean.setAttackAdd(dis.readInt());
		bean.setDefendAdd(dis.readInt());
		bean.setHpAdd(dis.readInt());
		bean.setId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setEquipId(dis.readUTF());
		}
		bean.setLevel(dis.readInt());
		bean.setHeroId(dis.readInt());
		bean.setQuality(dis.readInt());
		if (dis.readBoolean()) {
			bean.setNextEquipId(dis.readUTF());
		}
		bean.setFlagLv(dis.readInt());
		// DepartEquipBeanReader reads the depart block inline; when its flag is false no bytes
		// follow and depart stays unset.
		if (dis.readBoolean()) {
			DepartEquipBean depart = new DepartEquipBean();
			DepartEquipBeanReader.read(depart, dis);
			bean.setDepart(depart);
		}
		bean.setAttackStren(dis.readInt());
		bean.setDefendStren(dis.readInt());
		bean.setPowerStren(dis.readInt());
		bean.setIntelliStren(dis.readInt());
		bean.setHpStren(dis.readInt());
		bean.setManageStren(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setItemCount(dis.readInt());
		// maxLevel is a one-byte boolean value, not a flag guarding another field.
		bean.setMaxLevel(dis.readBoolean());
		bean.setGold(dis.readInt());
	}
}
