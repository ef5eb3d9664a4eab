package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ProduceInfoBeanReader.
 */
public class ProduceInfoBean {
	private ProduceBean[] produces;
	private int position;

	public ProduceBean[] getProduces() {
		return produces;
	}

	public void setProduces(ProduceBean[] produces) {
		this.produces = produces;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
