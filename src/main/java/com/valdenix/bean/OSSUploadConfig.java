package com.valdenix.bean;

/** Temporary (STS) credentials and endpoint for a simple OSS upload. */
public class OSSUploadConfig {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
}
