// Stand-in for the Usercentrics SDK: the rows of the TV second layer (a details text or a service toggle).
package com.usercentrics.sdk.ui.tv.secondLayer

import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleEntry

sealed class SecondLayerListItem {
    class Details(val title: String?, val content: String, val linkUrl: String?, val isHorizontal: Boolean) : SecondLayerListItem()

    class Toggle(val toggle: PredefinedUIToggleEntry) : SecondLayerListItem()
}
