/*
 * Converts between user and lookup beans and their entity counterparts, with one method for each
 * direction. User data is copied field by field. The user's resource URL names and company list
 * are turned into separate entity lists and back, so a full round trip needs the user conversion
 * plus both list conversions. Every method builds a new object or ArrayList, and the list methods
 * keep the input order.
 */
package com.galneto.isales.db.utils;

import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.db.entity.CompanyBeanEntity;
import com.galneto.isales.db.entity.CustomerLevelEntity;
import com.galneto.isales.db.entity.JurisdictionEntity;
import com.galneto.isales.db.entity.UserBeanEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static methods and no fields, so the calls share no state and can be made in any order.
 */
public class DataConvertUtils {

    /**
     * UserEntity 转 UserBeanEntity
     */
    public static UserBeanEntity convertUserData(UserEntity userEntity) {
        // A null input does not fail: the method returns a fresh UserBeanEntity whose fields were
        // never set.
        UserBeanEntity userBeanEntity = new UserBeanEntity();
        if (userEntity != null) {
            // cpId is not copied from the input. Every converted bean gets the same fixed literal,
            // and the reverse conversion below never reads it back.
            userBeanEntity.setCpId("user_id_001");
            // The copies below are one-to-one getter/setter pairs. A new user field has to be
            // added here and in the reverse method, or it is silently dropped in one direction.
            userBeanEntity.setName(userEntity.getName());
            userBeanEntity.setSex(userEntity.getSex());
            userBeanEntity.setAvatarUrl(userEntity.getAvatarUrl());
            userBeanEntity.setTel(userEntity.getTel());
            userBeanEntity.setCompId(userEntity.getCompId());
            userBeanEntity.setCompany(userEntity.getCompany());
            userBeanEntity.setEmail(userEntity.getEmail());
            userBeanEntity.setUserId(userEntity.getUserId());
            userBeanEntity.setUsername(userEntity.getUsername());
            userBeanEntity.setBindMobile(userEntity.getBindMobile());
            userBeanEntity.setSessionKey(userEntity.getSessionKey());
            userBeanEntity.setProvince(userEntity.getProvince());
            userBeanEntity.setCity(userEntity.getCity());
            userBeanEntity.setArea(userEntity.getArea());
            userBeanEntity.setLongitude(userEntity.getLongitude());
            userBeanEntity.setLatitude(userEntity.getLatitude());
            userBeanEntity.setIsSingleDataAuthority(userEntity.getIsSingleDataAuthority());
            userBeanEntity.setIsShowBookingCar(userEntity.getIsShowBookingCar());
            userBeanEntity.setIsShowdeliveryCar(userEntity.getIsShowdeliveryCar());
            userBeanEntity.setIsNeedModifyPassord(userEntity.getIsNeedModifyPassord());
            userBeanEntity.setIsNeedGetLbs(userEntity.getIsNeedGetLbs());
            userBeanEntity.setBackupsCompId(userEntity.getBackupsCompId());
            userBeanEntity.setVersion(userEntity.getVersion());
            userBeanEntity.setOperBrandVersion(userEntity.getOperBrandVersion());
            userBeanEntity.setBaseBrandVersion(userEntity.getBaseBrandVersion());
            userBeanEntity.setSalesConsultantUpdate(userEntity.getSalesConsultantUpdate());
            userBeanEntity.setCustomerLevelUpdateValue(userEntity.getCustomerLevelUpdateValue());
            userBeanEntity.setVersionType(userEntity.getVersionType());
            userBeanEntity.setAddFlux(userEntity.getAddFlux());
            userBeanEntity.setAddIntention(userEntity.getAddIntention());
            userBeanEntity.setReportAuthority(userEntity.getReportAuthority());
            userBeanEntity.setAuthorityType(userEntity.getAuthorityType());
            userBeanEntity.setProxyItemAuthority(userEntity.getProxyItemAuthority());
            userBeanEntity.setInsuranceAuthority(userEntity.getInsuranceAuthority());
            userBeanEntity.setFinancAuthority(userEntity.getFinancAuthority());
            userBeanEntity.setSkin(userEntity.getSkin());
            userBeanEntity.setInsuranceChannelType(userEntity.getInsuranceChannelType());
            userBeanEntity.setSalesOrderUnlockAuthority(userEntity.getSalesOrderUnlockAuthority());
            userBeanEntity.setSalesOrderUnsubscribeAuthority(userEntity.getSalesOrderUnsubscribeAuthority());
        }
        return userBeanEntity;
    }

