/*
 * Content with a known total length that can feed its bytes into several message digests.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    long getTotalLength();

    void updateDigests(MessageDigest[] digest, long length, int digestsCount) throws IOException;
}
