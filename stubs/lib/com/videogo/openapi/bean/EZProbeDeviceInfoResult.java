/*
 * Stand-in for EZVIZ Open SDK's EZProbeDeviceInfoResult (EZVIZ is not on Maven Central): a probe
 * answer that carries its error instead of throwing it. The app only checks for this type and
 * keeps it in a Serializable bean; the stand-in's calls never answer with one.
 */
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

import java.io.Serializable;

public class EZProbeDeviceInfoResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private BaseException baseException;

    public BaseException getBaseException() {
        return baseException;
    }
}
