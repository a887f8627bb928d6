/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.velrovio.screen.ui.activities.view;

public final class ViewPlaceholder {
}
