package com.lorlevo.role.view;

/**
 * Uses an item that gives the buffer of the given type.
 */
public interface RoleStatusRowModel {
	void useItem(int bufferType);
}
