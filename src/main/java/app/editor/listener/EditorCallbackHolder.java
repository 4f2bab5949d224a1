package app.editor.listener;

import d.y.a.a.j.j_2;

/**
 * Only keeps a reference to the VideoPlayer; no j_2 method is overridden here.
 */
public final class EditorCallbackHolder implements j_2 {
    public final VideoPlayer owner;

    public EditorCallbackHolder(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }
}
