/*
 * Plays the file at filePath in the layout's JZVideoPlayer view, starting playback as soon as the
 * view is initialised and releasing every player when the activity pauses.
 */
package io.github.obledor;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JZVideoPlayer;

import io.github.obledor.databinding.FpActivityVideoPreviewBinding;

public class VideoPreviewActivity extends FilePreviewActivity {

    private FpActivityVideoPreviewBinding binding;

    /**
     * Stores the inflated binding as a side effect; getToolBar and initView depend on it.
     */
    @Override
    public ViewBinding getBinding() {
        return binding = FpActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public Toolbar getToolBar() {
        return binding.toolBar;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.video_preview);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
    }

    private void loadCover() {
    }

    @Override
    public void initView() {
        super.initView();
        binding.jzVideo.setUp(filePath, 0, "");
        binding.jzVideo.startVideo();
    }

    @Override
    protected void onPause() {
        // releaseAllVideos is static and acts on all players, not only this screen's.
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
