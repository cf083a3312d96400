/*
 * greenDAO DAO for SignEntity (table "SIGN_ENTITY"), in the shape the greenDAO 3.3.0 generator gives.
 */
package com.galneto.isales.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galneto.isales.db.entity.SignEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIGN_ENTITY".
 */
public class SignEntityDao extends AbstractDao<SignEntity, Long> {

    /**
     * Also written out literally in createTable and dropTable, so a rename has to change all three
     * places.
     */
    public static final String TABLENAME = "SIGN_ENTITY";

    /**
     * Properties of entity SignEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (true), and it maps to the "_id" column.
         * Ordinals 0 to 10 follow the column order of createTable. Each ordinal is the cursor
         * position in readEntity, and ordinal plus one is the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppCheckTime = new Property(1, String.class, "appCheckTime", false, "APP_CHECK_TIME");
        public final static Property CheckPlace = new Property(2, String.class, "checkPlace", false, "CHECK_PLACE");
        public final static Property PhotoUrl = new Property(3, String.class, "photoUrl", false, "PHOTO_URL");
        /**
         * The int and double properties map to NOT NULL columns. For that reason bindValues always
         * binds them and readEntity reads them without a null check.
         */
        public final static Property NetType = new Property(4, int.class, "netType", false, "NET_TYPE");
        public final static Property CheckType = new Property(5, int.class, "checkType", false, "CHECK_TYPE");
        /**
         * Longitude and latitude are REAL columns here, read and written as doubles. The columns
         * with the same names in USER_BEAN_ENTITY are TEXT.
         */
        public final static Property Longitude = new Property(6, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(7, double.class, "latitude", false, "LATITUDE");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property UploadMark = new Property(9, int.class, "uploadMark", false, "UPLOAD_MARK");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
    }

    public SignEntityDao(DaoConfig config) {
        super(config);
    }

    public SignEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes this column SQLite's rowid. AUTOINCREMENT stops ids of
        // deleted rows from being handed out again. Column order must match the property ordinals,
        // because reading and binding go by position.
        db.execSQL("CREATE TABLE " + constraint + "\"SIGN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"APP_CHECK_TIME\" TEXT," + //
                "\"CHECK_PLACE\" TEXT," + //
                "\"PHOTO_URL\" TEXT," + //
                "\"NET_TYPE\" INTEGER NOT NULL," + //
                "\"CHECK_TYPE\" INTEGER NOT NULL," + //
                "\"LONGITUDE\" REAL NOT NULL," + //
                "\"LATITUDE\" REAL NOT NULL," + //
                "\"REMARK\" TEXT," + //
                "\"UPLOAD_MARK\" INTEGER NOT NULL," + //
                "\"USER_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SignEntity entity) {
        // Clearing the reused statement first means each nullable field skipped below goes in as
        // NULL, not as the previous row's value.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite assigns the next rowid on insert. A set id
        // inserts the row with exactly that value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String appCheckTime = entity.getAppCheckTime();
        if (appCheckTime != null) {
            stmt.bindString(2, appCheckTime);
        }

        String checkPlace = entity.getCheckPlace();
        if (checkPlace != null) {
            stmt.bindString(3, checkPlace);
        }

        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(4, photoUrl);
        }
        // The bind index is the ordinal plus one. For example, NetType (ordinal 4) binds at 5 and
        // UserId (ordinal 10) at 11. These NOT NULL values are bound unconditionally.
        stmt.bindLong(5, entity.getNetType());
        stmt.bindLong(6, entity.getCheckType());
        stmt.bindDouble(7, entity.getLongitude());
        stmt.bindDouble(8, entity.getLatitude());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        stmt.bindLong(10, entity.getUploadMark());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    /**
     * Must bind the same values at the same indices as the DatabaseStatement overload. The base
     * class may use either overload depending on the database wrapper.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SignEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String appCheckTime = entity.getAppCheckTime();
        if (appCheckTime != null) {
            stmt.bindString(2, appCheckTime);
        }

        String checkPlace = entity.getCheckPlace();
        if (checkPlace != null) {
            stmt.bindString(3, checkPlace);
        }

        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(4, photoUrl);
        }
        stmt.bindLong(5, entity.getNetType());
        stmt.bindLong(6, entity.getCheckType());
        stmt.bindDouble(7, entity.getLongitude());
        stmt.bindDouble(8, entity.getLatitude());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        stmt.bindLong(10, entity.getUploadMark());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain query on this
        // table. A NULL id comes back as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SignEntity readEntity(Cursor cursor, int offset) {
        SignEntity entity = new SignEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SignEntity entity, int offset) {
        // Each value is read at offset plus ordinal. With offset 0, PhotoUrl comes from column 3
        // and UploadMark from column 9. Text columns that are NULL become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppCheckTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCheckPlace(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhotoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // These columns are declared NOT NULL, so they are read directly with no isNull check.
        entity.setNetType(cursor.getInt(offset + 4));
        entity.setCheckType(cursor.getInt(offset + 5));
        entity.setLongitude(cursor.getDouble(offset + 6));
        entity.setLatitude(cursor.getDouble(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUploadMark(cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Writes the rowid produced by the insert back into the entity and returns it as the key. For
     * example, inserting with a null id that SQLite assigns rowid 7 leaves getId() returning 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(SignEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Unlike hasKey, this accepts a null entity and returns null for it.
     */
    @Override
    public Long getKey(SignEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A non-null id means the base class's save updates the existing row. A null id means save
     * inserts a new one.
     */
    @Override
    public boolean hasKey(SignEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class's batch inserts write each new row id back through
     * updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
