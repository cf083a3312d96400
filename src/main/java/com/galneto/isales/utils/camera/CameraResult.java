/*
 * Callback reporting a camera operation's string result or failure message.
 */
package com.galneto.isales.utils.camera;

public interface CameraResult {

    void onFail(String msg);

    void onSuccess(String result);

}
