/*
 * Shows the course tab: two CourseListFragment pages, created with 0 and 1, in a ViewPager2 that
 * TabLayoutMediator links to a tab strip with custom label views. fragmentList and labels are read
 * by the same position, so they must keep the same length and order. Each resume reports
 * PageId.THREE.
 */
package com.galvino.music.ui.mime.main.fra;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvino.music.databinding.FraMainThreeBinding;
import com.galvino.music.ui.mime.music.fra.CourseListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brarefen.basecore.CoreManager;
import com.brarefen.basecore.PageId;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.wyjiaoyan.miusejjbvtb.R;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BaseViewModel> {

    private List<CourseListFragment> fragmentList = new ArrayList<>();
    private String[] labels = {"入门篇", "进阶篇"};


    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {
        fragmentList.add(new CourseListFragment(0));
        fragmentList.add(new CourseListFragment(1));
        // Built from mContext, this adapter uses the hosting activity's fragment manager and
        // lifecycle rather than this fragment's child manager.
        binding.viewPager.setAdapter(new FragmentStateAdapter(mContext) {

            @Override
            public Fragment createFragment(int position) {
                // Returns the stored instances instead of new ones, so each position maps to the
                // same fragment object every time.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // attach() runs after setAdapter because TabLayoutMediator needs an adapter already on the
        // ViewPager2 and throws otherwise.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // attachToRoot is false so the tab layout only supplies layout parameters, and the
                // view is handed to the tab rather than added directly.
                View view = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, binding.tabLayout, false);
                TextView tvLabel = view.findViewById(R.id.tvLabel);
                tvLabel.setText(labels[position]);
                tab.setCustomView(view);
            }
        }).attach();

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().reportPageShow(getActivity(), PageId.THREE);
    }

}
