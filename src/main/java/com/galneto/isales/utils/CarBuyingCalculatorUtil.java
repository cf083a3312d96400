/*
 * Computes a car purchase budget from a CarBuyingCalculatorEntity whose rates and fees are stored
 * as strings. It produces two totals: the up-front cost (purchase tax, licence fee, vvulptList
 * amount, compulsory insurance and other fees) and the commercial insurance total. Each total
 * method parses the strings it needs on every call, adds the parts and passes the sum to
 * NumberUtils.round(…, 2), while the …Calculation methods return per-item breakdown objects
 * instead. Variants that take an IlnsuranceEntity count a term only when its flag is set. The …Two
 * variants prefer values stored earlier in an ACacheUitls cache when a marker key is present.
 */
package com.galneto.isales.utils;

import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.bean.CarBuyingCalculatorEntity;
import com.galneto.isales.bean.IlnsuranceEntity;
import com.galneto.isales.bean.VehicleSelectionEntity;
import com.galneto.isales.bean.calculation.InsuranceCalculation;
import com.galneto.isales.bean.calculation.NeedCoastCalculation;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.NumberUtils;

/**
 * 购车预算公式工具类
 */
public class CarBuyingCalculatorUtil {
    /**
     * Configuration read at call time and parsed with Double.parseDouble on each use. Depending on
     * the method, an empty field is either skipped by an isEmpty check or makes parseDouble throw.
     * Most methods return 0 when it is null.
     */
    private CarBuyingCalculatorEntity mEntity;

    /**
     * Keeps the given reference without copying, so later changes to the entity are seen by later
     * calculations; null is accepted.
     */
    public CarBuyingCalculatorUtil(CarBuyingCalculatorEntity entity) {
        this.mEntity = entity;
    }

    /**
     * Builds a selection with all seventeen flags set, so passing it to getNeedCoastTwo,
     * getCommercialInsuranceOne or getCommercialInsuranceTwo counts every term. Callers clear
     * single flags to drop terms.
     */
    public IlnsuranceEntity getIlnsurance() {
        IlnsuranceEntity ilnsuranceEntity = new IlnsuranceEntity();
        ilnsuranceEntity.setTPLI(true);
        ilnsuranceEntity.setVDI(true);
        ilnsuranceEntity.setFCRATI(true);
        ilnsuranceEntity.setBOGI(true);
        ilnsuranceEntity.setSLOI(true);
        ilnsuranceEntity.setNDSI(true);
        ilnsuranceEntity.setNLI(true);
        ilnsuranceEntity.setCPLI(true);
        ilnsuranceEntity.setCBSI(true);
        ilnsuranceEntity.setOTHER(true);
        ilnsuranceEntity.setPTAX(true);
        ilnsuranceEntity.setLFEES(true);
        ilnsuranceEntity.setTTAX(true);
        ilnsuranceEntity.setSI(true);
        ilnsuranceEntity.setNOTHER(true);
        ilnsuranceEntity.setCFEE(true);
        ilnsuranceEntity.setLOTHER(true);
        return ilnsuranceEntity;
    }

