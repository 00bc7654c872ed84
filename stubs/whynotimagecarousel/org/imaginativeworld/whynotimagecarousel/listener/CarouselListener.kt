// Stand-in for the Why Not Image Carousel library: how the app makes, binds and reacts to the carousel's pages.
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding?

    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int)

    fun onClick(position: Int, carouselItem: CarouselItem) {}

    fun onLongClick(position: Int, carouselItem: CarouselItem) {}
}
