package com.cs.bd.jaltanor.func.galberio.third_party.model;

import java.io.Serializable;

/**
 * One thumbnail of the video trim bar: the saved frame file and its time in the video (ms).
 */
public class VideoEditInfo implements Serializable {
    public String path;
    public long time;
}
