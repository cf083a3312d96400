/*
 * Answers permission questions about a user by scanning the user's resource URL list for "app:"
 * strings. The Context overloads fetch the current user through
 * UserUtils.getInstance(context).getUser() on every check, while the UserEntity overloads test a
 * user the caller already holds. Every method returns false when the user or its list is null.
 * Module checks (sales, proxy, finance, insurance) match by substring with contains, so any entry
 * containing the tag counts, while feature checks match the whole string with equals. The "only"
 * checks test that the other three module tags are absent, not that their own tag is present.
 */
package com.galneto.isales.manager;

import android.content.Context;

import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.utils.UserUtils;

/**
 * Description: 权限管理器
 */
public class PowerManager {

    /**
     * 判断用户是否拥有销售、代理、金融、保险中的任一权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean hasAnyModulePermission(Context context) {

        // Returns true as soon as any entry contains one of the four module tags. It returns false
        // for a null user, a null list, or a list with none of them; for example, ["app:report1"]
        // gives false.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            // The four tests are independent contains checks, so their order only decides which
            // tag ends the scan first, never the result.
            if (string.contains("app:sales")) {
                return true;
            }
            if (string.contains("app:proxy")) {
                return true;
            }
            if (string.contains("app:finance")) {
                return true;
            }
            if (string.contains("app:insurance")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有销售权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isSales(Context context) {

        // Sub-permissions such as "app:sales:addCustomer" also contain "app:sales", so an entry
        // like that alone makes this return true.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.contains("app:sales")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有销售权限
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isSales(UserEntity entity) {

        // Same substring test as the Context overload but on a user the caller supplies; a null
        // entity returns false.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.contains("app:sales")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否只有销售权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isOnlySales(Context context) {

        // Returns true whenever no entry contains the proxy, finance or insurance tag, without
        // requiring "app:sales" itself. An empty list therefore gives true, while a null list
        // gives false.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            // Any one of the other module tags ends the scan with false. For example,
            // ["app:sales", "app:proxy:item"] returns false because the second entry contains
            // "app:proxy".
            if (string.contains("app:proxy")) {
                return false;
            }
            if (string.contains("app:finance")) {
                return false;
            }
            if (string.contains("app:insurance")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断用户是否拥有代理
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isProxy(Context context) {

        // Matches by substring, so entries such as "app:proxy:item" or "app:proxy:insurance" also
        // satisfy this check.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.contains("app:proxy")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有代理
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isProxy(UserEntity entity) {

        // Entity form of the proxy substring test; a null entity or null list gives false.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.contains("app:proxy")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否只有代理的权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isOnlyProxy(Context context) {

        // True means no sales, finance or insurance tag appears. For example, ["app:proxy",
        // "app:proxy:insurance"] returns true, since "app:proxy:insurance" does not contain the
        // substring "app:insurance".
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.contains("app:sales")) {
                return false;
            }
            if (string.contains("app:finance")) {
                return false;
            }
            if (string.contains("app:insurance")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断用户是否拥有金融
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isFinance(Context context) {

        // Matching is case-sensitive, so "app:sales:cpFinance" does not count here: it does not
        // contain "app:finance".
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.contains("app:finance")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有金融
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isFinance(UserEntity entity) {

        // Entity form of the finance substring test, with the same null handling as the other
        // entity overloads.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.contains("app:finance")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否只有金融的权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isOnlyFinance(Context context) {

        // Returns true when no sales, proxy or insurance tag appears; an empty list gives true and
        // a null list gives false.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.contains("app:sales")) {
                return false;
            }
            if (string.contains("app:proxy")) {
                return false;
            }
            if (string.contains("app:insurance")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断用户是否拥有保险
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isInsurance(Context context) {

        // An entry like "app:proxy:insurance" does not contain "app:insurance", so it does not
        // count here, though it does satisfy isProxy.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.contains("app:insurance")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否只有保险的权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isOnlyInsurance(Context context) {

        // Returns true when no sales, proxy or finance tag appears, so an empty list also counts
        // as insurance-only.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.contains("app:sales")) {
                return false;
            }
            if (string.contains("app:proxy")) {
                return false;
            }
            if (string.contains("app:finance")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断用户是否拥有添加客户权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isAddCustomer(Context context) {

        // Feature checks use equals, so the entry must be exactly "app:sales:addCustomer"; a
        // longer string or surrounding whitespace fails.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:sales:addCustomer")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有车源权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isVehicleSource(Context context) {

        // "app:vehicleSource" contains none of the four module tags, so granting it has no effect
        // on hasAnyModulePermission or on the "only" checks.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:vehicleSource")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有添加进店流量
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isAddFlux(Context context) {

        // Exact match on "app:sales:addFlux"; that entry also satisfies isSales through its
        // substring test.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:sales:addFlux")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有cpFinance权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isCPFinance(Context context) {

        // Exact match on "app:sales:cpFinance"; this entry counts toward isSales, not isFinance.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:sales:cpFinance")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有上报数据权限1
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isReportUpFristPart(Context context) {

        // Exact match on "app:report1"; the context form looks the user up again on each call.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:report1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有上报数据权限1
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isReportUpFristPart(UserEntity entity) {

        // Entity form of the "app:report1" check, returning false for a null entity or null list.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.equals("app:report1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有上报数据权限2
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isReportUpSecondPart(Context context) {

        // The second report part is granted by "app:report3"; "app:report2" is the tag read by
        // isReportDown.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:report3")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有上报数据权限2
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isReportUpSecondPart(UserEntity entity) {

        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.equals("app:report3")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有拿取数据权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isReportDown(Context context) {

        // Exact match on "app:report2", independent of the two report-up checks.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:report2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有拿取数据权限
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isReportDown(UserEntity entity) {

        // Entity form of the "app:report2" check.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.equals("app:report2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有代理事项权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isProxyMatter(Context context) {

        // Exact match on "app:proxy:item"; the same entry also satisfies isProxy through substring
        // matching.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:proxy:item")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有代理事项权限
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isProxyMatter(UserEntity entity) {

        // Entity form of the "app:proxy:item" check.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.equals("app:proxy:item")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有代理保险权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isProxyInsurance(Context context) {

        // Exact match on "app:proxy:insurance", which satisfies isProxy but not isInsurance.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:proxy:insurance")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有代理保险权限
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isProxyInsurance(UserEntity entity) {

        // Entity form of the proxy insurance check, with the same null handling.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.equals("app:proxy:insurance")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有代理金融权限
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isProxyFinance(Context context) {

        // Matches only the exact string shown; that entry also satisfies isProxy through substring
        // matching.
        if (UserUtils.getInstance(context).getUser() == null) {
            return false;
        }
        if (UserUtils.getInstance(context).getUser().getResourceUrlList() == null) {
            return false;
        }
        for (String string : UserUtils.getInstance(context).getUser().getResourceUrlList()) {
            if (string.equals("app:proxy:financ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否拥有代理金融权限
     *
     * @param entity 用户
     * @return true or false
     */
    public static boolean isProxyFinance(UserEntity entity) {

        // Entity form, comparing against the same exact string as the Context overload.
        if (entity == null || entity.getResourceUrlList() == null) {
            return false;
        }
        for (String string : entity.getResourceUrlList()) {
            if (string.equals("app:proxy:financ")) {
                return true;
            }
        }
        return false;
    }
}
