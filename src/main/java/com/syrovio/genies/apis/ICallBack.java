/*
 * Single-method callback that receives one result as a String.
 */
package com.syrovio.genies.apis;

public interface ICallBack {
    void run(String result);
}
