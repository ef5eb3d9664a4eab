/*
 * Decodes an EquipBean: name, part and id, six stat bonuses, a level requirement, a description
 * and an initial level, then an optional EquipChangeBean that EquipChangeBeanReader decodes from
 * the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipBean;
import com.common.valueObject.EquipChangeBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EquipBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(EquipBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setPart(dis.readInt());
		if (dis.readBoolean()) {
			bean.setEquipId(dis.readUTF());
		}
		bean.setAttackAdd(dis.readInt());
		bean.setDefendAdd(dis.readInt());
		bean.setHpAdd(dis.readInt());
		bean.setIntelliAdd(dis.readInt());
		bean.setPowerAdd(dis.readInt());
		bean.setManageAdd(dis.readInt());
		bean.setRequireLevel(dis.readInt());
		// The description is optional text. When its flag is false, the next four bytes are read
		// as the initial level.
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		bean.setInitLevel(dis.readInt());
		// The nested change record comes last, so its bytes end the equip's encoding.
		if (dis.readBoolean()) {
			EquipChangeBean changeBean = new EquipChangeBean();
			EquipChangeBeanReader.read(changeBean, dis);
			bean.setChangeBean(changeBean);
		}
	}
}
