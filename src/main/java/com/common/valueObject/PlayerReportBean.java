package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerReportBeanReader.
 */
public class PlayerReportBean {
	private String name;
	private String reportUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}
}
