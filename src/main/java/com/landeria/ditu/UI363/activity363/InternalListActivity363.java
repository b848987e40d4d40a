/*
 * Two-tab screen for domestic and foreign scenic spots, each tab backed by a prebuilt fragment in
 * a ViewPager2. The segment tabs and the pager keep each other in step: tapping a tab moves the
 * pager, and a page change selects the matching tab. The "type" extra picks the page shown first.
 * The search icon opens SearchQlvActivity363 with a type derived from the current page.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import peltavan.bigman.com.customtablayout.OnTabSelectListener;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.fragment.InternalListLeftFragment363;
import com.landeria.ditu.UI363.fragment.InternalListRightFragment363;
import com.landeria.ditu.databinding.ActivityInternalList363Binding;
import com.landeria.ditu.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class InternalListActivity363 extends BaseActivity363<ActivityInternalList363Binding> {
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Zero-based start page from the "type" extra: 0 is domestic and 1 is foreign, with 0 as the
     * default.
     */
    private int type;

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, InternalListActivity363.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_internal_list363;
    }

    @Override
    public boolean isUserEvent363() {
        return false;
    }

    @Override
    public void initView363() {
        super.initView363();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        String[] mTitles = {"国内景点", "国外景点"};
        setTitle("景点");
        if (CacheUtils.isNeedPay()) {
            setRightImage363(R.mipmap.sousuo1);
        }
        viewBinding.segmentTabs.setTabData(mTitles);
        viewBinding.segmentTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab positions line up with pager positions because mTitles and mFragments list
                // the two entries in the same order.
                viewBinding.contentPager.setCurrentItem(position);
            }
        });
        // Arguments 1 and 2 follow the same numbering as the search type sent in
        // onRightImageClick363, which is the page index plus one.
        mFragments.add(InternalListLeftFragment363.newInstance(1));
        mFragments.add(InternalListRightFragment363.newInstance(2));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(this);
        myPagerAdapter.setFragments(mFragments);
        viewBinding.contentPager.setAdapter(myPagerAdapter);
        // A limit of 2 covers both pages, so both fragments stay alive while either one is shown.
        viewBinding.contentPager.setOffscreenPageLimit(2);
        // The pager and the tabs are set to the same start page before the page callback is
        // registered; after that, onPageSelected keeps them aligned.
        viewBinding.contentPager.setCurrentItem(type);
        viewBinding.segmentTabs.setCurrentTab(type);
        viewBinding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes update the tab highlight; together with onTabSelect, this keeps both
                // controls on the same index.
                viewBinding.segmentTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the other screens, the ad goes into contentLayout rather than headerLayout.
        adControl.showAd(viewBinding.contentLayout, this);
    }

    /**
     * Returns the fragment instances built in initView363 instead of creating new ones per
     * position. setFragments must be called before the adapter is attached, and getItemCount
     * returns 0 while the list is null.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public List<Fragment> fragments;

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public void onRightImageClick363(View view) {
        super.onRightImageClick363(view);
        // Page 0 sends type 1 and page 1 sends type 2, the same type that
        // ForeignCountryListActivity363 uses for its search.
        SearchQlvActivity363.startIntent(this, viewBinding.contentPager.getCurrentItem() + 1);
    }

    public void s234ets() {}

    @Override
    public void s2e234t3s() {}

    @Override
    public void s2et234s() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    @Override
    public void s344ets323() {}

    @Override
    public void s34e234ts() {}

    public void s34ets() {}

    public void sldfjls() {}
}
