/*
 * Stores the logged-in user in three greenDAO tables (user, jurisdiction and company) and keeps
 * small flags such as the push switch, signature and modify state in ACacheUitls. getUser rebuilds
 * a UserEntity from those tables, and the session, avatar, permission and location methods all
 * read through it. Changes go through saveUser, which clears all three tables before writing.
 * Database errors are logged and swallowed, so reads fall back to an empty user or empty lists
 * instead of throwing.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.db.CompanyBeanEntityDao;
import com.galneto.isales.db.JurisdictionEntityDao;
import com.galneto.isales.db.UserBeanEntityDao;
import com.galneto.isales.db.entity.CompanyBeanEntity;
import com.galneto.isales.db.entity.JurisdictionEntity;
import com.galneto.isales.db.entity.UserBeanEntity;
import com.galneto.isales.db.utils.DataConvertUtils;
import com.galneto.isales.db.utils.GreenDaoManager;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.ui.application.KPApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息及相关设置的本地存取
 */
public class UserUtils {

	/**
	 * getUser looks the user up with this value in the CpId column, so a stored row is found only
	 * when its cpId equals it.
	 */
	public final static String USER_ID = "user_id_001"; // 用户id

	private static final String KEY_PUSH_SWITCH = "push_switch";
	private static final String KEY_SIGN = "sign_name";
	/**
	 * Static but assigned in the constructor, so it is usable only once an instance exists.
	 */
	public static ACacheUitls mACache;
	private static final String KEY_USER = "user_info";
	private static final String KEY_MODIFY = "modify";
	private static UserUtils mInstance;
	private Context mContext;
	private UserUtils(Context context) {
		this.mContext = context;
		mACache = ACacheUitls.get(context);
	}

	public static UserUtils getInstance(Context context) {
		// The context argument is ignored; the instance is always built from the application
		// context.
		return getInstance();
	}
	public static UserUtils getInstance() {
		// Double-checked locking creates a single instance on first use.
		if (mInstance == null) {
			synchronized (UserUtils.class) {
				if (mInstance == null) {
					mInstance = new UserUtils(KPApplication.getContext());
				}
			}
		}
		return mInstance;
	}
	/**
	 * 推送开关操作方法---start
	 */
	public void savePushSwitch() {
		// The switch counts as on while the key holds any value; removePushSwitch clears it.
		mACache.put(KEY_PUSH_SWITCH, KEY_PUSH_SWITCH);
	}

	public String getPushSwitch() {
		return mACache.getAsString(KEY_PUSH_SWITCH);
	}

	public void removePushSwitch() {
		mACache.remove(KEY_PUSH_SWITCH);
	}

	/**
	 * 推送开关操作方法---end
	 */


	/**
	 * @return 1或0
	 */
	public int getSkinSwitch() {
		UserEntity user = getUser();
		if (user == null) {
			return 0;
		}
		return user.getSkin();
	}

	public void saveSignName(String signature) {
		mACache.put(KEY_SIGN, signature);
	}

	public String getSignName() {
		return mACache.getAsString(KEY_SIGN);
	}


	/**
	 * 保存用户信息(所有数据)
	 *
	 * @param user
	 *            用户对象
	 */
	public void saveUser(UserEntity user) {
		//每次保存前先删除所有数据
		removeUser();
		// All inserts share one try. If one throws, the later inserts are skipped and only the
		// rows written so far remain, because removeUser has already emptied the tables.
		try {
			getUserDao().insert(DataConvertUtils.convertUserData(user)) ;
			// Permission and company rows are derived from the same user object and inserted one
			// at a time.
			List<JurisdictionEntity> jurisdictionList = DataConvertUtils.getJurisdictionList(user);
			for (JurisdictionEntity jurisdictionEntity : jurisdictionList) {
				getJurisdictionDao().insert(jurisdictionEntity);
			}
			List<CompanyBeanEntity> jurisdictionList1 = DataConvertUtils.getCompanyList(user);
			for (CompanyBeanEntity jurisdictionEntity1 : jurisdictionList1) {
				getCompanyDao().insert(jurisdictionEntity1);
			}
		} catch (Exception e) {
			Log.e("SQLiteErrer","数据库添加数据出错");
		}

	}

	public void removeUser() {
		try {
			getUserDao().deleteAll();
			getJurisdictionDao().deleteAll();
			getCompanyDao().deleteAll();
		} catch (Exception e) {
			Log.e("SQLiteErrer","数据库删除数据出错");
		}




	}


	/******************** getUser ********************/

	public UserEntity getUser() {
		// queryUser returns an empty UserBeanEntity when no row matches. Permissions and companies
		// are read from their whole tables, not filtered by user.
		UserBeanEntity userBeanEntity = queryUser(USER_ID);
		UserEntity userEntity = DataConvertUtils.convertUserData(userBeanEntity);
		userEntity.setResourceUrlList(DataConvertUtils.getJurisdictionList(queryJurisdiction()));
		userEntity.setCompanyList(DataConvertUtils.getCompanyList(queryCompany()));
		return userEntity;
	}

