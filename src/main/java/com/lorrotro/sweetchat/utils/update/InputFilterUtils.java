/*
 * Installs three input filters on an EditText, replacing any it already had: one drops an
 * insertion that is exactly one space, one drops any insertion containing a listed special
 * character, and one caps the text at maxLen characters.
 */
package com.lorrotro.sweetchat.utils.update;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtils {
    public static void addInputFilters(EditText editText, int maxLen) {
        InputFilter[] newFilters = new InputFilter[3];
        newFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only a single typed space matches here; returning null keeps the input
                // unchanged.
                if (source.equals(" ")) {
                    return "";//空字符串就是删除
                }
                return null;
            }
        };
        //特殊字符过滤
        newFilters[1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk is rejected if any one character matches, e.g. pasting
                // "ab#c" inserts nothing.
                Pattern pattern = Pattern.compile("[`~!@#_$%^&*()+=|{\\-}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]");
                Matcher matcher = pattern.matcher(source.toString());
                return matcher.find() ? "" : null;
            }
        };
        //长度限制
        newFilters[2] = new InputFilter.LengthFilter(maxLen);

        editText.setFilters(newFilters);
    }
}
