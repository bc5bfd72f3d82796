/*
 * Builds the personal tab: a switch mirroring a share state kept by CoreManager, and rows that
 * open the privacy policy, user agreement, feedback and about screens. Clicks reach
 * onClickCallback through the binding and are dispatched by view id, and each resume reports
 * PageId.MY.
 */
package com.galvino.music.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.galvino.music.common.App;
import com.galvino.music.databinding.FraMainMyBinding;
import com.brarefen.basecore.CoreManager;
import com.brarefen.basecore.PageId;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.dialog.PrivacyDialog;
import com.wyjiaoyan.miusejjbvtb.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BaseViewModel> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write the value back through setShareState.
        boolean state = CoreManager.getInstance().getShareState(getActivity());
        binding.stGxh.setChecked(state);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is saved at once with the new checked value; there is no confirm
                // step.
                CoreManager.getInstance().setShareState(getActivity(), isChecked);
            }
        });
        //隐私设置布局隐藏
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
        // Hands onClickCallback to the binding as its click handler; which views call it is set in
        // the layout.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Ids that match none of the branches are ignored.
        int id = v.getId();
        if (id == R.id.ll_yinsi_setting) {
            PrivacyDialog dialog = new PrivacyDialog(getActivity());
            dialog.show();
        } else if (id == R.id.ll_mine_yinsi) {
            // The privacy and agreement rows open the same activity and differ by the type extra,
            // the enum constant's name; only this privacy branch also passes App.channel and
            // App.privacyUrl.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
            intent.putExtra("replayCompanyName", "Example Company");
            intent.putExtra("replayAppName", "椒盐音乐");
            intent.putExtra("channelType", App.channel);
            intent.putExtra("app_privacy", App.privacyUrl);
            startActivity(intent);

        } else if (id == R.id.ll_mine_tiaokuan) {
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
            intent.putExtra("replayCompanyName", "Example Company");
            intent.putExtra("replayAppName", "椒盐音乐");
            startActivity(intent);
        } else if (id == R.id.ll_mine_message) {
            //意见反馈跳转
            skipAct(FeedbackActivity.class);
        } else if (id == R.id.ll_mine_about_us) {
            //关于我们跳转
            skipAct(AboutActivity.class);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this tab is reported, not just the first
        // display.
        CoreManager.getInstance().reportPageShow(getActivity(), PageId.MY);
    }

}
