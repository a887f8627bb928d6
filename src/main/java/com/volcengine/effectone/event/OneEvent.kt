/*
 * Marker of the events carried by OneLiveDataBus.
 */
package com.volcengine.effectone.event

interface OneEvent
