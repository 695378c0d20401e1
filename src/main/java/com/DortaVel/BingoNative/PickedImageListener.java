/*
 * Receives the outcome of pickImage: JPEG bytes through onImage, or a message through onError.
 */
package com.DortaVel.BingoNative;

public interface PickedImageListener
{
    void onImage(ReadData info);
    void onError(String error);
}
