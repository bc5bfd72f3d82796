/*
 * Hosts a grid of audio tool shortcuts above a list of recently picked audio files. A tap on a
 * tool runs start, which asks for storage permission and then either opens the recorder or
 * launches a file picker that returns a result. The result callback saves the chosen path to
 * history and uses the remembered funType to open the matching tool screen. The history list is
 * filled through the ComplexRecyclerViewListener methods this fragment implements, and it is
 * reloaded on every resume, so paths added by the callback appear on return.
 */
package com.galvino.music.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.music.adapter.AudioHistoryAdapter;
import com.galvino.music.adapter.IconLabelAdapter;
import com.galvino.music.databinding.FraMainTwoBinding;
import com.galvino.music.entitys.IconLabel;
import com.galvino.music.utils.DimenUtil;
import com.galvino.music.utils.VTBStringUtils;
import com.vab.edit.ui.mime.audioList.AudioListActivity;
import com.vab.edit.ui.mime.banzou.AudioNoiseActivity;
import com.vab.edit.ui.mime.banzou.FadeInActivity;
import com.vab.edit.ui.mime.banzou.InvertedActivity;
import com.vab.edit.ui.mime.banzou.StereoActivity;
import com.vab.edit.ui.mime.banzou.TransformationActivity;
import com.vab.edit.ui.mime.banzou.VariableSpeedActivity;
import com.vab.edit.ui.mime.banzou.VolumeAdjustActivity;
import com.vab.edit.ui.mime.blend.BlendActivity;
import com.vab.edit.ui.mime.cover.CoverActivity;
import com.vab.edit.ui.mime.cropping.CroppingActivity;
import com.vab.edit.ui.mime.edit.AudioEditActivity;
import com.vab.edit.ui.mime.effects.EffectsActivity;
import com.vab.edit.ui.mime.extract.AudioExtract2Activity;
import com.vab.edit.ui.mime.recorder.RecorderActivity;
import com.vab.edit.ui.mime.splicing.SplicingActivity;
import com.vab.edit.ui.mime.text.AudioToTextActivity;
import com.brarefen.basecore.CoreManager;
import com.brarefen.basecore.PageId;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.e.AudioFile;
import com.brarefen.common.f.LogUtil;
import com.brarefen.common.f.PermissionUtil;
import com.brarefen.common.widget.view.GridSpacesItemDecoration;
import com.wyjiaoyan.miusejjbvtb.R;

