package unnamed;

// Stand-in for media3's MediaItem: only its local configuration (c, the address) is read here.
public final class xc0 {
    public static final int g = 0;
    public final uc0 c;

    public xc0(String id, rc0 clipping, uc0 c, tc0 live, ed0 metadata, vc0 request) {
        this.c = c;
    }
}
