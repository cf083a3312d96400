/*
 * greenDAO DAO for UserBeanEntity (table "USER_BEAN_ENTITY"), in the shape the greenDAO 3.3.0 generator gives.
 */
package com.galneto.isales.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galneto.isales.db.entity.UserBeanEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN_ENTITY".
 */
public class UserBeanEntityDao extends AbstractDao<UserBeanEntity, Void> {

    /**
     * Also written out literally in createTable and dropTable, so a rename has to change all three
     * places.
     */
    public static final String TABLENAME = "USER_BEAN_ENTITY";

    /**
     * Properties of entity UserBeanEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * There are forty properties, ordinals 0 to 39, and none is flagged as a primary key
         * (every flag is false). That is why the table has no key column and the DAO's key type is
         * Void. Each ordinal is the cursor position used in readEntity, and ordinal plus one is
         * the bind index used in bindValues.
         */
        public final static Property CpId = new Property(0, String.class, "cpId", false, "CP_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Sex is the first int property. Every int property here maps to an INTEGER NOT NULL
         * column, so it is always bound and read without a null check.
         */
        public final static Property Sex = new Property(2, int.class, "sex", false, "SEX");
        public final static Property AvatarUrl = new Property(3, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property Tel = new Property(4, String.class, "tel", false, "TEL");
        public final static Property CompId = new Property(5, String.class, "compId", false, "COMP_ID");
        public final static Property Company = new Property(6, String.class, "company", false, "COMPANY");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
        public final static Property Username = new Property(9, String.class, "username", false, "USERNAME");
        public final static Property BindMobile = new Property(10, String.class, "bindMobile", false, "BIND_MOBILE");
        /**
         * A nullable text column like the others: it is bound only when non-null and read back as
         * null from a NULL cell.
         */
        public final static Property SessionKey = new Property(11, String.class, "sessionKey", false, "SESSION_KEY");
        public final static Property Province = new Property(12, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(13, String.class, "city", false, "CITY");
        public final static Property Area = new Property(14, String.class, "area", false, "AREA");
        /**
         * Longitude and Latitude are Strings here, stored as TEXT and bound with bindString. The
         * same-named columns in SIGN_ENTITY are REAL doubles, so values moved between the two
         * tables need converting.
         */
        public final static Property Longitude = new Property(15, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(16, String.class, "latitude", false, "LATITUDE");
        /**
         * Ordinals 17 to 21 form a run of five int properties, bound at indices 18 to 22.
         */
        public final static Property IsSingleDataAuthority = new Property(17, int.class, "isSingleDataAuthority", false, "IS_SINGLE_DATA_AUTHORITY");
        public final static Property IsShowBookingCar = new Property(18, int.class, "isShowBookingCar", false, "IS_SHOW_BOOKING_CAR");
        public final static Property IsShowdeliveryCar = new Property(19, int.class, "isShowdeliveryCar", false, "IS_SHOWDELIVERY_CAR");
        public final static Property IsNeedModifyPassord = new Property(20, int.class, "isNeedModifyPassord", false, "IS_NEED_MODIFY_PASSORD");
        public final static Property IsNeedGetLbs = new Property(21, int.class, "isNeedGetLbs", false, "IS_NEED_GET_LBS");
        /**
         * Ordinals 22 to 27 are six nullable Strings, bound at indices 23 to 28.
         */
        public final static Property BackupsCompId = new Property(22, String.class, "backupsCompId", false, "BACKUPS_COMP_ID");
        public final static Property Version = new Property(23, String.class, "version", false, "VERSION");
        public final static Property OperBrandVersion = new Property(24, String.class, "operBrandVersion", false, "OPER_BRAND_VERSION");
        public final static Property BaseBrandVersion = new Property(25, String.class, "baseBrandVersion", false, "BASE_BRAND_VERSION");
        public final static Property SalesConsultantUpdate = new Property(26, String.class, "salesConsultantUpdate", false, "SALES_CONSULTANT_UPDATE");
        public final static Property CustomerLevelUpdateValue = new Property(27, String.class, "customerLevelUpdateValue", false, "CUSTOMER_LEVEL_UPDATE_VALUE");
        /**
         * Ordinals 28 to 39 are twelve int properties, bound at indices 29 to 40. The last index,
         * 40, equals the property count.
         */
        public final static Property VersionType = new Property(28, int.class, "versionType", false, "VERSION_TYPE");
        public final static Property AddFlux = new Property(29, int.class, "addFlux", false, "ADD_FLUX");
        public final static Property AddIntention = new Property(30, int.class, "addIntention", false, "ADD_INTENTION");
        public final static Property ReportAuthority = new Property(31, int.class, "reportAuthority", false, "REPORT_AUTHORITY");
        public final static Property AuthorityType = new Property(32, int.class, "authorityType", false, "AUTHORITY_TYPE");
        public final static Property ProxyItemAuthority = new Property(33, int.class, "proxyItemAuthority", false, "PROXY_ITEM_AUTHORITY");
        public final static Property InsuranceAuthority = new Property(34, int.class, "insuranceAuthority", false, "INSURANCE_AUTHORITY");
        public final static Property FinancAuthority = new Property(35, int.class, "financAuthority", false, "FINANC_AUTHORITY");
        public final static Property Skin = new Property(36, int.class, "skin", false, "SKIN");
        public final static Property InsuranceChannelType = new Property(37, int.class, "insuranceChannelType", false, "INSURANCE_CHANNEL_TYPE");
        public final static Property SalesOrderUnlockAuthority = new Property(38, int.class, "salesOrderUnlockAuthority", false, "SALES_ORDER_UNLOCK_AUTHORITY");
        public final static Property SalesOrderUnsubscribeAuthority = new Property(39, int.class, "salesOrderUnsubscribeAuthority", false, "SALES_ORDER_UNSUBSCRIBE_AUTHORITY");
    }

    /**
     * Builds the DAO from a config alone, without a session behind it.
     */
    public UserBeanEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * This is the constructor DaoSession calls, passing its own cloned config and itself.
     */
    public UserBeanEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing on an existing table. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns must appear in ordinal order, because bindValues and readEntity go by position,
        // not by name. Inserting a column between NAME and SEX, for example, would shift SEX away
        // from position 2, where readEntity expects it.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN_ENTITY\" (" + //
                "\"CP_ID\" TEXT," + //
                "\"NAME\" TEXT," + //
                "\"SEX\" INTEGER NOT NULL," + //
                "\"AVATAR_URL\" TEXT," + //
                "\"TEL\" TEXT," + //
                "\"COMP_ID\" TEXT," + //
                "\"COMPANY\" TEXT," + //
                "\"EMAIL\" TEXT," + //
                "\"USER_ID\" TEXT," + //
                "\"USERNAME\" TEXT," + //
                "\"BIND_MOBILE\" TEXT," + //
                "\"SESSION_KEY\" TEXT," + //
                "\"PROVINCE\" TEXT," + //
                "\"CITY\" TEXT," + //
                "\"AREA\" TEXT," + //
                "\"LONGITUDE\" TEXT," + //
                "\"LATITUDE\" TEXT," + //
                "\"IS_SINGLE_DATA_AUTHORITY\" INTEGER NOT NULL," + //
                "\"IS_SHOW_BOOKING_CAR\" INTEGER NOT NULL," + //
                "\"IS_SHOWDELIVERY_CAR\" INTEGER NOT NULL," + //
                "\"IS_NEED_MODIFY_PASSORD\" INTEGER NOT NULL," + //
                "\"IS_NEED_GET_LBS\" INTEGER NOT NULL," + //
                "\"BACKUPS_COMP_ID\" TEXT," + //
                "\"VERSION\" TEXT," + //
                "\"OPER_BRAND_VERSION\" TEXT," + //
                "\"BASE_BRAND_VERSION\" TEXT," + //
                "\"SALES_CONSULTANT_UPDATE\" TEXT," + //
                "\"CUSTOMER_LEVEL_UPDATE_VALUE\" TEXT," + //
                "\"VERSION_TYPE\" INTEGER NOT NULL," + //
                "\"ADD_FLUX\" INTEGER NOT NULL," + //
                "\"ADD_INTENTION\" INTEGER NOT NULL," + //
                "\"REPORT_AUTHORITY\" INTEGER NOT NULL," + //
                "\"AUTHORITY_TYPE\" INTEGER NOT NULL," + //
                "\"PROXY_ITEM_AUTHORITY\" INTEGER NOT NULL," + //
                "\"INSURANCE_AUTHORITY\" INTEGER NOT NULL," + //
                "\"FINANC_AUTHORITY\" INTEGER NOT NULL," + //
                "\"SKIN\" INTEGER NOT NULL," + //
                "\"INSURANCE_CHANNEL_TYPE\" INTEGER NOT NULL," + //
                "\"SALES_ORDER_UNLOCK_AUTHORITY\" INTEGER NOT NULL," + //
                "\"SALES_ORDER_UNSUBSCRIBE_AUTHORITY\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBeanEntity entity) {
        // The statement is reused between rows. Clearing it first means each null String skipped
        // below goes in as NULL, not as the previous row's value.
        stmt.clearBindings();

        // Each String field follows the same pattern: it is bound only when non-null, and
        // otherwise the cleared slot stays NULL.
        String cpId = entity.getCpId();
        if (cpId != null) {
            stmt.bindString(1, cpId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Sex has ordinal 2, so it binds at index 3. Being an int, it is always bound.
        stmt.bindLong(3, entity.getSex());

        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(5, tel);
        }

        String compId = entity.getCompId();
        if (compId != null) {
            stmt.bindString(6, compId);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(7, company);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        // UserId has ordinal 8 and binds at index 9. readEntity reads it back from offset plus 8.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(10, username);
        }

        String bindMobile = entity.getBindMobile();
        if (bindMobile != null) {
            stmt.bindString(11, bindMobile);
        }

        String sessionKey = entity.getSessionKey();
        if (sessionKey != null) {
            stmt.bindString(12, sessionKey);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(13, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(15, area);
        }

        // Longitude and latitude go in as text with bindString, not as numbers. Their column type
        // is TEXT.
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(16, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(17, latitude);
        }
        // These five flags (ordinals 17 to 21) are bound at indices 18 to 22 whatever their value.
        // Their columns are NOT NULL.
        stmt.bindLong(18, entity.getIsSingleDataAuthority());
        stmt.bindLong(19, entity.getIsShowBookingCar());
        stmt.bindLong(20, entity.getIsShowdeliveryCar());
        stmt.bindLong(21, entity.getIsNeedModifyPassord());
        stmt.bindLong(22, entity.getIsNeedGetLbs());

        // Indices 23 to 28 cover the six nullable Strings from BackupsCompId to
        // CustomerLevelUpdateValue.
        String backupsCompId = entity.getBackupsCompId();
        if (backupsCompId != null) {
            stmt.bindString(23, backupsCompId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(24, version);
        }

        String operBrandVersion = entity.getOperBrandVersion();
        if (operBrandVersion != null) {
            stmt.bindString(25, operBrandVersion);
        }

        String baseBrandVersion = entity.getBaseBrandVersion();
        if (baseBrandVersion != null) {
            stmt.bindString(26, baseBrandVersion);
        }

        String salesConsultantUpdate = entity.getSalesConsultantUpdate();
        if (salesConsultantUpdate != null) {
            stmt.bindString(27, salesConsultantUpdate);
        }

        String customerLevelUpdateValue = entity.getCustomerLevelUpdateValue();
        if (customerLevelUpdateValue != null) {
            stmt.bindString(28, customerLevelUpdateValue);
        }
        // The remaining twelve ints fill indices 29 to 40. Index 40 is the last parameter of a
        // forty-column insert.
        stmt.bindLong(29, entity.getVersionType());
        stmt.bindLong(30, entity.getAddFlux());
        stmt.bindLong(31, entity.getAddIntention());
        stmt.bindLong(32, entity.getReportAuthority());
        stmt.bindLong(33, entity.getAuthorityType());
        stmt.bindLong(34, entity.getProxyItemAuthority());
        stmt.bindLong(35, entity.getInsuranceAuthority());
        stmt.bindLong(36, entity.getFinancAuthority());
        stmt.bindLong(37, entity.getSkin());
        stmt.bindLong(38, entity.getInsuranceChannelType());
        stmt.bindLong(39, entity.getSalesOrderUnlockAuthority());
        stmt.bindLong(40, entity.getSalesOrderUnsubscribeAuthority());
    }

    /**
     * Must bind the same values at the same indices as the DatabaseStatement overload above. The
     * base class may use either overload depending on the database wrapper, so any change has to
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBeanEntity entity) {
        stmt.clearBindings();

        String cpId = entity.getCpId();
        if (cpId != null) {
            stmt.bindString(1, cpId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Here too, Sex is bound at index 3 unconditionally.
        stmt.bindLong(3, entity.getSex());

        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(5, tel);
        }

        String compId = entity.getCompId();
        if (compId != null) {
            stmt.bindString(6, compId);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(7, company);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(10, username);
        }

        String bindMobile = entity.getBindMobile();
        if (bindMobile != null) {
            stmt.bindString(11, bindMobile);
        }

        String sessionKey = entity.getSessionKey();
        if (sessionKey != null) {
            stmt.bindString(12, sessionKey);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(13, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(15, area);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(16, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(17, latitude);
        }
        // Bound at indices 18 to 22, the same as in the other overload.
        stmt.bindLong(18, entity.getIsSingleDataAuthority());
        stmt.bindLong(19, entity.getIsShowBookingCar());
        stmt.bindLong(20, entity.getIsShowdeliveryCar());
        stmt.bindLong(21, entity.getIsNeedModifyPassord());
        stmt.bindLong(22, entity.getIsNeedGetLbs());

        String backupsCompId = entity.getBackupsCompId();
        if (backupsCompId != null) {
            stmt.bindString(23, backupsCompId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(24, version);
        }

        String operBrandVersion = entity.getOperBrandVersion();
        if (operBrandVersion != null) {
            stmt.bindString(25, operBrandVersion);
        }

        String baseBrandVersion = entity.getBaseBrandVersion();
        if (baseBrandVersion != null) {
            stmt.bindString(26, baseBrandVersion);
        }

        String salesConsultantUpdate = entity.getSalesConsultantUpdate();
        if (salesConsultantUpdate != null) {
            stmt.bindString(27, salesConsultantUpdate);
        }

        String customerLevelUpdateValue = entity.getCustomerLevelUpdateValue();
        if (customerLevelUpdateValue != null) {
            stmt.bindString(28, customerLevelUpdateValue);
        }
        // Indices 29 to 40 here must match the other overload exactly, down to the last one.
        stmt.bindLong(29, entity.getVersionType());
        stmt.bindLong(30, entity.getAddFlux());
        stmt.bindLong(31, entity.getAddIntention());
        stmt.bindLong(32, entity.getReportAuthority());
        stmt.bindLong(33, entity.getAuthorityType());
        stmt.bindLong(34, entity.getProxyItemAuthority());
        stmt.bindLong(35, entity.getInsuranceAuthority());
        stmt.bindLong(36, entity.getFinancAuthority());
        stmt.bindLong(37, entity.getSkin());
        stmt.bindLong(38, entity.getInsuranceChannelType());
        stmt.bindLong(39, entity.getSalesOrderUnlockAuthority());
        stmt.bindLong(40, entity.getSalesOrderUnsubscribeAuthority());
    }

    /**
     * The table has no key column, so every row is loaded without a key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a fresh entity each time and fills it through the three-argument readEntity below.
     */
    @Override
    public UserBeanEntity readEntity(Cursor cursor, int offset) {
        UserBeanEntity entity = new UserBeanEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBeanEntity entity, int offset) {
        // Each field is read at offset plus its ordinal. For a plain query, offset is 0 and CpId
        // comes from column 0. If this entity's columns start at 40 in a joined cursor, Name is
        // read from column 41.
        entity.setCpId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The int columns are NOT NULL, so they are read directly with getInt and no isNull check.
        entity.setSex(cursor.getInt(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUsername(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBindMobile(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSessionKey(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProvince(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCity(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setArea(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Longitude and latitude come back as Strings, because their columns are TEXT.
        entity.setLongitude(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLatitude(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Offsets 17 to 21 match the five flags bound at indices 18 to 22.
        entity.setIsSingleDataAuthority(cursor.getInt(offset + 17));
        entity.setIsShowBookingCar(cursor.getInt(offset + 18));
        entity.setIsShowdeliveryCar(cursor.getInt(offset + 19));
        entity.setIsNeedModifyPassord(cursor.getInt(offset + 20));
        entity.setIsNeedGetLbs(cursor.getInt(offset + 21));
        // Offsets 22 to 27 are read back as null when their cells are NULL.
        entity.setBackupsCompId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVersion(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOperBrandVersion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBaseBrandVersion(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSalesConsultantUpdate(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCustomerLevelUpdateValue(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Offsets 28 to 39 cover the last twelve ints. The final read, at offset plus 39, is the
        // fortieth column.
        entity.setVersionType(cursor.getInt(offset + 28));
        entity.setAddFlux(cursor.getInt(offset + 29));
        entity.setAddIntention(cursor.getInt(offset + 30));
        entity.setReportAuthority(cursor.getInt(offset + 31));
        entity.setAuthorityType(cursor.getInt(offset + 32));
        entity.setProxyItemAuthority(cursor.getInt(offset + 33));
        entity.setInsuranceAuthority(cursor.getInt(offset + 34));
        entity.setFinancAuthority(cursor.getInt(offset + 35));
        entity.setSkin(cursor.getInt(offset + 36));
        entity.setInsuranceChannelType(cursor.getInt(offset + 37));
        entity.setSalesOrderUnlockAuthority(cursor.getInt(offset + 38));
        entity.setSalesOrderUnsubscribeAuthority(cursor.getInt(offset + 39));
    }

    /**
     * The rowId is discarded and the entity stays keyless. With a null key, it is also not added
     * to the identity scope.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserBeanEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null for every entity, because there is no key property to read.
     */
    @Override
    public Void getKey(UserBeanEntity entity) {
        return null;
    }

    /**
     * Always false, so the base class's save always inserts a new row and never updates an
     * existing one.
     */
    @Override
    public boolean hasKey(UserBeanEntity entity) {
        return false;
    }

    /**
     * Returns true, although updateKeyAfterInsert above writes nothing into the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
