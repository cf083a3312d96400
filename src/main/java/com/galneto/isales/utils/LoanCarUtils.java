/*
 * Builds the option lists and figures for a car loan calculator from one LoanCarEntity that holds
 * lenders, each with a list of instalment plans. Callers pick by position: lendersId indexes
 * getData() and instalmentsId indexes that lender's getPeriodList(). Every lookup checks both
 * bounds and falls back to an empty list, 0 or "" when the entity, list or field is missing. The
 * usual chain starts with the down payment from calculationShoufu and the loan amount as price
 * minus down payment, then the monthly payment, interest and fees of the chosen plan. Static
 * helpers save, read and clear the chosen positions and amounts in an ACacheUitls store.
 */
package com.galneto.isales.utils;

import android.text.TextUtils;

import com.galneto.isales.bean.ForTheMonthEntity;
import com.galneto.isales.bean.LoanCarEntity;
import com.galneto.isales.bean.LoanCarEntity.Instalments;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class LoanCarUtils {
    /**
     * May be null; no method reads it without checking, so a null entity gives empty lists and
     * zero amounts.
     */
    private LoanCarEntity mEntity;

    public LoanCarUtils(LoanCarEntity entity) {
        mEntity = entity;
    }


    /**
     * Ids are list positions, so a picked id can be passed straight back as lendersId.
     */
    public List<MapEntity> getLendersDatas() {
        List<MapEntity> mDatas = new ArrayList<>();
        if (mEntity != null && mEntity.getData() != null)
            for (int i = 0; i < mEntity.getData().size(); i++) {
                mDatas.add(new MapEntity(i, mEntity.getData().get(i).getName()));
            }
        return mDatas;
    }


    /**
     * Each label is the plan's periodNum followed by 期, so 36 gives "36期". Ids are again positions
     * and can be used as instalmentsId. An out-of-range lendersId gives an empty list.
     */
    public List<MapEntity> getInstalmentsDatas(int lendersId) {
        List<MapEntity> mDatas = new ArrayList<>();
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            if (mInstalments != null)
                for (int i = 0; i < mInstalments.size(); i++) {
                    mDatas.add(new MapEntity(i, "" + mInstalments.get(i).periodNum + "期"));
                }
        }

        return mDatas;
    }

    /**
     * Rebuilds the instalment list and takes the label at position Id, returning "" when Id is
     * past its end.
     */
    public String getInstalmentsTitle(int lendersId, int Id) {
        List<MapEntity> mDatas = getInstalmentsDatas(lendersId);
        if (mDatas.size() > Id) {
            return mDatas.get(Id).getValue();
        }
        return "";
    }

    /**
     * Ids are option codes, not positions: 1 is the plan's own down payment percent, 3 to 6 are
     * the fixed 30% to 60%, and 2 is the custom choice. Code 1 and the fixed set never appear
     * together. Custom is always last, and it is the only entry when lendersId is out of range.
     */
    public List<MapEntity> getShoufuDatas(int lendersId, int instalmentsId) {
        List<MapEntity> mDatas = new ArrayList<>();
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            // downPayment is kept as a percent string, so "20" is shown as "20%".
            String downPayment = (mInstalments != null && mInstalments.size() > instalmentsId) ? mInstalments.get(instalmentsId).downPayment : "";
            if (!TextUtils.isEmpty(downPayment))
                mDatas.add(new MapEntity(1, mInstalments.get(instalmentsId).downPayment + "%"));
            else {
                mDatas.add(new MapEntity(3, "30%"));
                mDatas.add(new MapEntity(4, "40%"));
                mDatas.add(new MapEntity(5, "50%"));
                mDatas.add(new MapEntity(6, "60%"));

            }
        }
        mDatas.add(new MapEntity(2, "自定义"));
        return mDatas;
    }

    /**
     * Finds the option that reproduces the given down payment by recomputing each option for this
     * price and comparing the rounded results exactly. For example, price 100000 and shoufu 30000
     * match code 3 (30%). Code 2 computes to 0, so a zero down payment also gives 2. Any amount
     * that no option reproduces falls back to 2, custom.
     */
    public int getShoufuType(double mPrice, double shoufu, int lendersId, int instalmentsId) {
        List<MapEntity> mDatas = getShoufuDatas(lendersId, instalmentsId);
        for (MapEntity map : mDatas) {
            if (shoufu == calculationShoufu(mPrice, lendersId, instalmentsId, map.getId())) {
                return map.getId();
            }
        }
        return 2;
    }

    /**
     * Uses the same matching as getShoufuType but returns the option's label, such as "30%", or
     * 自定义 when nothing matches.
     */
    public String getShoufuTypeTitle(double mPrice, double shoufu, int lendersId, int instalmentsId) {
        List<MapEntity> mDatas = getShoufuDatas(lendersId, instalmentsId);
        for (MapEntity map : mDatas) {
            if (shoufu == calculationShoufu(mPrice, lendersId, instalmentsId, map.getId())) {
                return map.getValue();
            }
        }
        return "自定义";
    }

    public String getShoufuTitle(int lendersId, int instalmentsId, int shoufuId) {
        // shoufuId here is a position in the list from getShoufuDatas. With the fixed options,
        // positions 0 to 3 are 30% to 60% and 4 is custom. A position past the end throws.
        return getShoufuDatas(lendersId, instalmentsId).get(shoufuId).getValue();
    }


    /**
     * Turns an option code from getShoufuDatas into an amount rounded to two places; code 2 and
     * unknown codes give 0. For example, price 128000 with code 1 and downPayment "25" gives
     * 128000 × 0.25 = 32000.00.
     */
    public double calculationShoufu(double mPrice, int lendersId, int instalmentsId, int shoufuId) {
        double shoufu = 0;
        switch (shoufuId) {
            case 1:
                if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
                    List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
                    if (mInstalments != null && mInstalments.size() > instalmentsId && !TextUtils.isEmpty(mInstalments.get(instalmentsId).downPayment))
                        shoufu = mPrice * (Double.parseDouble(mInstalments.get(instalmentsId).downPayment) / 100);


                }
                break;
            case 3:
                shoufu = mPrice * 0.3;
                break;
            case 4:
                shoufu = mPrice * 0.4;
                break;
            case 5:
                shoufu = mPrice * 0.5;
                break;
            case 6:
                shoufu = mPrice * 0.6;
                break;
        }
        return NumberUtils.round(shoufu, 2);
    }

    /**
     * 贷款金额
     */
    public double calculationLoanAmount(double mPrice, double shoufu) {
        // Example: price 100000 less a down payment of 30000 gives a loan amount of 70000.00.
        double amountPayable = mPrice - shoufu;
        return NumberUtils.round(amountPayable, 2);
    }

    /**
     * 月供
     */
    public double calculationPayments(double mPrice, double amountPayable, int lendersId, int instalmentsId) {
        // The plan's category picks the base: 0 uses the loan amount and 1 the full price.
        // symbolMonth picks the rule: 0 takes paramMonth as a percent of the base, and 1 divides
        // the base by paramMonth. For example, a loan of 72000 with category 0, symbolMonth 1 and
        // paramMonth "36" gives 2000.00. Any other category or symbol value gives 0.
        double payments = 0;
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            if (mInstalments != null && mInstalments.size() > instalmentsId) {
                Instalments mIns = mInstalments.get(instalmentsId);
                if (!TextUtils.isEmpty(mIns.paramMonth)) {
                    if (mIns.category == 0) {
                        if (mIns.symbolMonth == 0)
                            payments = amountPayable * (Double.parseDouble(mIns.paramMonth) / 100);
                        else if (mIns.symbolMonth == 1)
                            payments = amountPayable / Double.parseDouble(mIns.paramMonth);
                    } else if (mIns.category == 1) {
                        if (mIns.symbolMonth == 0)
                            payments = mPrice * (Double.parseDouble(mIns.paramMonth) / 100);
                        else if (mIns.symbolMonth == 1)
                            payments = mPrice / Double.parseDouble(mIns.paramMonth);
                    }
                }

            }
        }
        return NumberUtils.round(payments, 2);
    }


    /**
     * 超额利息
     */
    public double calculationPaymentsInterest(double mPrice, double amountPayable, int lendersId, int instalmentsId) {
        // Adds up each formula segment's monthly amount times its applyMonthes. Segments of 2000
        // for 12 months and 1500 for 24 months give 24000 + 36000 = 60000.00. A plan without
        // formulas gives 0.
        double payments = 0;
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            if (mInstalments != null && mInstalments.size() > instalmentsId) {
                List<ForTheMonthEntity> list = mInstalments.get(instalmentsId).getLstMgMmpFormula();
                if (list != null)
                    for (int i = 0; i < list.size(); i++) {
                        payments += calculationForTheMonth(list.get(i), mPrice, amountPayable) * list.get(i).applyMonthes;
                    }
            }
        }
        return NumberUtils.round(payments, 2);
    }


    /**
     * 月均供
     */
    public double calculationAveragePayments(double mPrice, double amountPayable, int lendersId, int instalmentsId) {
        // Uses the same segments as calculationPaymentsInterest but divides the total by the
        // number of months covered; with the figures there, 60000 / 36 = 1666.67.
        double payments = 0;
        double monthes = 0;
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            if (mInstalments != null && mInstalments.size() > instalmentsId) {
                List<ForTheMonthEntity> list = mInstalments.get(instalmentsId).getLstMgMmpFormula();
                if (list != null)
                    for (int i = 0; i < list.size(); i++) {
                        payments += calculationForTheMonth(list.get(i), mPrice, amountPayable) * list.get(i).applyMonthes;
                        monthes += (list.get(i).applyMonthes);
                    }
            }
        }

        // Guards against dividing by zero months.
        return NumberUtils.round(payments == 0 || monthes == 0 ? 0 : payments / monthes, 2);
    }


    /**
     * 按公式计算的月供
     */
    public double calculationForTheMonth(ForTheMonthEntity mEntity, double mPrice, double price) {
        // The mEntity parameter hides the field, so this method reads only the formula passed in.
        // Category and symbol work as in calculationPayments: category 1 uses mPrice and 0 uses
        // price, the loan amount, while symbol 0 is a percent and 1 a divisor. Each segment is
        // rounded here, before its months multiply it.
        double priceF = 0;
        if (mEntity != null)
            if (mEntity.getCategory() == 1) {
                if (!TextUtils.isEmpty(mEntity.getParam()))
                    switch (mEntity.getSymbol()) {
                        case 1:
                            priceF = mPrice / Double.parseDouble(mEntity.getParam());
                            break;
                        case 0:
                            priceF = mPrice * (Double.parseDouble(mEntity.getParam()) / 100);
                            break;
                    }
            } else if (mEntity.getCategory() == 0) {
                if (!TextUtils.isEmpty(mEntity.getParam()))
                    switch (mEntity.getSymbol()) {
                        case 1:
                            priceF = price / Double.parseDouble(mEntity.getParam());
                            break;
                        case 0:
                            priceF = price * (Double.parseDouble(mEntity.getParam()) / 100);
                            break;
                    }
            }
        return NumberUtils.round(priceF, 2);
    }

    /**
     * 利息计算
     */
    public double calculationTotalInterest(double amountPayable, int lendersId, int instalmentsId) {
        // symbolInterest 0 takes paramInterest as a percent of the loan amount, so 70000 at "5"
        // gives 3500.00. Symbol 1 divides the loan amount by paramInterest / 100. Any other
        // symbol, or an empty paramInterest, gives 0.
        double interests = 0;
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            if (mInstalments != null && mInstalments.size() > instalmentsId) {
                Instalments mIns = mInstalments.get(instalmentsId);
                if (!TextUtils.isEmpty(mIns.paramInterest)) {

                    if (mIns.symbolInterest == 0)
                        interests = amountPayable * (Double.parseDouble(mIns.paramInterest) / 100);
                    else if (mIns.symbolInterest == 1)
                        interests = amountPayable / (Double.parseDouble(mIns.paramInterest) / 100);

                }

            }
        }
        return NumberUtils.round(interests, 2);
    }

    /**
     * 手续费
     */
    public double getCounterFee(int lendersId, int instalmentsId) {
        // Returns the plan's factorage as parsed, without rounding, or 0 when it is missing. Text
        // that is not a number throws NumberFormatException.
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            if (mInstalments != null && mInstalments.size() > instalmentsId) {
                Instalments mIns = mInstalments.get(instalmentsId);
                if (!TextUtils.isEmpty(mIns.factorage))
                    return Double.parseDouble(mIns.factorage);
            }
        }
        return 0;
    }

    /**
     * 其他
     */
    public double getOther(int lendersId, int instalmentsId) {
        // Uses the same lookup as getCounterFee, but for the others field.
        if (mEntity != null && mEntity.getData() != null && mEntity.getData().size() > lendersId) {
            List<Instalments> mInstalments = mEntity.getData().get(lendersId).getPeriodList();
            if (mInstalments != null && mInstalments.size() > instalmentsId) {
                Instalments mIns = mInstalments.get(instalmentsId);
                if (!TextUtils.isEmpty(mIns.others))
                    return Double.parseDouble(mIns.others);
            }
        }
        return 0;
    }


    /**
     * Every value is stored as text. item1, item2 and item3 hold the lender position, the
     * instalment position and the down payment option code. A null isMechanism is stored as the
     * text null.
     */
    public static void saveCache(ACacheUitls mACacheUitls, int lendersId, int instalmentsId, int shoufuType, double shoufu, double counterFee, double other, String isMechanism) {
        mACacheUitls.put("item1", "" + lendersId);
        mACacheUitls.put("item2", "" + instalmentsId);
        mACacheUitls.put("item3", "" + shoufuType);
        mACacheUitls.put("shoufu", "" + shoufu);
        mACacheUitls.put("counterFee", "" + counterFee);
        mACacheUitls.put("other", "" + other);
        mACacheUitls.put("isMechanism", "" + isMechanism);


    }


    /**
     * Clears every key that saveCache writes, so isCache then reports false.
     */
    public static void removeCache(ACacheUitls mACacheUitls) {
        mACacheUitls.remove("item1");
        mACacheUitls.remove("item2");
        mACacheUitls.remove("item3");
        mACacheUitls.remove("shoufu");
        mACacheUitls.remove("counterFee");
        mACacheUitls.remove("other");
        mACacheUitls.remove("isMechanism");
    }

    /**
     * Returns 0 for a missing or empty key; meant for the double values such as shoufu, counterFee
     * and other.
     */
    public static double readCache(ACacheUitls mACacheUitls, String key) {
        if (!TextUtils.isEmpty(mACacheUitls.getAsString(key)))
            return Double.parseDouble(mACacheUitls.getAsString(key));
        return 0.;
    }

    /**
     * Returns "" rather than null for a missing key, for example isMechanism.
     */
    public static String readStr(ACacheUitls mACacheUitls, String key) {
        if (!TextUtils.isEmpty(mACacheUitls.getAsString(key)))
            return mACacheUitls.getAsString(key);
        return "";
    }

    /**
     * Use only for item1 to item3: doubles are saved with a decimal part, such as "30000.0", which
     * Integer.parseInt rejects.
     */
    public static int readCacheInt(ACacheUitls mACacheUitls, String key) {
        if (!TextUtils.isEmpty(mACacheUitls.getAsString(key)))
            return Integer.parseInt(mACacheUitls.getAsString(key));
        return 0;
    }

    public static boolean isCache(ACacheUitls mACacheUitls) {
        // Every saveCache call writes item1, so its presence marks a saved selection.
        return !TextUtils.isEmpty(mACacheUitls.getAsString("item1"));
    }
}
