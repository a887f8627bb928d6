package com.bytedance.creativex.mediaimport.view.internal

/**
 * @brief  素材选择器配置类
 *
 * param   multiSelectStrategy    可多选类型
 * param   singleSelectBehavior   单选行为
 * param   selectMultipleBehavior 多选行为
 * */
class MaterialSelectorConfigure(
    var multiSelectStrategy: MultiSelectStrategy = MultiSelectStrategy.ALL,
    var selectMultipleBehavior: SelectMultipleBehavior = SelectMultipleBehavior(),
    var singleSelectBehavior: SingleSelectBehavior = SingleSelectBehavior.ConfirmDirectly,
)
