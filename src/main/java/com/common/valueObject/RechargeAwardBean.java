package com.common.valueObject;

/**
 * Value object of the game protocol, filled by RechargeAwardBeanReader.
 */
public class RechargeAwardBean {
}
