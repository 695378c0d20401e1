/*
 * Walks through one manual run. It starts the activity from its launch intent, asks it to pick an
 * image and answers as the picker with the file named by the image system property. It then starts
 * a capture request with code 42 and answers it with the same file. Results are only printed;
 * nothing is asserted.
 */
package com.DortaVel.BingoNative;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import com.DortaVel.AndroidActivity.IActivityForResult;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

/** The start: plays the launcher's, the game script's and the picker's parts for the -Dimage file. */
@RunWith(RobolectricTestRunner.class)
public class BingoPlayerExample {
    @Test
    public void play() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.DortaVel.BingoTown");
        BingoPlayerActivity activity = Robolectric.buildActivity(BingoPlayerActivity.class, launch).setup().get();
        ShadowActivity picker = Shadows.shadowOf(activity);
        // Without -Dimage, getProperty returns null and the File constructor throws
        // NullPointerException.
        Intent picture = new Intent().setData(Uri.fromFile(new File(System.getProperty("image"))));

        activity.pickImage(new PickedImageListener() {
            public void onImage(ReadData info) { System.out.println("onImage: " + info.Buffer.length + " JPEG bytes"); }
            public void onError(String error) { System.out.println("onError: " + error); }
        });
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, -1, picture);

        IActivityForResult host = activity;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        host.startActivityForResult(capture, 42, result -> System.out.println("OnActivityResult: code=" + result.RequestCode
                + " result=" + result.ResultCode + " data=" + result.Data.getData()));
        // The shadow matches this answer to the capture request by its intent, so it reaches the
        // code-42 callback.
        picker.receiveResult(capture, -1, picture);
    }
}
