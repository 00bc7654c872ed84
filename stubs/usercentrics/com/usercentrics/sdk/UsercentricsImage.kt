// Stand-in for the Usercentrics SDK: an image given to the banner (here a drawable resource id).
package com.usercentrics.sdk

sealed class UsercentricsImage {
    class ImageDrawableId(val drawableId: Int) : UsercentricsImage()
}
