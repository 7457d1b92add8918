/*
 * Uploads one local file to the "trust-ad-media" S3 bucket under a fresh key from
 * S3Helper.generateObjectKey. It uses the TransferUtility that S3Helper caches after its first
 * call, so the keys given to later instances are not used once that utility exists. upload returns
 * at once, and the listener reports the result later. A COMPLETED state passes the object key to
 * UploadCallback, and an error passes an empty string.
 */
package com.gallarex.ui.upload;

import android.util.Log;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.gallarex.ui.MyApplication;
import com.gallarex.utils.AppLog;

import java.io.File;

public class ImageUploader {
    String filePath = "";
    String accessKey = "", secretKey = "";

    public ImageUploader(String filePath, String accessKey, String secretKey) {
        this.filePath = filePath;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    public void upload(UploadCallback callback) {
        String key = S3Helper.generateObjectKey();
        File file = new File(filePath);
        TransferUtility transferUtility = S3Helper.getTransferUtility(MyApplication.getInstance(), accessKey, secretKey);
        // Both the object key and the bucket are chosen before the transfer starts, so the
        // callback can report the key without querying S3.
        transferUtility.upload("trust-ad-media", key, file).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                AppLog.e("UploadImageAsync", "onStateChanged: " + id + ", " + state.name());
                // Only COMPLETED, compared case-insensitively, triggers the callback; other states
                // are just logged.
                if (state.toString().equalsIgnoreCase("COMPLETED")) {
                    Log.e("MULTI_IMAGE", "onStateChanged ");
                    callback.onComplete(key);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25 × 100 =
                // 25%. The value is only logged.
                int percentage = (int) ((float) bytesCurrent / bytesTotal * 100.0f);
                AppLog.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                        + " bytesTotal: " + bytesTotal + " " + percentage + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                AppLog.e("UploadImageAsync", "Upload Error : " + ex);
                Toast.makeText(MyApplication.getInstance(), "Error In Uploading", Toast.LENGTH_SHORT).show();
                // Callers must treat "" as a failed upload.
                callback.onComplete("");
            }
        });

    }

    /**
     * The argument is the S3 object key on success, or "" after an error.
     */
    public interface UploadCallback {
        void onComplete(String url);
    }
}
