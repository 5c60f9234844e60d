/*
 * Runs the models' HTTP calls on the shared OkHttp client and returns their results on the main
 * thread. get, downloadAsycProgress and upload each build a Request and hand it to enqueue.
 * enqueue runs the request asynchronously, turns error statuses into failures, and either reads
 * the body as text or streams it into a file. deliver posts the outcome to the main looper and
 * picks the listener method by whether a tag was given. copy moves the bytes in chunks and feeds
 * the ProgressListener. Tags are attached to requests, so cancleSpecifiedRequestTag can find them
 * in the client's dispatcher.
 */
package com.alvolio.erp.base;

import android.os.Handler;
import android.os.Looper;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.common.exception.NetWorkException;
import com.alvolio.erp.common.net.OkHttpNetCenter;
import com.alvolio.erp.common.net.TransactionListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Network calls of the models. Results reach the TransactionListener on the main thread; a call
 * made with a tag gets the tag forms of onSuccess and onFailure.
 */
public class BaseModel {

    protected void get(String url, TransactionListener listener) {
        // A null file and a null progress listener make enqueue deliver the body as text.
        enqueue(new Request.Builder().url(url).build(), null, null, listener, null);
    }

    /**
     * Saves the body into destFileDir under the URL's file name; the file's path is the result.
     */
    protected void downloadAsycProgress(String url, String destFileDir, ProgressListener progressListener,
                                        TransactionListener listener) {
        Request request = new Request.Builder().url(url).build();
        List<String> segments = request.url().pathSegments();
        File file = new File(destFileDir, segments.get(segments.size() - 1));
        enqueue(request, file, progressListener, listener, null);
    }

    protected void upload(File file, String url, ProgressListener progressListener, TransactionListener listener) {
        // Untagged uploads reach the one-argument onSuccess and onFailure.
        upload(file, url, progressListener, listener, null);
    }

    protected void upload(final File file, String url, final ProgressListener progressListener,
                          TransactionListener listener, Object tag) {
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // Gives OkHttp the size to declare, and gives copy the total to report progress
                // against.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The file is opened afresh on each write, so writing the body twice reads it from
                // the start both times.
                try (Source source = Okio.source(file)) {
                    copy(source, sink, file.length(), progressListener);
                }
            }
        };
        // One multipart form that carries the file under the field name "file", with the file's
        // own name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        // The tag is also set on the request itself, which is what cancleSpecifiedRequestTag
        // matches.
        enqueue(new Request.Builder().url(url).post(body).tag(tag).build(), null, null, listener, tag);
    }

    /**
     * Cancels the calls that carry the tag, queued or running, then tells the listener.
     */
    protected void cancleSpecifiedRequestTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        Dispatcher dispatcher = OkHttpNetCenter.getClient().dispatcher();
        List<Call> calls = new ArrayList<>(dispatcher.queuedCalls());
        calls.addAll(dispatcher.runningCalls());
        for (Call call : calls) {
            // tag must not be null, since equals is called on it.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        // The listener is told even when no call matched.
        onTagCalcelListener.onTagCalcel(tag);
    }

    private void enqueue(Request request, final File saveTo, final ProgressListener progressListener,
                         final TransactionListener listener, final Object tag) {
        OkHttpNetCenter.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, and the failures passed in from onResponse, all arrive as a
                // NetWorkException built from the exception's text, such as "java.io.IOException:
                // HTTP 404 Not Found".
                deliver(listener, null, new NetWorkException(e.toString()), tag);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Only 2xx statuses go on; a 404, for example, becomes a failure here.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    if (saveTo == null) {
                        deliver(listener, response.body().string(), null, tag);
                        return;
                    }
                    // Creates the target directory first; the sink could not be opened otherwise.
                    saveTo.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(saveTo))) {
                        // total is the declared body length, or -1 when the server sent none.
                        copy(response.body().source(), sink, response.body().contentLength(), progressListener);
                    }
                    // The path is delivered only after the sink has closed, so every byte is on
                    // disk by then.
                    deliver(listener, saveTo.getAbsolutePath(), null, tag);
                } catch (IOException e) {
                    // Routed through onFailure, so a bad status or a failed write is reported like
                    // any network error.
                    onFailure(call, e);
                } finally {
                    // Closing in finally frees the connection on every path, the early return
                    // included.
                    response.close();
                }
            }
        });
    }

    /**
     * Hands the result, or the failure where there is one, to the listener on the main thread.
     */
    private static void deliver(final TransactionListener listener, final String result,
                                final NetWorkException e, final Object tag) {
        // OkHttp calls back on its own threads; posting to the main looper lets listeners touch
        // views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A failure takes precedence over a result; the tag only picks the overload.
                if (e != null && tag == null) {
                    listener.onFailure(e);
                } else if (e != null) {
                    listener.onFailure(e, tag);
                } else if (tag == null) {
                    listener.onSuccess(result);
                } else {
                    listener.onSuccess(result, tag);
                }
            }
        });
    }

    /**
     * Copies source into sink, reporting the bytes done so far; the last report says done.
     */
    private static void copy(Source source, BufferedSink sink, long total, ProgressListener progressListener)
            throws IOException {
        long done = 0;
        // Each read moves at most 8192 bytes into the sink's buffer; -1 marks the end of the
        // source.
        for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
            // Each chunk is emitted at once, so the buffer stays small however large the body is.
            sink.emit();
            done += n;
            if (progressListener != null) {
                // 20000 bytes read as 8192, 8192 and 3616 give reports of 8192, 16384 and 20000,
                // then a final 20000 marked done.
                progressListener.onProgress(done, total, false);
            }
        }
        if (progressListener != null) {
            // Sent even for an empty body, so listeners always see completion.
            progressListener.onProgress(done, total, true);
        }
    }
}
