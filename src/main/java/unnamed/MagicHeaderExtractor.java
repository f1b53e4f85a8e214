/*
 * Reads a whole input as a single sample of a fixed MIME type, once its leading bytes match an
 * expected header value. sniff checks the header. init creates one track, publishes its format and
 * declares the stream unseekable, then sets state 1. read copies the input in chunks while
 * counting bytes and emits one sample at the end. seek restarts reading from the beginning.
 */
package unnamed;

public final class MagicHeaderExtractor implements ContainerExtractor {

    public final String mimeType;
    public final int sampleSize;
    public final int magic;

    /**
     * 1 while copying data and 2 after the sample is committed. read rejects any other value.
     */
    public byte state;
    public int bytesRead;
    public OutputSink output;
    public TrackSink trackOutput;

    public MagicHeaderExtractor(int headerIdentifier, String mimeType, int headerSize) {
        this.magic = headerIdentifier;
        this.sampleSize = headerSize;
        this.mimeType = mimeType;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorSource input) {
        boolean matches = false;
        int size = this.sampleSize;
        int mLastmagic = this.magic;
        // Both the header value and its size must be configured, because they fix how many bytes
        // are peeked.
        Conditions.require(mLastmagic != -1 && size != -1);
        ByteReader header = new ByteReader(size);
        ((PeekableInput) input).peekFully(header.bytes, 0, size, false);
        if (header.readHeader() == mLastmagic) {
            matches = true;
        }
        return matches;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Resets only for a seek to position zero, or while still reading. A seek elsewhere after
        // the sample is committed leaves state 2 in place.
        if (position != 0 && this.state != 1) {
            return;
        }
        this.state = (byte) 1;
        this.bytesRead = 0;
    }

    @Override
    public final int read(ExtractorSource input, SeekPosition holder) {
        byte aux = this.state;
        if (aux == 1) {
            TrackSink sink = this.trackOutput;
            sink.getClass();
            // Copies up to 1024 bytes into the track. A result of -1 marks the end of input and
            // commits one sample at time zero that covers every byte counted.
            int count = sink.sampleData(input, 1024, true);
            if (count == -1) {
                this.state = (byte) 2;
                this.trackOutput.sampleMetadata(0L, 1, this.bytesRead, 0, null);
                this.bytesRead = 0;
                return 0;
            }
            this.bytesRead += count;
            return 0;
        }
        if (aux == 2) {
            return -1;
        }
        Errors.invalidState();
        return 0;
    }

    @Override
    public final void init(OutputSink output) {
        this.output = output;
        TrackSink track = output.createTrack(1024, 4);
        this.trackOutput = track;
        FormatBuilder format = new FormatBuilder();
        format.containerMimeType = MimeNames.normalize(this.mimeType);
        format.sampleMimeType = MimeNames.normalize(this.mimeType);
        Formats.publish(format, track);
        this.output.finishTracks();
        this.output.setSeekMap(new UnseekableMap());
        state = (byte) 1;
    }
}
