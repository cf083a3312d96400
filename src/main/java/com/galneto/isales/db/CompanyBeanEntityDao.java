/*
 * greenDAO DAO for CompanyBeanEntity (table "COMPANY_BEAN_ENTITY"), in the shape the greenDAO 3.3.0 generator gives.
 */
package com.galneto.isales.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galneto.isales.db.entity.CompanyBeanEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPANY_BEAN_ENTITY".
 */
public class CompanyBeanEntityDao extends AbstractDao<CompanyBeanEntity, Void> {

    /**
     * The CREATE and DROP statements below spell the table name out again rather than using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "COMPANY_BEAN_ENTITY";

    /**
     * Properties of entity CompanyBeanEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps companyId to COMPANY_ID. The ordinal has to match the cursor offset used
         * in readEntity, and the ordinal plus one is the bind index used in bindValues. The false
         * marks the column as not a primary key.
         */
        public final static Property CompanyId = new Property(0, String.class, "companyId", false, "COMPANY_ID");
        /**
         * Ordinal 1, column COMPANY_NAME, read at offset + 1 and bound at index 2.
         */
        public final static Property CompanyName = new Property(1, String.class, "companyName", false, "COMPANY_NAME");
    }

    public CompanyBeanEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao, unlike the single-argument constructor.
     */
    public CompanyBeanEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "COMPANY_BEAN_ENTITY" ("COMPANY_ID" TEXT,"COMPANY_NAME" TEXT); with false that clause is
        // left out, and creating a table that already exists fails. The table declares no primary
        // key column.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_BEAN_ENTITY\" (" + //
                "\"COMPANY_ID\" TEXT," + //
                "\"COMPANY_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "COMPANY_BEAN_ENTITY", which fails if
        // the table is absent; true inserts IF EXISTS.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_BEAN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyBeanEntity entity) {
        // Clearing comes first because a null field is skipped below. Without it a reused
        // statement would keep the previous entity's value in that slot instead of leaving it
        // unbound, which SQLite stores as NULL.
        stmt.clearBindings();

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            // Index 1 is COMPANY_ID. For example, companyId "c1" with a null companyName binds
            // "c1" here and leaves index 2 unbound, so the row gets NULL for the name.
            stmt.bindString(1, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
    }

    /**
     * Binds exactly as the overload above but for the plain Android SQLiteStatement. The two
     * overloads must stay in step with each other and with the Properties ordinals.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyBeanEntity entity) {
        stmt.clearBindings();

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(1, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
    }

    /**
     * The entity has no key column, so there is nothing to read and null is returned for every
     * row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CompanyBeanEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity, so the
        // column mapping is written in one place only.
        CompanyBeanEntity entity = new CompanyBeanEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompanyBeanEntity entity, int offset) {
        // offset is where this entity's columns start in the cursor row: offset + 0 is COMPANY_ID
        // and offset + 1 is COMPANY_NAME, matching the table's column order. A SQL NULL stays null
        // instead of being read through getString.
        entity.setCompanyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * Without a key type the new rowId is ignored and nothing is written back to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyBeanEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CompanyBeanEntity entity) {
        return null;
    }

    /**
     * Together with getKey returning null, this reports every entity as having no key.
     */
    @Override
    public boolean hasKey(CompanyBeanEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
