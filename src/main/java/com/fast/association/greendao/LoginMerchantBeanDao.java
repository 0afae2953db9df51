/*
 * Stores LoginMerchantBean objects in a SQLite table with seventeen columns: an integer primary
 * key "_id" and sixteen text columns. createTable and dropTable manage the schema. The two
 * bindValues methods copy an entity's fields into statement parameters 1 to 17 for writes, and
 * readKey and both readEntity methods copy cursor columns offset to offset+16 back into an entity.
 * Every method depends on the same column order, which is given by the ordinals in Properties, so
 * adding or moving a column means changing them all together. After an insert, the row id SQLite
 * returns is written into the entity's uid, and uid then serves as its key.
 */
package com.fast.association.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fast.association.bean.LoginMerchantBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_MERCHANT_BEAN".
 */
public class LoginMerchantBeanDao extends AbstractDao<LoginMerchantBean, Long> {

    /**
     * This value must match the quoted table name written out in createTable and dropTable,
     * because those strings do not use the constant; a rename has to touch all three.
     */
    public static final String TABLENAME = "LOGIN_MERCHANT_BEAN";

    /**
     * Properties of entity LoginMerchantBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid is the only property flagged as primary key and maps to column "_id". A property's
         * ordinal n is cursor column offset+n and statement parameter n+1, so Uid is read at
         * offset+0 and bound at index 1.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        /**
         * Id is an ordinary text column that is separate from the key Uid. With ordinal 1 it is
         * read at cursor column offset+1 and bound at parameter 2.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property StName = new Property(2, String.class, "stName", false, "ST_NAME");
        public final static Property StrNumber = new Property(3, String.class, "strNumber", false, "STR_NUMBER");
        public final static Property StrOperator = new Property(4, String.class, "strOperator", false, "STR_OPERATOR");
        public final static Property StrIdCard = new Property(5, String.class, "strIdCard", false, "STR_ID_CARD");
        public final static Property StrAddress = new Property(6, String.class, "strAddress", false, "STR_ADDRESS");
        public final static Property StrTelPhone = new Property(7, String.class, "strTelPhone", false, "STR_TEL_PHONE");
        public final static Property DtSettledTime = new Property(8, String.class, "dtSettledTime", false, "DT_SETTLED_TIME");
        public final static Property StrServiceItems = new Property(9, String.class, "strServiceItems", false, "STR_SERVICE_ITEMS");
        public final static Property StrLicensePath = new Property(10, String.class, "strLicensePath", false, "STR_LICENSE_PATH");
        public final static Property StrPicPath = new Property(11, String.class, "strPicPath", false, "STR_PIC_PATH");
        public final static Property StrAccountType = new Property(12, String.class, "strAccountType", false, "STR_ACCOUNT_TYPE");
        public final static Property StrAccountAddr = new Property(13, String.class, "strAccountAddr", false, "STR_ACCOUNT_ADDR");
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
        public final static Property NState = new Property(15, String.class, "nState", false, "N_STATE");
        /**
         * NDelete has the highest ordinal, 16. That is why readEntity stops at offset+16 and
         * bindValues stops at parameter 17.
         */
        public final static Property NDelete = new Property(16, String.class, "nDelete", false, "N_DELETE");
    }


    public LoginMerchantBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to AbstractDao along with the config; the single-argument constructor
     * above passes only the config.
     */
    public LoginMerchantBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing. With false, SQLite rejects the
        // statement if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, so an insert that leaves
        // it unbound gets a new id. The other columns are TEXT with no NOT NULL, so any of them
        // can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_MERCHANT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"ID\" TEXT," + // 1: id
                "\"ST_NAME\" TEXT," + // 2: stName
                "\"STR_NUMBER\" TEXT," + // 3: strNumber
                "\"STR_OPERATOR\" TEXT," + // 4: strOperator
                "\"STR_ID_CARD\" TEXT," + // 5: strIdCard
                "\"STR_ADDRESS\" TEXT," + // 6: strAddress
                "\"STR_TEL_PHONE\" TEXT," + // 7: strTelPhone
                "\"DT_SETTLED_TIME\" TEXT," + // 8: dtSettledTime
                "\"STR_SERVICE_ITEMS\" TEXT," + // 9: strServiceItems
                "\"STR_LICENSE_PATH\" TEXT," + // 10: strLicensePath
                "\"STR_PIC_PATH\" TEXT," + // 11: strPicPath
                "\"STR_ACCOUNT_TYPE\" TEXT," + // 12: strAccountType
                "\"STR_ACCOUNT_ADDR\" TEXT," + // 13: strAccountAddr
                "\"STATUS\" TEXT," + // 14: status
                "\"N_STATE\" TEXT," + // 15: nState
                "\"N_DELETE\" TEXT);"); // 16: nDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_MERCHANT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * This writes the same values as the SQLiteStatement overload below, but through greenDAO's
     * DatabaseStatement wrapper; the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginMerchantBean entity) {
        // Statements are reused, and a null field skips its bind. Without clearing, that parameter
        // would keep the previous entity's value; after clearing, a skipped parameter is written
        // as NULL.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // If uid is null, parameter 1 stays NULL, so on insert SQLite picks the new row id itself.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1 while property ordinals start at 0, so each field binds at
            // its ordinal plus one; id, ordinal 1, goes to index 2.
            stmt.bindString(2, id);
        }
 
        String stName = entity.getStName();
        if (stName != null) {
            stmt.bindString(3, stName);
        }
 
        String strNumber = entity.getStrNumber();
        if (strNumber != null) {
            stmt.bindString(4, strNumber);
        }
 
        String strOperator = entity.getStrOperator();
        if (strOperator != null) {
            stmt.bindString(5, strOperator);
        }
 
        String strIdCard = entity.getStrIdCard();
        if (strIdCard != null) {
            stmt.bindString(6, strIdCard);
        }
 
        String strAddress = entity.getStrAddress();
        if (strAddress != null) {
            stmt.bindString(7, strAddress);
        }
 
        String strTelPhone = entity.getStrTelPhone();
        if (strTelPhone != null) {
            stmt.bindString(8, strTelPhone);
        }
 
        String dtSettledTime = entity.getDtSettledTime();
        if (dtSettledTime != null) {
            stmt.bindString(9, dtSettledTime);
        }
 
        String strServiceItems = entity.getStrServiceItems();
        if (strServiceItems != null) {
            stmt.bindString(10, strServiceItems);
        }
 
        String strLicensePath = entity.getStrLicensePath();
        if (strLicensePath != null) {
            stmt.bindString(11, strLicensePath);
        }
 
        String strPicPath = entity.getStrPicPath();
        if (strPicPath != null) {
            stmt.bindString(12, strPicPath);
        }
 
        String strAccountType = entity.getStrAccountType();
        if (strAccountType != null) {
            stmt.bindString(13, strAccountType);
        }
 
        String strAccountAddr = entity.getStrAccountAddr();
        if (strAccountAddr != null) {
            stmt.bindString(14, strAccountAddr);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
 
        String nState = entity.getNState();
        if (nState != null) {
            stmt.bindString(16, nState);
        }
 
        String nDelete = entity.getNDelete();
        if (nDelete != null) {
            // nDelete is the seventeenth and last parameter, matching the column count in
            // createTable.
            stmt.bindString(17, nDelete);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginMerchantBean entity) {
        // This is cleared for the same reason as the DatabaseStatement overload: an unbound null
        // field must not inherit the last entity's value.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // A null uid leaves parameter 1 NULL here too, so an insert gets a fresh row id.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String stName = entity.getStName();
        if (stName != null) {
            stmt.bindString(3, stName);
        }
 
        String strNumber = entity.getStrNumber();
        if (strNumber != null) {
            stmt.bindString(4, strNumber);
        }
 
        String strOperator = entity.getStrOperator();
        if (strOperator != null) {
            stmt.bindString(5, strOperator);
        }
 
        String strIdCard = entity.getStrIdCard();
        if (strIdCard != null) {
            stmt.bindString(6, strIdCard);
        }
 
        String strAddress = entity.getStrAddress();
        if (strAddress != null) {
            stmt.bindString(7, strAddress);
        }
 
        String strTelPhone = entity.getStrTelPhone();
        if (strTelPhone != null) {
            stmt.bindString(8, strTelPhone);
        }
 
        String dtSettledTime = entity.getDtSettledTime();
        if (dtSettledTime != null) {
            stmt.bindString(9, dtSettledTime);
        }
 
        String strServiceItems = entity.getStrServiceItems();
        if (strServiceItems != null) {
            stmt.bindString(10, strServiceItems);
        }
 
        String strLicensePath = entity.getStrLicensePath();
        if (strLicensePath != null) {
            stmt.bindString(11, strLicensePath);
        }
 
        String strPicPath = entity.getStrPicPath();
        if (strPicPath != null) {
            stmt.bindString(12, strPicPath);
        }
 
        String strAccountType = entity.getStrAccountType();
        if (strAccountType != null) {
            stmt.bindString(13, strAccountType);
        }
 
        String strAccountAddr = entity.getStrAccountAddr();
        if (strAccountAddr != null) {
            stmt.bindString(14, strAccountAddr);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
 
        String nState = entity.getNState();
        if (nState != null) {
            stmt.bindString(16, nState);
        }
 
        String nDelete = entity.getNDelete();
        if (nDelete != null) {
            stmt.bindString(17, nDelete);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so uid is at offset+0.
        // The isNull check returns null for a NULL key rather than reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LoginMerchantBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the order of LoginMerchantBean's constructor parameters. Because
        // most are Strings, two swapped lines would still compile but store fields in the wrong
        // places. With offset 3, uid is read from column 3 and nDelete from column 19.
        LoginMerchantBean entity = new LoginMerchantBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strOperator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // strIdCard
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // strAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // strTelPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dtSettledTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // strServiceItems
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strLicensePath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // strPicPath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // strAccountType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // strAccountAddr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nState
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // nDelete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoginMerchantBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor
        // version, overwriting every field. A NULL column sets the field to null instead of
        // leaving its old value.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrOperator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStrIdCard(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStrAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStrTelPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDtSettledTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStrServiceItems(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrLicensePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStrPicPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStrAccountType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStrAccountAddr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNState(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNDelete(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LoginMerchantBean entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Storing it in uid lets later
        // updates and deletes find the row; an entity inserted with uid null and given rowId 5
        // ends up with uid 5.
        entity.setUid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LoginMerchantBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginMerchantBean entity) {
        // Reports true once uid has been set, either by the caller before insert or by
        // updateKeyAfterInsert afterwards.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated after they
        // are stored.
        return true;
    }
    
}
