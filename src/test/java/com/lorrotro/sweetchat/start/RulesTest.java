package com.lorrotro.sweetchat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.login.LoginTest;
import com.lorrotro.sweetchat.login.ProfileTest;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules the sign-in rests on: the encrypted request and the reply wrappers, and the signed-in
 *  user kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** Sends one request through the screen's own startHttp and returns what the callback got. */
    private static Object send(BaseActivity screen, String url, HashMap<String, String> params, TypeReference<?> type) {
        Map<Integer, Object> got = new HashMap<>();
        screen.mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int code, String body) {
                return JSON.parseObject(body, type);
            }

            @Override
            public void onSuccess(int code, Object parsed) {
                got.put(code, parsed);
            }

            @Override
            public void onError(int code, int status, Exception e) {
                got.put(code, e);
            }
        };
        screen.startHttp("POST", url, params, 7);
        AppDriver.waitUntil(() -> got.containsKey(7), 10000);
        return got.get(7);
    }

    @Test
    public void encryptedRequestIsReadBackAndRepliesParsed() {
        AppDriver driver = new AppDriver();
        BaseActivity screen = driver.start(HLoginActivity.class, null);
        List<String> log = AppDriver.backend().logLines();

        // the body is one field data=Base64(AES(k=v&...)); the server reads the fields back
        HashMap<String, String> params = screen.getBaseParams();
        params.put("phone", "2025550103");
        params.put("psd", "e99a18c428cb38d5f260853678922e03");
        String data = screen.encryptParams(new HashMap<>(params));
        assertFalse(data.contains("2025550103"));
        ApiObjResponse<UserModel> ok = (ApiObjResponse<UserModel>) send(screen, InterfaceAddress.loginUrl, params,
                new TypeReference<ApiObjResponse<UserModel>>() {});
        assertTrue(ok.isSuccessed());
        assertEquals("100003", ok.getResult().getWowo_id());
        String line = AppDriver.backend().logLines().get(AppDriver.backend().logLines().size() - 1);
        assertTrue(line, line.startsWith("POST /api/user/login {") && line.contains("phone=2025550103") && line.contains("appKey="));
        assertFalse(line.contains("data="));

        // a refused request: status not ok, the server's message, no result
        HashMap<String, String> wrong = screen.getBaseParams();
        wrong.put("phone", "2025550103");
        wrong.put("psd", "0");
        ApiObjResponse<UserModel> refused = (ApiObjResponse<UserModel>) send(screen, InterfaceAddress.loginUrl, wrong,
                new TypeReference<ApiObjResponse<UserModel>>() {});
        assertFalse(refused.isSuccessed());
        assertEquals("Incorrect account or password", refused.getMsg());
        assertNull(refused.getResult());

        // a text reply
        HashMap<String, String> code = screen.getBaseParams();
        code.put("phone", "0015550009");
        ApiStringResponse sent = (ApiStringResponse) send(screen, InterfaceAddress.GET_PHONE_CODE, code,
                new TypeReference<ApiStringResponse>() {});
        assertTrue(sent.isSuccessed());
        assertEquals("Verification code sent", sent.getMsg());
    }

    /** A returning user: after a sign-in and a restart (the process memory gone, the stored state
     *  kept) the splash asks the server for the user and opens the home screen. */
    @Test
    public void signInIsKeptAcrossRestart() {
        LoginTest.toLoginChooser();
        AppDriver login = new AppDriver();
        login.start(HLoginActivity.class, null);
        login.type("et_username", "2025550103");
        login.type("et_password", "abc123");
        login.click("tv_login");
        LoginTest.opens(HMainActivity.class);

        // restart: a new process reads the user back from storage
        HalanApplication app = HalanApplication.getInstance();
        app.user = null;
        app.config = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int before = AppDriver.backend().logLines().size();
        AppDriver again = new AppDriver();
        again.start(HSplashActivity.class, null);
        assertNull(AppDriver.dialog());
        LoginTest.opens(HMainActivity.class);
        assertTrue(AppDriver.backend().logLines().subList(before, AppDriver.backend().logLines().size()).stream()
                .anyMatch(l -> l.startsWith("POST /api/user/getUserinfo") && l.contains("user_id=10003")));
        assertEquals("100003", app.getUserInfo().getWowo_id());
    }

    /** A new account whose profile is not completed (is_imperfect 2) is sent back to the profile
     *  screen on the next start, with formType 1 (leaving it goes to the login page). */
    @Test
    public void unfinishedProfileReturnsToProfileScreen() {
        AppDriver driver = LoginTest.toLoginChooser();
        ProfileTest.profileScreen(driver, "5550200");
        AppDriver.waitUntil(() -> HalanApplication.getInstance().getUserInfo() != null, 10000);
        assertEquals(2, HalanApplication.getInstance().getUserInfo().getIs_imperfect());

        HalanApplication app = HalanApplication.getInstance();
        app.user = null;
        app.config = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new AppDriver().start(HSplashActivity.class, null);
        LoginTest.opens(HPerfectUserInfoActivity.class);
        Intent next = LoginTest.peek();
        assertEquals(1, next.getIntExtra("formType", 0));
        assertEquals(app.getUserInfo().getWowo_id(), next.getStringExtra("wowo_id"));
    }
}
