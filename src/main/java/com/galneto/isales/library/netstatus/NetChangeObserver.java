/*
 * Callbacks for network state: connected with its NetUtils.NetType, or no connection.
 */
package com.galneto.isales.library.netstatus;

import com.galneto.isales.library.utils.NetUtils;

public interface NetChangeObserver {
    /**
     * 网络连接连接时调用
     */
    void onNetConnected(NetUtils.NetType type);

    /**
     * 当前没有网络连接
     */
    void onNetDisConnect();
}
