/*
 * Marker interface for views that adds nothing beyond IdentitySubscriber.
 */
package com.bytedance.jedi.arch

interface JediView : IdentitySubscriber
