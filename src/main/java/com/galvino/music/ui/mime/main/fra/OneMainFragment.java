/*
 * Drives the home tab: a card stack of cover images that swipes itself left every two seconds,
 * five chart entries that open MusicListActivity, an embedded MusicListFragment and a banner shown
 * through CoreManager. initView builds the stack and starts an RxJava timer whose handle is kept
 * in slide. onDestroyView disposes that timer so no swipe runs against a destroyed view. Chart
 * clicks all go through toMusicListPage, which packs the title, page number and rank flag into
 * intent extras.
 */
package com.galvino.music.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galvino.music.adapter.CardAdapter;
import com.galvino.music.databinding.FraMainOneBinding;
import com.galvino.music.ui.mime.music.MusicListActivity;
import com.galvino.music.ui.mime.music.fra.MusicListFragment;
import com.brarefen.basecore.CoreManager;
import com.brarefen.basecore.PageId;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.wyjiaoyan.miusejjbvtb.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BaseViewModel> {

    /**
     * Five cover image URLs; initCard repeats this array to fill the stack.
     */
    private String[] cardCovers = {
            "https://y.qq.com/music/photo_new/T002R300x300M000001AByCF0eWUwy.jpg?max_age=2592000",
            "https://y.qq.com/music/photo_new/T002R300x300M000001WiunQ3Wyqa9.jpg?max_age=2592000",
            "https://y.qq.com/music/photo_new/T002R300x300M000002sjreP4PlooH.jpg?max_age=2592000",
            "https://y.qq.com/music/photo_new/T002R300x300M000002jIJOE3EBwV0.jpg?max_age=2592000",
            "https://y.qq.com/music/photo_new/T002R300x300M000002LNRRj0WWmHr.jpg?max_age=2592000"
    };


    /**
     * Observable.interval first emits two seconds after subscribing and then every two seconds.
     * Each tick is observed on the main thread because swipe() animates views, and it uses the
     * left, slow animation set in initCard.
     */
    private void autoSlide() {
        slide = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong -> binding.cardStackView.swipe()));
    }

    private void initCard() {
        // 初始化 CardStackView
        manager = new CardStackLayoutManager(mContext);
        manager.setStackFrom(StackFrom.Right);
        manager.setVisibleCount(3); // 可见的卡片数量
        manager.setTranslationInterval(30.0f); // 卡片叠加的间隔
        manager.setScaleInterval(0.8f);//需要缩放的比例
        manager.setSwipeThreshold(0.3f);// 滑动阈值
        // HORIZONTAL allows manual swipes to either side, while automatic swipe() calls go left as
        // set in swipeSetting below.
        manager.setDirections(Direction.HORIZONTAL); // 滑动方向
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(false);
        // AutomaticAndManual lets both the timer's swipe() calls and finger drags move cards.
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual); // 设置拖动方式
        manager.setOverlayInterpolator(new LinearInterpolator());

        // 创建 SwipeAnimationSetting
        SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Slow.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        manager.setSwipeAnimationSetting(swipeSetting);

        binding.cardStackView.setLayoutManager(manager);

        // 添加卡片数据
        List<String> dataList = new ArrayList<>();
        // Twenty copies of the five covers give 100 cards, repeating in the same order.
        for (int i = 0; i < 20; i++) { // 重复添加以创建更多卡片
            dataList.addAll(Arrays.asList(cardCovers));
        }

        CardAdapter adapter = new CardAdapter(mContext, dataList, R.layout.item_card);
        binding.cardStackView.setAdapter(adapter);
        // The timer starts only after the adapter is set, so the first swipe has cards to act on.
        autoSlide();
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        initCard();
        // Added through the child fragment manager so it follows this fragment's lifecycle;
        // replace swaps out any fragment already in the container when the view is rebuilt.
        MusicListFragment musicListFragment = new MusicListFragment(5, false);
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, musicListFragment).commit();
        CoreManager.getInstance().showBanner(getActivity(), binding.container5);
    }

    @Override
    public void bindEvent() {
        // onClickCallback is empty here; the chart entries below get their own listeners.
        binding.setOnClickListener(this::onClickCallback);
        // Each entry passes a distinct page number, from 0 for today's picks to 4 for the hot
        // songs chart; only the rising chart shows ranks.
        binding.banner.setOnClickListener(v -> toMusicListPage("今日推荐", 0));
        binding.bs.setOnClickListener(v -> toMusicListPage("飙升榜", 1, true));
        binding.xg.setOnClickListener(v -> toMusicListPage("新歌榜", 2));
        binding.yc.setOnClickListener(v -> toMusicListPage("原创榜", 3));
        binding.rg.setOnClickListener(v -> toMusicListPage("热歌榜", 4));
    }

    /**
     * All chart entries land here; the two-argument overload below supplies false for isShowRank.
     */
    private void toMusicListPage(String title, int pageNum, boolean isShowRank) {
        Intent intent = new Intent(mContext, MusicListActivity.class);
        intent.putExtra(MusicListActivity.EXTRA_TITLE, title);
        intent.putExtra(MusicListActivity.EXTRA_PAGE_NUM, pageNum);
        intent.putExtra(MusicListActivity.EXTRA_SHOW_RANK, isShowRank);
        startActivity(intent);
    }

    private void toMusicListPage(String title, int pageNum) {
        toMusicListPage(title, pageNum, false);
    }

    private CardStackLayoutManager manager;
    private Disposable slide;

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
            }

        }
    });

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops the timer from calling swipe() on binding.cardStackView after the
        // view is destroyed.
        slide.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first display.
        CoreManager.getInstance().reportPageShow(getActivity(), PageId.ONE);
    }
}
