/*
 * Hands a downloaded APK file to the system installer through a FileProvider content URI.
 */
package com.tz.heysavemoney.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShowDownload {

    // 安装下载好的 apk
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under its configured paths, or this throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.tz.heysavemoney.fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed when context is not an Activity, since starting an activity from another context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI, which it has no access to otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(intent);
    }
}
