/*
 * Lets callers pick an image with the system content picker and get it back as JPEG bytes, and
 * lets other code start activities with a callback for each request. pickImage stores one pending
 * listener and opens the picker. onActivityResult sends the picker's result to that listener,
 * loading the chosen URI as a bitmap and compressing it, then clears the listener. For any request
 * code, a callback registered through the three-argument startActivityForResult also runs once and
 * is then removed.
 */
package com.DortaVel.BingoNative;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;

import com.DortaVel.AndroidActivity.ActivityResult;
import com.DortaVel.AndroidActivity.ActivityResultCallback;
import com.DortaVel.AndroidActivity.IActivityForResult;
import com.google.firebase.MessagingUnityPlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BingoPlayerActivity extends MessagingUnityPlayerActivity implements IActivityForResult {
    final static int PICK_IMAGE_CODE = R.id.ww_pick_image_request_code;

    final static String TAG = "IMAGEPICKER";

    /**
     * Listener for the single pending pick; it is non-null while a pick is in flight, and
     * resetting it to null is what allows the next pickImage call.
     */
    PickedImageListener imagePickedCallback;

    // region IActivityForResult

    SparseArray<ActivityResultCallback> activityResults = new SparseArray<>();

    /**
     * Stores the callback under its code before launching so onActivityResult can find it; a
     * second registration under the same code replaces the first.
     */
    public void startActivityForResult(Intent intent, int code, ActivityResultCallback callback) {
        activityResults.append(code, callback);
        startActivityForResult(intent, code);
    }

    public Activity getActivity() {
        return this;
    }

    // endregion

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
    }

    /**
     * A call made while a pick is pending fails only the new listener, leaving the first pick
     * untouched.
     */
    public void pickImage(PickedImageListener callback) {
        // handle doppie richieste
        if (imagePickedCallback != null) {
            callback.onError("doppia richiesta");
            return;
        }

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(intent, PICK_IMAGE_CODE);

        imagePickedCallback = callback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE_CODE) {

            // With no pending listener the result is dropped, yet the reset below still runs.
            if (imagePickedCallback != null) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            try {
                                // A load failure or a null bitmap reaches onError with the
                                // exception message.
                                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                if (bmp == null) throw new IOException("bitmap is null");

                                Log.d(TAG, "[HelpDesk] Request imageData");

                                imagePickedCallback.onImage(GetImageData(bmp));
                            } catch (IOException e) {
                                Log.d(TAG, "[HelpDesk] IOException");
                                imagePickedCallback.onError(e.getMessage());
                            }
                        }
                        else {
                            Log.d(TAG, "[HelpDesk] URI is null");
                            imagePickedCallback.onError("uri is null");
                        }
                    }
                    else {
                        Log.d(TAG, "[HelpDesk] DATA are null");
                        imagePickedCallback.onError("data are null");
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Log.d(TAG, "[HelpDesk] RESULT CANCELED");
                    imagePickedCallback.onError("RESULT CANCELED");
                } else {
                    imagePickedCallback.onError("RESULT CODE not valid " + resultCode);
                }
            }

            // Cleared whatever the outcome, so pickImage accepts the next request.
            imagePickedCallback = null;
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Checked for every result, picker results included; each callback is removed after its
        // one call.
        ActivityResultCallback callback = activityResults.get(requestCode);
        if (callback != null)
        {
            callback.OnActivityResult(new ActivityResult(requestCode,resultCode,data));
            activityResults.delete(requestCode);
        }
    }

    private ReadData GetImageData(Bitmap bmp) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 70 of 100; the whole JPEG is held in memory as one array.
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
        return new ReadData(outputStream.toByteArray());
    }

}