import io.github.obledor.ComplexRecyclerViewListener;
import io.github.obledor.FilePreviewer;
import io.github.obledor.HistoryUtil;
import io.github.obledor.LinearGapDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BaseViewModel> implements ComplexRecyclerViewListener {

    /**
     * Same key is used to write paths in the result callback and to read them in loadDataAsync;
     * changing it on only one side would hide the existing history.
     */
    private static final String KEY_AUDIO_HISTORY = "KEY_AUDIO_HISTORY";

    private List<IconLabel> iconLabelList = new ArrayList<>();
    private IconLabelAdapter iconLabelAdapter;
    private AudioHistoryAdapter historyAdapter;
    /**
     * Column count for the tool grid and for its spacing decoration; with the six entries added in
     * initView this gives two rows of three.
     */
    private int spanCount = 3;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Set by start and read later by the result callback, so it must outlive the picker screen;
     * for that reason it is saved in onSaveInstanceState and restored in onCreate.
     */
    private String funType;

    /**
     * Takes two steps when the type is type_establish: storage is granted first, then a second
     * request adds RECORD_AUDIO and, only if everything is granted, opens RecorderActivity
     * directly, with no picker and no history entry. Every other type opens AudioListActivity with
     * the type as an extra and waits for its result through launcher. A denial at either step
     * leads to no further action.
     */
    private void start(String type) {
        funType = type;
        PermissionUtil.request(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.Callback() {
            @Override
            public void onResult(boolean allGranted) {
                if (allGranted) {
                    if (funType.equals("type_establish")) {
                        PermissionUtil.request(mContext, true, true, "", "当前功能需要使用存储和录音权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.Callback() {
                            @Override
                            public void onResult(boolean allGranted) {
                                if (allGranted)
                                    skipAct(RecorderActivity.class);
                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                    } else {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        // Uses the method parameter, which equals funType at this point, so the
                        // picker gets the same string that the result switch later matches.
                        intent.putExtra("type", type);
                        launcher.launch(intent);
                    }
                }
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started; registering later, from a click, would throw.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick, a missing data Intent or a missing audio extra ends here without
            // touching history or navigating.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null) return;
                AudioFile audio = (AudioFile) result.getData().getSerializableExtra("audio");
                if (audio != null) {
                    LogUtil.d("----------------", audio.getPath());
                    // Each tool screen receives the same two strings under these keys, path and
                    // duration; the two extract cases also put an int type.
                    Bundle bundle = new Bundle();
                    bundle.putString("path", audio.getPath());
                    bundle.putString("duration", audio.getDuration());
                    // The path goes into history before routing; each tool's type has its case
                    // below.
                    HistoryUtil.prepend(mContext, KEY_AUDIO_HISTORY, String.class, audio.getPath());
                    // A type with no case here opens no screen, but the path has already been
                    // saved to history.
                    switch (funType) {
                        case "type_volume": //音量调节
                            skipAct(VolumeAdjustActivity.class, bundle);
                            break;
                        case "type_speed": //变速变调
                            skipAct(VariableSpeedActivity.class, bundle);
                            break;
                        case "type_fadein": //淡入淡出
                            skipAct(FadeInActivity.class, bundle);
                            break;
                        case "type_cover": //多音轨
                            skipAct(CoverActivity.class, bundle);
                            break;
                        case "type_effects": //音效处理
                            skipAct(EffectsActivity.class, bundle);
                            break;
                        case "type_blend": //音乐混剪
                            skipAct(BlendActivity.class, bundle);
                            break;
                        case "type_cropping": //音乐剪切
                            skipAct(CroppingActivity.class, bundle);
                            break;
                        case "type_stereo": //立体声
                            skipAct(StereoActivity.class, bundle);
                            break;
                        case "type_transformation": //格式转换
                            skipAct(TransformationActivity.class, bundle);
                            break;
                        case "type_audio_to_text": //音频转文字
                            skipAct(AudioToTextActivity.class, bundle);
                            break;
                        case "type_audio_edit": //编辑
                            skipAct(AudioEditActivity.class, bundle);
                            break;
                        // Both extract entries open AudioExtract2Activity and differ only in the
                        // int type put into the bundle: 0 in this case and 1 in the next.
                        case "type_accompaniment": //人声提取
                            bundle.putInt("type", 0);
                            skipAct(AudioExtract2Activity.class, bundle);
                            break;
                        case "type_human_voice": //伴奏提取
                            bundle.putInt("type", 1);
                            skipAct(AudioExtract2Activity.class, bundle);
                            break;
                        case "type_noise": //消除噪音
                            skipAct(AudioNoiseActivity.class, bundle);
                            break;
                        case "type_splicing": //音乐合并
                            skipAct(SplicingActivity.class, bundle);
                            break;
                        case "type_inverted": //音频倒放
                            skipAct(InvertedActivity.class, bundle);
                            break;
                    }
                }
            }
        }
    });


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending tool type across recreation, for example when the system destroys this
        // fragment while the picker is open, so the returned result can still be routed.
        outState.putString("funType", funType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored only on recreation; on a fresh create funType stays null until start sets it.
        if (savedInstanceState != null) funType = savedInstanceState.getString("funType");
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    /**
     * Called for the history view registered through setListener in initView. It creates
     * historyAdapter, so it must run before renderData uses that adapter. Tapping an entry
     * previews that file.
     */
    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LinearGapDecoration(DimenUtil.dp2px(mContext, 10)));

        historyAdapter = new AudioHistoryAdapter(mContext, new ArrayList<>(), R.layout.item_audio_history);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, int position, String path) {
                // History items are the path strings saved from audio.getPath().
                FilePreviewer.previewFile(mContext, path);
            }
        });
    }

    @Override
    public void loadDataAsync(Consumer consumer) {
        List<String> historyList = HistoryUtil.getList(mContext, KEY_AUDIO_HISTORY, String.class);
        // The consumer is a java.util.function type, which is available from API 24; below that
        // version the list is never delivered and the history view stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            consumer.accept(historyList);
        }
    }

    @Override
    public void renderData(List data) {
        // Takes the list passed to the consumer in loadDataAsync and hands it to the adapter in
        // one call.
        historyAdapter.addAllAndClear(data);
    }

    @Override
    public void initView() {
        iconLabelList.add(new IconLabel(R.mipmap.aa_ic25, "音乐剪切", ((view, iconLabel) -> start("type_cropping"))));
        iconLabelList.add(new IconLabel(R.mipmap.aa_ic26, "音乐合并", ((view, iconLabel) -> start("type_splicing"))));
        iconLabelList.add(new IconLabel(R.mipmap.aa_ic27, "格式转换", ((view, iconLabel) -> start("type_transformation"))));
        iconLabelList.add(new IconLabel(R.mipmap.aa_ic28, "变速变调", ((view, iconLabel) -> start("type_speed"))));
        iconLabelList.add(new IconLabel(R.mipmap.aa_ic29, "录音", ((view, iconLabel) -> start("type_establish"))));
        iconLabelList.add(new IconLabel(R.mipmap.aa_ic30, "音频倒放", ((view, iconLabel) -> start("type_inverted"))));

        // The grid and its spacing decoration share spanCount so the gaps line up with the
        // columns; the 10 dp gap is converted to pixels for the current screen density.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(spanCount, DimenUtil.dp2px(mContext, 10), false));
        iconLabelAdapter = new IconLabelAdapter(mContext, iconLabelList, R.layout.item_icon_label);
        binding.recycler.setAdapter(iconLabelAdapter);

        // Makes this fragment the history view's listener, which is what drives initRecyclerView,
        // loadDataAsync and renderData.
        binding.historyRecycler.setListener(this);
        CoreManager.getInstance().showExpressBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // iconLabelAdapter is created in initView, so this relies on initView having run first.
        // Each tap calls the lambda stored on that IconLabel, which passes its type string to
        // start.
        iconLabelAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<IconLabel>() {
            @Override
            public void onItemClick(View itemView, int position, IconLabel iconLabel) {
                // Same API 24 guard as in loadDataAsync; on older versions, taps on the tools have
                // no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iconLabel.onClick.accept(itemView, iconLabel);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads history each time the fragment returns to the foreground, which is how a path
        // added by the result callback shows up after the user leaves a tool screen.
        binding.historyRecycler.reRender();
        CoreManager.getInstance().reportPageShow(getActivity(), PageId.TWO);
    }
}
