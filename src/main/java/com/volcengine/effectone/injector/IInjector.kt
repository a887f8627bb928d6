/*
 * Marker of types that InjectorConfig can replace by a hooked implementation.
 */
package com.volcengine.effectone.injector

interface IInjector