    /**
     * UserBeanEntity 转 UserEntity
     */
    public static UserEntity convertUserData(UserBeanEntity userBeanEntity) {
        // Same null rule as above: a null bean yields an empty UserEntity. The resource URL list
        // and the company list are not set here; they have to come from the list conversions
        // below.
        UserEntity userEntity = new UserEntity();
        if (userBeanEntity != null) {
            userEntity.setName(userBeanEntity.getName());
            userEntity.setSex(userBeanEntity.getSex());
            userEntity.setAvatarUrl(userBeanEntity.getAvatarUrl());
            userEntity.setTel(userBeanEntity.getTel());
            userEntity.setCompId(userBeanEntity.getCompId());
            userEntity.setCompany(userBeanEntity.getCompany());
            userEntity.setEmail(userBeanEntity.getEmail());
            userEntity.setUserId(userBeanEntity.getUserId());
            userEntity.setUsername(userBeanEntity.getUsername());
            userEntity.setBindMobile(userBeanEntity.getBindMobile());
            userEntity.setSessionKey(userBeanEntity.getSessionKey());
            userEntity.setProvince(userBeanEntity.getProvince());
            userEntity.setCity(userBeanEntity.getCity());
            userEntity.setArea(userBeanEntity.getArea());
            userEntity.setLongitude(userBeanEntity.getLongitude());
            userEntity.setLatitude(userBeanEntity.getLatitude());
            userEntity.setIsSingleDataAuthority(userBeanEntity.getIsSingleDataAuthority());
            userEntity.setIsShowBookingCar(userBeanEntity.getIsShowBookingCar());
            userEntity.setIsShowdeliveryCar(userBeanEntity.getIsShowdeliveryCar());
            userEntity.setIsNeedModifyPassord(userBeanEntity.getIsNeedModifyPassord());
            userEntity.setIsNeedGetLbs(userBeanEntity.getIsNeedGetLbs());
            userEntity.setBackupsCompId(userBeanEntity.getBackupsCompId());
            userEntity.setVersion(userBeanEntity.getVersion());
            userEntity.setOperBrandVersion(userBeanEntity.getOperBrandVersion());
            userEntity.setBaseBrandVersion(userBeanEntity.getBaseBrandVersion());
            userEntity.setSalesConsultantUpdate(userBeanEntity.getSalesConsultantUpdate());
            userEntity.setCustomerLevelUpdateValue(userBeanEntity.getCustomerLevelUpdateValue());
            userEntity.setVersionType(userBeanEntity.getVersionType());
            userEntity.setAddFlux(userBeanEntity.getAddFlux());
            userEntity.setAddIntention(userBeanEntity.getAddIntention());
            userEntity.setReportAuthority(userBeanEntity.getReportAuthority());
            userEntity.setAuthorityType(userBeanEntity.getAuthorityType());
            userEntity.setProxyItemAuthority(userBeanEntity.getProxyItemAuthority());
            userEntity.setInsuranceAuthority(userBeanEntity.getInsuranceAuthority());
            userEntity.setFinancAuthority(userBeanEntity.getFinancAuthority());
            userEntity.setSkin(userBeanEntity.getSkin());
            userEntity.setInsuranceChannelType(userBeanEntity.getInsuranceChannelType());
            userEntity.setSalesOrderUnlockAuthority(userBeanEntity.getSalesOrderUnlockAuthority());
            userEntity.setSalesOrderUnsubscribeAuthority(userBeanEntity.getSalesOrderUnsubscribeAuthority());
        }
        return userEntity;
    }

    /**
     * 权限 list 转 JurisdictionEntity
     */
    public static List<JurisdictionEntity> getJurisdictionList(UserEntity userEntity) {
        // Unlike the user conversions, this has no null guard: a null userEntity, or a null
        // resource URL list, throws NullPointerException. Example: names a, b give two entities in
        // that order, and duplicates are kept as separate entities.
        List<JurisdictionEntity> list = new ArrayList<>();
        for (String name : userEntity.getResourceUrlList()) {
            list.add(new JurisdictionEntity(name));
        }
        return list;
    }

    /**
     * JurisdictionEntity 转 权限 list
     */
    public static List<String> getJurisdictionList(List<JurisdictionEntity> entityList) {
        // Reverses the wrapping above by reading each entity's name. This overload does not clash
        // with the one taking UserEntity because the parameter types differ.
        List<String> list = new ArrayList<>();
        // Walks by index, so the result has exactly entityList.size() entries, in the same
        // positions. A null entity element throws, while a null name is added as null. A null list
        // throws.
        for (int i = 0; i < entityList.size(); i++) {
            list.add(entityList.get(i).getName());
        }
        return list;
    }

    /**
     * 机构 list 转 CompanyBeanEntity
     */
    public static List<CompanyBeanEntity> getCompanyList(UserEntity userEntity) {
        // Each company bean becomes one entity built from its id and name only. A null user or a
        // null company list throws NullPointerException, and an empty list gives an empty result.
        List<CompanyBeanEntity> list = new ArrayList<>();
        for (UserEntity.CompanyListBean bean : userEntity.getCompanyList()) {
            list.add(new CompanyBeanEntity(bean.getCompanyId(), bean.getCompanyName()));
        }
        return list;
    }

    /**
     * CompanyBeanEntity 转 机构 list
     */
    public static List<UserEntity.CompanyListBean> getCompanyList(List<CompanyBeanEntity> entityList) {
        // Inverse of the method above. It rebuilds nested UserEntity.CompanyListBean objects from
        // the stored id and name pairs, one per entity, in iteration order.
        List<UserEntity.CompanyListBean> list = new ArrayList<>();
        for (CompanyBeanEntity entity : entityList) {
            list.add(new UserEntity.CompanyListBean(entity.getCompanyId(), entity.getCompanyName()));
        }
        return list;
    }

    /**
     * 客户等级 list 转 CustomerLevelEntity
     */
    public static List<CustomerLevelEntity> getLevelList(List<CustomerLevel> levelList) {
        // Copies the level code and name into a new entity for each level. A null list throws, and
        // an empty list returns an empty ArrayList.
        List<CustomerLevelEntity> list = new ArrayList<>();
        for (CustomerLevel customerLevel : levelList) {
            list.add(new CustomerLevelEntity(customerLevel.getLevel_code(), customerLevel.getLevel_name()));
        }
        return list;
    }

    /**
     * CustomerLevelEntity 转 客户等级 list
     */
    public static List<CustomerLevel> getLevelListTwo(List<CustomerLevelEntity> levelList) {
        // Named getLevelListTwo rather than overloading getLevelList because both parameters are
        // List types. After generic erasure, two getLevelList(List) methods would clash at compile
        // time. It maps each entity back to a CustomerLevel with the same code and name.
        List<CustomerLevel> list = new ArrayList<>();
        for (CustomerLevelEntity customerLevel : levelList) {
            list.add(new CustomerLevel(customerLevel.getLevel_code(), customerLevel.getLevel_name()));
        }
        return list;
    }

}
