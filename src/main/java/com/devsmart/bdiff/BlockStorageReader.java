/*
 * Reads a stored block, keyed by hash code, as a stream, or reports its length.
 */
package com.devsmart.bdiff;

import com.google.common.hash.HashCode;

import java.io.IOException;
import java.io.InputStream;

public interface BlockStorageReader {

    InputStream getBlock(HashCode blockId) throws IOException;
    long getBlockLen(HashCode blockId);

}
