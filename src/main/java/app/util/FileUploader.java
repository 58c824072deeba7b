/*
 * Sends each file as its own multipart request and starts the next one only from the previous
 * request's callback, so uploads run strictly in order and a failure just moves on to the next
 * file. Progress is the running byte total over totalSize, and the listener always gets 100 at the
 * end.
 */
package app.util;

import java.io.File;

import app.agreement.UploadListener;
import app.network.auth.ReportApi;
import logging.AppLogger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads files one after another as multipart parts (fieldName) to url; after each file the
 * listener gets the share of all bytes sent so far, in percent. results holds each reply.
 */
public final class FileUploader {
    public ReportApi client;
    public UploadListener listener;
    public File[] files;
    public int currentIndex;
    public String fieldName;
    public long sentBytes;
    public long totalSize;
    public String url;
    public String[] results;

    public final void uploadNext() {
        // Advanced before use, so currentIndex must start one below the first file to send, for
        // example -1.
        currentIndex++;
        if (currentIndex >= files.length) {
            listener.onProgress(100);
            return;
        }
        File file = files[currentIndex];
        RequestBody body = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        client.reportTarget(url, MultipartBody.Part.createFormData(fieldName, file.getName(), body)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // results must be at least as long as files; a reply body is stored as its text,
                // and a null body as "null".
                results[currentIndex] = String.valueOf(response.body());
                next(file);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.e(t);
                next(file);
            }
        });
    }

    private void next(File done) {
        sentBytes += done.length();
        // The last file reports nothing here, because uploadNext then sends 100; with 300 and 700
        // bytes out of 1000 the listener gets 30, then 100. A totalSize of 0 skips the division.
        if (totalSize > 0 && currentIndex < files.length - 1) {
            listener.onProgress((int) (sentBytes * 100 / totalSize));
        }
        uploadNext();
    }
}
