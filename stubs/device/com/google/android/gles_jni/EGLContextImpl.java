/*
 * Stand-in for the phone's EGL context (the GPU is not rebuilt). EGL10's constants are made of
 * this class outside Robolectric's sandbox, where the real one would start a native GL binding; this
 * one has none.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
