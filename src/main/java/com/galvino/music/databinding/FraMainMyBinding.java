/*
 * Binds the "my" page layout: bind takes an inflated LinearLayout root and resolves a switch and
 * five text rows by id. The rows are then wired through one shared click listener. findViewById
 * runs once in the constructor, so the fields keep the same views for the life of the binding.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.wyjiaoyan.miusejjbvtb.R;

public final class FraMainMyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchCompat stGxh;
  public final TextView llYinsiSetting;
  public final TextView llMineYinsi;
  public final TextView llMineTiaokuan;
  public final TextView llMineMessage;
  public final TextView llMineAboutUs;

  private FraMainMyBinding(View root) {
    rootView = (LinearLayout) root;
    // Each lookup returns null if the layout lacks that id, and the field then stays null.
    stGxh = root.findViewById(R.id.st_gxh);
    llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
    llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
    llMineMessage = root.findViewById(R.id.ll_mine_message);
    llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FraMainMyBinding bind(View rootView) {
    return new FraMainMyBinding(rootView);
  }

  /**
   * The same listener goes to all five text rows but not to the switch, so the listener must tell
   * rows apart by the view it receives.
   */
  public void setOnClickListener(View.OnClickListener listener) {
    llYinsiSetting.setOnClickListener(listener);
    llMineYinsi.setOnClickListener(listener);
    llMineTiaokuan.setOnClickListener(listener);
    llMineMessage.setOnClickListener(listener);
    llMineAboutUs.setOnClickListener(listener);
  }
}
