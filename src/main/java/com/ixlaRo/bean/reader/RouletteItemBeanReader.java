/*
 * Fills a RouletteItemBean from a stream in a fixed order: an optional PlayerItem behind a
 * presence flag, then position, index and paySumAbleGot as ints, then the goodItem flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.RouletteItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RouletteItemBeanReader {
	public static final void read(RouletteItemBean p, DataInputStream stream) throws IOException{
		boolean itemHas = stream.readBoolean();
		if(itemHas){
			PlayerItem item = new PlayerItem();
			PlayerItemReader.read(item, stream);
			p.setItem(item);
		}
		p.setPosition(stream.readInt());
		p.setIndex(stream.readInt());
		p.setPaySumAbleGot(stream.readInt());
		p.setGoodItem(stream.readBoolean());
	}
}