    /**
     * 计算购车所需费用 购置税=(购车首付款金额/创元系数)*(购置税率/100)
     * 购车所需费用=购置税+牌照费+车船税+交强险+其他
     *
     * @param paymentUptake 购车首付款金额
     * @param amount        年式
     * @param carSource     车辆来源 1为6KM以下、2为6KM以上
     */
    public double getNeedCoast(double paymentUptake, int amount, int carSource) {
        double vvclsOthers = 0d;//交强险
        // A null entity or a non-positive down payment returns 0 before any parsing. Example
        // purchase tax with purchaseTaxDivide "1.17" and purchaseTaxMultiply "10": 117000 / 1.17 =
        // 100000, times 10/100 gives 10000. Both rate strings are parsed without an isEmpty check,
        // so an empty value throws NumberFormatException.
        if (mEntity != null && paymentUptake > 0) {
            //车辆购置费用
            double purchaseTax = paymentUptake / Double.parseDouble(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100);
            double licenceFee = 0d;//牌照费
            double carAmount = 0d;//车船税
            double essentialOthers = 0d;//其他费用
            if (!TextUtils.isEmpty(mEntity.licenceFee)) {
                licenceFee = Double.parseDouble(mEntity.licenceFee);
            }
            // Only the upper bound is checked. An amount at or past the list size leaves carAmount
            // at 0, while a negative amount reaches get and throws.
            if (mEntity.vvulptList.size() > amount) {
                carAmount = Double.parseDouble(mEntity.vvulptList.get(amount).amount);
            }

            // Only 1 and 2 pick a compulsory insurance value; any other carSource leaves it at 0.
            // Unlike licenceFee, the chosen string is parsed without an isEmpty check.
            if (carSource == 1) {
                vvclsOthers = Double.parseDouble(mEntity.ctalInsu6below);
            } else if (carSource == 2) {
                vvclsOthers = Double.parseDouble(mEntity.ctalInsu6above);
            }

            if (!TextUtils.isEmpty(mEntity.essentialOthers)) {
                essentialOthers = Double.parseDouble(mEntity.essentialOthers);
            }

            // Example: 10000 + 500 + 300 + 950 + 200 = 11950. The parts are added unrounded and
            // only this sum is rounded.
            double coast = purchaseTax + licenceFee + carAmount + vvclsOthers + essentialOthers;

            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * Same five-part sum as getNeedCoast, but the source depends on the cache. When "licencePrice"
     * holds a string, fees come from cached keys and each term is gated by its flag. Otherwise
     * fees come from mEntity and every flag is ignored.
     */
    public double getNeedCoastTwo(IlnsuranceEntity ilnsuranceEntity, double paymentUptake, int amount,
                                  int carSource, ACacheUitls mCache) {
        double vvclsOthers = 0d;//交强险
        if (mEntity != null && paymentUptake > 0) {
            //车辆购置费用
            double purchaseTax = 0d;
            double licenceFee = 0d;//牌照费
            double carAmount = 0d;//车船税
            double essentialOthers = 0d;//其他费用
            // The presence of "licencePrice" is the only switch; the other cached keys are read
            // through NeedCostUtils.readCache without a presence check of their own.
            if (!TextUtils.isEmpty(mCache.getAsString("licencePrice"))) {

                // Purchase tax is still computed from the mEntity rates in the cached branch;
                // isPTAX only decides whether it counts.
                if (ilnsuranceEntity.isPTAX()) {
                    purchaseTax = (paymentUptake / Double.parseDouble(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100));
                } else {
                    purchaseTax = 0d;
                }


                if (ilnsuranceEntity.isLFEES()) {
                    licenceFee = NeedCostUtils.readCache(mCache, "licencePrice");
                } else {
                    licenceFee = 0d;
                }

                if (ilnsuranceEntity.isTTAX()) {
                    carAmount = NeedCostUtils.readCache(mCache, "useCarTax");
                } else {
                    carAmount = 0d;
                }
                // The cached "trafficTax" value fills the compulsory insurance slot vvclsOthers.
                if (ilnsuranceEntity.isSI()) {
                    vvclsOthers = NeedCostUtils.readCache(mCache, "trafficTax");
                } else {
                    vvclsOthers = 0d;
                }
                if (ilnsuranceEntity.isNOTHER()) {
                    essentialOthers = NeedCostUtils.readCache(mCache, "otherPrice");
                } else {
                    essentialOthers = 0d;
                }

            } else {


                // Empty rate strings become "0". A zero divisor makes the double division give
                // Infinity, or NaN when the multiplier is also 0, rather than throwing.
                purchaseTax = (paymentUptake / Double.parseDouble(TextUtils.isEmpty(mEntity.purchaseTaxDivide) ? "0" : mEntity.purchaseTaxDivide) *
                        (Double.parseDouble(TextUtils.isEmpty(mEntity.purchaseTaxMultiply) ? "0" : mEntity.purchaseTaxMultiply) / 100));

                licenceFee = Double.parseDouble(TextUtils.isEmpty(mEntity.licenceFee) ? "0" : mEntity.licenceFee);

                // Here the index is used with no range check, so an amount outside vvulptList
                // throws IndexOutOfBoundsException.
                carAmount = Double.parseDouble(mEntity.vvulptList.get(amount).amount);

                // A carSource of 0 or below takes the under-6KM value, unlike getNeedCoast, which
                // needs exactly 1. Codes above 2 give 0.
                if (carSource <= 1) {
                    vvclsOthers = Double.parseDouble(TextUtils.isEmpty(mEntity.ctalInsu6below) ? "0" : mEntity.ctalInsu6below);
                } else if (carSource == 2) {
                    vvclsOthers = Double.parseDouble(TextUtils.isEmpty(mEntity.ctalInsu6above) ? "0" : mEntity.ctalInsu6above);
                }

                essentialOthers = Double.parseDouble(!TextUtils.isEmpty(mEntity.essentialOthers) ?
                        mEntity.essentialOthers : "0");

            }

            double coast = purchaseTax + licenceFee + carAmount + vvclsOthers + essentialOthers;

            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * Adds parts already stored on the selection, so it needs neither mEntity nor a down payment;
     * a null selection gives 0.
     */
    public double getNeedCoast2(VehicleSelectionEntity.VehicleSelection vehicleSelection) {
        if (vehicleSelection != null) {
            double coast = vehicleSelection.getPurchaseTax() + vehicleSelection.getLicenceFee() + vehicleSelection.getCarAmount() + vehicleSelection.getCtalInsu() + 0.0 + vehicleSelection.getEssentialOthers();
            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * 计算并获取购车所需费用
     *
     * @param paymentUptake 购车首付款金额
     * @param amount        年式
     * @param carSource     车辆来源6KM以下、6KM以上
     */
    public NeedCoastCalculation getNeedCoastCalculation(double paymentUptake, int amount, int carSource) {
        // The breakdown carries no total and no rounding. On a null entity or a non-positive
        // payment, the object is returned without any setter having been called.
        NeedCoastCalculation needCoastCalculation = new NeedCoastCalculation();

        if (mEntity != null && paymentUptake > 0) {
            //车辆购置费用
            double purchaseTax =
                    paymentUptake / Double.parseDouble(mEntity.purchaseTaxDivide) * (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100);
            needCoastCalculation.setPurchaseTax(purchaseTax);

            //牌照费
            double licenceFee = Double.parseDouble(mEntity.licenceFee);
            // licenceFee is parsed here without the isEmpty check that getNeedCoast applies, so an
            // empty string throws.
            needCoastCalculation.setLicenceFee(licenceFee);

            //车辆选择信息
            //车船税
            double carAmount = Double.parseDouble(mEntity.vvulptList.get(amount).amount);
            // Order and name come from the same vvulptList entry as carAmount, so amount must be a
            // valid index or get throws.
            needCoastCalculation.setCarDisplayOrder(mEntity.vvulptList.get(amount).getDisplayOrder());//车辆编号
            needCoastCalculation.setCarName(mEntity.vvulptList.get(amount).getName());
            needCoastCalculation.setCarAmount(carAmount);

            //交强险
            double vvclsOthers = 0d;
            if (carSource <= 1) {
                vvclsOthers = Double.parseDouble(mEntity.ctalInsu6below);
            } else if (carSource == 2) {
                vvclsOthers = Double.parseDouble(mEntity.ctalInsu6above);
            }
            // The raw carSource is stored as the type even when it matched neither branch and
            // ctalInsu stayed 0.
            needCoastCalculation.setCtalInsuType(carSource);
            needCoastCalculation.setCtalInsu(vvclsOthers);

            //其他费用
            double essentialOthers = 0d;
            if (!TextUtils.isEmpty(mEntity.essentialOthers)) {
                essentialOthers = Double.parseDouble(mEntity.essentialOthers);
            }
            needCoastCalculation.setEssentialOthers(essentialOthers);
        }
        return needCoastCalculation;
    }

    /**
     * 购置税
     */
    public double calculationPurchaseTax(double paymentUptake) {
        // There is no positive-payment check. A payment of 0 gives 0, and a negative payment gives
        // a negative tax: -117000 with divisor "1.17" and rate "10" gives -10000.
        if (mEntity != null) {
            double purchaseTax = paymentUptake / Double.parseDouble(mEntity.purchaseTaxDivide) *
                    (Double.parseDouble(mEntity.purchaseTaxMultiply) / 100);
            return NumberUtils.round(purchaseTax, 2);
        }
        return 0d;
    }

    /**
     * 车船税
     *
     * @param amount 年式
     */
    public double travelTax(int amount) {

        // A null list gives 0; otherwise amount is used directly as the index.
        if (mEntity != null && mEntity.vvulptList != null) {

            return Double.parseDouble(mEntity.vvulptList.get(amount).amount);
        }

        return 0d;
    }

    /**
     * 交强险 6KM
     *
     * @param carSource 购车来源 1为6公里以下 2为6公里以上
     */
    public double compulsoryInsurance(int carSource) {
        // Returns 0 for a null entity, for any carSource other than 1 or 2, and when the matching
        // string is empty, so an empty value yields 0 rather than a parse error.
        if (mEntity != null) {
            if (carSource == 1 && !TextUtils.isEmpty(mEntity.ctalInsu6below)) {
                return Double.parseDouble(mEntity.ctalInsu6below);
            } else if (carSource == 2 && !TextUtils.isEmpty(mEntity.ctalInsu6above)) {
                return Double.parseDouble(mEntity.ctalInsu6above);
            }
        }
        return 0d;
    }

    /**
     * 获取商业保险
     */
    public double getCommercialInsurance(double value, int thirdParty, int fractureType, int personnelType, int scratchType) {
        // Adds ten terms with no flags and no cache. Order matters: vdi and tplInsu must be known
        // before getDeductible and getNoLiabilityInsurance, which are derived from them. Example:
        // value 100000 with vdInsu "1.2" gives vdi 1200; with tplInsu 1000 and ldsrInsu "15", the
        // deductible is 2200 * 0.15 = 330.
        if (mEntity != null && value > 0) {
            double tplInsu = CommercialInsuranceUtils.getThirdParty(mEntity, thirdParty);//第三责任险
            double vdi = getCarLossDanger(value);//车辆损失险
            double zcsInsu = getRobbery(value);//全车盗抢险
            double glassInsu = CommercialInsuranceUtils.getFracture(mEntity, value, fractureType);//玻璃单独破碎险
            double scrlInsu = getCombustion(value);//自燃险
            double ldsrInsu = getDeductible(vdi, tplInsu);//不计免赔险
            double nlInsu = getNoLiabilityInsurance(tplInsu);//无过责任险
            double plInsu = CommercialInsuranceUtils.getPersonnel(mEntity, personnelType);//车上人员责任险
            double bsInsu = CommercialInsuranceUtils.getScratch(mEntity, scratchType); //车身划痕险
            // An empty bsOthers counts as 0.
            double bsOthers = TextUtils.isEmpty(mEntity.bsOthers) ? 0 : Double.parseDouble(mEntity.bsOthers);//其他

            double coast = tplInsu + vdi + zcsInsu + glassInsu + scrlInsu + ldsrInsu + nlInsu + plInsu + bsInsu + bsOthers;
            return NumberUtils.round(coast, 2);
        }
        return 0d;

    }

    /**
     * Like getCommercialInsurance, except when the cache holds "personnelType". Then every term is
     * gated by its flag, and the type arguments are replaced by the cached thirdPartyType,
     * fractureType, personnelType and scratchType. The int arguments are used only when that key
     * is absent.
     */
    public double getCommercialInsuranceTwo(IlnsuranceEntity ilnsuranceEntity, double value, int thirdParty, int fractureType, int personnelType, int scratchType, ACacheUitls mCache) {
        if (mEntity != null && value > 0) {

            //三者险
            double tplInsu = 0d;
            //车辆损失险
            double vdi = 0d;

            //全车盗抢险
            double zcsInsu = 0d;

            //玻璃单独破碎险
            double glassInsu = 0d;

            //自燃险
            double scrlInsu = 0d;

            //不计免赔险

            double ldsrInsu = 0d;

            //无过责任险

            double nlInsu = 0d;

            //车上人员责任险
            double plInsu = 0d;

            //车身划痕险

            double bsInsu = 0d;

            //其他

            double bsOthers = 0d;

            // "personnelType" is the marker for the whole cached branch; the other cached keys are
            // read without their own check.
            if (!TextUtils.isEmpty(mCache.getAsString("personnelType"))) {
                if (ilnsuranceEntity.isTPLI()) {
                    tplInsu = CommercialInsuranceUtils.getThirdParty(mEntity, (int) CommercialInsuranceUtils.readCache(mCache, "thirdPartyType"));//第三责任险
                } else {
                    tplInsu = 0d;
                }
                if (ilnsuranceEntity.isVDI()) {
                    vdi = getCarLossDanger(value);//车辆损失险
                } else {
                    vdi = 0d;
                }
                if (ilnsuranceEntity.isFCRATI()) {
                    zcsInsu = getRobbery(value);//全车盗抢险
                } else {
                    zcsInsu = 0d;
                }

                if (ilnsuranceEntity.isBOGI()) {
                    glassInsu = CommercialInsuranceUtils.getFracture(mEntity, value, (int) CommercialInsuranceUtils.readCache(mCache, "fractureType"));//玻璃单独破碎险
                } else {
                    glassInsu = 0d;
                }

                if (ilnsuranceEntity.isSLOI()) {
                    scrlInsu = getCombustion(value);//自燃险
                } else {
                    scrlInsu = 0d;
                }

                // getDeductible receives the already-gated vdi and tplInsu. Clearing isVDI or
                // isTPLI therefore also lowers the deductible, and with both cleared it is 0.
                if (ilnsuranceEntity.isNDSI()) {
                    ldsrInsu = getDeductible(vdi, tplInsu);//不计免赔险
                } else {
                    ldsrInsu = 0d;
                }

                if (ilnsuranceEntity.isNLI()) {
                    nlInsu = getNoLiabilityInsurance(tplInsu);//无过责任险
                } else {
                    nlInsu = 0d;
                }

                if (ilnsuranceEntity.isCPLI()) {
                    plInsu = CommercialInsuranceUtils.getPersonnel(mEntity, (int) CommercialInsuranceUtils.readCache(mCache, "personnelType"));//车上人员责任险
                } else {
                    plInsu = 0d;
                }

                if (ilnsuranceEntity.isCBSI()) {
                    bsInsu = CommercialInsuranceUtils.getScratch(mEntity, (int) CommercialInsuranceUtils.readCache(mCache, "scratchType")); //车身划痕险
                } else {
                    bsInsu = 0d;
                }

                // The cached "otherNumber" counts only when mEntity.bsOthers is non-empty, so an
                // empty configured value also suppresses the cached amount.
                if (!TextUtils.isEmpty(mEntity.bsOthers) && ilnsuranceEntity.isOTHER()) {
                    bsOthers = CommercialInsuranceUtils.readCache(mCache, "otherNumber");//其他
                } else {
                    bsOthers = 0d;
                }
            } else {
                // Without the marker key, all ten terms are included and the ilnsuranceEntity
                // flags are ignored.
                tplInsu = CommercialInsuranceUtils.getThirdParty(mEntity, thirdParty);//第三责任险
                vdi = getCarLossDanger(value);//车辆损失险
                zcsInsu = getRobbery(value);//全车盗抢险
                glassInsu = CommercialInsuranceUtils.getFracture(mEntity, value, fractureType);//玻璃单独破碎险
                scrlInsu = getCombustion(value);//自燃险
                ldsrInsu = getDeductible(vdi, tplInsu);//不计免赔险
                nlInsu = getNoLiabilityInsurance(tplInsu);//无过责任险
                plInsu = CommercialInsuranceUtils.getPersonnel(mEntity, personnelType);//车上人员责任险
                bsInsu = CommercialInsuranceUtils.getScratch(mEntity, scratchType); //车身划痕险
                bsOthers = Double.parseDouble(TextUtils.isEmpty(mEntity.bsOthers) ? "0" : mEntity.bsOthers);//其他
            }


            double coast = tplInsu + vdi + zcsInsu + glassInsu + scrlInsu + ldsrInsu + nlInsu + plInsu + bsInsu + bsOthers;
            // Logs the ten parts at error level before the rounded total is returned.
            Log.e("eee", "  :" + tplInsu + "  :" + vdi + "  :" + zcsInsu + "  :" + glassInsu + "  :" + scrlInsu + "  :" + ldsrInsu + "  :" + nlInsu + "  :" + plInsu + "  :" + bsInsu + "  :" + bsOthers);
            return NumberUtils.round(coast, 2);
        }
        return 0d;

    }

    /**
     * 获取商业保险
     */
    public double getCommercialInsuranceOne(IlnsuranceEntity ilnsuranceEntity, double value, int thirdParty, int fractureType, int personnelType, int scratchType, double onePrice) {

        // Flag-gated sum that uses only the passed type codes and never the cache; onePrice can
        // replace the other-fees term.
        if (mEntity != null && value > 0) {
            //三者险
            double tplInsu = 0d;

            if (ilnsuranceEntity.isTPLI()) {
                tplInsu = CommercialInsuranceUtils.getThirdParty(mEntity, thirdParty);//第三责任险
            } else {
                tplInsu = 0d;
            }

            //车辆损失险
            double vdi = 0d;

            if (ilnsuranceEntity.isVDI()) {
                vdi = getCarLossDanger(value);//车辆损失险
            } else {
                vdi = 0d;
            }
            //全车盗抢险
            double zcsInsu = 0d;

            if (ilnsuranceEntity.isFCRATI()) {
                zcsInsu = getRobbery(value);//全车盗抢险
            } else {
                zcsInsu = 0d;
            }
            //玻璃单独破碎险
            double glassInsu = 0d;

            if (ilnsuranceEntity.isBOGI()) {
                glassInsu = CommercialInsuranceUtils.getFracture(mEntity, value, fractureType);//玻璃单独破碎险
            } else {
                glassInsu = 0d;
            }
            //自燃险
            double scrlInsu = 0d;

            if (ilnsuranceEntity.isSLOI()) {
                scrlInsu = getCombustion(value);//自燃险
            }
            //不计免赔险

            double ldsrInsu = 0d;

            if (ilnsuranceEntity.isNDSI()) {
                ldsrInsu = getDeductible(vdi, tplInsu);//不计免赔险
            } else {
                ldsrInsu = 0d;
            }

            //无过责任险

            double nlInsu = 0d;

            if (ilnsuranceEntity.isNLI()) {
                nlInsu = getNoLiabilityInsurance(tplInsu);//无过责任险
            } else {
                nlInsu = 0d;
            }
            //车上人员责任险
            double plInsu = 0d;

            if (ilnsuranceEntity.isCPLI()) {
                plInsu = CommercialInsuranceUtils.getPersonnel(mEntity, personnelType);//车上人员责任险
            } else {
                plInsu = 0d;
            }

            //车身划痕险

            double bsInsu = 0d;

            if (ilnsuranceEntity.isCBSI()) {
                bsInsu = CommercialInsuranceUtils.getScratch(mEntity, scratchType); //车身划痕险
            } else {
                bsInsu = 0d;
            }

            //其他

            double bsOthers = 0d;

            if (!TextUtils.isEmpty(mEntity.bsOthers) && ilnsuranceEntity.isOTHER()) {
                bsOthers = Double.parseDouble(mEntity.bsOthers);//其他
            } else {
                bsOthers = 0d;
            }

            // 传入的其他金额有效且不同时覆盖配置值
            if (0.0 < onePrice && onePrice != bsOthers && ilnsuranceEntity.isOTHER()) {
                // A positive onePrice is used only when isOTHER is set. Configured 200 with
                // onePrice 350 gives 350, and onePrice 0 keeps 200. With isOTHER false and
                // onePrice 350, the term stays 0.
                bsOthers = onePrice;
            }


            double coast = tplInsu + vdi + zcsInsu + glassInsu + scrlInsu + ldsrInsu + nlInsu + plInsu + bsInsu + bsOthers;
            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * 获取并计算商业保险
     *
     * @param fractureType 玻璃单独破碎险
     * @param thirdParty   第三者责任险
     * @param scratchType  车身划痕险
     * @param personnelType  车上人员责任险
     */
    public InsuranceCalculation getCommercialInsuranceCalculation(double value, int thirdParty, int fractureType, int personnelType, int scratchType) {
        // Mirrors getCommercialInsurance, but stores each term and its type code instead of a sum.
        // Terms from getCarLossDanger, getRobbery, getCombustion, getDeductible and
        // getNoLiabilityInsurance are already rounded by those methods.
        InsuranceCalculation insuranceCalculation = new InsuranceCalculation();

        // On a null entity or a non-positive value, the object comes back with no fields set.
        if (mEntity != null && value > 0) {
            double tplInsu = CommercialInsuranceUtils.getThirdParty(mEntity, thirdParty);//第三责任险
            insuranceCalculation.setTplInsuType(thirdParty);
            insuranceCalculation.setTplInsu(tplInsu);

            double vdi = getCarLossDanger(value);//车辆损失险
            insuranceCalculation.setVdInsu(vdi);

            double zcsInsu = getRobbery(value);//全车盗抢险
            insuranceCalculation.setZcsInsu(zcsInsu);

            double glassInsu = CommercialInsuranceUtils.getFracture(mEntity, value, fractureType);//玻璃单独破碎险
            insuranceCalculation.setGlassInsuType(fractureType);
            insuranceCalculation.setGlassInsu(glassInsu);

            double scrlInsu = getCombustion(value);//自燃险
            insuranceCalculation.setScrlInsu(scrlInsu);

            double ldsrInsu = getDeductible(vdi, tplInsu);//不计免赔险
            insuranceCalculation.setLdsrInsu(ldsrInsu);

            double nlInsu = getNoLiabilityInsurance(tplInsu);//无过责任险
            insuranceCalculation.setNlInsu(nlInsu);

            double plInsu = CommercialInsuranceUtils.getPersonnel(mEntity, personnelType);//车上人员责任险
            insuranceCalculation.setPlInsuType(personnelType);
            insuranceCalculation.setPlInsu(plInsu);

            double bsInsu = CommercialInsuranceUtils.getScratch(mEntity, scratchType); //车身划痕险
            insuranceCalculation.setBsInsuType(scratchType);
            insuranceCalculation.setBsInsu(bsInsu);

            double bsOthers = TextUtils.isEmpty(mEntity.bsOthers) ? 0 : Double.parseDouble(mEntity.bsOthers);//其他
            insuranceCalculation.setBsOthers(bsOthers);
        }
        return insuranceCalculation;
    }

    /**
     * 车辆损失险
     */
    public double getCarLossDanger(double value) {
        // The vdInsu rate is read as a percentage: value 100000 with "1.2" gives 1200. An empty
        // rate or a null entity gives 0, as in the two methods below.
        if (mEntity != null && !TextUtils.isEmpty(mEntity.vdInsu)) {
            double coast = value * (Double.parseDouble(mEntity.vdInsu) / 100);
            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * 全车盗抢险
     */
    public double getRobbery(double value) {
        // Same percentage rule with zcsInsu: 100000 at "0.5" gives 500.
        if (mEntity != null && !TextUtils.isEmpty(mEntity.zcsInsu)) {
            double coast = value * (Double.parseDouble(mEntity.zcsInsu) / 100);
            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * 自燃险
     */
    public double getCombustion(double value) {
        // Same rule with scrlInsu: 100000 at "0.15" gives 150.
        if (mEntity != null && !TextUtils.isEmpty(mEntity.scrlInsu)) {
            double coast = value * (Double.parseDouble(mEntity.scrlInsu) / 100);
            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * 不计免赔险
     *
     * @param vdi      车辆损失险
     * @param tplInsu  第三者责任险
     */
    public double getDeductible(double vdi, double tplInsu) {
        // A percentage of vdi plus tplInsu: 1200 + 1000 at "15" gives 330. Callers pass
        // already-gated values, so a term passed as zero simply drops out.
        if (mEntity != null && !TextUtils.isEmpty(mEntity.ldsrInsu)) {
            double coast = (vdi + tplInsu) * (Double.parseDouble(mEntity.ldsrInsu) / 100);
            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * 无过责任险
     *
     * @param tplInsu 第三者责任险
     */
    public double getNoLiabilityInsurance(double tplInsu) {
        // A percentage of tplInsu only: 1000 at "20" gives 200, and a tplInsu of 0 gives 0.
        if (mEntity != null && !TextUtils.isEmpty(mEntity.nlInsu)) {
            double coast = tplInsu * (Double.parseDouble(mEntity.nlInsu) / 100);
            return NumberUtils.round(coast, 2);
        }
        return 0d;
    }

    /**
     * 四舍五入
     */
    public static int rounding(double value) {
        // Rounds with zero places, then the int cast drops any fraction left. By Java narrowing
        // rules, the cast also clamps values outside the int range and maps NaN to 0.
        double digit = NumberUtils.round(value, 0);
        return (int) digit;
    }

}
