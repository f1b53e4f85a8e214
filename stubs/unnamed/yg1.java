// Stand-in for Google Cast's media load task (Google Cast cannot be had here).
package unnamed;

public final class yg1 implements Runnable {

    public final lv0 client;
    public final bd0 request;

    public yg1(lv0 client, bd0 request, byte kind) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        client.loaded = request;
        client.position = Math.max(request.currentTime, 0L);
        client.duration = request.mediaInfo.streamDuration;
    }
}
