/*
 * Logger an app may hand to the tools launcher's log component.
 */
package com.ss.android.ugc.tools.utils

interface IToolsLogger
