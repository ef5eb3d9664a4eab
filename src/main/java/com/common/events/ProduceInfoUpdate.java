/*
 * Event carrying a ProduceInfoBean tagged with an int fiefId, both read and written through plain
 * accessors. fiefId reads as zero when left unset.
 */
package com.common.events;

import com.common.valueObject.ProduceInfoBean;

public class ProduceInfoUpdate {
	private int fiefId;
	private ProduceInfoBean produceInfo;

	public int getFiefId() {
		return fiefId;
	}

	public ProduceInfoBean getProduceInfo() {
		return produceInfo;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public void setProduceInfo(ProduceInfoBean produceInfo) {
		this.produceInfo = produceInfo;
	}
}
