package com.DortaVel.AndroidActivity;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity whose result is handed to the given callback under the request code.
 */
public interface IActivityForResult
{
    void startActivityForResult(Intent intent, int code, ActivityResultCallback callback);
    Activity getActivity();
}
