/*
 * Reads and writes a few values in one private SharedPreferences file: a count of the user's own
 * bottles, plus the latest recording's path, length in seconds and four topic strings. The
 * instance holds no data of its own, so every method takes a Context to reach the file, and every
 * write uses apply. The save methods and clear are aliases that delegate to the matching set or
 * clear methods.
 */
package com.lorrotro.sweetchat.drift_bottle.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's own bottle voice between the bottle screens: how many bottles of their own the
 * server last reported, and the latest recording (path, length, topic).
 */
public class MyVoiceStorge {

    /**
     * Name of the preferences file that all methods read and write.
     */
    private static final String PREFS = "my_bottle_voice";
    private static MyVoiceStorge instance;

    /**
     * Created lazily under the class lock. Sharing one instance carries no state, since all values
     * live in the preferences file.
     */
    public static synchronized MyVoiceStorge getInstance() {
        if (instance == null) {
            instance = new MyVoiceStorge();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setHasMyVoice(Context context, int count) {
        prefs(context).edit().putInt("has_my_voice", count).apply();
    }

    /**
     * Returns 0 until setHasMyVoice has stored a count.
     */
    public int getHasMyVoice(Context context) {
        return prefs(context).getInt("has_my_voice", 0);
    }

    public void setVoicePath(Context context, String path) {
        prefs(context).edit().putString("voice_path", path).apply();
    }

    /**
     * Same effect as setVoicePath.
     */
    public void saveVoicePath(Context context, String path) {
        setVoicePath(context, path);
    }

    public void setVoiceDuration(Context context, int seconds) {
        prefs(context).edit().putInt("voice_duration", seconds).apply();
    }

    public void saveVoiceDuration(Context context, int seconds) {
        setVoiceDuration(context, seconds);
    }

    /**
     * All four topic strings go into one edit, so they are applied together rather than one at a
     * time.
     */
    public void saveVoiceInfo(Context context, String type, String title, String author, String content) {
        prefs(context).edit()
                .putString("topic_type", type)
                .putString("topic_title", title)
                .putString("topic_author", author)
                .putString("topic_content", content)
                .apply();
    }

    public void saveTopic(Context context, String type, String title, String author, String content) {
        saveVoiceInfo(context, type, title, author, content);
    }

    /**
     * Forgets the recording and its topic; the count of own bottles stays.
     */
    public void clearVoiceCache(Context context) {
        // One edit removes all six keys, so they disappear together.
        prefs(context).edit()
                .remove("voice_path")
                .remove("voice_duration")
                .remove("topic_type")
                .remove("topic_title")
                .remove("topic_author")
                .remove("topic_content")
                .apply();
    }

    public void clear(Context context) {
        clearVoiceCache(context);
    }
}
