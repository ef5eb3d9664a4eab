/*
 * Describes one server entry with an id, a name, a status code, a recommend flag and an ip and
 * port pair, all with plain accessors.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ServerBeanReader.
 */
public class ServerBean {
	private int id;
	private String name;
	private int status;
	private boolean recommend;
	/**
	 * ip and port are stored separately and unvalidated. The int port accepts values outside 0 to
	 * 65535, and nothing here opens a connection.
	 */
	private String ip;
	private int port;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
