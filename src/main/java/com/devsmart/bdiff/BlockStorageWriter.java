/*
 * Stores a block under the given hash code, reading its bytes from a stream.
 */
package com.devsmart.bdiff;

import com.google.common.hash.HashCode;

import java.io.IOException;
import java.io.InputStream;

public interface BlockStorageWriter {

    void putBlock(HashCode id, InputStream data) throws IOException;

}
