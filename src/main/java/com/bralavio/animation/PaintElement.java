package com.bralavio.animation;

/**
 * 可绘制的元素
 */
public interface PaintElement {
}
