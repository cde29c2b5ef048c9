/*
 * Shows a month calendar of a user's space sign-in days, and signs in for today automatically when
 * needed. onCreateView builds the calendar through setupCalendar, which records today's year,
 * month and day. When a user_id argument is present, it reads isRight and space_create and
 * requests the sign-in list under code 600013. Each listed yyyy-MM-dd date becomes a calendar
 * scheme entry. If today is missing, or is present with the other side's status, a sign-in for
 * today is posted under code 600014. A successful sign-in reloads the list and posts a
 * NestChangeEvent, and the signed flag stops onSuccess from sending another sign-in.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.NestChangeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.NestSignItemModel;
import com.lorrotro.sweetchat.model.NestSignModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

@SuppressLint("ValidFragment")
public class HNestCalendarDialog extends BaseFragmentDialog {
    /**
     * Assigned in onCreateView; the 600013 success handler writes the marked days into it.
     */
    public CalendarView calendarView;
    /**
     * Set by setupSelected, either to the day of space_create or to today's day.
     */
    public int selectedDay;
    /**
     * These three are taken from the calendar in setupCalendar, which must run before
     * setupSelected and before any reply arrives, because both compare against today's values.
     */
    public int curYear;
    public int curMonth;
    public int curDay;
    /**
     * Once true it is never cleared here, so each dialog instance sends at most one sign-in
     * request from onSuccess.
     */
    public boolean signed;
    /**
     * Comes from the user_id argument and is sent with every list and sign-in request.
     */
    public String userId;
    /**
     * Hands the host activity to the base dialog, whose activity field is used for the help page
     * and for event registration.
     */
    public HNestCalendarDialog(@NonNull BaseActivity context) {
        super(context);
    }

    public HNestCalendarDialog() {
        super(null);
    }
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }
    /**
     * From the arguments; it picks which status of an existing entry for today still triggers a
     * sign-in: "right" when false, "left" when true.
     */
    public boolean isRight;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去除边框
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            //去除Title
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //去除边框
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View inflate = inflater.inflate(R.layout.dialog_nest_calendar, container, false);
        // Paired with the unregister call in onDestroyView.
        EventUtil.register(activity);
        TextView tvMonth = inflate.findViewById(R.id.tv_month);
        TextView tvNumber = inflate.findViewById(R.id.tv_number);
        ImageView ivHelp = inflate.findViewById(R.id.iv_help);
        FrameLayout flBottom = inflate.findViewById(R.id.fl_bottom);
        calendarView = inflate.findViewById(R.id.calendarView);
        setupCalendar(calendarView,tvMonth);
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help icon opens the space tips page in the web activity with its title bar
                // hidden.
                Intent intent = new Intent(activity, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.cpSpaceTipUrl);
                intent.putExtra("need_title", false);
                activity.launchActivity(intent);
            }
        });
        flBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With no user_id, or a blank one, nothing is requested and the calendar shows no marks.
        if(getArguments() != null && !StringUtil.isBlank(getArguments().getString("user_id"))){
            Bundle arguments = getArguments();
            userId  = arguments.getString("user_id");
            isRight = arguments.getBoolean("isRight", false);
            String spaceCreate = arguments.getString("space_create");
            setupSelected(spaceCreate);

            HashMap params = getDeviceParams();
            params.put("user_id",userId);
            sendRequest("POST",InterfaceAddress.signInListUrl,params,600013);
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call made in onCreateView on the same activity.
        EventUtil.unregister(activity);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        if(window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The height is fixed at 440dp, enough for a month grid, and the width spans the
            // screen.
            attributes.height = SizeUtils.dp2px(440);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }


    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String data) throws IOException {
                switch (requestCode){
                    case 600013:
                        return JSON.parseObject(data,new TypeReference<ApiObjResponse<NestSignModel>>(){});

                    case 600014:
                        // The sign-in reply carries only a message string, parsed as
                        // ApiStringResponse.
                        return JSON.parseObject(data,new TypeReference<ApiStringResponse>(){});

                    default:
                        return null;
                }
            }
            @Override
            public void onSuccess(int requestCode, Object result) {
                switch (requestCode){
                    case 600013:
                        ApiObjResponse<NestSignModel> obj = (ApiObjResponse<NestSignModel>) result;
                        if(obj != null){
                            if(obj.isSuccessed()){
                                NestSignModel result1 = obj.getResult();
                                Map<String, Calendar> map = new HashMap<>();
                                // Zero-padded so they match the date text from the server: month 3
                                // becomes "03" and day 12 stays "12".
                                String month = curMonth < 10 ? "0"+curMonth : "" + curMonth;
                                String day = curDay < 10 ? "0"+curDay : "" + curDay;
                                boolean isExist = false;
                                if(result1 != null) {
                                    List<NestSignItemModel> list = result1.getList();
                                    for (int i =0; i< list.size(); i++){
                                        NestSignItemModel nestSignItemModel = list.get(i);
                                        int year = 0;
                                        int itemMonth = 0;
                                        int itemDay = 0;
                                        String date = nestSignItemModel.getDate();
                                        String status = nestSignItemModel.getStatus();

                                        if(!StringUtil.isBlank(date)){
                                            String[] split = date.split("-");
                                            // Dates that do not split into exactly three parts on
                                            // "-" are skipped and get no mark.
                                            if(split.length == 3){
                                                year = Integer.parseInt(split[0]);
                                                itemMonth = Integer.parseInt(split[1]);
                                                itemDay = Integer.parseInt(split[2]);
                                                String yearStr = "" + curYear;
                                                // The match is on text, so an entry for today whose
                                                // month or day is not zero-padded will not set
                                                // isExist, even though it still gets a mark. For
                                                // example, with isRight false, today's entry with
                                                // status "right" sets isExist.
                                                if(yearStr.equals(split[0]) && month.equals(split[1]) && day.equals(split[2])
                                                && ((!isRight && "right".equals(status)) || (isRight && "left".equals(status)))){
                                                    isExist = true;
                                                }
                                                // Each mark's scheme is the status string, and its
                                                // key is the Calendar's toString.
                                                Calendar calendar = makeCalendar(year, itemMonth, itemDay, status);
                                                // If the list has the same date twice, the later
                                                // entry replaces the earlier one.
                                                map.put(calendar.toString(),calendar);
                                            }
                                        }
                                    }
                                }
                                if(!signed){
                                    // Builds today's key as year plus padded month and day, so
                                    // containsKey finds today only when the Calendar key has that
                                    // same form.
                                    StringBuilder sb = new StringBuilder("" + curYear);
                                    sb.append(month).append(day);

                                    // Signs in when today has no mark, or when its mark holds the
                                    // other side's status. For example, with isRight false and
                                    // today's status "left", today is present and isExist is
                                    // false, so nothing is sent.
                                    if(!map.containsKey(sb.toString()) || isExist){
                                        // Set before the request is sent, so another list reply
                                        // that arrives before the sign-in result cannot send a
                                        // second sign-in.
                                        signed = true;
                                        HashMap params = getDeviceParams();
                                        params.put("user_id",userId);
                                        params.put("status","1");
                                        // Turns yyyyMMdd into yyyy-MM-dd: the first insert puts a
                                        // dash after the four-digit year, and the second, at index
                                        // 7, puts one after the dash and the two-digit month.
                                        sb.insert(4,"-");
                                        sb.insert(7,"-");
                                        params.put("date",sb.toString());
                                        sendRequest("POST",InterfaceAddress.cpSpaceSigninUrl,params,600014);
                                    }
                                }

                                // Replaces all marks; an empty map is passed when the result is
                                // null.
                                calendarView.setSchemeDate(map);
                            }else{
                                showToast4(obj.getMsg());
                            }
                        }else{
                            showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case 600014:
                        ApiStringResponse obj1 = (ApiStringResponse) result;
                        if(obj1 != null){
                            if(obj1.isSuccessed()){
                                // The server's result string is shown to the user as the
                                // confirmation text.
                                showToast4(obj1.getResult());
                                HashMap params = getDeviceParams();
                                params.put("user_id",userId);
                                // Reloads the list so today's new mark appears; because signed is
                                // already true, this reload does not sign in again.
                                sendRequest("POST",InterfaceAddress.signInListUrl,params,600013);

                                EventUtil.post(new NestChangeEvent());
                            }else{
                                showToast4(obj1.getMsg());
                            }
                        }else{
                            showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorType, Exception e) {
                showToast4(getResString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }
    /**
     * 月份
     */
    public final String getMonthText(int month) {
        String monthStr = "";
        switch (month) {
            case 1:
                try {
                    monthStr = getString(R.string.cp_month_one);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    monthStr = getString(R.string.cp_month_two);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    monthStr = getString(R.string.cp_month_three);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    monthStr = getString(R.string.cp_month_four);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    monthStr = getString(R.string.cp_month_five);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    monthStr = getString(R.string.cp_month_six);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    monthStr = getString(R.string.cp_month_seven);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    monthStr = getString(R.string.cp_month_eight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    monthStr = getString(R.string.cp_month_nine);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    monthStr = getString(R.string.cp_month_ten);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    monthStr = getString(R.string.cp_month_eleven);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    monthStr = getString(R.string.cp_month_twelve);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return monthStr;
    }

    /**
     * Reads the creation date (yyyy-MM-dd) of the space; falls back to today's day on bad input.
     */
    public final void setupSelected(String spaceCreate) {
        // Requires at least ten characters and reads fixed positions: year at 0 to 4, month at 5
        // to 7 and day at 8 to 10; the separator characters are not checked.
        if (!StringUtil.isBlank(spaceCreate) && spaceCreate.length() >= 10) {
            try {
                String yearStr = spaceCreate.substring(0, 4);
                String monthStr = spaceCreate.substring(5, 7);
                String dayStr = spaceCreate.substring(8, 10);
                int createYear = Integer.parseInt(yearStr);
                int createMonth = Integer.parseInt(monthStr);
                // The day of the creation date becomes selectedDay, for example 9 from a value
                // whose characters 8 to 10 are "09".
                selectedDay = Integer.parseInt(dayStr);
                if (curYear <= createYear && curYear == createYear) {
                    int month = curMonth;
                }
                if (curYear == createYear && curMonth == createMonth) {
                    int day = curDay;
                    int selected = selectedDay;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // If any of the three parts is not numeric, it falls back to today's day.
                selectedDay = curDay;
                String dayText = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
            }
        } else {
            // Blank or short input also falls back to today's day.
            selectedDay = curDay;
            String dayText = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
        }
    }

    /**
     * Must run before setupSelected and before the list request, because it sets the current date
     * fields those steps compare against.
     */
    public void setupCalendar(CalendarView view, TextView monthView) {
        curYear = view.getCurYear();
        curMonth = view.getCurMonth();
        curDay = view.getCurDay();
        // range from 2020-01-01 to the end of the current month
        view.setRange(2020, 1, 1, curYear, curMonth, 31);
        // Opens on the current month, the last one the range allows.
        view.scrollToCurrent();
        // The title shows the current month now, and the listener below updates it when the user
        // swipes to another month.
        monthView.setText(getMonthText(curMonth));
        view.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                monthView.setText(getMonthText(month));
            }
        });
        view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {}

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {}
        });
    }

    /**
     * Sets only the year, month, day and scheme text, which is all setSchemeDate needs to draw a
     * mark on that day.
     */
    public final Calendar makeCalendar(int year, int month, int day, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        return calendar;
    }

}
