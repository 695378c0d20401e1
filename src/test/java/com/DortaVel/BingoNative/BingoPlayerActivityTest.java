/*
 * Drives BingoPlayerActivity under Robolectric, started from the package's launch intent, and
 * checks its manifest wiring, its image picker and its result callbacks. The picker tests call
 * pickImage with a listener that appends to got. answerPick then takes the next
 * activity-for-result the shadow recorded, answers it and pops what the listener received, so
 * pickImage must come first. The last test reaches the activity only through its
 * IActivityForResult interface.
 */
package com.DortaVel.BingoNative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import com.DortaVel.AndroidActivity.*;
import com.DortaVel.BingoTown.Manifest;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BingoPlayerActivityTest {
    final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity;
     * setup() carries it through create, start and resume, which the launcher test checks with
     * isResumed.
     */
    final BingoPlayerActivity activity = Robolectric.buildActivity(BingoPlayerActivity.class,
            pm.getLaunchIntentForPackage("com.DortaVel.BingoTown")).setup().get();
    final ShadowActivity shadow = shadowOf(activity);
    /**
     * Collects what listeners and callbacks hand back, in order of arrival.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Adapts a list to PickedImageListener so both ReadData successes and error strings land in
     * it, letting tests compare either one by value.
     */
    PickedImageListener into(List<Object> list) {
        return new PickedImageListener() {
            public void onImage(ReadData info) { list.add(info); }
            public void onError(String error) { list.add(error); }
        };
    }

    /**
     * Fails if the next recorded request has a code other than PICK_IMAGE_CODE. The final remove
     * throws IndexOutOfBoundsException when the listener received nothing during receiveResult.
     */
    Object answerPick(int resultCode, Intent data) {
        ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
        assertEquals(BingoPlayerActivity.PICK_IMAGE_CODE, sent.requestCode);
        shadow.receiveResult(sent.intent, resultCode, data);
        return got.remove(got.size() - 1);
    }

    Object pick(int resultCode, Intent data) {
        activity.pickImage(into(got));
        return answerPick(resultCode, data);
    }

    @Test
    public void launcherStartsTheGameActivityWithItsPermission() throws Exception {
        assertEquals(activity.getComponentName(), pm.getLaunchIntentForPackage("com.DortaVel.BingoTown").getComponent());
        assertTrue(activity.isResumed());
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
    }

    @Test
    public void pickedPictureReachesTheListenerAsJpeg() throws Exception {
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        activity.pickImage(into(got));
        Intent sent = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", sent.getAction() + " " + sent.getType());
        // -1 is Activity.RESULT_OK. The PNG comes back as JPEG bytes, so the test decodes them to
        // read the type and the 30x20 size.
        byte[] jpeg = ((ReadData) answerPick(-1, new Intent().setData(Uri.fromFile(file)))).Buffer;
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        assertEquals("image/jpeg 30x20", options.outMimeType + " " + options.outWidth + "x" + options.outHeight);
    }

    @Test
    public void pickErrorsReachTheListenerAndFreeThePicker() {
        activity.pickImage(into(got));
        List<Object> second = new ArrayList<>();
        activity.pickImage(into(second));
        // A second pick while one is pending is refused at once through its own listener, and the
        // first request stays open for answerPick below.
        assertEquals(List.of("doppia richiesta"), second);
        // 0 is RESULT_CANCELED. Each later pick starts a new request, which shows that every error
        // path frees the picker for the next one.
        assertEquals("RESULT CANCELED", answerPick(0, null));
        assertEquals("data are null", pick(-1, null));
        assertEquals("uri is null", pick(-1, new Intent()));
        // A result code other than OK or canceled is echoed in the message, here 5.
        assertEquals("RESULT CODE not valid 5", pick(5, null));
        assertTrue(pick(-1, new Intent().setData(Uri.parse("file:///missing.png"))).toString().contains("missing.png"));
        // pom.xml exists but is not an image, so the read fails at decoding rather than at
        // opening.
        assertEquals("bitmap is null", pick(-1, new Intent().setData(Uri.fromFile(new File("pom.xml")))));
        activity.pickImage(into(got));
        assertNotNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void resultReachesTheLastCallbackOfItsCodeOnce() {
        IActivityForResult host = activity;
        Intent capture = new Intent("capture"), data = new Intent();
        host.startActivityForResult(capture, 7, result -> fail("replaced"));
        // Same code 7 again: the later callback replaces the earlier one, whose fail would
        // otherwise fire.
        host.startActivityForResult(capture, 7, got::add);
        assertEquals(7, shadow.getNextStartedActivityForResult().requestCode);
        shadow.receiveResult(capture, 3, data);
        // Delivering the same result twice still yields one entry, so the callback is dropped
        // after its first use.
        shadow.receiveResult(capture, 3, data);
        ActivityResult result = (ActivityResult) got.get(0);
        assertEquals("1 7 3", got.size() + " " + result.RequestCode + " " + result.ResultCode);
        assertSame(data, result.Data);
    }
}
