/*
 * Caches reference lists for customer screens and builds input filters for text fields. Customer
 * levels, sales consultants and car brands are stored as Gson JSON under fixed ACacheUitls keys.
 * Customer levels are also copied into a GreenDao table, and reads fall back to that table when
 * the cache holds nothing. A single instance is created from the first context passed to
 * getInstance, and every call replaces the static context that the filters use for toasts.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.db.CustomerLevelEntityDao;
import com.galneto.isales.db.entity.CustomerLevelEntity;
import com.galneto.isales.db.utils.DataConvertUtils;
import com.galneto.isales.db.utils.GreenDaoManager;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterDataUtil {

    private static final String KEY_LEVEL = "customer_level";
    private static final String KEY_CAR = "customer_car";
    private static final String KEY_SALE = "customer_sale";
    private static final String KEY_SALE_TWO = "customer_sale_two";

    /**
     * Bound to the context given when the single instance was created. Later getInstance calls do
     * not rebind it.
     */
    public ACacheUitls mACache;
    private static FilterDataUtil mInstance;
    /**
     * Overwritten on every getInstance call and read by both filters, so a toast uses whatever
     * context was passed most recently.
     */
    private static Context mContext;

    private FilterDataUtil(Context context) {
        this.mACache = ACacheUitls.get(context);
    }

    /**
     * Creates the instance lazily on the first call. Later calls keep that first cache and only
     * refresh mContext.
     */
    public static FilterDataUtil getInstance(Context context){
        mContext = context;
        if(mInstance == null){
            mInstance = new FilterDataUtil(context);
        }
        return mInstance;
    }

    /**
     * 客户级别数据库操作对象
     *
     * @return
     */
    public CustomerLevelEntityDao getLevelDao() {
        return GreenDaoManager.getInstance().getSession().getCustomerLevelEntityDao();
    }

    /**
     * 客户级别
     *
     * @param levels
     */
    public void saveCustomerLevel(List<CustomerLevel> levels) {
        // Clears both the cache and the table first, so old levels never mix with the new ones.
        removeCustomerLevel();
        String writing_style = new Gson().toJson(levels);
        mACache.put(KEY_LEVEL, writing_style);
        // The JSON is cached before any row is written. If conversion or an insert throws, the
        // cache holds the full list while the table holds only the rows inserted before the
        // failure, and the error is only logged.
        try {
            List<CustomerLevelEntity> level = DataConvertUtils.getLevelList(levels);
            for (CustomerLevelEntity customerLevelEntity : level) {
                getLevelDao().insert(customerLevelEntity);
            }
        } catch (Exception e) {
            Log.e("SQLiteErrer", "数据库添加数据出错");
        }
    }

    public void removeCustomerLevel() {
        mACache.remove(KEY_LEVEL);
        try {
            getLevelDao().deleteAll();
        } catch (Exception e) {
            Log.e("SQLiteErrer", "数据库删除数据出错");
        }
    }

    /**
     * Returns every stored row. A database error yields an empty list instead of an exception.
     */
    public List<CustomerLevelEntity> queryLevel() {
        List<CustomerLevelEntity> levels;
        try {
            levels = getLevelDao().queryBuilder().list();
        } catch (Exception e) {
            levels = new ArrayList<>();
            Log.e("SQLiteErrer", "数据库查询权限数据出错");
        }
        return levels;
    }

    /**
     * Reads the cached JSON first. It falls back to the database rows, converted by
     * DataConvertUtils, only when the cache is empty or parses to null, so the result is never
     * null.
     */
    public List<CustomerLevel> getCustomerLevel() {
        String str_Info = mACache.getAsString(KEY_LEVEL);
        List<CustomerLevel> students_info = null;
        if (!TextUtils.isEmpty(str_Info)) {
            Type listType = new TypeToken<List<CustomerLevel>>() {}.getType();
            Gson gson = new Gson();
            students_info = gson.fromJson(str_Info, listType);
        }
        if (students_info == null) {
            students_info = new ArrayList<>();
            students_info.addAll(DataConvertUtils.getLevelListTwo(queryLevel()));
        }
        return students_info;
    }

    /**
     * Keeps levels whose code is LevelN, LevelH, LevelA, LevelB or LevelC, in the order
     * getCustomerLevel returns them. Entries with an empty code are skipped.
     */
    public List<CustomerLevel> getCustomerLevelTwo() {
        List<CustomerLevel> customerLevels = new ArrayList<>();
        for (CustomerLevel customerLevel : getCustomerLevel()) {
            if (!TextUtils.isEmpty(customerLevel.getLevel_code())&&(customerLevel.getLevel_code().equals("LevelN") || customerLevel.getLevel_code().equals("LevelH")
                    || customerLevel.getLevel_code().equals("LevelA") || customerLevel.getLevel_code().equals("LevelB")
                    || customerLevel.getLevel_code().equals("LevelC"))) {
                customerLevels.add(customerLevel);
            }
        }
        return customerLevels;
    }

    /**
     * Same filter as getCustomerLevelTwo, with LevelO also allowed.
     */
    public List<CustomerLevel> getAddCustomerLevel() {
        List<CustomerLevel> customerLevels = new ArrayList<>();
        for (CustomerLevel customerLevel : getCustomerLevel()) {
            if (!TextUtils.isEmpty(customerLevel.getLevel_code())&&(customerLevel.getLevel_code().equals("LevelN") || customerLevel.getLevel_code().equals("LevelH")
                    || customerLevel.getLevel_code().equals("LevelA") || customerLevel.getLevel_code().equals("LevelB")
                    || customerLevel.getLevel_code().equals("LevelC") || customerLevel.getLevel_code().equals("LevelO") )) {
                customerLevels.add(customerLevel);
            }
        }
        return customerLevels;
    }

    /**
     * 跟进等级
     * @return
     */
    public List<CustomerLevel> getCustomerLevelFollowUp() {
        List<CustomerLevel> customerLevels = new ArrayList<>();
        for (CustomerLevel customerLevel : getCustomerLevel()) {
            if (!TextUtils.isEmpty(customerLevel.getLevel_code())&&(customerLevel.getLevel_code().equals("LevelN") || customerLevel.getLevel_code().equals("LevelH")
                    || customerLevel.getLevel_code().equals("LevelA") || customerLevel.getLevel_code().equals("LevelB")
                    || customerLevel.getLevel_code().equals("LevelC") || customerLevel.getLevel_code().equals("LevelO")
                    || customerLevel.getLevel_code().equals("LevelF"))) {
                customerLevels.add(customerLevel);
            }
        }
        return customerLevels;
    }

    /**
     * 保存销售顾问
     * @param sales
     */
    public void saveSale(List<SalesConsultant> sales) {
        String writing_style = new Gson().toJson(sales);
        mACache.put(KEY_SALE, writing_style);
    }

    public void removeSale() {
        mACache.remove(KEY_SALE);
    }

    /**
     * Unlike getCustomerLevel there is no fallback. This returns null when nothing is cached, so
     * callers must check for null.
     */
    public List<SalesConsultant> getSale() {
        String str_Info = mACache.getAsString(KEY_SALE);
        List<SalesConsultant> students_info = null;
        if (!TextUtils.isEmpty(str_Info)) {
            Type listType = new TypeToken<List<SalesConsultant>>() {}.getType();
            Gson gson = new Gson();
            students_info = gson.fromJson(str_Info, listType);
        }
        return students_info;
    }

    /**
     * 保存第二组销售顾问
     * @param sales
     */
    public void saveSaleTwo(List<SalesConsultant> sales) {
        String writing_style = new Gson().toJson(sales);
        mACache.put(KEY_SALE_TWO, writing_style);
    }

    public void removeSaleTwo() {
        mACache.remove(KEY_SALE_TWO);
    }

    /**
     * Reads its own KEY_SALE_TWO entry, separate from getSale. Like getSale, it returns null when
     * that entry is empty.
     */
    public List<SalesConsultant> getSaleTwo() {
        String str_Info = mACache.getAsString(KEY_SALE_TWO);
        List<SalesConsultant> students_info = null;
        if (!TextUtils.isEmpty(str_Info)) {
            Type listType = new TypeToken<List<SalesConsultant>>() {}.getType();
            Gson gson = new Gson();
            students_info = gson.fromJson(str_Info, listType);
        }
        return students_info;
    }

    /**
     * 保存汽车品牌
     * @param carBrands
     */
    public void saveCar(List<CarBrand> carBrands) {
        String writing_style = new Gson().toJson(carBrands);
        mACache.put(KEY_CAR, writing_style);
    }

    public void removeCar() {
        mACache.remove(KEY_CAR);
    }

    /**
     * Returns null when no brands are cached.
     */
    public List<CarBrand> getCar() {
        String str_Info = mACache.getAsString(KEY_CAR);
        List<CarBrand> students_info = null;
        if (!TextUtils.isEmpty(str_Info)) {
            Type listType = new TypeToken<List<CarBrand>>() {}.getType();
            Gson gson = new Gson();
            students_info = gson.fromJson(str_Info, listType);
        }
        return students_info;
    }

    /**
     *获取过滤器
     * @return
     */
    public static InputFilter[] getEditTextFilter(int maxLength){
        InputFilter[] filters={new SizeFilter(maxLength),new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                for (int i = 0; i < invalid_char.length; i++) {
                    // Searches the whole source, not only start to end. The toast names the first
                    // invalid character in invalid_char order. Returning "" drops the whole
                    // insertion, while null accepts it unchanged.
                    if (source.toString().indexOf(invalid_char[i]) >= 0) {
                        ToastUtils.showToast(mContext,"无效字符"+invalid_char[i]);
                        return "";
                    }
                }
                return null;
            }
        }};
        return filters;
    }

    /**
     * Instance shortcut that uses a default cap of 11 characters.
     */
    public InputFilter[] getEditTextFilter(){
        return getEditTextFilter(11);
    }

    private static String[] invalid_char = {"\\","/",":", "+", "*", "?", "\"", "<",">", "|", ";","\n"};

    /**
     * Limits the total field length to mMax by trimming inserted text, rather than rejecting all
     * of it when only part would fit.
     */
    static class SizeFilter implements InputFilter {

        private int mMax;

        public SizeFilter(int max) {
            this.mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // get new length
            if (mMax != 0){
                int destLen = dest.length();
                // keep is how many new characters still fit after the replaced range dend - dstart
                // is removed. With mMax 11, a 10-character field and "abc" typed at the end, keep
                // = 11 - (10 - 0) = 1.
                int keep = mMax - (destLen - (dend - dstart));
                // There is no room left, so the insertion is dropped and a toast reports the
                // limit.
                if (keep <= 0) {
                    ToastUtils.showToast(mContext,"长度已经超过"+mMax+"个");
                    return "";
                } else if (keep >= end - start) {
                    // Everything fits, so null accepts the input unchanged.
                    return null;
                } else {
                    // keep is a count, so adding start turns it into the end index of the kept
                    // prefix. In the example above only "a" is kept.
                    keep += start;
                    return source.subSequence(start, keep);
                }
            }else{
                // A cap of 0 turns the limit off, and returning source keeps the input as typed.
                return source;
            }
        }

    }

}
