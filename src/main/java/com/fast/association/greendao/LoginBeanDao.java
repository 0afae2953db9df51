/*
 * Maps LoginBean objects to rows of a 17-column SQLite table and back. Each Properties entry fixes
 * a column's ordinal, and the same order is used by createTable(), by bindValues() (bind index =
 * ordinal + 1) and by readEntity() (cursor column = offset + ordinal). The uid key lives in the
 * _id column and is filled from the row id after an insert. Adding or reordering a column means
 * changing all of these places together, and a schema change reaches existing databases only
 * through DaoMaster's version and its drop-and-recreate upgrade.
 */
package com.fast.association.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fast.association.bean.LoginBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_BEAN".
 */
public class LoginBeanDao extends AbstractDao<LoginBean, Long> {

    /**
     * Must match the quoted table name used in createTable() and dropTable().
     */
    public static final String TABLENAME = "LOGIN_BEAN";

    /**
     * Properties of entity LoginBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; uid is
         * the only key, stored in "_id".
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        /**
         * Ordinal 1 means bind index 2 and cursor column offset + 1; "id" is a separate text
         * value, not the table key.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Ab_type = new Property(2, String.class, "ab_type", false, "AB_TYPE");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Baiyyy_uid = new Property(4, String.class, "baiyyy_uid", false, "BAIYYY_UID");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Pre_login_at = new Property(6, String.class, "pre_login_at", false, "PRE_LOGIN_AT");
        public final static Property Create_at = new Property(7, String.class, "create_at", false, "CREATE_AT");
        /**
         * A primitive boolean maps to the NOT NULL integer column, so it has no null state.
         */
        public final static Property Mobile_check = new Property(8, boolean.class, "mobile_check", false, "MOBILE_CHECK");
        public final static Property Last_login_at = new Property(9, String.class, "last_login_at", false, "LAST_LOGIN_AT");
        public final static Property Password = new Property(10, String.class, "password", false, "PASSWORD");
        public final static Property Access_token = new Property(11, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Mobile = new Property(12, String.class, "mobile", false, "MOBILE");
        public final static Property Avatar = new Property(13, String.class, "avatar", false, "AVATAR");
        public final static Property Account_id = new Property(14, String.class, "account_id", false, "ACCOUNT_ID");
        public final static Property Is_user_info_full = new Property(15, String.class, "is_user_info_full", false, "IS_USER_INFO_FULL");
        /**
         * Field userSig maps to column USER_SIG, the last of the 17 columns (ordinal 16, bind
         * index 17).
         */
        public final static Property UserSig = new Property(16, String.class, "userSig", false, "USER_SIG");
    }


