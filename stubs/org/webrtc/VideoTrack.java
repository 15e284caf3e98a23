// Stands in for WebRTC's VideoTrack: a media track with an id.
package org.webrtc;

public class VideoTrack {
    private final String id;

    public VideoTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
