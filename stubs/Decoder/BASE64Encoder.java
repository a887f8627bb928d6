/*
 * Stand-in for the loose "sun.misc"-style BASE64 jar (no Maven artifact): Base64 text with a line
 * break after every 76 characters.
 */
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return new String(Base64.getMimeEncoder(76, new byte[]{'\n'}).encode(bytes), StandardCharsets.US_ASCII);
    }
}
