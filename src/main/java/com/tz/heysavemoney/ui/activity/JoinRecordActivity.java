/*
 * Shows the participation record as three tabs (all, awaiting draw, drawn), each a
 * JoinRecordFragment that receives its filter as the "id" argument 1, 2 or 3. Titles and fragments
 * are built as two lists in the same order and handed to ViewPagerAdapter, which the tab strip
 * follows. Everything is set up once in initData; the click handler and result callback add no
 * behaviour of their own.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityJoinRecordBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;
import com.tz.heysavemoney.ui.base.ViewPagerAdapter;
import com.tz.heysavemoney.ui.fragment.JoinRecordFragment;

import java.util.ArrayList;

public class JoinRecordActivity extends BaseActivity<ActivityJoinRecordBinding, BaseDemoViewModel>{
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, JoinRecordActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }
    @Override
    public void initData() {
        super.initData();
        initTitle(this,"参与记录");
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(mViewPagerAdapter);
        // The tab strip is attached while the adapter is still empty, so both it and the adapter
        // are notified once the lists have been set.
        binding.tabLayout.setViewPager(binding.viewPager);
        //监听切换
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Kept in the same order as fragmentList below, so that tab n and page n describe the same
        // filter.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待开奖");
        titles.add("已开奖");

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        JoinRecordFragment allFragment = new JoinRecordFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own Bundle, with ids 1, 2 and 3 for all, awaiting-draw and drawn
        // records.
        bundle.putInt("id", 1);
        allFragment.setArguments(bundle);


        JoinRecordFragment pendingFragment = new JoinRecordFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", 2);
        pendingFragment.setArguments(bundle1);
        /**
         * 已开奖
         */
        JoinRecordFragment drawnFragment = new JoinRecordFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id", 3);
        drawnFragment.setArguments(bundle2);
        fragmentList.add(allFragment);
        fragmentList.add(pendingFragment);
        fragmentList.add(drawnFragment);
        mViewPagerAdapter.setTitles(titles);
        mViewPagerAdapter.setData(fragmentList);
        // Called after setTitles and setData so that the strip rebuilds its tabs from the filled
        // adapter.
        binding.tabLayout.notifyDataSetChanged();
        mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_join_record;
    }
    @Override
    public int initVariableId() {
        return 1;
    }
}
