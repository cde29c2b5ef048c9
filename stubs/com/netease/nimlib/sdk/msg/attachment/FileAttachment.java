// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.attachment;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * An attachment that is a file. Nothing is uploaded: the "remote" url is the file's own file://
 * address, which every account in this process can read. path is empty on a received copy until
 * the file is fetched (MsgService.downloadAttachment).
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected final String source;
    protected final String displayName;

    public FileAttachment(File file, String displayName) {
        this.source = file.getAbsolutePath();
        this.path = source;
        this.displayName = displayName != null ? displayName : file.getName();
    }

    /** Copy of another attachment as the receiving account first holds it. */
    protected FileAttachment(FileAttachment other, boolean fetched) {
        this.source = other.source;
        this.displayName = other.displayName;
        this.path = fetched ? other.source : null;
    }

    /** The copy a receiving account holds; subclasses return their own type. */
    public FileAttachment copyForReceiver() {
        return new FileAttachment(this, false);
    }

    public String getPath() {
        return path;
    }

    /** Where the file is (or will be once fetched) on this device. */
    public String getPathForSave() {
        return source;
    }

    /** Marks the file as fetched to getPathForSave(). */
    public void setFetched() {
        path = source;
    }

    public String getUrl() {
        return Uri.fromFile(new File(source)).toString();
    }

    public String getExtension() {
        int dot = displayName.lastIndexOf('.');
        return dot >= 0 ? displayName.substring(dot + 1) : "";
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", displayName);
            json.put("url", getUrl());
            json.put("ext", getExtension());
            if (!send && path != null) {
                json.put("path", path);
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
