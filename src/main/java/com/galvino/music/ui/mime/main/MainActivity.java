/*
 * Runs the main screen: four tab fragments in a ViewPager2, paired by index with four bottom radio
 * buttons. Checking a button calls setCurrentItem with that button's fixed index. Each page
 * selection checks the button at the same position, with its listener briefly removed, so the two
 * stay in step without feeding back into each other. Both directions use list positions, so the
 * fragment list, the button list and the indices in onCheckedChangeListener must all keep the same
 * order.
 */
package com.galvino.music.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.galvino.music.databinding.ActivityMainBinding;
import com.galvino.music.ui.mime.main.fra.MyMainFragment;
import com.galvino.music.ui.mime.main.fra.OneMainFragment;
import com.galvino.music.ui.mime.main.fra.ThreeMainFragment;
import com.galvino.music.ui.mime.main.fra.TwoMainFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseView;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;
import com.wyjiaoyan.miusejjbvtb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> implements BaseView {

    /**
     * Indexed by pager position: entry i is the button for page i, so its order must match
     * mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        //初始化各个fragment
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        // The add order fixes page indices 0 to 3, which onCheckedChangeListener hardcodes per
        // button id.
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        //初始化RadioButton
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // With four pages, a limit of 3 puts the other three within reach of any position, so they
        // are kept loaded rather than destroyed and recreated on each switch.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        //滑动viewpager更改底部导航栏radiobutton
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position runs 0 to 3 and indexes the button list directly; a page without a
                // matching button would throw IndexOutOfBoundsException.
                RadioButton rb = radiobuttons.get(position);
                // The listener is removed around setChecked so this programmatic check does not
                // call setCurrentItem again for the page that was just selected.
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        // 禁止滑动
        binding.mainPage.setUserInputEnabled(false);
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        CoreManager.getInstance().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {

    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events (isChecked false) are ignored, so only the newly checked button moves
            // the pager; an id outside the four cases does nothing.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean on) {

    }

}
