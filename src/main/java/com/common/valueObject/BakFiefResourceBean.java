package com.common.valueObject;

/**
 * Value object of the game protocol, filled by BakFiefResourceBeanReader.
 */
public class BakFiefResourceBean {
}
