package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TroopAddBeanReader.
 */
public class TroopAddBean {
}
