package com.evmeria.camfind.camera;

/**
 * The thread that results are handed to once work elsewhere is done (see UIThread).
 */
public interface PostExecutionThread {
    void post(Runnable runnable);
}
