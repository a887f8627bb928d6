/*
 * Configuration of a menu-tools panel.
 */
package com.volcengine.effectone.menu

import com.volcengine.effectone.data.IEffectOneConfig

open class MenuToolsUIConfig : IEffectOneConfig
