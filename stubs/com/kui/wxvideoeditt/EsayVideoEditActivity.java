// Stand-in for the kui wxvideoeditt video editor (no FFmpeg here, so no trimming): shows the video it was
// given (extra "path") and a button that closes it.
package com.kui.wxvideoeditt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EsayVideoEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView path = new TextView(this);
        path.setText(getIntent().getStringExtra("path"));
        layout.addView(path);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finish());
        layout.addView(done);
        setContentView(layout);
    }
}
