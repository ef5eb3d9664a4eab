package com.belteria.common;

/**
 * Kept by Tool.enterCamera for the camera result; no member is called.
 */
public interface CameraListener {
}
