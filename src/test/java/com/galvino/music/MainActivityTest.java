/*
 * Checks under Robolectric that MainActivity's bottom radio buttons and its ViewPager2 stay in
 * step both ways: a click on a button selects its page, and setting a page checks that page's
 * button.
 */
package com.galvino.music;

import static org.junit.Assert.*;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.galvino.music.ui.mime.main.MainActivity;
import com.wyjiaoyan.miusejjbvtb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomButtonsAndPagesFollowEachOther() {
        MainActivity main = TestUtil.main(0);
        ViewPager2 pager = main.findViewById(R.id.main_page);
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // In the order 2, 3, 1, 0, each page differs from the one before it, starting from tab 0.
        // Every assert therefore sees a real change, and the final setCurrentItem(3) is a change
        // too.
        for (int page : new int[]{2, 3, 1, 0}) {
            main.findViewById(buttons[page]).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        pager.setCurrentItem(3);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_my)).isChecked());
    }
}