	/**
	 * 获取sessionKey，无用户时返回空串
	 */
	public String getSessionKey() {
		if (getUser() != null) {
			return getUser().getSessionKey();
		}
		return "";
	}


	/**
	 * 清除sessionKey
	 */
	public void removeSessionKey() {
		if (getUser() == null) {
			return;
		}
		// The session key is blanked on the user, on KPApplication and on its config, and the user
		// is then saved again, which rewrites all three tables.
		UserEntity user = getUser();
		user.setSessionKey("");
		KPApplication.setSessionKey("");
		KPApplication.getConfig().setSessionKey("");

		saveUser(user);
	}

	/**
	 * 更新头像
	 *
	 * @param avatarUrl 头像地址
	 */
	public void updateAvatarImage(String avatarUrl) {
		if (avatarUrl == null) {
			return;
		}
		if (getUser() == null) {
			return;
		}

		// A fresh copy is read, changed and saved whole, because saveUser replaces every stored
		// row.
		UserEntity user = getUser();
		user.setAvatarUrl(avatarUrl);
		saveUser(user);
	}

			/*************************** Other *******************************/
	/**
	 * 是否需要获取定位
	 */
	public boolean isNeedGetLbs() {
		if (getUser() == null) {
			return false;
		}
		// Any nonzero value means location is needed.
		return getUser().getIsNeedGetLbs() == 0 ? false : true;
	}
	public void setModify(boolean modify) {
		// Stored as the text "true" or "false"; isModify compares against "true", so a missing
		// value reads as false.
		mACache.put(KEY_MODIFY, modify + "");
	}

	public boolean isModify() {
		if (!TextUtils.isEmpty(mACache.getAsString(KEY_MODIFY))) {
			return mACache.getAsString(KEY_MODIFY).equals("true");
		}else {
			return false;
		}
	}

	/**
	 * 以下为获取数据管理器方法
	 */


	//获取用户数据库管理器
	public UserBeanEntityDao getUserDao() {
		return GreenDaoManager.getInstance().getSession().getUserBeanEntityDao();
	}
	//获取权限数据库管理器
	public JurisdictionEntityDao getJurisdictionDao() {
		return GreenDaoManager.getInstance().getSession().getJurisdictionEntityDao();
	}
	//获取公司数据库管理器
	public CompanyBeanEntityDao getCompanyDao() {
		return GreenDaoManager.getInstance().getSession().getCompanyBeanEntityDao();
	}



	/**
	 * 按cpId查询用户，查不到时返回空对象
	 */
	public UserBeanEntity queryUser(String cpId) {
		List<UserBeanEntity> list = null;
		try {
			list = getUserDao().queryBuilder().where(UserBeanEntityDao.Properties.CpId.eq(cpId)).list();
		}catch (Exception e){
			list = new ArrayList<>();
			Log.e("SQLiteErrer","数据库查询用户数据出错");
		}
		if (list!=null&&list.size()>0){
			// Only the first matching row is used.
			return list.get(0);
		}else {
			// An empty entity is returned instead of null when nothing matches or the query
			// failed.
			return new UserBeanEntity();
		}
	}
	/**
	 * 查询所有数据
	 */
	public List<JurisdictionEntity> queryJurisdiction() {
		List<JurisdictionEntity> list;
		try {
			list = getJurisdictionDao().queryBuilder().list();
		}catch (Exception e){
			// A failed query becomes an empty list, so callers can iterate without a null check.
			list = null;
			Log.e("SQLiteErrer","数据库查询权限数据出错");
		}
		if (list == null ){
			list = new ArrayList<>();
		}
		return list;
	}
	/**
	 * 查询所有数据
	 */
	public List<CompanyBeanEntity> queryCompany() {
		List<CompanyBeanEntity> list;
		try {
			list = getCompanyDao().queryBuilder().list();
		}catch (Exception e){
			list = null;
			Log.e("SQLiteErrer","数据库查询公司数据出错");
		}
		if (list == null ){
			list = new ArrayList<>();
		}
		return list;
	}

	/**************订单权限判断*********/
	/**
	 * 是否有订单解锁权限
	 */
	public boolean isUnlock() {
		// 为1 有权限
		if (getUser() != null && getUser().getSalesOrderUnlockAuthority() == 1) {
			// Only the value 1 grants the permission; isUnsubscribe follows the same rule.
			return true;

		}
		return false;
	}

	/**
	 * 是否有退订订单权限
	 */
	public boolean isUnsubscribe() {
		// 为1有权限
		if (getUser() != null
				&& getUser().getSalesOrderUnsubscribeAuthority() == 1) {
			return true;

		}
		return false;
	}
}
