/*
 * Wraps a byte array, here the compressed bytes of a picked image.
 */
package com.DortaVel.BingoNative;

public class ReadData
{
    public byte[] Buffer;

    public ReadData(byte[] buffer)
    {
        Buffer = buffer;
    }
}
