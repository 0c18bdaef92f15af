/*
 * Handles employee management for an activity scope: listing, fetching, creating, editing,
 * enabling or disabling, setting authority, changing passwords and deleting. Each method obtains
 * EmployeeService from the repository manager and returns the service Observable unchanged, so no
 * request goes out until a caller subscribes. Gson and Application are field-injected after
 * construction and nulled in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.api.service.EmployeeService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.EmployeeBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EmployeeModel extends BaseModel implements EmployeeContract.Model {

    // GSON
    @Inject
    Gson mGson;
    // Application
    @Inject
    Application mApplication;

    @Inject
    public EmployeeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after base cleanup; later use of these fields would see
        // null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<EmployeeBean> getEmployeeList(int page) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);  //获得 ApiService
        // The page size here is 10, not the 20 used by the statistics model, so page 2 starts
        // after the first 10 employees.
        return apiService.getEmployeeList(page, 10);
    }

    @Override
    public Observable<BaseBean> addEmployee(String username, String password, String realName, String phone, String email, String remark) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);
        // All six values are Strings passed by position, so their order must match the service
        // signature or fields would be silently swapped.
        return apiService.addEmployee(username, password, realName, phone, email, remark);
    }

    @Override
    public Observable<EmployeeBean> getEmployee(String id) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);
        // A single employee comes back as the same EmployeeBean type the list call uses.
        return apiService.getEmployee(id);
    }

    @Override
    public Observable<BaseBean> setDisable(String id, boolean disable) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);
        // One call covers both directions, disabling or re-enabling the employee depending on the
        // boolean.
        return apiService.setDisable(id, disable);
    }

    @Override
    public Observable<BaseBean> setAuthority(String userId, String authority) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);
        // Authority travels as one String, so any combination of rights must already be packed
        // into it by the caller.
        return apiService.setAuthority(userId, authority);
    }

    @Override
    public Observable<BaseBean> updateEmployeePassword(String id, String password) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);
        // Password changes go through this separate call; updateEmployee carries no password
        // field.
        return apiService.updateEmployeePassword(id, password);
    }

    @Override
    public Observable<BaseBean> updateEmployee(String id, String realName, String phone, String email, String remark) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);
        // Username and password are absent here; only the profile fields and the id are sent.
        return apiService.updateEmployee(id, realName, phone, email, remark);
    }

    @Override
    public Observable<BaseBean> deleteEmployee(String id) {
        EmployeeService apiService = mRepositoryManager.obtainRetrofitService(EmployeeService.class);
        // Deletes by id string; the BaseBean result has no typed payload.
        return apiService.deleteEmployee(id);
    }
}
