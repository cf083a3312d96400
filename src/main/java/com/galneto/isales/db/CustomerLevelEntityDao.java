/*
 * greenDAO DAO for CustomerLevelEntity (table "CUSTOMER_LEVEL_ENTITY"), in the shape the greenDAO 3.3.0 generator gives.
 */
package com.galneto.isales.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galneto.isales.db.entity.CustomerLevelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_LEVEL_ENTITY".
 */
public class CustomerLevelEntityDao extends AbstractDao<CustomerLevelEntity, Void> {

    /**
     * The CREATE and DROP statements below repeat this table name literally, so a rename has to
     * touch those strings as well as this constant.
     */
    public static final String TABLENAME = "CUSTOMER_LEVEL_ENTITY";

    /**
     * Properties of entity CustomerLevelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties level_code to LEVEL_CODE; readEntity reads it at offset + 0 and
         * bindValues binds it at index 1. The false marks it as not a primary key.
         */
        public final static Property Level_code = new Property(0, String.class, "level_code", false, "LEVEL_CODE");
        /**
         * Ordinal 1 ties level_name to LEVEL_NAME, read at offset + 1 and bound at index 2.
         */
        public final static Property Level_name = new Property(1, String.class, "level_name", false, "LEVEL_NAME");
    }

    public CustomerLevelEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the DaoSession to AbstractDao, unlike the config-only constructor.
     */
    public CustomerLevelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "CUSTOMER_LEVEL_ENTITY"
        // ("LEVEL_CODE" TEXT,"LEVEL_NAME" TEXT); with false the clause is empty, and the call
        // fails if the table exists. Neither column is a primary key.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_LEVEL_ENTITY\" (" + //
                "\"LEVEL_CODE\" TEXT," + //
                "\"LEVEL_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false yields a plain DROP TABLE, which fails when the table is missing; true
        // adds IF EXISTS.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_LEVEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerLevelEntity entity) {
        // Reset before binding because null fields are skipped below; otherwise a value bound for
        // an earlier entity would stay in that slot instead of the slot staying unbound and
        // storing NULL.
        stmt.clearBindings();

        String level_code = entity.getLevel_code();
        if (level_code != null) {
            // level_code goes to index 1 and level_name to index 2. For example, code "A" with a
            // null name binds "A" only, and LEVEL_NAME is stored as NULL.
            stmt.bindString(1, level_code);
        }

        String level_name = entity.getLevel_name();
        if (level_name != null) {
            stmt.bindString(2, level_name);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; keep both
     * in step with each other and with the Properties order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerLevelEntity entity) {
        stmt.clearBindings();

        String level_code = entity.getLevel_code();
        if (level_code != null) {
            stmt.bindString(1, level_code);
        }

        String level_name = entity.getLevel_name();
        if (level_name != null) {
            stmt.bindString(2, level_name);
        }
    }

    /**
     * No key column exists, so each row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CustomerLevelEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and delegates to the three-argument readEntity, keeping the
        // column-to-field mapping in one method.
        CustomerLevelEntity entity = new CustomerLevelEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerLevelEntity entity, int offset) {
        // Columns start at offset in the cursor row: offset + 0 is LEVEL_CODE and offset + 1 is
        // LEVEL_NAME, the same order as in createTable. A SQL NULL becomes a null field rather
        // than being read through getString.
        entity.setLevel_code(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLevel_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The rowId from the insert is dropped, because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(CustomerLevelEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CustomerLevelEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity and getKey returns null, so no entity is ever reported as
     * keyed.
     */
    @Override
    public boolean hasKey(CustomerLevelEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
