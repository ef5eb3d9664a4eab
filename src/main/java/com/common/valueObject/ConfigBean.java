package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ConfigBeanReader.
 */
public class ConfigBean {
}
