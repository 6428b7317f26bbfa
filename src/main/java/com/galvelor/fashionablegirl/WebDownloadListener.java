/*
 * Hands each download the WebView starts to DownloadApkService. It shows a long toast, starts the
 * service with the download address under the "url" extra, then finishes WebActivity. The user
 * agent, content disposition, MIME type and length are not used.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.galvelor.fashionablegirl.myservice.DownloadApkService;

class WebDownloadListener implements DownloadListener {

    final WebActivity activity;

    WebDownloadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Toast.makeText(activity, "后台下载开始……", Toast.LENGTH_LONG).show();
        Intent apkServiceIntent = new Intent(activity, DownloadApkService.class);
        apkServiceIntent.putExtra("url", url);
        activity.startService(apkServiceIntent);
        //当前Activity finish掉
        activity.finish();
    }
}