    /**
     * Called by DaoSession with a config already scoped for that session.
     */
    public LoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, giving a plain CREATE TABLE that fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for the row id, so a row inserted with
        // NULL there gets a new id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"ID\" TEXT," + // 1: id
                "\"AB_TYPE\" TEXT," + // 2: ab_type
                "\"USERNAME\" TEXT," + // 3: username
                "\"BAIYYY_UID\" TEXT," + // 4: baiyyy_uid
                "\"STATUS\" TEXT," + // 5: status
                "\"PRE_LOGIN_AT\" TEXT," + // 6: pre_login_at
                "\"CREATE_AT\" TEXT," + // 7: create_at
                "\"MOBILE_CHECK\" INTEGER NOT NULL," + // 8: mobile_check
                "\"LAST_LOGIN_AT\" TEXT," + // 9: last_login_at
                "\"PASSWORD\" TEXT," + // 10: password
                "\"ACCESS_TOKEN\" TEXT," + // 11: access_token
                "\"MOBILE\" TEXT," + // 12: mobile
                "\"AVATAR\" TEXT," + // 13: avatar
                "\"ACCOUNT_ID\" TEXT," + // 14: account_id
                "\"IS_USER_INFO_FULL\" TEXT," + // 15: is_user_info_full
                "\"USER_SIG\" TEXT);"); // 16: userSig
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS this fails when the table is absent; DaoMaster passes the flag
        // through.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills one insert or update statement from the entity for greenDAO's statement wrapper; it
     * must stay identical to the SQLiteStatement variant below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginBean entity) {
        // Clearing first means any index skipped below for a null field binds NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // A null uid leaves index 1 as NULL, so an insert gets a new row id, which
        // updateKeyAfterInsert() then copies back.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        // Index 2 pairs with Properties.Id's ordinal 1; every string field below follows the same
        // null-skip pattern.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String ab_type = entity.getAb_type();
        if (ab_type != null) {
            stmt.bindString(3, ab_type);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String baiyyy_uid = entity.getBaiyyy_uid();
        if (baiyyy_uid != null) {
            stmt.bindString(5, baiyyy_uid);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String pre_login_at = entity.getPre_login_at();
        if (pre_login_at != null) {
            stmt.bindString(7, pre_login_at);
        }
 
        String create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindString(8, create_at);
        }
 
        // Bound without a null check, true as 1 and false as 0, since the column is NOT NULL and
        // the getter returns a primitive.
        stmt.bindLong(9, entity.getMobile_check() ? 1L: 0L);
 
        String last_login_at = entity.getLast_login_at();
        if (last_login_at != null) {
            stmt.bindString(10, last_login_at);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(12, access_token);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(13, mobile);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatar);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(15, account_id);
        }
 
        String is_user_info_full = entity.getIs_user_info_full();
        if (is_user_info_full != null) {
            stmt.bindString(16, is_user_info_full);
        }
 
        // Index 17 is the last placeholder; a statement with fewer columns would reject it.
        String userSig = entity.getUserSig();
        if (userSig != null) {
            stmt.bindString(17, userSig);
        }
    }

    /**
     * Same mapping for the framework SQLiteStatement path; a column added to one variant must be
     * added to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginBean entity) {
        // Same reason as above: skipped null fields must end up NULL, not stale.
        stmt.clearBindings();
 
        // Null here also means a new row id on insert.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String ab_type = entity.getAb_type();
        if (ab_type != null) {
            stmt.bindString(3, ab_type);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String baiyyy_uid = entity.getBaiyyy_uid();
        if (baiyyy_uid != null) {
            stmt.bindString(5, baiyyy_uid);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String pre_login_at = entity.getPre_login_at();
        if (pre_login_at != null) {
            stmt.bindString(7, pre_login_at);
        }
 
        String create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindString(8, create_at);
        }
 
        // Index 9, ordinal 8, written as 1 or 0 like the other variant.
        stmt.bindLong(9, entity.getMobile_check() ? 1L: 0L);
 
        String last_login_at = entity.getLast_login_at();
        if (last_login_at != null) {
            stmt.bindString(10, last_login_at);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(12, access_token);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(13, mobile);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatar);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(15, account_id);
        }
 
        String is_user_info_full = entity.getIs_user_info_full();
        if (is_user_info_full != null) {
            stmt.bindString(16, is_user_info_full);
        }
 
        String userSig = entity.getUserSig();
        if (userSig != null) {
            stmt.bindString(17, userSig);
        }
    }

    /**
     * Reads only the key column at the row's offset, without building the whole entity; a NULL
     * column gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset + 16, in constructor order; with
        // offset 0, uid comes from column 0 and userSig from column 16. Mobile_check reads without
        // a null check because its column is NOT NULL, and any nonzero value becomes true.
        LoginBean entity = new LoginBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ab_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // baiyyy_uid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pre_login_at
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_at
            cursor.getShort(offset + 8) != 0, // mobile_check
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_login_at
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // password
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // access_token
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mobile
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // avatar
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // account_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // is_user_info_full
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // userSig
        );
        // Returns a new object; identity-scope caching, if any, is handled by the base class.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place from the same columns, for example
     * when refreshing from the database.
     */
    @Override
    public void readEntity(Cursor cursor, LoginBean entity, int offset) {
        // A NULL key column clears uid instead of keeping the old value.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAb_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBaiyyy_uid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPre_login_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_at(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Nonzero becomes true; 0 becomes false.
        entity.setMobile_check(cursor.getShort(offset + 8) != 0);
        entity.setLast_login_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAccess_token(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAvatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccount_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_user_info_full(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserSig(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * Because _id aliases the row id, the id SQLite returns is the key itself; for example, an
     * insert returning 5 sets uid to 5.
     */
    @Override
    protected final Long updateKeyAfterInsert(LoginBean entity, long rowId) {
        entity.setUid(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose uid is still null.
     */
    @Override
    public Long getKey(LoginBean entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /**
     * True once uid is set, either by the caller or after an insert by updateKeyAfterInsert().
     */
    @Override
    public boolean hasKey(LoginBean entity) {
        return entity.getUid() != null;
    }

    /**
     * Returning true allows update and refresh calls on this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
