package com.ixlaRo;

/**
 * Command type named by MarchSpeedupListView's handler; nothing calls a member of it.
 */
public interface Interface {
}
