/*
 * Makes an MQTT message passable as an Android Parcel and adds an optional string id. Fields are
 * written in a fixed order: payload, QoS, a two-element boolean array for retained and duplicate,
 * then the id. The Parcel constructor reads them back in that same order, so the two must change
 * together, and read failures surface as BadParcelableException.
 */
package com.valdenix.mqttlib.service;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ParcelableMqttMessage extends MqttMessage implements Parcelable {

    /**
     * Only filled when read from a parcel; the message constructor leaves it null, and a null id
     * is written and read back as null.
     */
    public String messageId = null;

    /**
     * Takes payload, QoS, retained and duplicate flags from the given message, but not any id.
     */
    public ParcelableMqttMessage(MqttMessage message) {
        super(message.getPayload());
        setQos(message.getQos());
        setRetained(message.isRetained());
        setDuplicate(message.isDuplicate());
    }

    public static final Parcelable.Creator<ParcelableMqttMessage> CREATOR = new Creator<ParcelableMqttMessage>() {
        @Override
        public ParcelableMqttMessage createFromParcel(Parcel source) {
            return new ParcelableMqttMessage(source);
        }

        @Override
        public ParcelableMqttMessage[] newArray(int size) {
            return new ParcelableMqttMessage[size];
        }
    };

    public String getMessageId() {
        return messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(getPayload());
        dest.writeInt(getQos());
        // Both flags share one array; the reader treats a missing or short array as false for each
        // flag.
        dest.writeBooleanArray(new boolean[]{isRetained(), isDuplicate()});
        dest.writeString(messageId);
    }

    public ParcelableMqttMessage(Parcel parcel) {
        // Need to read byte[] from parcel to satisfy super() constructor
        super(readPayload(parcel));

        try {
            setQos(parcel.readInt());
            boolean[] b = parcel.createBooleanArray();
            setRetained(b != null && b.length > 0 && b[0]);
            setDuplicate(b != null && b.length > 1 && b[1]);
            messageId = parcel.readString();
        } catch (RuntimeException re) {
            // Any runtime failure while reading QoS, flags or id is rethrown as
            // BadParcelableException, including an out-of-range QoS rejected by setQos.
            throw new BadParcelableException("Invalid or recycled Parcel in ParcelableMqttMessage");
        }
    }

    /**
     * Utility method to handle reading just the payload byte array from the parcel
     *
     * @param parcel the parcel to read the byte array from; a null parcel is rejected
     *               with a BadParcelableException.
     * @return the byte array read from the parcel, or an empty array if none was stored
     */
    public static byte[] readPayload(Parcel parcel) {
        if (parcel == null) {
            throw new BadParcelableException("Parcel is null in ParcelableMqttMessage");
        }

        try {
            byte[] bytes = parcel.createByteArray();

            // A null array stored in the parcel becomes an empty one, so the payload handed to the
            // superclass is never null.
            if (bytes == null) {
                return new byte[0];
            } else {
                return bytes;
            }
        } catch (RuntimeException re) {
            throw new BadParcelableException("Invalid or recycled Parcel in ParcelableMqttMessage");
        }
    }
}
