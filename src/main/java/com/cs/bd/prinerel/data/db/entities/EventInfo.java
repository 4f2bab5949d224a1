/*
 * Converts tracker events between the in-memory Event and a storable row. The Event constructor
 * flattens the attribute array into one JSON array string, and toEvent parses that string back
 * into a new Event. The id and delayed flag exist only on the row side: building from an Event
 * leaves id null and isDelayed false, and toEvent drops both.
 */
package com.cs.bd.prinerel.data.db.entities;

import com.cs.bd.prinerel.data.http.model.vrf.Event;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A stored tracker event (table EVENT_INFO): the event's type, time and attributes (a JSON array),
 * and whether it was a delayed event.
 */
public class EventInfo {
    private Long id;
    private String type;
    private long eventTime;
    private String attributes;
    private boolean isDelayed;

    public EventInfo(Long id, String type, long eventTime, String attributes, boolean isDelayed) {
        this.id = id;
        this.type = type;
        this.eventTime = eventTime;
        this.attributes = attributes;
        this.isDelayed = isDelayed;
    }

    public EventInfo(Event event) {
        this.type = event.getType();
        this.eventTime = event.getEventTime();
        String[] attrs = event.getAttributes();
        // A null array stays null rather than becoming an empty JSON array, so toEvent can hand
        // back null attributes; for example {"a","b"} is stored as ["a","b"].
        this.attributes = attrs == null ? null : new JSONArray(java.util.Arrays.asList(attrs)).toString();
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public long getEventTime() { return eventTime; }

    public void setEventTime(long eventTime) { this.eventTime = eventTime; }

    public String getAttributes() { return attributes; }

    public void setAttributes(String attributes) { this.attributes = attributes; }

    public boolean getIsDelayed() { return isDelayed; }

    public void setIsDelayed(boolean isDelayed) { this.isDelayed = isDelayed; }

    public Event toEvent() {
        String[] attrs = null;
        if (attributes != null) {
            try {
                JSONArray array = new JSONArray(attributes);
                attrs = new String[array.length()];
                // optString turns each entry into a string, with null as the fallback for an entry
                // it cannot read.
                for (int i = 0; i < attrs.length; i++) attrs[i] = array.optString(i, null);
            } catch (JSONException e) {
                // Unparseable text gives an Event with null attributes instead of an exception,
                // even if some entries were already copied.
                attrs = null;
            }
        }
        return new Event(type, eventTime, attrs);
    }
}
