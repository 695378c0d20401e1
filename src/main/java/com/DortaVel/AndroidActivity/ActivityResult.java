package com.DortaVel.AndroidActivity;

import android.content.Intent;

/**
 * The request code, result code and data of a finished activity.
 */
public class ActivityResult
{
    public int RequestCode;
    public int ResultCode;
    public Intent Data;

    public ActivityResult(int requestCode, int resultCode, Intent data)
    {
        RequestCode = requestCode;
        ResultCode = resultCode;
        Data = data;
    }
}
