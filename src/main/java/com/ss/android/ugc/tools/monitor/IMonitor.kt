/*
 * Monitoring hook an app may hand to the tools launcher; nothing reports through it here.
 */
package com.ss.android.ugc.tools.monitor

interface IMonitor
