package com.galvino.music.utils;

import android.content.Context;

import com.wyjiaoyan.miusejjbvtb.R;

public class VTBStringUtils {
    /**
     * What is shown when a permission was refused.
     */
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝，请在系统设置中为" + context.getString(R.string.app_name) + "开启所需权限后重试";
    }
}
