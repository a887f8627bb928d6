/*
 * Stand-in for the loose "sun.misc"-style BASE64 jar (no Maven artifact): decodes Base64 text,
 * line breaks and other whitespace ignored.
 */
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
