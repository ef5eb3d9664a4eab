package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SecAwardBeanReader.
 */
public class SecAwardBean {
}
