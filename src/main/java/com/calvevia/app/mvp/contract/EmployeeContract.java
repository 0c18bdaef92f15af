/*
 * Defines an employee management screen. The model pages the employee list, fetches one employee,
 * and adds, updates, disables, deletes, resets the password of, or sets permissions for an
 * employee by String id. Both the list and single reads return EmployeeBean. Lists reach the view
 * through loadEmployeeList or loadMoreEmployeeList, and one DataBean reaches it through
 * loadDetailsData.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.EmployeeBean;

import io.reactivex.Observable;

import java.util.List;

public interface EmployeeContract {
    interface View extends IView {

        void loadEmployeeList(List<EmployeeBean.DataBean.ListBean> listBeans);
        void loadMoreEmployeeList(List<EmployeeBean.DataBean.ListBean> listBeans);
        void loadDetailsData(EmployeeBean.DataBean listBeans);
    }
    interface Model extends IModel {
        Observable<EmployeeBean> getEmployeeList(int page);

        Observable<BaseBean> addEmployee(String phone,String account,String password,String contact,String role,String remark);

        Observable<BaseBean> updateEmployee(String id, String name, String account, String role, String remark);

        /**
         * The operate flag is a boolean here, whereas the delete call in ClientInfoContract takes
         * operate as a String.
         */
        Observable<BaseBean> setDisable(String id, boolean operate);

        Observable<BaseBean> deleteEmployee(String id);
        Observable<BaseBean> updateEmployeePassword(String id,String password);

        Observable<BaseBean> setAuthority(String id,String permission);
        Observable<EmployeeBean> getEmployee(String id);
    }
}
