package com.tellerel.core.aiwan.fragment

import android.view.View

// `internal` 修饰符表示将其标记为只在模块内部可见，模块之外的代码无法直接引用

internal object NoOpClickListener : View.OnClickListener {
    // 定义一个空的实现，即在这个方法内什么都不做。
    override fun onClick(v: View?) {}
}
