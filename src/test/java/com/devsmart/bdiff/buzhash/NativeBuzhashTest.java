/*
 * Checks that a four-byte rolling hash reports a split exactly where the window "abcd" reappears,
 * given the complement of that window's hash.
 */
package com.devsmart.bdiff.buzhash;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NativeBuzhashTest {

    @Test
    public void splitsWhereWindowRepeats() {
        NativeBuzhash buzhash = NativeBuzhash.create(4);
        byte[] buf = "xabcd".getBytes();
        assertEquals(-1, buzhash.addBytes(buf, 1, 4, -1));
        long hash = buzhash.hash();
        // Passing ~hash as the last argument, the window "abcd" completes at the fifth byte, so 5
        // is returned.
        assertEquals(5, buzhash.addBytes(buf, 0, 5, ~hash));
        buzhash.reset();
        // After reset, the same window gives 4, counted from offset 1.
        assertEquals(4, buzhash.addBytes(buf, 1, 4, ~hash));
    }
}
