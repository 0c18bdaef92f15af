package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import io.reactivex.Observable;

/**
 * Replacement for RxPermissions, written from the app's calls: asks Android for permissions (through
 * the XXPermissions replacement) and emits the combined answer.
 */
public class RxPermissions {
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        this.mActivity = activity;
        this.mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.mActivity = null;
        this.mFragment = fragment;
    }

    /**
     * Emits one Permission, granted only when every one asked for is granted, then completes.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        final String name = String.join(", ", permissions);
        return Observable.create(emitter -> XXPermissions
                .with(mActivity != null ? mActivity : mFragment.requireActivity())
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            emitter.onNext(new Permission(name, true));
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        emitter.onNext(new Permission(name, false));
                        emitter.onComplete();
                    }
                }));
    }
}
