/*
 * Keeps recycled elements in a doubly linked free list. recycle pushes an element onto the head,
 * and getFreeElement pops the head or asks the subclass for a new element.
 */
package com.util.pool;

/**
 * 对象池：回收的元素留作再用，没有空闲元素时新建
 */
public abstract class Pool {
	// 空闲链表的表头
	private PoolElement free;

	public abstract PoolElement getNewPoolElement();

	public PoolElement getFreeElement() {
		if (free == null) {
			return getNewPoolElement();
		}
		PoolElement e = free;
		free = e.getNext();
		if (free != null) {
			free.setPrevious(null);
		}
		e.setNext(null);
		return e;
	}

	public void recycle(PoolElement e) {
		e.setPrevious(null);
		e.setNext(free);
		if (free != null) {
			free.setPrevious(e);
		}
		free = e;
	}
}
