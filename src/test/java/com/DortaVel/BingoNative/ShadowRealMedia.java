/*
 * Shadows MediaStore.Images.Media so getBitmap really reads the image through the content
 * resolver, letting pick tests see true sizes and decode failures.
 */
package com.DortaVel.BingoNative;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import java.io.IOException;
import org.robolectric.annotation.*;
import org.robolectric.util.reflector.*;

/** Runs the real MediaStore getBitmap, which Robolectric's own shadow replaces with a made-up bitmap. */
@Implements(Media.class)
public class ShadowRealMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        return reflector(Real.class).getBitmap(resolver, uri);
    }

    @ForType(Media.class)
    interface Real {
        @Static @Direct Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
