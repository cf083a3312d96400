/*
 * greenDAO session over the app's five tables, in the shape the greenDAO 3.3.0 generator gives.
 */
package com.galneto.isales.db;

import com.galneto.isales.db.entity.CompanyBeanEntity;
import com.galneto.isales.db.entity.CustomerLevelEntity;
import com.galneto.isales.db.entity.JurisdictionEntity;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.db.entity.UserBeanEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config starts as a clone of the master's shared entry, made in the constructor, so this
     * session has its own identity scope. Only these copies are cleared by clear().
     */
    private final DaoConfig companyBeanEntityDaoConfig;
    private final DaoConfig customerLevelEntityDaoConfig;
    private final DaoConfig jurisdictionEntityDaoConfig;
    private final DaoConfig signEntityDaoConfig;
    private final DaoConfig userBeanEntityDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters, so every user of one
     * session shares these five DAO instances and the caches behind them.
     */
    private final CompanyBeanEntityDao companyBeanEntityDao;
    private final CustomerLevelEntityDao customerLevelEntityDao;
    private final JurisdictionEntityDao jurisdictionEntityDao;
    private final SignEntityDao signEntityDao;
    private final UserBeanEntityDao userBeanEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's template config untouched. initIdentityScope then gives the
        // copy a fresh cache of the requested type, so two sessions opened from one master never
        // see each other's cached entities. A DAO class missing from the map makes get return
        // null, and the clone call then throws.
        companyBeanEntityDaoConfig = daoConfigMap.get(CompanyBeanEntityDao.class).clone();
        companyBeanEntityDaoConfig.initIdentityScope(type);

        customerLevelEntityDaoConfig = daoConfigMap.get(CustomerLevelEntityDao.class).clone();
        customerLevelEntityDaoConfig.initIdentityScope(type);

        jurisdictionEntityDaoConfig = daoConfigMap.get(JurisdictionEntityDao.class).clone();
        jurisdictionEntityDaoConfig.initIdentityScope(type);

        signEntityDaoConfig = daoConfigMap.get(SignEntityDao.class).clone();
        signEntityDaoConfig.initIdentityScope(type);

        userBeanEntityDaoConfig = daoConfigMap.get(UserBeanEntityDao.class).clone();
        userBeanEntityDaoConfig.initIdentityScope(type);

        // Each DAO takes its config, with the identity scope already set, in its constructor, so
        // the five configs must be prepared first. Passing this lets each DAO reach back to the
        // session that owns it.
        companyBeanEntityDao = new CompanyBeanEntityDao(companyBeanEntityDaoConfig, this);
        customerLevelEntityDao = new CustomerLevelEntityDao(customerLevelEntityDaoConfig, this);
        jurisdictionEntityDao = new JurisdictionEntityDao(jurisdictionEntityDaoConfig, this);
        signEntityDao = new SignEntityDao(signEntityDaoConfig, this);
        userBeanEntityDao = new UserBeanEntityDao(userBeanEntityDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic entity methods can pick
        // the right DAO from an entity's runtime class.
        registerDao(CompanyBeanEntity.class, companyBeanEntityDao);
        registerDao(CustomerLevelEntity.class, customerLevelEntityDao);
        registerDao(JurisdictionEntity.class, jurisdictionEntityDao);
        registerDao(SignEntity.class, signEntityDao);
        registerDao(UserBeanEntity.class, userBeanEntityDao);
    }

    /**
     * Empties the five identity scopes only. No table rows are touched, and the next load of any
     * entity reads it fresh from the database.
     */
    public void clear() {
        companyBeanEntityDaoConfig.clearIdentityScope();
        customerLevelEntityDaoConfig.clearIdentityScope();
        jurisdictionEntityDaoConfig.clearIdentityScope();
        signEntityDaoConfig.clearIdentityScope();
        userBeanEntityDaoConfig.clearIdentityScope();
    }

    public CompanyBeanEntityDao getCompanyBeanEntityDao() {
        return companyBeanEntityDao;
    }

    public CustomerLevelEntityDao getCustomerLevelEntityDao() {
        return customerLevelEntityDao;
    }

    public JurisdictionEntityDao getJurisdictionEntityDao() {
        return jurisdictionEntityDao;
    }

    public SignEntityDao getSignEntityDao() {
        return signEntityDao;
    }

    public UserBeanEntityDao getUserBeanEntityDao() {
        return userBeanEntityDao;
    }

}
