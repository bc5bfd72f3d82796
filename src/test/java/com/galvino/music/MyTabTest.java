/*
 * Drives tab index 3 of MainActivity under Robolectric. It checks that the st_gxh switch starts on
 * and that turning it off is still seen by a newly built MainActivity. It checks that each row
 * starts the expected screen with the expected text. It also checks that feedback refuses empty
 * input but sends trimmed text through a wrapped SENDTO intent and then finishes.
 */
package com.galvino.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.galvino.music.ui.mime.main.MainActivity;
import com.wyjiaoyan.miusejjbvtb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: the my tab and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Joins the text of every visible TextView in the window, in tree order, so one contains() can
     * search the whole screen.
     */
    private static String screen(Activity activity) {
        return String.join("\n", TestUtil.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void shareSwitchIsKeptRowsOpenTheirScreensAndFeedbackNeedsText() {
        MainActivity main = TestUtil.main(3);
        CompoundButton share = main.findViewById(R.id.st_gxh);
        assertTrue(share.isChecked());
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());
        share.performClick();
        // TestUtil.main(3) builds a second, separate MainActivity, so this passes only if the off
        // state outlives the instance that was clicked.
        assertFalse(((CompoundButton) TestUtil.main(3).findViewById(R.id.st_gxh)).isChecked());

        main.findViewById(R.id.ll_mine_yinsi).performClick();
        String privacy = screen(TestUtil.next(main, UserPrivacyOrAgreementActivity.class));
        assertTrue(privacy, privacy.contains("隐私政策") && privacy.contains("Example Company") && privacy.contains("“椒盐音乐”"));
        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        String agreement = screen(TestUtil.next(main, UserPrivacyOrAgreementActivity.class));
        // The agreement text must contain no percent sign, so a format placeholder left unfilled
        // fails the test.
        assertTrue(agreement, agreement.contains("用户协议") && agreement.contains("Example Company") && !agreement.contains("%"));

        main.findViewById(R.id.ll_mine_about_us).performClick();
        String about = screen(TestUtil.next(main, AboutActivity.class));
        assertTrue(about, about.contains("椒盐音乐") && about.contains("1.0"));

        main.findViewById(R.id.ll_mine_message).performClick();
        FeedbackActivity feedback = TestUtil.next(main, FeedbackActivity.class);
        // With the input still empty, a click must only toast: the screen stays open and no
        // activity is started.
        TestUtil.withText(feedback.getWindow().getDecorView(), "提交").performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(null, shadowOf(feedback).getNextStartedActivity());
        // The input is taken as the first child of the button's parent, so this breaks if that
        // layout order changes.
        EditText input = (EditText) ((ViewGroup) TestUtil.withText(feedback.getWindow().getDecorView(), "提交").getParent()).getChildAt(0);
        // The surrounding spaces check that the mail text is trimmed before it is sent.
        input.setText("  希望增加歌词搜索 ");
        TestUtil.withText(feedback.getWindow().getDecorView(), "提交").performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, so the action, the bare
        // mailto: data and the text are read from that inner intent.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("希望增加歌词搜索", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
