/*
 * Called with the item picked in a single filter list.
 */
package com.galneto.isales.library.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
