/*
 * Identifies one tab by its index within a TabComponent, as a value whose equals and hashCode both
 * use the index and the parent, so it can act as a key or be compared between lookups.
 */
package com.brinefen.component.selection;

import com.brinefen.component.TabComponent;

/**
 * Tab用到的位置类
 */
public class Tab {

    private int index;

    private TabComponent parent;

    /**
     * 默认构造函数
     * 
     * @param parent
     * @param index
     */
    public Tab(TabComponent parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj || (obj != null && getClass() == obj.getClass())) {
            Tab tab = (Tab) obj;
            // Parents are compared with their own equals, and two null parents match.
            if (index == tab.index && (parent == null ? tab.parent == null : parent.equals(tab.parent))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * @return Returns the index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * @return Returns the parent.
     */
    public TabComponent getParent() {
        return parent;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Example: index 2 with a null parent hashes to (31 + 2) * 31 = 1023.
        int result = 31 + index;
        result = result * 31 + (parent == null ? 0 : parent.hashCode());
        return result;
    }

}
