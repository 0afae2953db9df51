/*
 * Streams the file to OkHttp in 2048-byte chunks and turns the running byte count into
 * percentages. Each percentage is queued to the main looper through a single Handler. So the
 * listener gets them in order on the UI thread, even though writeTo runs on the network thread.
 */
package com.fast.association.base.file;

import android.os.Handler;
import android.os.Looper;

import com.fast.association.base.mvp.BaseView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file body that reports the share sent so far, 0 to 100, to BaseView.onProgress on the main
 * thread. Every whole percent is reported once, in order.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;
    private final File mFile;
    private final String mContentType;
    private final BaseView mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, BaseView listener) {
        mFile = file;
        mContentType = contentType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // A null content type gives a body with no Content-Type.
        return mContentType == null ? null : MediaType.parse(mContentType);
    }

    @Override
    public long contentLength() throws IOException {
        // Uses the same file length as total in writeTo, so the declared length and the bytes
        // written match while the file is unchanged.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = mFile.length();
        long uploaded = 0;
        int reported = 0;
        // Every call starts by reporting 0, so a second writeTo starts the listener over again.
        post(0);
        byte[] buffer = new byte[BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Example: total 10000 and uploaded 4096 give 409600 / 10000 = 40. Math.min caps
                // the value at 100 if the file grew after its length was read.
                int percent = (int) Math.min(100, 100 * uploaded / total);
                // Posts every step it passes, so a chunk that moves the share from 38 to 41 posts
                // 39, 40 and 41, never a jump.
                while (reported < percent) {
                    reported++;
                    post(reported);
                }
            }
        } finally {
            in.close();
        }
        // Tops up to 100 when reading ends short, for example if the file shrank after its length
        // was read.
        while (reported < 100) {
            reported++;
            post(reported);
        }
    }

    private void post(final int progress) {
        // With no listener nothing is posted, but the bytes are still written.
        if (mListener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onProgress(progress);
            }
        });
    }
}
