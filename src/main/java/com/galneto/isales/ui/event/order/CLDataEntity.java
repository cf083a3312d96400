/*
 * Has no fields or methods; its type alone is what it conveys.
 */
package com.galneto.isales.ui.event.order;

public class CLDataEntity {
}
