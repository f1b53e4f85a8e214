/*
 * Encodes a byte array to a Base64 string using whatever 64-entry alphabet the caller passes. Each
 * full 3-byte group becomes four characters, and a trailing 1 or 2 bytes become two or three. The
 * boolean only decides whether '=' padding is written and how long the output buffer is; it does
 * not choose the alphabet.
 */
package unnamed;

/**
 * Codificação Base64 com alfabeto escolhido pelo chamador.
 */
public abstract class Base64 {

    /** Standard Base64 alphabet. */
    public static final byte[] STANDARD_ALPHABET;

    /** URL-safe Base64 alphabet. */
    public static final byte[] URL_SAFE_ALPHABET;

    static {
        // Forces ImmutableBytes to be initialized first.
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        STANDARD_ALPHABET = Utf8Encoding.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        URL_SAFE_ALPHABET = Utf8Encoding.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").data;
    }

    public static final String encode(byte[] bytes, boolean isUrl, byte[] alphabet) {
        boolean b = isUrl;
        byte[] byteArray = bytes;
        byte[] bytes2 = alphabet;
        // The length is exact for both modes: for 5 bytes, padded gives (5+2)/3*4 = 8 and unpadded
        // gives (20+2)/3 = 7. Empty input gives an empty string.
        byte[] bytesArray = new byte[b ? (byteArray.length + 2) / 3 * 4 : (4 * byteArray.length + 2) / 3];
        // Process leading complete 3-byte groups
        int completeGroupsLength = byteArray.length - (byteArray.length % 3);
        int oi = 0;
        for (int i = 0; i < completeGroupsLength; ) {
            // Masking with 0xff turns signed bytes into 0..255; without it, a negative byte would
            // produce a negative alphabet index.
            int b2 = byteArray[i++] & 0xff;
            int b3 = byteArray[i++] & 0xff;
            int b4 = byteArray[i++] & 0xff;
            bytesArray[oi++] = bytes2[b2 >> 2];
            bytesArray[oi++] = bytes2[(b2 & 0x3) << 4 | (b3 >> 4)];
            bytesArray[oi++] = bytes2[(b3 & 0xf) << 2 | (b4 >> 6)];
            bytesArray[oi++] = bytes2[b4 & 0x3f];
        }
        // Encode the remaining 1 or 2 bytes
        int remainingBytes = byteArray.length - completeGroupsLength;
        switch(remainingBytes) {
            case 2: {
                int b21 = byteArray[completeGroupsLength] & 0xff;
                int b22 = byteArray[completeGroupsLength + 1] & 0xff;
                bytesArray[oi++] = bytes2[b21 >> 2];
                bytesArray[oi++] = bytes2[(b21 & 0x3) << 4 | (b22 >> 4)];
                bytesArray[oi++] = bytes2[(b22 & 0xf) << 2];
                // Here oi is not advanced because this '=' fills the last slot of the padded
                // buffer; in unpadded mode three characters exactly fill it.
                if (b) bytesArray[oi] = '=';

                break;
            }
            case 1: {
                int b2 = byteArray[completeGroupsLength] & 0xff;
                bytesArray[oi++] = bytes2[b2 >> 2];
                bytesArray[oi++] = bytes2[(b2 & 0x3) << 4];
                if (b) {
                    bytesArray[oi++] = '=';
                    bytesArray[oi] = '=';
                }

                break;
            }
        }

        // Alphabet bytes are copied as they are, so the output is readable text only when the
        // alphabet is ASCII, as both built-in alphabets are.
        return new String(bytesArray, TextCharsets.UTF_8);
    }
}
