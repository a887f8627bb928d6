package com.valdenix.bean;

/** Temporary (STS) credentials and endpoint for a resumable OSS upload. */
public class OSSResumeConfig {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
}
