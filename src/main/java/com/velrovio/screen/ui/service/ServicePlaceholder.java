/*
 * Declares an empty final class with no members or behavior.
 */
package com.velrovio.screen.ui.service;

public final class ServicePlaceholder {
}
