// Stands in for the flutter_webrtc plugin's MethodCallHandlerImpl: addTrack is its deferred
// "track added" step, which here files the video track under its stream and track ids.
package com.cloudwebrtc.webrtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.VideoTrack;

public class MethodCallHandlerImpl {
    /** Video tracks by stream id, then by track id. */
    public final Map<String, Map<String, VideoTrack>> videoTracks = new ConcurrentHashMap<>();

    /** The peer connection each stream was added for. */
    public final Map<String, String> streamOwners = new ConcurrentHashMap<>();

    public static void addTrack(MethodCallHandlerImpl impl, String streamId, String trackId, VideoTrack track, String ownerId) {
        impl.videoTracks.computeIfAbsent(streamId, k -> new ConcurrentHashMap<>()).put(trackId, track);
        if (ownerId != null) impl.streamOwners.put(streamId, ownerId);
    }
}
