package com.gallarex.ui.upload;

import android.content.Context;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.gallarex.utils.AppLog;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Holds one process-wide S3 client and one TransferUtility. Each is created on first use and then
 * reused.
 */
public class S3Helper {

    private static TransferUtility transferUtility;
    private static AmazonS3Client s3Client;

    public static int urlExpiryDays = 50;

    /**
     * The key is "gallarex_", then the timestamp, then an unpadded random 0–998. hh is the 12-hour
     * clock with no AM/PM marker, so uniqueness rests mostly on the random suffix.
     */
    public static String generateObjectKey() {
        SimpleDateFormat fileformat = new SimpleDateFormat("dd_MM_yyyy_hh_mm_ss", Locale.getDefault());
        String keyPrefix = "gallarex";
        String amazonFileName = keyPrefix
                + "_" + fileformat.format(new Date())
                + new Random().nextInt(999);
        AppLog.e("getAmazonS3Key", "" + amazonFileName);
        return "" + amazonFileName;
    }

    public static AmazonS3Client createS3Client(Context context, final String accessKey, final String secretKey) {
        // Only the first call's keys are used. Later calls return the cached client even when
        // given different keys.
        if (s3Client == null) {
            s3Client = new AmazonS3Client(new AWSCredentials() {
                @Override
                public String getAWSAccessKeyId() {
                    return accessKey;
                }

                @Override
                public String getAWSSecretKey() {
                    return secretKey;
                }
            });
            s3Client.setRegion(com.amazonaws.regions.Region.getRegion("ap-south-1"));
            // gallarex.s3.url (a system property) points the client at another S3 endpoint,
            // addressed path-style; without it the client talks to AWS.
            if (System.getProperty("gallarex.s3.url") != null) {
                s3Client.setEndpoint(System.getProperty("gallarex.s3.url"));
                s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            }
        }
        return s3Client;
    }

    /**
     * Gets an instance of the TransferUtility which is constructed using the
     * given Context
     *
     * @return a TransferUtility instance
     */
    public static TransferUtility getTransferUtility(Context context, String accessKey, String secretKey) {
        // Built once with the application context, so the cached instance never holds an Activity.
        // Arguments on later calls are ignored.
        if (transferUtility == null) {

            TransferUtility.Builder builder = TransferUtility.builder();
            builder.s3Client(S3Helper.createS3Client(context.getApplicationContext(), accessKey, secretKey));
            builder.context(context.getApplicationContext());
            transferUtility = builder.build();

        }
        return transferUtility;
    }

    /**
     * Returns the S3 URL of the given object key; values that already contain
     * "http" are returned as they are.
     */
    public static String getUrl2(Context context, String objectKey) {
        // Any value containing "http" anywhere is returned as-is.
        if (objectKey.contains("http")) return objectKey;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 50);
        GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest("trust-ad-media", objectKey);
        generatePresignedUrlRequest.setMethod(HttpMethod.GET);
        generatePresignedUrlRequest.setExpiration(cal.getTime());
        // Precondition: createS3Client must already have run, because s3Client is only assigned
        // there.
        URL url = s3Client.getUrl("trust-ad-media", objectKey);
        AppLog.e("getUrl() : ", url.toString());
        return url.toString();
    }

}
