/*
 * Builds its screen in code: a top bar with a position title, a check box and a send button, above
 * a ViewPager of images. The images come from the ImagePicker singleton: picker.getCurrentImages()
 * when the intent flag extra_image_preview_from_picker is set, otherwise a copy of the current
 * selection. Turning a page updates current, and updateViews redraws the bar from current and the
 * picker's selection. The picker therefore holds the one selection shared with the page that
 * opened this one.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.adapter.LocalImagePageAdapter;
import com.lorrotro.sweetchat.msg.base.ImageBaseActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.share.ImagePicker;

import java.util.ArrayList;

/**
 * 多选时预览图片：左右翻看，勾选/取消当前这张，确定把选中的交回选图页（RESULT_OK），
 * 返回只交回是否原图（结果码 1）。
 */
public class HImagePreviewActivity extends ImageBaseActivity {

    public ImagePicker picker;
    public ArrayList<GLImage> images;
    /**
     * Index into images of the page shown; it comes from the intent unchecked, so every use tests
     * its range first.
     */
    public int current;
    /**
     * Only passed through: read from the intent and returned unchanged on both send and back.
     */
    public boolean isOrigin;
    public TextView titleView;
    public CheckBox checkBox;
    public TextView okView;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        // Defaults to the first page when the extra is absent.
        current = getIntent().getIntExtra("selected_image_position", 0);
        isOrigin = getIntent().getBooleanExtra("isOrigin", false);
        if (getIntent().getBooleanExtra("extra_image_preview_from_picker", false)) {
            images = picker.getCurrentImages();
        } else {
            // Copied, so unchecking an image here removes it from the picker's selection but keeps
            // its page, letting the user check it again.
            images = new ArrayList<>(picker.getSelectedImages());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        titleView = new TextView(this);
        // Width 0 with weight 1 makes the title take the spare width, pushing the check box and
        // send button to the right end.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        checkBox = new CheckBox(this);
        bar.addView(checkBox);
        okView = new TextView(this);
        bar.addView(okView);
        root.addView(bar);
        viewPager = new ViewPager(this);
        // Views built in code have no id until given one, and view state is saved only for views
        // with an id.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 lets the pager fill everything below the bar.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        viewPager.setAdapter(new LocalImagePageAdapter(this, images));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updateViews();
            }
        });
        // false skips the scroll animation so the preview opens straight on the tapped image; an
        // out-of-range index leaves the pager on its first page.
        if (current >= 0 && current < images.size()) {
            viewPager.setCurrentItem(current, false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < 0 || current >= images.size()) {
                    return;
                }
                GLImage image = images.get(current);
                // isChecked already holds the new state after the click, so checked means the user
                // is adding this image.
                if (checkBox.isChecked()) {
                    String error = picker.getSelectError(HImagePreviewActivity.this, image);
                    // A non-empty message from the picker vetoes the add: it is shown as a toast
                    // and the box is reset before the selection changes.
                    if (!TextUtils.isEmpty(error)) {
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                        checkBox.setChecked(false);
                        return;
                    }
                }
                // Writes the box's state into the shared selection, adding or removing this image,
                // then refreshes the count on the send button.
                picker.setSelected(image, checkBox.isChecked());
                updateViews();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending with nothing selected sends the image on screen; it is added first so
                // the result isn't empty while a valid page is shown.
                if (picker.getSelectedCount() == 0 && current >= 0 && current < images.size()) {
                    picker.setSelected(images.get(current), true);
                }
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", picker.getSelectedImages());
                intent.putExtra("isOrigin", isOrigin);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Fills the bar once for the starting page, since no page-change call has happened yet.
        updateViews();
    }

    /**
     * Recomputes the whole bar from current and the picker, so it can be called after any change;
     * final keeps subclasses from changing it.
     */
    public final void updateViews() {
        // 1-based for display: page index 2 of 5 images reads "3/5".
        titleView.setText((current + 1) + "/" + images.size());
        checkBox.setChecked(current >= 0 && current < images.size() && picker.isSelected(images.get(current)));
        int count = picker.getSelectedCount();
        // With no selection it shows the plain send text; otherwise msg_send_d formatted with the
        // count, e.g. 3 for three selected images.
        okView.setText(count == 0 ? getString(R.string.msg_send) : getString(R.string.msg_send_d, count));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isOrigin", isOrigin);
        // Code 1 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a
        // back press apart; it carries only isOrigin, while changes to the selection stay in the
        // picker.
        setResult(1, intent);
        finish();
    }

    /**
     * Kept empty, so these ImageBaseActivity hooks do nothing for this screen.
     */
    @Override
    public void suspendResources() {
    }

    @Override
    public void releaseResources() {
    }
}
