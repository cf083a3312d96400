/*
 * greenDAO DAO for JurisdictionEntity (table "JURISDICTION_ENTITY"), in the shape the greenDAO 3.3.0 generator gives.
 */
package com.galneto.isales.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galneto.isales.db.entity.JurisdictionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JURISDICTION_ENTITY".
 */
public class JurisdictionEntityDao extends AbstractDao<JurisdictionEntity, Void> {

    /**
     * The same name is also written out, in quotes, inside createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "JURISDICTION_ENTITY";

    /**
     * Properties of entity JurisdictionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only column. Ordinal 0 is the cursor position used in readEntity, and ordinal plus
         * one gives bind index 1 in bindValues. The property is not flagged as a primary key
         * (false), so the table has no key column and the DAO's key type is Void.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
    }

    public JurisdictionEntityDao(DaoConfig config) {
        super(config);
    }

    public JurisdictionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table already exists. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"JURISDICTION_ENTITY\" (" + //
                "\"NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Mirrors createTable. Without IF EXISTS, dropping a table that is not there makes execSQL
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JURISDICTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JurisdictionEntity entity) {
        // The statement is reused between rows. Clearing first means a null name, which skips the
        // bind below, goes in as NULL instead of the previous row's value.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does. The base class may call either
     * overload depending on the database wrapper, so both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JurisdictionEntity entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    /**
     * With no key column there is nothing to read, so every row is loaded without a key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public JurisdictionEntity readEntity(Cursor cursor, int offset) {
        JurisdictionEntity entity = new JurisdictionEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JurisdictionEntity entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * The row id from the insert is dropped, so the entity stays keyless. With a null key, it is
     * also not put into the identity scope.
     */
    @Override
    protected final Void updateKeyAfterInsert(JurisdictionEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(JurisdictionEntity entity) {
        return null;
    }

    /**
     * Always false, so the base class's save treats every JurisdictionEntity as new and inserts it
     * rather than updating.
     */
    @Override
    public boolean hasKey(JurisdictionEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
