/*
 * Declares an empty class that holds no fields or methods.
 */
package com.galneto.isales.adapter;

public class MortgageAdapter {

}
