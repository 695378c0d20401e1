package com.DortaVel.AndroidActivity;

/**
 * Receives the result of an activity started through IActivityForResult.
 */
public interface ActivityResultCallback
{
    void OnActivityResult(ActivityResult result);
}
