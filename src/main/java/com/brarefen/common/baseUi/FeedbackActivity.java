/*
 * Builds a padded vertical layout in code with a multi-line text field and a submit button. On
 * submit it checks the trimmed text and sends it as the body of a mail draft through a chooser.
 * The screen then thanks the user and closes.
 */
package com.brarefen.common.baseUi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feedback: an empty entry is refused; a written one is handed to the mail app.
 */
public class FeedbackActivity extends AppCompatActivity {
    EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        input = new EditText(this);
        input.setHint("请输入您的意见");
        input.setMinLines(5);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        layout.addView(input);
        layout.addView(submit);
        setContentView(layout);
    }

    private void submit() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only text shows a toast and keeps the screen open.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // SENDTO with a bare mailto: URI lets only mail apps handle it, and no recipient is filled
        // in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "意见反馈"));
        // The thanks and the finish follow the launch directly, whether or not the mail is sent.
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
