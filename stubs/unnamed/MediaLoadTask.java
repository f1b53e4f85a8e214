// Stand-in for Google Cast's media load task (Google Cast cannot be had here).
package unnamed;

public final class MediaLoadTask implements Runnable {

    public final RemoteMediaClient client;
    public final MediaLoadRequestData request;

    public MediaLoadTask(RemoteMediaClient client, MediaLoadRequestData request, byte kind) {
        this.client = client;
        this.request = request;
    }

    /**
     * This sets the client's fields at once and nothing is sent to a receiver, unlike Google
     * Cast's load.
     */
    @Override
    public void run() {
        client.loaded = request;
        client.position = Math.max(request.currentTime, 0L);
        client.duration = request.mediaInfo.streamDuration;
    }
}
