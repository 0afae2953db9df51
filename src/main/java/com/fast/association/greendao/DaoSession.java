/*
 * Holds one DAO per entity for a session. Each config from the master is cloned and given its own
 * identity scope, so caches are not shared across sessions. Entity classes are registered so
 * generic session calls reach the right DAO.
 */
package com.fast.association.greendao;

import com.fast.association.bean.LoginBean;
import com.fast.association.bean.LoginMerchantBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies; the master's configs stay without a scope and can be cloned again by the
     * next session.
     */
    private final DaoConfig loginBeanDaoConfig;
    private final DaoConfig loginMerchantBeanDaoConfig;

    private final LoginBeanDao loginBeanDao;
    private final LoginMerchantBeanDao loginMerchantBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first keeps initIdentityScope() from touching the shared config in the master's
        // map.
        loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        // The scope type comes from DaoMaster.newSession(); the default there is
        // IdentityScopeType.Session.
        loginBeanDaoConfig.initIdentityScope(type);

        loginMerchantBeanDaoConfig = daoConfigMap.get(LoginMerchantBeanDao.class).clone();
        loginMerchantBeanDaoConfig.initIdentityScope(type);

        // Configs must be scoped before the DAOs are built, because each DAO is constructed from
        // its config.
        loginBeanDao = new LoginBeanDao(loginBeanDaoConfig, this);
        loginMerchantBeanDao = new LoginMerchantBeanDao(loginMerchantBeanDaoConfig, this);

        // Links the entity class to its DAO, so session-level calls that take an entity or its
        // class, such as insert or load, find the right DAO.
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(LoginMerchantBean.class, loginMerchantBeanDao);
    }
    
    /**
     * Same instance on every call for the life of this session.
     */
    public LoginBeanDao getLoginBeanDao() {
        return loginBeanDao;
    }

    public LoginMerchantBeanDao getLoginMerchantBeanDao() {
        return loginMerchantBeanDao;
    }

}
