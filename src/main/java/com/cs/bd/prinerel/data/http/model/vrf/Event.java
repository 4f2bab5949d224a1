/*
 * Carries one tracker event as a Parcelable, and lets callers build one through Builder, whose
 * timestamp defaults to the moment the Builder is made. The Parcel constructor must read the same
 * three fields that writeToParcel writes, in the same order: type, time, attributes. EventInfo
 * converts it to and from its stored form.
 */
package com.cs.bd.prinerel.data.http.model.vrf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tracker event for the vrf server: its type (name), when it happened and optional attributes.
 */
public class Event implements Parcelable {
    private final String type;
    private final long eventTime;
    private final String[] attributes;

    public Event(String type, long eventTime, String[] attributes) {
        this.type = type;
        this.eventTime = eventTime;
        this.attributes = attributes;
    }

    protected Event(Parcel in) {
        type = in.readString();
        eventTime = in.readLong();
        // createStringArray returns null when writeStringArray wrote a null array, so null
        // attributes survive the round trip.
        attributes = in.createStringArray();
    }

    public String getType() { return type; }

    public long getEventTime() { return eventTime; }

    public String[] getAttributes() { return attributes; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeLong(eventTime);
        dest.writeStringArray(attributes);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) { return new Event(in); }

        @Override
        public Event[] newArray(int size) { return new Event[size]; }
    };

    public static class Builder {
        private final String type;
        /**
         * Taken when the Builder is constructed, not when build() runs; setTimestamp overrides it.
         */
        private long timestamp = System.currentTimeMillis();
        private String[] attributes;

        public Builder(String type) { this.type = type; }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * The attributes array is passed on as is, not copied, so later changes to it show in the
         * Event.
         */
        public Event build() { return new Event(type, timestamp, attributes); }

        public Builder setValues(String[] values) {
            this.attributes = values;
            return this;
        }
    }
}
