package com.cs.bd.jaltanor.func.album.util;

/**
 * Why the album was opened: a normal pick, the demo guide, or the AI-age intro steps. The id travels
 * through intents as the album's start type.
 */
public enum AlbumStartType {
    NORMAL(0),
    DEMO_PROCESS(1),
    INTRO_PROCESS(2);

    private final int typeId;

    AlbumStartType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
