/*
 * Shows a menu screen of statistics categories. Each row opens CompositeDetailsActivity, and the
 * row's tag supplies the search type and title that are passed along as extras.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CompositeActivity extends BaseActivity {
  QMUITopBar mTopbar;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_composite;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initTopBar(mTopbar, "综合统计");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  // The view tag holds "searchType-title"
  public void onViewClicked(View view) {
    // Each clickable row needs a non-null tag containing at least one hyphen. For a tag "a-b",
    // searchType is "a" and title is "b". A tag without a hyphen leaves only one element, and
    // tags[1] then throws.
    String[] tags = view.getTag().toString().split("-");
    Intent intent = new Intent(this, CompositeDetailsActivity.class);
    intent.putExtra("searchType", tags[0]);
    intent.putExtra("title", tags[1]);
    ArmsUtils.startActivity(intent);
  }
}
