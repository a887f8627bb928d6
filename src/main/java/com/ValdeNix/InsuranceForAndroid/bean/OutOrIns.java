/*
 * Carries either a params and type string pair or a Bitmap, depending on which constructor is
 * used. The fields the chosen constructor skips stay null until their setters run. Nothing here
 * checks type against params.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class OutOrIns implements Serializable {
    private String params;
    private String type;
    private transient Bitmap bitmap;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        byte[] data = null;
        if (bitmap != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            data = bytes.toByteArray();
        }
        out.writeObject(data);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] data = (byte[]) in.readObject();
        bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public OutOrIns(String params, String type) {
        this.params = params;
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public OutOrIns(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
