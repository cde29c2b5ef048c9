/*
 * Builds styled text for feed content. linkify wraps URL-like and mobile-number-like substrings in
 * clickable spans that open a viewer or the dialer. highlightAtUsers colors each @token and
 * attaches a ClickAtUserSpan for each listed user whose nickname it locates. Both methods catch
 * and print exceptions and still return the partly built text.
 */
package com.lorrotro.sweetchat.friend.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lorrotro.sweetchat.friend.inter.SpanAtUserCallBack;
import com.lorrotro.sweetchat.friend.views.ClickAtUserSpan;
import com.lorrotro.sweetchat.friend.views.SpannableClickable;
import com.lorrotro.sweetchat.model.FriendAtModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * Null or empty input gives an empty builder. Otherwise the text is scanned twice, URLs first
     * and phone numbers second, with both passes adding spans to the same builder, so spans of
     * each kind may overlap.
     */
    public static SpannableStringBuilder linkify(String comment) {
        SpannableStringBuilder ssb;
        if (!TextUtils.isEmpty(comment)) {
            ssb = new SpannableStringBuilder(comment);

            try {
                // Matches a scheme (http, https, ftp or svn), then alphanumeric segments each
                // ending in '/', '?' or '.', then optional key=value pairs. A character such as
                // '-' or '_' ends the match early.
                Pattern pattern = Pattern
                        .compile("(http|https|ftp|svn)://([a-zA-Z0-9]+[/?.?])+[a-zA-Z0-9]*\\??([a-zA-Z0-9]*=[a-zA-Z0-9]*&?)*");

                Matcher matcher = pattern.matcher(comment);
                while (matcher.find()) {
                    final String url = matcher.group();
                    if (!TextUtils.isEmpty(url)) {
                        ssb.setSpan(new SpannableClickable() {
                            @Override
                            public void onClick(View view) {
                                // The url is captured per match, so each span opens its own
                                // address. EXTRA_APPLICATION_ID carries the package name, so a
                                // browser can reuse one window for this app's links.
                                Uri uri = Uri.parse(url);
                                Context context = view.getContext();
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                                        context.getPackageName());
                                context.startActivity(intent);
                            }

                        }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }


                // Matches 11 digits starting with 1, with a second digit of 3, 4, 5, 7 or 8. The
                // pattern is unanchored, so such a run inside a longer digit string also matches.
                Pattern phonePattern = Pattern
                        .compile("[1][34578][0-9]{9}");
                Matcher phoneMatcher = phonePattern.matcher(comment);
                while (phoneMatcher.find()) {
                    final String phone = phoneMatcher.group();

                    if (!TextUtils.isEmpty(phone)) {
                        ssb.setSpan(new SpannableClickable() {
                            @Override
                            public void onClick(View view) {
                                Context context = view.getContext();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                // NEW_TASK lets startActivity work even when the view's context is
                                // not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);

                            }

                        }, phoneMatcher.start(), phoneMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ssb = new SpannableStringBuilder();
        }
        return ssb;
    }


    public static Spannable highlightAtUsers(Context context,List<FriendAtModel> atUserList, CharSequence body, SpanAtUserCallBack callback) {
        Spannable spannable = new SpannableString(body);
        String text = body.toString();
        // With no users the text comes back with no styling at all, not even the color pass.
        if (atUserList == null || atUserList.size() <= 0) {
            return spannable;
        }
        try {
            int textLength = text.length();
            Map<String,String> mapTemp = new HashMap<>();
            // A trailing whitespace character is required, so an @name at the very end of the text
            // gets no color from this pass.
            Matcher matcher = Pattern.compile("@([^@\\s]*)\\s", Pattern.CASE_INSENSITIVE).matcher(text);
            while (matcher.find()) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.
                        parseColor("#919DD2"));
                spannable.setSpan(foregroundColorSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int spanEnd = 0;
            for (int i = 0; i < atUserList.size(); i++) {
                // indexOf returns -1 when the name is absent, so +1 gives 0; otherwise spanStart
                // is the index just after the @. Example: "hi @Ann x" with Ann finds 3, so
                // spanStart is 4.
                int spanStart = text.indexOf("@" + atUserList.get(i).getNickname(), spanEnd) + 1;
                // Skip occurrences that are only the start of a longer name.
                while (spanStart > 0 && spanStart + atUserList.get(i).getNickname().length() < textLength
                        && !Character.isWhitespace(text.charAt(spanStart + atUserList.get(i).getNickname().length()))) {
                    spanStart = text.indexOf("@" + atUserList.get(i).getNickname(), spanStart) + 1;
                }
                if (spanStart < 0 && spanEnd > 0) {
                    spanStart = text.indexOf(atUserList.get(i).getNickname());
                    if (mapTemp.containsKey(spanStart+"")) {
                        int spanEndPre;
                        if (spanEnd < textLength) {
                            spanEndPre = Integer.parseInt(mapTemp.get(spanStart + ""));

                        } else {
                            spanEndPre = textLength - 1;
                        }
                        if (spanEndPre != spanEnd) {
                            i--;
                            spanEnd = spanEndPre;
                            continue;
                        }
                    }
                }
                if (spanStart > 0) {
                    mapTemp.put(spanStart + "",spanStart +"");
                    int spanEndTemp = spanStart + atUserList.get(i).getNickname().length();
                   boolean isAtUser = "@".equals(text.substring(spanStart - 1, spanStart));
                    if (isAtUser && (spanEndTemp + 1 <= textLength || spanEndTemp == textLength)) {
                        // spanEnd only moves forward and holds the end of the name, so the next
                        // search starts after this mention.
                        if (spanEndTemp > spanEnd) {
                            spanEnd = spanEndTemp;
                        }
                        spanStart = spanStart - 1;
                        ClickAtUserSpan at = new ClickAtUserSpan(context, atUserList.get(i), Color.parseColor("#919DD2"), callback);
                        // The span takes one character past the name when one exists, else it
                        // stops at the text end. Example: "hi @Ann x" gives spanStart 3 and
                        // spanEndTemp 8, covering "@Ann ".
                        if (spanEndTemp == textLength) {
                            spanEndTemp = textLength;
                        } else {
                            spanEndTemp = spanEndTemp + 1;
                        }
                        // INCLUSIVE_INCLUSIVE makes text inserted at either edge join the span.
                        spannable.setSpan(at, spanStart, spanEndTemp, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }
}
