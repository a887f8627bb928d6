/*
 * Font source an app may hand to the tools launcher's style component.
 */
package com.ss.android.ugc.tools.view.style

interface IFontSource
