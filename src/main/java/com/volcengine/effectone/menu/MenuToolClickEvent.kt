package com.volcengine.effectone.menu

import com.volcengine.effectone.event.OneEvent

/**
 * 当菜单被点击时 抛出该事件
 * @property item IMenuItem
 */
data class MenuToolClickEvent(val item: IMenuItem): OneEvent
