/*
 * Decodes the FiefDataBean: an optional FiefInfoBean, then arrays of heroes, injured troops,
 * player troops, buildings, buffers and produce infos, with the city type and name read between
 * them. Every array uses the same layout of a flag, an int length and flagged elements. Each
 * element is handed to its own reader on the shared stream, which advances past it before the next
 * read.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.ProduceInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FiefDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(FiefDataBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			FiefInfoBean fief = new FiefInfoBean();
			FiefInfoBeanReader.read(fief, dis);
			bean.setFief(fief);
		}
		// Hero list example: flag true and length 2, then flag true with a HeroBean, then flag
		// false. The result is an array holding one HeroBean and one null.
		if (dis.readBoolean()) {
			HeroBean[] heros = new HeroBean[dis.readInt()];
			for (int i = 0; i < heros.length; i++) {
				if (dis.readBoolean()) {
					heros[i] = new HeroBean();
					HeroBeanReader.read(heros[i], dis);
				}
			}
			bean.setHeros(heros);
		}
		// The city type and name are read between the hero array and the troop arrays, not at the
		// start.
		bean.setCityType(dis.readInt());
		if (dis.readBoolean()) {
			bean.setCityName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			// Injured troops and player troops share the PlayerTroop encoding, so only their
			// position in the stream tells them apart.
			PlayerTroop[] injureTroops = new PlayerTroop[dis.readInt()];
			for (int i = 0; i < injureTroops.length; i++) {
				if (dis.readBoolean()) {
					injureTroops[i] = new PlayerTroop();
					PlayerTroopReader.read(injureTroops[i], dis);
				}
			}
			bean.setInjureTroops(injureTroops);
		}
		if (dis.readBoolean()) {
			PlayerTroop[] playerTroops = new PlayerTroop[dis.readInt()];
			for (int i = 0; i < playerTroops.length; i++) {
				if (dis.readBoolean()) {
					playerTroops[i] = new PlayerTroop();
					PlayerTroopReader.read(playerTroops[i], dis);
				}
			}
			bean.setPlayerTroops(playerTroops);
		}
		if (dis.readBoolean()) {
			BuildingBean[] buildings = new BuildingBean[dis.readInt()];
			for (int i = 0; i < buildings.length; i++) {
				if (dis.readBoolean()) {
					buildings[i] = new BuildingBean();
					BuildingBeanReader.read(buildings[i], dis);
				}
			}
			bean.setBuildings(buildings);
		}
		if (dis.readBoolean()) {
			BufferBean[] buffers = new BufferBean[dis.readInt()];
			for (int i = 0; i < buffers.length; i++) {
				if (dis.readBoolean()) {
					buffers[i] = new BufferBean();
					BufferBeanReader.read(buffers[i], dis);
				}
			}
			bean.setBuffers(buffers);
		}
		// Produce infos are the last part, and nothing is read after them.
		if (dis.readBoolean()) {
			ProduceInfoBean[] produceInfos = new ProduceInfoBean[dis.readInt()];
			for (int i = 0; i < produceInfos.length; i++) {
				if (dis.readBoolean()) {
					produceInfos[i] = new ProduceInfoBean();
					ProduceInfoBeanReader.read(produceInfos[i], dis);
				}
			}
			bean.setProduceInfos(produceInfos);
		}
	}
}
