/*
 * Stand-in for EZVIZ Open SDK's ErrorInfo (EZVIZ is not on Maven Central): why a play failed, sent
 * by the EZPlayer stand-in as msg.obj of message 103.
 */
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode;
    public String description;
    public String sulution;

    public ErrorInfo(int errorCode, String moduleCode, String description, String sulution) {
        this.errorCode = errorCode;
        this.moduleCode = moduleCode;
        this.description = description;
        this.sulution = sulution;
    }
}
