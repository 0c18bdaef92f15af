package com.calvevia.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvevia.app.utils.MessageEvent;
import com.calvevia.app.utils.RxSPTool;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment twin of BaseActivity. The framework (ActivityLifecycle) calls setupFragmentComponent when
 * the fragment is created and initData once its activity is created; onCreateView builds the view
 * with initView and binds it with ButterKnife.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    @Inject
    public P mPresenter;

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * While true (the default) the view initView built is kept and shown again when the
     * fragment's view is created anew (a ViewPager page coming back); false builds a new one.
     */
    private boolean mReuseView = true;
    private View mRootView;

    public void reuseView(boolean reuseView) {
        mReuseView = reuseView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mReuseView && mRootView != null) {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = initView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReuseView) {
            return;
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
        this.mRootView = null;
    }

    /**
     * BaseActivity.isJudgeTime for a fragment: an expired token is refreshed; otherwise a sticky
     * MessageEvent carrying tag is posted, which the fragment subscribing to that tag reloads on.
     */
    public void isJudgeTime(Context context, String tag) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        if (BaseActivity.timeCompare(now, RxSPTool.getString(context, "expireTime"))) {
            BaseActivity.netWork(context);
        } else {
            EventBus.getDefault().postSticky(new MessageEvent(tag));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
        if (mPresenter != null)
            mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
    }
}
