/*
 * Shows one course read from the local database by the id passed in the starting intent, laying
 * out its content as a column of text and image views. initView reads the id and starts getData,
 * which queries the course DAO on an IO thread and hands the entity back on the main thread to
 * initView(CourseEntity). That overload parses the content JSON into parts, merges consecutive
 * text parts into single text views, places later images between them, and moves the first image
 * to the top of the container. The back arrow in the title bar closes the screen, and an
 * interstitial is requested from initView.
 */
package com.galvino.music.ui.mime.music;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvino.music.dao.DatabaseManager;
import com.galvino.music.databinding.ActivityCourseDetailBinding;
import com.galvino.music.entitys.CourseEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;

import io.github.obledor.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding, BaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(com.wyjiaoyan.miusejjbvtb.R.layout.activity_course_detail);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitleBar.ivLeftBack.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        binding.includeTitleBar.tvTitle.setTextColor(Color.WHITE);
        // A missing extra yields -1, and only positive ids trigger a load, so with no id or an id
        // of 0 the container stays empty.
        int courseId = getIntent().getIntExtra("courseId", -1);
        if (courseId > 0) {
            getData(courseId);
        }
        CoreManager.getInstance().showInterstitial(this);
    }

    private void getData(int courseId) {
        // The database query runs on an IO thread, and the result is delivered on the main thread
        // because its handler adds views.
        Observable.create(new ObservableOnSubscribe<CourseEntity>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<CourseEntity> emitter) throws Throwable {
                        CourseEntity courseEntity = DatabaseManager.getInstance(getApplicationContext())
                                .getCourseDao()
                                .getById(courseId);
                        emitter.onNext(courseEntity);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CourseEntity courseEntity) {
                        // Runs on the main thread, which initView(CourseEntity) needs because it
                        // adds child views to the container.
                        initView(courseEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Example trace: parts [image A, text t1, image B, text t2]. A is index 0, so firstImage
     * becomes 0 and A is skipped. t1 makes the buffer "t1\n". B flushes "t1\n" as a text view,
     * adds image B and starts the buffer with "\n". t2, the last part, flushes "\nt2\n". Finally A
     * is inserted at index 0, giving A, t1, B, t2.
     */
    private void initView(CourseEntity courseEntity) {
        if (courseEntity == null || TextUtils.isEmpty(courseEntity.getContent())) return;
        String content = courseEntity.getContent();
        List<CourseEntity.ContentBean> list = GsonUtils.fromJson(content, new TypeToken<List<CourseEntity.ContentBean>>() {
        }.getType());

        // An empty parsed list returns here, before the last-element lookup below, which would
        // otherwise read index -1.
        if (list.size() <= 0) return;
        //末尾若是版权声明，去掉
        if (list.get(list.size() - 1).getContent().contains("爱吉他,版权声明")) {
            list.remove(list.size() - 1);
        }
        StringBuilder stringBuilder = new StringBuilder();
        int firstImage = -1;
        for (int i = 0; i < list.size(); i++) {
            CourseEntity.ContentBean contentBean = list.get(i);
            // Type "0" marks an image part whose content is passed to getImageView as its URL;
            // every other type is treated as text.
            if (TextUtils.equals("0", contentBean.getType())) {
                // The first image is only recorded, not added, so that it can be inserted at
                // position 0 after the loop.
                if (firstImage == -1) {
                    firstImage = i;
                    continue;
                }
                if (stringBuilder.length() > 0) {
                    binding.llContainer.addView(getTextView(stringBuilder.toString()));
                    stringBuilder.delete(0, stringBuilder.length());
                }
                binding.llContainer.addView(getImageView(contentBean.getContent()));
                // Starting the next text block with a newline leaves a blank line between this
                // image and the text below it.
                stringBuilder.append("\n");
            } else {
                stringBuilder.append(contentBean.getContent());
                stringBuilder.append("\n");
                // Text is flushed when a text part is the last one. If the list ends with an image,
                // a trailing "\n" is left unflushed and adds nothing, unless that image is the first.
                if (i == list.size() - 1) {
                    binding.llContainer.addView(getTextView(stringBuilder.toString()));
                }
            }
        }
        // Example: [text t1, image A]. t1 is not the last part, so it is not flushed in the loop,
        // and A is only recorded. That leaves "t1\n" in the buffer, which is added here; A is then
        // placed above it.
        if (firstImage == list.size() - 1 && stringBuilder.length() > 0) {
            binding.llContainer.addView(getTextView(stringBuilder.toString()));
        }
        if (firstImage > -1) {
            binding.llContainer.addView(getImageView(list.get(firstImage).getContent()), 0);
        }
    }

    /**
     * Each image fills the width, takes its height from its content and has 16 dp below it. Glide
     * loads the URL asynchronously, so the view is added empty and filled in later.
     */
    private ImageView getImageView(String url) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = SizeUtils.dp2px(16);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(lp);
        Glide.with(this)
                .load(url)
                .into(imageView);
        return imageView;
    }

    /**
     * Text views use 14 sp, white with a partial alpha taken from the leading byte of the ARGB
     * string, and 3 dp of extra line spacing.
     */
    private TextView getTextView(String textContent) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(this);
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#90ffffff"));
        textView.setText(textContent);
        textView.setLineSpacing(SizeUtils.dp2px(3), 1);
        return textView;
    }

    @Override
    public void onClickCallback(View view) {
        // Both the root binding and the title bar send their clicks here; only the back arrow
        // reacts.
        if (view.getId() == com.wyjiaoyan.miusejjbvtb.R.id.iv_left_back) {
            finish();
        }
    }
}
