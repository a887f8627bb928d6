/*
 * Defines a bus event that carries a single fragment tag string.
 */
package com.volcengine.effectone.event

class PageShowEvent(val fragmentTag: String) : OneEvent
