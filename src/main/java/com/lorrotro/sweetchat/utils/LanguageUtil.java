/*
 * Picks the string for the app's current language out of multilingual server data, whether it
 * arrives as a JSON object keyed by language code, as ar/zh/en getters on a model, or as three
 * separate strings. Every picker reads the language from UtilsHelper.getLanguage() and compares
 * it, ignoring case, with "ar", "zh" and "en". Any other code is treated as English. The pickers
 * catch exceptions and return "" on failure; isDefaultLanguage has no catch. isRtl reads direction
 * from the default Locale rather than the app language, so the two checks can disagree.
 */
package com.lorrotro.sweetchat.utils;

import android.text.TextUtils;
import android.view.View;

import com.lorrotro.sweetchat.model.GameHelpModel;
import com.lorrotro.sweetchat.model.LanguageModel;

import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

import java.util.Locale;

/**
 * Language helper used for multilingual API content.
 */
public class LanguageUtil {

    /**
     * Convert the API JSON string {"en": "...", "ar": "...", "zh": "..."}
     * to the value according to the current UI language.
     */
    public static String localizeJson(String jsonContent) {
        // A null input gives "" without parsing. Malformed JSON throws in the JSONObject
        // constructor and also ends in "" through the catch.
        if (jsonContent == null) return "";
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            String lang = UtilsHelper.getLanguage();
            if ("ar".equalsIgnoreCase(lang)) {
                // optString returns "" for a missing key, so a payload without "ar" yields "" here
                // rather than the English text, unlike pickLocalizedString.
                return jsonObject.optString("ar");
            } else if ("zh".equalsIgnoreCase(lang)) {
                return jsonObject.optString("zh");
            } else if ("en".equalsIgnoreCase(lang)) {
                return jsonObject.optString("en");
            }
            // Fallback to English by default.
            return jsonObject.optString("en");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Return the localized GameHelpModel title.
     */
    public static String getLocalizedTitle(GameHelpModel model) {
        // Returns whatever the matching title getter holds, with no blank check and no English
        // fallback when that title is empty.
        if (model == null) return "";
        try {
            String lang = UtilsHelper.getLanguage();
            if ("ar".equalsIgnoreCase(lang)) {
                return model.getAr_title();
            } else if ("zh".equalsIgnoreCase(lang)) {
                return model.getZh_title();
            } else if ("en".equalsIgnoreCase(lang)) {
                return model.getEn_title();
            }
            return model.getEn_title();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Return the localized LanguageModel text.
     */
    public static String getLocalizedText(LanguageModel model) {
        // Uses the same language switch as getLocalizedTitle, applied to LanguageModel's
        // getAr/getZh/getEn.
        if (model == null) return "";
        try {
            String lang = UtilsHelper.getLanguage();
            if ("ar".equalsIgnoreCase(lang)) {
                return model.getAr();
            } else if ("zh".equalsIgnoreCase(lang)) {
                return model.getZh();
            } else if ("en".equalsIgnoreCase(lang)) {
                return model.getEn();
            }
            return model.getEn();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Return the localized GameHelpModel content.
     */
    public static String getLocalizedContent(GameHelpModel model) {
        // Reads GameHelpModel's body getters getAr/getZh/getEn, not the *_title getters used by
        // getLocalizedTitle.
        if (model == null) return "";
        try {
            String lang = UtilsHelper.getLanguage();
            if ("ar".equalsIgnoreCase(lang)) {
                return model.getAr();
            } else if ("zh".equalsIgnoreCase(lang)) {
                return model.getZh();
            } else if ("en".equalsIgnoreCase(lang)) {
                return model.getEn();
            }
            return model.getEn();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Pick the localized value from separate ar/zh/en fields.
     */
    public static String pickLocalizedString(String ar, String zh, String en) {
        // A blank value for the current language falls back to English. With language "zh", zh = "
        // " and en = "Hi", the zh branch is skipped and the last line returns "Hi".
        try {
            String lang = UtilsHelper.getLanguage();
            if ("ar".equalsIgnoreCase(lang) && !StringUtil.isBlank(ar)) {
                return ar;
            } else if ("zh".equalsIgnoreCase(lang) && !StringUtil.isBlank(zh)) {
                return zh;
            } else if ("en".equalsIgnoreCase(lang) && !StringUtil.isBlank(en)) {
                return en;
            }
            // Reached for an unknown language code or a blank localized value; a null or blank
            // English value gives "".
            return !StringUtil.isBlank(en) ? en : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Return true when the current app language is Arabic.
     */
    public static boolean isArabicLocale() {
        // An exception while reading the language counts as not Arabic.
        try {
            return "ar".equalsIgnoreCase(UtilsHelper.getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * English is the language the server texts are written in; other languages get the
     * localized form.
     */
    public static boolean isDefaultLanguage() {
        // There is no try/catch here, so an exception from UtilsHelper.getLanguage() reaches the
        // caller.
        return "en".equalsIgnoreCase(UtilsHelper.getLanguage());
    }

    /**
     * Uses the default Locale's layout direction, not UtilsHelper.getLanguage(). An Arabic app
     * language on a left-to-right device locale therefore returns false.
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Gives the same result as isArabicLocale.
     */
    public static boolean isArabic() {
        return isArabicLocale();
    }
}
