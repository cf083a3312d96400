/*
 * Holds loan plans as a three-level tree. At the top is a list of LoanCar entries, each with a
 * name, a creation date and a list of Instalments. Each Instalments holds its terms and a list of
 * ForTheMonthEntity items. Every field is public and also has a getter and setter that read or
 * write it unchanged. Every list is null until set, so traversal code must check each level.
 * LoanCar and Instalments are both non-static inner classes of LoanCarEntity, so each instance
 * needs an enclosing LoanCarEntity.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class LoanCarEntity implements Serializable {

    /**
     * Setting data stores the list reference itself, so later edits to that list show through
     * getData.
     */
    public List<LoanCar> data;

    public List<LoanCar> getData() {
        return data;
    }

    public void setData(List<LoanCar> data) {
        this.data = data;
    }

    /**
     * Created from outside as entity.new LoanCar(). Nothing requires the enclosing entity to be
     * the one whose data list holds it.
     */
    public class LoanCar implements Serializable {
        public String name;
        public String createdate;
        /**
         * Each LoanCar owns its own periodList, and nothing links an Instalments back to the
         * LoanCar that lists it.
         */
        public List<Instalments> periodList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public List<Instalments> getPeriodList() {
            return periodList;
        }

        public void setPeriodList(List<Instalments> periodList) {
            this.periodList = periodList;
        }
    }


    /**
     * Nested in LoanCarEntity, not in LoanCar, so an instance's enclosing object is always a
     * LoanCarEntity (created as entity.new Instalments()), even when it sits in a LoanCar's
     * periodList.
     */
    public class Instalments implements Serializable {

        public int category;
        /**
         * downPayment, factorage and others are strings, not numbers. This class never parses
         * them, so any arithmetic on them needs a conversion by the caller.
         */
        public String downPayment;
        public String factorage;
        public String others;
        /**
         * periodNum is an int stored as given, and nothing ties it to the size of lstMgMmpFormula
         * or any other list.
         */
        public int periodNum;
        public String createdate;
        /**
         * Each int symbol field sits beside a string param field (symbolMonth with paramMonth,
         * symbolInterest with paramInterest). The int codes are not interpreted here, and both
         * halves are set separately.
         */
        public int symbolMonth;
        /**
         * category and type are two independent int codes, and both stay 0 until set.
         */
        public int type;
        public String paramMonth;
        public int symbolInterest;
        public String paramInterest;
        public List<ForTheMonthEntity> lstMgMmpFormula;
        /**
         * The only double in the class. No method here computes with it; it is stored and returned
         * unchanged.
         */
        public double millionCoefficient;

        public double getMillionCoefficient() {
            return millionCoefficient;
        }

        public void setMillionCoefficient(double millionCoefficient) {
            this.millionCoefficient = millionCoefficient;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPeriodNum() {
            return periodNum;
        }

        public void setPeriodNum(int periodNum) {
            this.periodNum = periodNum;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getDownPayment() {
            return downPayment;
        }

        public void setDownPayment(String downPayment) {
            this.downPayment = downPayment;
        }

        public String getFactorage() {
            return factorage;
        }

        public void setFactorage(String factorage) {
            this.factorage = factorage;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getSymbolMonth() {
            return symbolMonth;
        }

        public void setSymbolMonth(int symbolMonth) {
            this.symbolMonth = symbolMonth;
        }

        public String getParamMonth() {
            return paramMonth;
        }

        public void setParamMonth(String paramMonth) {
            this.paramMonth = paramMonth;
        }

        public int getSymbolInterest() {
            return symbolInterest;
        }

        public void setSymbolInterest(int symbolInterest) {
            this.symbolInterest = symbolInterest;
        }

        public String getParamInterest() {
            return paramInterest;
        }

        public void setParamInterest(String paramInterest) {
            this.paramInterest = paramInterest;
        }

        public List<ForTheMonthEntity> getLstMgMmpFormula() {
            return lstMgMmpFormula;
        }

        public void setLstMgMmpFormula(List<ForTheMonthEntity> lstMgMmpFormula) {
            this.lstMgMmpFormula = lstMgMmpFormula;
        }
    }
}
