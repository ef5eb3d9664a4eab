package com.common.valueObject;

/**
 * Value object of the game protocol, filled by VipInfoBeanReader.
 */
public class VipInfoBean {
	private String mainDesc;
	private String detailDesc;

	public String getMainDesc() {
		return mainDesc;
	}

	public void setMainDesc(String mainDesc) {
		this.mainDesc = mainDesc;
	}

	public String getDetailDesc() {
		return detailDesc;
	}

	public void setDetailDesc(String detailDesc) {
		this.detailDesc = detailDesc;
	}
}
