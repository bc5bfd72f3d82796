/*
 * Lists one page of courses from the local database and opens CourseDetailActivity for a tapped
 * course. initView sets up a vertical list with a 5 dp gap under each row and an adapter with no
 * data. getData then loads every course on an IO thread, keeps the slice for pageNum, and hands it
 * to the adapter on the main thread. bindEvent passes the tapped course's id under the "courseId"
 * key that CourseDetailActivity reads, and pageNum survives recreation through the saved state.
 */
package com.galvino.music.ui.mime.music.fra;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.music.adapter.CourseAdapter;
import com.galvino.music.dao.DatabaseManager;
import com.galvino.music.databinding.FraSimpleRecyclerBinding;
import com.galvino.music.entitys.CourseEntity;
import com.galvino.music.ui.mime.music.CourseDetailActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.wyjiaoyan.miusejjbvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class CourseListFragment extends BaseFragment<FraSimpleRecyclerBinding, BaseViewModel> {
    /**
     * Zero-based page index: page n covers rows n*count through n*count+count-1.
     */
    private int pageNum = 0;
    private Integer count = 30;

    private CourseAdapter courseAdapter;

    /**
     * A recreated fragment comes through the no-argument constructor and gets pageNum back from
     * the saved state in onCreate.
     */
    public CourseListFragment(int pageNum) {
        this.pageNum = pageNum;
    }

    public CourseListFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageNum", pageNum);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restored value replaces the default of 0.
        if (savedInstanceState != null) pageNum = savedInstanceState.getInt("pageNum");
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_simple_recycler;
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        int space = SizeUtils.dp2px(5);

        // Only the bottom offset is set, so every row, including the last, gets a 5 dp gap below
        // it.
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });
        courseAdapter = new CourseAdapter(requireContext(), null, R.layout.layout_course_item);
        binding.recycler.setAdapter(courseAdapter);
        getData();
    }

    //获取数据
    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<CourseEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<CourseEntity>> emitter) throws Throwable {
                        // The whole table is loaded and then cut down; a short last page keeps
                        // what is left.
                        List<CourseEntity> all = DatabaseManager.getInstance(requireContext().getApplicationContext())
                                .getCourseDao()
                                .getAll();
                        // Both bounds are clamped to the list size. With 70 rows and a count of
                        // 30, page 2 gives rows 60 to 69, and page 3 gives an empty list instead
                        // of throwing.
                        List<CourseEntity> courseEntityList = all.subList(Math.min(pageNum * count, all.size()), Math.min(pageNum * count + count, all.size()));
                        emitter.onNext(courseEntityList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CourseEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<CourseEntity> courseEntities) {
                        courseAdapter.addAllAndClear(courseEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A failed query shows a short toast as well as printing the trace.
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override

    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        //点击事件
        courseAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<CourseEntity>() {

            @Override

            public void onItemClick(View view, int position, CourseEntity courseEntity) {
                Bundle bundle = new Bundle();
                // The key must match the one CourseDetailActivity reads, and that screen loads
                // only ids above zero.
                bundle.putInt("courseId", courseEntity.getId());
                skipAct(CourseDetailActivity.class, bundle);
            }
        });
    }
}
