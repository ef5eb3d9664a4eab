/*
 * Each element stores its own next and previous links, forming a doubly linked chain.
 */
package com.util.pool;

/**
 * 对象池元素，空闲时串在池的链表里
 */
public interface PoolElement {
	PoolElement getNext();

	void setNext(PoolElement next);

	PoolElement getPrevious();

	void setPrevious(PoolElement previous);
}
