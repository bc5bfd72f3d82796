/*
 * Reads the intent extras to pick the document and loads the text named after its type from
 * assets. It fills two format placeholders with the company and app names and appends the channel
 * and full-text link when they are given. Everything is shown in a scrolling TextView.
 */
package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Scanner;

/**
 * Shows the privacy policy or the user agreement that ship in the assets, with the company and
 * app names from the extras filled in.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum AgreementType {
        privacy, agreement
    }

    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type extra must be exactly privacy or agreement; any other value, or none, makes
        // valueOf throw and the screen fail to open.
        AgreementType type = AgreementType.valueOf(getIntent().getStringExtra("type"));
        setTitle(type == AgreementType.privacy ? "隐私政策" : "用户协议");
        String content = String.format(readAsset(type.name() + ".txt"),
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName"));
        String channel = getIntent().getStringExtra("channelType");
        String url = getIntent().getStringExtra("app_privacy");
        if (!TextUtils.isEmpty(channel)) content += "\n渠道：" + channel;
        if (!TextUtils.isEmpty(url)) content += "\n全文：" + url;
        text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(content);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    private String readAsset(String name) {
        try (Scanner in = new Scanner(getAssets().open(name), "UTF-8")) {
            // The start-of-input delimiter never matches later, so next() returns the whole file
            // as one token; a read failure yields an empty document.
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            return "";
        }
    }
}
