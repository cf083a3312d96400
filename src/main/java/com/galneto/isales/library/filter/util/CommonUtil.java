/*
 * Collection helper of the filter menu.
 */
package com.galneto.isales.library.filter.util;

import java.util.Collection;

public class CommonUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
