/*
 * A dialog list row that shows one text entry in a colour taken from a resource id.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.util.Pair;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

public class CustomDialogViewHolder extends TViewHolder {

    public TextView textView;

    public CustomDialogViewHolder() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_nim_custom_dialog_list_item;
    }

    @Override
    public void initViews() {
        textView = (TextView) rootView.findViewById(R.id.custom_dialog_text_view);
    }

    @Override
    public void bindData(Object item) {
        // The item is expected to be a Pair of text and colour resource id. Any other item leaves
        // the row as it was last bound.
        if (item instanceof Pair) {
            Pair pair = (Pair) item;
            textView.setText((CharSequence) pair.first);
            textView.setTextColor(context.getResources().getColor((Integer) pair.second));
        }
    }
}
