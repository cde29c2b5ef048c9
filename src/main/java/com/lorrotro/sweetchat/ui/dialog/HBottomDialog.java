/*
 * Builds an action sheet: a list of tappable text rows, each followed by a thin divider, above a
 * cancel button, shown at the bottom-left of the screen. Callers must call buildDialog first,
 * since it creates dialog, contentLayout and scrollView, which the other methods use. They then
 * queue rows with addItem and call show. Rows stay in items until show turns them into views.
 * Tapping a row passes its 1-based position to its listener and closes the sheet, while cancel
 * runs cancelCallBack first.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.OnSheetItemCancelCallBack;

import java.util.ArrayList;
import java.util.List;

public class HBottomDialog {

    public Context context;
    public Dialog dialog;
    public TextView cancelButton;
    public LinearLayout contentLayout;
    public Display display;
    public ScrollView scrollView;
    public OnSheetItemCancelCallBack cancelCallBack;

    public HBottomDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The default display's width and height are used later to size the sheet and to cap the
        // row area.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Created on the first addItem call and null until then; addItemViews treats null as having no
     * rows.
     */
    public List<SheetItem> items;

    /**
     * Text colors as hex strings for Color.parseColor. Enum constants are shared across the
     * process, so setName changes the color for every sheet that uses that constant.
     */
    public enum SheetItemColor {
        Blue("#0D85E2"), Red("#FD4A2E"), BLACK("#000000");
        public String name;

        SheetItemColor(String bule) {
            this.name = bule;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Rows are built only here. Each call clears contentLayout and then adds a full set of rows.
     */
    public void show() {
        contentLayout.removeAllViews();
        addItemViews();
        dialog.show();
    }

    public HBottomDialog buildDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // The minimum width equals the display width, so the sheet spans the screen.
        view.setMinimumWidth(display.getWidth());
        scrollView = view.findViewById(R.id.sLayout_content);
        contentLayout = view.findViewById(R.id.lLayout_content);
        TextView tv_title = view.findViewById(R.id.txt_title);
        cancelButton = view.findViewById(R.id.txt_cancel);
        // Cancel notifies cancelCallBack, if one is set, before dismissing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallBack != null) {
                    cancelCallBack.onCancel();
                }
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Anchors the window to the bottom-left corner with zero offsets.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Both this setter and setCancelable call into dialog, so they only work after buildDialog.
     */
    public HBottomDialog setCanceledOnTouch(boolean outsideTouchCancel) {
        dialog.setCanceledOnTouchOutside(outsideTouchCancel);
        return this;

    }

    public HBottomDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void setCancelCallBack(OnSheetItemCancelCallBack callBack) {
        this.cancelCallBack = callBack;
    }

    public HBottomDialog addItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public final void addItemViews() {

        // With no queued rows, show displays only the cancel button.
        if (items == null || items.size() <= 0) {
            return;
        }

        int size = items.size();

        // From 7 rows up, the scroll area is capped at half the display height (for example 1200
        // px on a 2400 px display), so long lists scroll instead of growing past that.
        if (size >= 7) {

            /**
             * RelativeLayout布局
             */
            try {
                // The cast assumes the scroll view sits in a RelativeLayout. If the parent is a
                // LinearLayout, the cast throws and the catch applies the same height through
                // LinearLayout params.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView
                        .getLayoutParams();
                params.height = display.getHeight() / 2;
                scrollView.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();

                /**
                 * LinearLayout布局
                 */
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
                        .getLayoutParams();
                params.height = display.getHeight() / 2;
                scrollView.setLayoutParams(params);
            }

        }

        // i starts at 1, so the index captured for the listener is 1-based: the first row reports
        // 1 and the last reports size.
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = items.get(i - 1);
            String strItem = sheetItem.name;
            final OnSheetItemClickListener itemListener = sheetItem.listener;

            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(16);

            // A null color falls back to dark grey 0xff333333.
            if (sheetItem.color == null) {
                textView.setTextColor(0xff333333);
            } else {
                textView.setTextColor(Color.parseColor(sheetItem.color.getName()));
            }

            textView.setGravity(Gravity.CENTER);
            View view1 = new View(context);
            view1.setBackgroundColor(0xff666666);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));
            // The first row gets the top background and every other row gets the middle one. Each
            // row, including the last, is followed by a 1dp divider.
            if (size == 1) {
                view1.setBackgroundColor(0xff666666);
                view1.setLayoutParams(params1);
                textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
            } else {
                if (i == 1) {
                    textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
                    view1.setLayoutParams(params1);
                } else if (i < size) {
                    textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    view1.setLayoutParams(params1);
                } else {
                    view1.setBackgroundColor(0xff666666);
                    view1.setLayoutParams(params1);
                    textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                }
            }
            // Converts 57dp to pixels with rounding. For example, density 2.75 gives 156.75 + 0.5
            // = 157.25, which is stored as 157.
            final float scale = context.getResources().getDisplayMetrics().density;
            int height = (int) (57 * scale + 0.5f);
            textView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, height));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A row without a listener still closes the sheet.
                    if (itemListener != null) {
                        itemListener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            contentLayout.addView(textView);
            contentLayout.addView(view1);

        }

    }

    /**
     * which is the 1-based row position passed from addItemViews.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public class SheetItem {
        public String name;
        public OnSheetItemClickListener listener;
        public SheetItemColor color;

        public SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

}
