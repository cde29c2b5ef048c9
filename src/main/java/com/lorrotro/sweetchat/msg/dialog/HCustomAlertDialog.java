/*
 * AlertDialog with an optional title bar, a title button and a ListView fed by an adapter. Every
 * setter stores its value in a field and applies it to a view only if that view already exists.
 * onCreate looks the views up and replays the stored values, so setters work before or after
 * creation. show displays the dialog only when itemCount is above zero. Nothing in this class
 * changes itemCount, so callers or subclasses must set it, and they must also set adapter.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.share.ScreenUtil;

public class HCustomAlertDialog extends AlertDialog {
    public Context context;
    public BaseAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;

    public String title;
    public int itemCount;

    public View titleView;
    public TextView titleText;
    public ImageButton titleButton;

    public ListView listView;

    public boolean titleVisible;
    public boolean titleButtonVisible;
    public View.OnClickListener titleBtnListener;

    protected HCustomAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Subclass hook, called after the root width is set and before the title views are looked up.
     */
    public void onLayoutCreated(LinearLayout rootLayout) {
    }

    public void setTitleText(String titleStr) {
        title = titleStr;
        // A null or empty string hides the title view, and any other string shows it.
        titleVisible = !TextUtils.isEmpty(titleStr);
        setTitleVisible(titleVisible);
        if (titleVisible && titleText != null) {
            titleText.setText(title);
        }
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        if (titleView != null) {
            titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTitle(int res) {
        // Reads the string through the context field that the constructor sets.
        title = context.getString(res);
        titleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(titleVisible);
        if (titleVisible && titleText != null) {
            titleText.setText(title);
        }
    }

    public void setTitleBtnListener(View.OnClickListener listener) {
        this.titleBtnListener = listener;
        // A null listener is stored, but it does not clear a listener already on the button.
        if (titleBtnListener != null && titleButton != null) {
            titleButton.setOnClickListener(titleBtnListener);
        }
    }

    public void setTitleButtonVisible(boolean titleButtonVisible) {
        this.titleButtonVisible = titleButtonVisible;
        if (this.titleButton != null) {
            titleButton.setVisibility(titleButtonVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.msg_nim_easy_alert_dialog_with_listview);

        LinearLayout rootLayout = (LinearLayout) this.findViewById(R.id.easy_alert_dialog_layout);
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // Overrides the layout's width with the value from ScreenUtil.getDialogWidth.
        params.width = ScreenUtil.getDialogWidth();
        rootLayout.setLayoutParams(params);
        onLayoutCreated(rootLayout);

        titleView = this.findViewById(R.id.easy_dialog_title_view);
        if (titleView != null) {
            setTitleVisible(titleVisible);
        }

        // setTitleText runs after setTitleVisible, so visibility ends up depending only on whether
        // title is non-empty. For example, setTitleVisible(true) with no title still ends hidden.
        titleText = (TextView) this.findViewById(R.id.easy_dialog_title_text_view);
        if (titleText != null) {
            setTitleText(title);
        }

        titleButton = (ImageButton) this.findViewById(R.id.easy_dialog_title_button);
        if (titleButton != null) {
            setTitleButtonVisible(titleButtonVisible);
            setTitleBtnListener(titleBtnListener);
        }

        this.listView = (ListView) this.findViewById(R.id.easy_dialog_list_view);
        // With itemCount at zero the list gets no adapter here.
        if (itemCount > 0)
            refreshList();
    }

    @Override
    public void show() {
        // When itemCount is zero or less, show does nothing and the dialog never appears.
        if (itemCount > 0) {
            refreshList();
            super.show();
        }
    }

    public final void refreshList() {
        // adapter must be non-null here, because it is used before the listView check.
        adapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this.itemClickListener);
        }

    }

    public interface onSeparateItemClickListener {

    }
}
