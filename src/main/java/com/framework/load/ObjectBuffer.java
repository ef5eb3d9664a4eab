/*
 * Keeps at most maxCount objects by name, with names ordered from least to most recently used; get
 * and put move a name to the end and put evicts from the front. Every method is synchronized on
 * the buffer.
 */
package com.framework.load;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 按名称缓存对象，超过最大数量时丢弃最久未用的
 */
abstract class ObjectBuffer {
	private int maxCount;
	private Hashtable objects = new Hashtable();
	// 名称按使用先后排列，最久未用的在前
	private Vector names = new Vector();

	ObjectBuffer(int maxCount) {
		this.maxCount = maxCount;
	}

	// 按名称创建对象，失败时返回null
	protected abstract Object createObject(String name);

	/**
	 * A miss creates the object; a null result is not cached, so it is tried again next time.
	 */
	synchronized Object get(String name) {
		Object obj = objects.get(name);
		if (obj == null) {
			obj = createObject(name);
			if (obj == null) {
				return null;
			}
			put(name, obj);
		} else {
			names.removeElement(name);
			names.addElement(name);
		}
		return obj;
	}

	synchronized void put(String name, Object obj) {
		names.removeElement(name);
		names.addElement(name);
		objects.put(name, obj);
		// Example: with maxCount 2 holding a,b, get(a) reorders to b,a, then put(c) gives b,a,c
		// and evicts b. A maxCount of 0 or less leaves nothing cached.
		while (names.size() > maxCount) {
			objects.remove(names.elementAt(0));
			names.removeElementAt(0);
		}
	}

	/**
	 * 删除所有值为obj的缓存
	 */
	synchronized void removeObject(Object obj) {
		// Walks backwards so removing an element does not shift the entries still to be checked.
		for (int i = names.size() - 1; i >= 0; i--) {
			if (objects.get(names.elementAt(i)) == obj) {
				objects.remove(names.elementAt(i));
				names.removeElementAt(i);
			}
		}
	}

	synchronized void clear() {
		objects.clear();
		names.removeAllElements();
	}
}
