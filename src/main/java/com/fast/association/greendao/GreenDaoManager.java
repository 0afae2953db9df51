package com.fast.association.greendao;

import android.content.Context;

import com.fast.association.App;

/**
 * Opens the app's database through App's context and keeps one session on it. A new App instance
 * (a new process start) opens it afresh.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "association.db";
    private static GreenDaoManager mInstance;
    private final Context mContext;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
        mContext = App.getContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null || mInstance.mContext != App.getContext()) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
