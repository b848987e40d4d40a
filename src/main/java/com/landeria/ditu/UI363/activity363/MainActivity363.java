/*
 * Hosts the app's main screen: a ViewPager2 with three fragments (map, home, mine) kept in step
 * with a custom bottom tab layout. initView363 builds the pager first and then wires a two-way
 * link, so a tab tap moves the pager and a page change selects the tab. Swiping is turned off, so
 * after start-up the page changes through tab taps. A back press opens an exit dialog, and the
 * activity ends from that dialog's listener. Each resume shows an ad in adContainer.
 */
package com.landeria.ditu.UI363.activity363;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import peltavan.bigman.com.customtablayout.OnTabSelectListener;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.fragment.HomeFragment363;
import com.landeria.ditu.UI363.fragment.MapFragment363;
import com.landeria.ditu.UI363.fragment.MineFragment363;
import com.landeria.ditu.databinding.ActivityMain363Binding;
import com.landeria.ditu.dialog.DialogExit363;

import java.util.ArrayList;
import java.util.List;

/**
 * description:主页
 */
public class MainActivity363 extends BaseActivity363<ActivityMain363Binding> {
    /**
     * 切换的Fragment列表
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * 初始化ViewPager
     */
    private void initViewPager(){
        // Page order sets the tab positions: 0 is the map, 1 home, 2 mine. Tab indexes are passed
        // straight to setCurrentItem, so they must match this list.
        mFragments.add(MapFragment363.newInstance());
        mFragments.add(HomeFragment363.newInstance());
        mFragments.add(MineFragment363.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(this,mFragments);
        // The adapter holds this same list object, so the page count is the list size, three here.
        // The next lines link the tab layout, keep every page alive (a limit of 3 covers all three
        // pages), turn off swiping and start on page 0.
        this.viewBinding.viewPager.setAdapter(adapter);

        //与底部Tab关联
        this.viewBinding.tabLayout.setViewPager(this.viewBinding.viewPager);
        //设置缓存的控件数量
        this.viewBinding.viewPager.setOffscreenPageLimit(3);
        //设置ViewPager2不可滑动
        this.viewBinding.viewPager.setUserInputEnabled(false);
        //设置默认显示的Fragment的下标
        this.viewBinding.viewPager.setCurrentItem(0);
    }
    //关闭当前页面
    private void finishActivity(String result) {
        // Ends the activity whatever value the exit dialog passed back.
        finish();
    }

    /**
     * 设置TabLayout
     */
    private void setUpTabLayout(){
        //点击底部Tab切换对应页面
        this.viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Passing false skips the smooth scroll, so a tap jumps straight to the page, for
                // example from tab 0 to tab 2 without sliding past page 1.
                MainActivity363.this.viewBinding.viewPager.setCurrentItem(position, false);

            }
        });
        //页面切换时同步选中对应的Tab
        this.viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab highlight on the page the pager settled on, which also covers page
                // changes made in code.
                MainActivity363.this.viewBinding.tabLayout.setCurrentTab(position);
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
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_main363;
    }

    @Override
    public void initView363() {
        // The pager needs its adapter and tab link before setUpTabLayout adds listeners that call
        // into both.
        initViewPager();
        setUpTabLayout();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; the activity ends only
        // when the exit dialog calls back.
        DialogExit363 dialogExit = DialogExit363.newInstance();
        dialogExit.setListener(result -> {
            finishActivity(result);
        });
        dialogExit.show(getSupportFragmentManager(), "dialogExit362");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so showAd is called again each time the user returns to this
        // screen.
        adControl.showAd(this.viewBinding.adContainer,this);
    }

    public void s234234ets() {}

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

    public void sldfj234ls() {}

    public void sldfjls() {}

    //FragmentStateAdapter适配器
    public class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance at that index rather than a new one; positions 0 to 2
            // follow the order set in initViewPager.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero pages instead of an exception.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
