/*
 * Stand-in for com.amap.api.services.core.SuggestionCity (amap search needs amap's servers, which
 * can't be had): another city suggested for a search; the local search suggests none.
 */
package com.amap.api.services.core;

public class SuggestionCity {
}
