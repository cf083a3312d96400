/*
 * Common parent of the project's plain callbacks (through EncryptCallback: NotJsonCallback,
 * NotPromptCallback, StringCallback); each subclass parses the response its own way.
 */
package com.galneto.isales.http.callback;

import com.lzy.okhttputils.callback.AbsCallback;

public abstract class CommonCallback<T> extends AbsCallback<T> {
}
