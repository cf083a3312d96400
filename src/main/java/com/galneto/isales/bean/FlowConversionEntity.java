/*
 * Holds flow counts and percentages as public strings that are never parsed or computed here.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class FlowConversionEntity implements Serializable {

    public String allFluxCount;
    public String keepCount;
    public String keepPercent;
    public String notKeepCount;
    public String notkeepPercent;
}
