package com.devsmart.bdiff.buzhash;

public class NativeBuzhash {

    static {
        // Runs once at class load; a missing library fails class initialization with
        // UnsatisfiedLinkError.
        System.loadLibrary("buzhash");
    }

    // Handle to the native state; read and written by the native library.
    private long mPtr;

    /**
     * Private, so instances come only from create.
     */
    private NativeBuzhash() {

    }

    public static native NativeBuzhash create(int windowSize);

    public native int addBytes(byte[] buf, int off, int len, long splitBit);

    public native long hash();

    public native void reset();

    private native void native_finalize();

    @Override
    protected void finalize() throws Throwable {
        native_finalize();
        super.finalize();
    }
}
